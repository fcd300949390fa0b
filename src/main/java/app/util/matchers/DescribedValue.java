/*
 * Hamcrest SelfDescribing holder that hands its single value to Description.appendValue, which
 * formats it for match messages.
 */
package app.util.matchers;

import org.hamcrest.Description;
import org.hamcrest.SelfDescribing;

public final class DescribedValue<T> implements SelfDescribing {
    /**
     * Set directly after construction, as WrappingIterator does.
     */
    public T value;

    @Override
    public void describeTo(Description description) {
        description.appendValue(value);
    }
}
