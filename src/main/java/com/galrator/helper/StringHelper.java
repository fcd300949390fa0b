/*
 * Static wrapper that hands a builder, prefix and character to a_2.f and returns its result.
 */
package com.galrator.helper;

import android.support.v4.media.a_2;

public abstract class StringHelper {


    public static String appendWithChar(StringBuilder sb, String prefix, char Char) {
        return a_2.f(sb, prefix, Char);
    }
}
