/*
 * Wrapper around one untyped, mutable ArrayList that callers fill and read directly.
 */
package com.galrator.utils;

import java.util.ArrayList;

public final class ItemList {

    public final ArrayList items = new ArrayList<>();
}
