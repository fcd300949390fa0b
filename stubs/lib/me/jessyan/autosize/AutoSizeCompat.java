/*
 * Stand-in for AndroidAutoSize's AutoSizeCompat (see me.jessyan.autosize.AutoSizeConfig): rescales the display
 * metrics of the given resources so that the design size (in design units) spans the screen's width or height.
 * Only the units switched on in the UnitsManager are changed.
 */
package me.jessyan.autosize;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import me.jessyan.autosize.unit.Subunits;
import me.jessyan.autosize.unit.UnitsManager;

public final class AutoSizeCompat {
    private AutoSizeCompat() {
    }

    public static void autoConvertDensity(Resources resources, float sizeInDp, boolean isBaseOnWidth) {
        DisplayMetrics metrics = resources.getDisplayMetrics();
        if (sizeInDp <= 0) return;
        int screen = isBaseOnWidth ? metrics.widthPixels : metrics.heightPixels;
        if (screen <= 0) return;
        float pxPerUnit = screen / sizeInDp;
        UnitsManager units = AutoSizeConfig.getInstance().getUnitsManager();
        if (units.isSupportDP()) {
            metrics.density = pxPerUnit;
            metrics.densityDpi = (int) (pxPerUnit * DisplayMetrics.DENSITY_DEFAULT);
        }
        if (units.isSupportSP()) {
            metrics.scaledDensity = pxPerUnit * resources.getConfiguration().fontScale;
        }
        Subunits sub = units.getSupportSubunits();
        if (sub != Subunits.NONE) {
            // TypedValue turns a subunit into pixels as value * xdpi / unitsPerInch.
            metrics.xdpi = pxPerUnit * sub.perInch;
        }
    }

    /** As autoConvertDensity, for callers on any thread and with resources that may be missing. */
    public static void autoConvertDensitySafe(Resources resources, float sizeInDp, boolean isBaseOnWidth) {
        if (resources == null) return;
        synchronized (AutoSizeCompat.class) {
            autoConvertDensity(resources, sizeInDp, isBaseOnWidth);
        }
    }
}
