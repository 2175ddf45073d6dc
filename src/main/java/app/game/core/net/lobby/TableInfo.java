/*
 * Immutable value passed between invitations and the table screen; the game id picks the GameType
 * title, and the bet is shown through AmountFormatter.
 */
package app.game.core.net.lobby;

/**
 * A table of one of the games: its id and the stake it is played for.
 */
public class TableInfo {
    private final int gameId;
    private final int tableId;
    private final long bet;

    public TableInfo(int gameId, int tableId, long bet) {
        this.gameId = gameId;
        this.tableId = tableId;
        this.bet = bet;
    }

    public int getGameId() {
        return gameId;
    }

    public int getTableId() {
        return tableId;
    }

    public long getBet() {
        return bet;
    }
}
