/*
 * Declares every request the client can send. Each method only sends and returns nothing, and
 * results reach the client later as Message objects that the caller collects with poll each frame.
 * The rest of the code reaches it through the service context: the login service, the invitation
 * runnable, the table screen's back button and the three-card screen's callbacks all call it
 * directly.
 */
package app.game.core.net;

import app.game.model.message.Message;

import cards.model.Card;

import java.util.List;

/**
 * The client's side of the game server: one method per request, answers come back through poll.
 */
public interface GameServer {

    /**
     * Returns the messages that arrived since the last call; delta is the seconds since then.
     */
    List<Message> poll(float delta);

    /**
     * Logs in as a guest.
     */
    void playNow();

    /**
     * LoginService.login remembers these credentials before sending them, so a successful answer
     * can save them.
     */
    void login(String user, String pass);

    /**
     * Asks the connection to come back; a ReconnectMessage answers.
     */
    void reconnect();

    /**
     * A table id of 0 lets the server choose a table of the game.
     */
    void joinTable(int gameId, int tableId);

    /**
     * TableScreen.showLobby sends this and shows the lobby at once, without waiting for an answer.
     */
    void leaveTable();

    /**
     * The player's Mậu Binh rows: thirteen cards, five, five, then three.
     */
    void submitArrangement(List<Card> cards);

    void declareSpecialHand();

    /**
     * The player sits out the coming Mậu Binh round.
     */
    void sitOut();

    /**
     * At a three-card table: raise the bid by the stake, follow the highest bid, let the turn go,
     * fold, or show the chosen cards (0 to 2).
     */
    void raiseBet();

    /**
     * LiengScreen sends this from its confirm callback, and raiseBet from its call callback.
     */
    void followBet();

    void skipTurn();

    void fold();

    void revealCards(List<Integer> cardIndices);

    /**
     * Asks for the market's data: offers, price list, products, agents, ranking and history.
     */
    void requestMarket();

    /**
     * Billing: a scratch card of the carrier (GoldDeal id) topping up gold.
     */
    void rechargeCard(int carrierId, String serial, String pin);

    /**
     * Billing: an SMS or Visa purchase of gold, named by its content.
     */
    void purchase(String content);

    /**
     * A phone card of the face value and carrier, paid in gold; its code arrives by mail.
     */
    void exchangeCard(int faceValue, int carrierId);

    void buyProduct(String name, long price);

    void transferGold(String receiver, long amount);

    void readMail(long mailId);

    void deleteMail(long mailId);

    /**
     * Asks for the Tài Xỉu round and its updates until leaveDice.
     */
    void joinDice();

    void leaveDice();

    void placeDiceBet(boolean tai, long amount);

    void requestDiceHistory();
}
