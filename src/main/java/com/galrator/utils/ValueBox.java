/*
 * Concrete, otherwise empty subclass so a value can be wrapped in a ValueHolder.
 */
package com.galrator.utils;

public final class ValueBox extends ValueHolder {

    public ValueBox(Object wrappedValue) {
        super(wrappedValue);
    }
}
