/*
 * Iterator adapter that wraps each element from the inner iterator in a new DescribedValue so
 * Hamcrest can describe it, while hasNext and remove pass straight through.
 */
package app.util.matchers;

import java.util.Iterator;

public final class WrappingIterator<T> implements Iterator {
    /**
     * This must be assigned before use, since a null iterator makes every method throw
     * NullPointerException.
     */
    public Iterator<T> iterator;

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public Object next() {
        T value = iterator.next();
        DescribedValue<T> describedValue = new DescribedValue<>();
        describedValue.value = value;
        return describedValue;
    }

    @Override
    public void remove() {
        iterator.remove();
    }
}
