package com.obsalio.internal;

/**
 * A value that may be absent. GsonUtil writes an absent Optional as an explicit JSON null and
 * leaves a null Optional reference out, so "clear this field" and "not set" stay apart.
 */
public final class Optional<T> {
    private static final Optional<?> ABSENT = new Optional<>(null);

    private final T value;

    private Optional(T value) {
        this.value = value;
    }

    @SuppressWarnings("unchecked")
    public static <T> Optional<T> fromNullable(T value) {
        return value == null ? (Optional<T>) ABSENT : new Optional<>(value);
    }

    public boolean isPresent() {
        return value != null;
    }

    public T get() {
        if (value == null) {
            throw new IllegalStateException("Optional value is absent");
        }
        return value;
    }
}
