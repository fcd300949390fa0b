/*
 * Generic single-method interface whose get2 yields a value of type T.
 */
package app.util;

public interface Supplier<T> {
    T get2();
}
