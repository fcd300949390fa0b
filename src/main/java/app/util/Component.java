package app.util;

/**
 * Marks a generated component: ConfigLookupKt.resolveComponent returns it cast to the entry point asked for.
 */
public interface Component<T> {
}
