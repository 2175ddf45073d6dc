/*
 * Callback pair: onData receives each new value of type T, and onClear signals that the value is
 * gone.
 */
package app.game.base.api;

/**
 * Told when data of its type arrives and when it is gone.
 */
public interface DataListener<T> {

    void onData(T data);

    void onClear();
}
