package app.util;

/**
 * Holds a component: get() returns it (the holders that ConfigLookupKt.resolveComponent unwraps).
 */
public interface Supplier<T> {
    T get();
}
