package app.util;

/**
 * The same component holder as Supplier under the name that some Hilt_* classes implement: their c() is its get().
 */
public interface b_2<T> extends Supplier<T> {
    T c();

    @Override
    default T get() {
        return c();
    }
}
