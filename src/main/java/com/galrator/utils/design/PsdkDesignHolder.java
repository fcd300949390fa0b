/*
 * Eager singleton holding one PSDKDesign, created empty when the class loads.
 */
package com.galrator.utils.design;

import com.galrator.remote.model.design.PSDKDesign;

public final class PsdkDesignHolder {

    public static final PsdkDesignHolder INSTANCE = new PsdkDesignHolder();

    public final PSDKDesign design = new PSDKDesign();
}
