/*
 * Static slot for the current font typefaces; it starts null until something assigns it.
 */
package com.galrator.utils;

import com.galrator.remote.model.customFont.FontTypefaces;

public abstract class FontTypefacesHolder {

    public static FontTypefaces fontTypefaces;
}
