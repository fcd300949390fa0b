/*
 * Holds a single static, raw-typed HashMap shared across the whole process.
 */
package com.galrator.helper;

import java.util.HashMap;

public abstract class ResultCache {

    public static final HashMap cache = new HashMap<>();

}
