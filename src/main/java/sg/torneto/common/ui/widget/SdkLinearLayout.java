/*
 * A LinearLayout with nothing added: each of its three constructors passes its arguments to the
 * matching parent constructor, so it can be built in code or inflated.
 */
package sg.torneto.common.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The root layout of the SDK's screens.
 */
public class SdkLinearLayout extends LinearLayout {
    public SdkLinearLayout(Context context) {
        super(context);
    }

    public SdkLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SdkLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
