/*
 * A HashMap from class to one instance. put replaces any earlier instance under the same key, and
 * lookup uses the exact class, so an object put under one class is not found through a subclass or
 * superclass.
 */
package app.game.base.context;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds one instance per class; get returns null for a class that was never put.
 */
public class AppContext {
    private final Map<Class<?>, Object> instances = new HashMap<>();

    public <T> T get(Class<T> type) {
        return type.cast(instances.get(type));
    }

    public <T> void put(Class<T> type, T instance) {
        instances.put(type, instance);
    }

    public void clear() {
        instances.clear();
    }
}
