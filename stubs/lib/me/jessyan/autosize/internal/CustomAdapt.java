/* Stand-in for AndroidAutoSize's CustomAdapt (see me.jessyan.autosize.AutoSizeConfig): a screen's own design size. */
package me.jessyan.autosize.internal;

public interface CustomAdapt {
    boolean isBaseOnWidth();

    float getSizeInDp();
}
