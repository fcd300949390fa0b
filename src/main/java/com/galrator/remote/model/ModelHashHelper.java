/*
 * Static pass-through from computeHash to ShapePathUtils.hashWithInt with the same arguments.
 */
package com.galrator.remote.model;

import unnamed.ShapePathUtils;

public abstract class ModelHashHelper {


    public static int computeHash(String str, int i, int j) {
        return ShapePathUtils.hashWithInt(str, i, j);
    }
}
