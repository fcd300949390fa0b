/*
 * Abstract holder of one final reference. The two-argument constructor ignores its int marker.
 */
package com.galrator.utils;

public abstract class ValueHolder {

    public ValueHolder(Object value) {
        this.value = value;
    }

    public ValueHolder(Object value, int marker) {
        this.value = value;
    }

    public final Object value;

}
