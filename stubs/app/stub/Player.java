package app.stub;

/**
 * The stand-in server's record of the one player it serves.
 */
class Player {
    long gold = 200000;
}
