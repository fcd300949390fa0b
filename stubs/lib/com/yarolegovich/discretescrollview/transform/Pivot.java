/* Stand-in for DiscreteScrollView (not served): the point an item scales around (see ScaleTransformer.java). */
package com.yarolegovich.discretescrollview.transform;

import android.view.View;

public class Pivot {
    public enum X {
        LEFT, CENTER, RIGHT;

        void set(View v) {
            v.setPivotX(this == LEFT ? 0 : this == CENTER ? v.getWidth() / 2f : v.getWidth());
        }
    }

    public enum Y {
        TOP, CENTER, BOTTOM;

        void set(View v) {
            v.setPivotY(this == TOP ? 0 : this == CENTER ? v.getHeight() / 2f : v.getHeight());
        }
    }
}
