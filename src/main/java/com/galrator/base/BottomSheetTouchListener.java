/*
 * Passes every touch event to BaseBottomSheetDialogFragment.onWebViewTouch and returns its result
 * as the consumed flag.
 */
package com.galrator.base;

import android.view.MotionEvent;
import android.view.View;

public final class BottomSheetTouchListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return BaseBottomSheetDialogFragment.onWebViewTouch(view, event);
    }
}
