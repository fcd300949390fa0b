package app.util.matchers;

import d3.e;

/**
 * Holds one value, possibly null, and hands it unchanged to the description.
 */
public final class DescribedValue<T> implements e {
    public T value;

    @Override
    public void describeTo(d3.b_2 description) {
        description.c(value);
    }
}
