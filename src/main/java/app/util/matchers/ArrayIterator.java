/*
 * Walks any Java array through java.lang.reflect.Array, so primitive arrays such as int[] work too
 * and yield boxed elements.
 */
package app.util.matchers;

import java.lang.reflect.Array;
import java.util.Iterator;

/**
 * Iterates over the elements of an array of any component type.
 */
public final class ArrayIterator implements Iterator<Object> {
    public final Object array;

    public int position = 0;

    public ArrayIterator(Object array) {
        // A null argument throws NullPointerException here, and a non-array throws
        // IllegalArgumentException.
        if (!array.getClass().isArray()) {
            throw new IllegalArgumentException("not an array");
        }
        this.array = array;
    }

    public boolean hasNext() {
        return position < Array.getLength(array);
    }

    public Object next() {
        // Past the end, Array.get throws ArrayIndexOutOfBoundsException: for int[]{4, 7} the calls
        // return 4, then 7, then throw.
        return Array.get(array, position++);
    }

    public void remove() {
        throw new UnsupportedOperationException("cannot remove items from an array");
    }
}
