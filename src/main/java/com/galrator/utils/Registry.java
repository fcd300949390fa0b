/*
 * Process-wide static map whose keys iterate in the order they were first inserted.
 */
package com.galrator.utils;

import java.util.LinkedHashMap;

public abstract class Registry {

    public static final LinkedHashMap entries = new LinkedHashMap<>();
}
