/*
 * A RelativeLayout subclass that adds no behaviour of its own: each of its three constructors
 * passes its arguments unchanged to the matching RelativeLayout constructor.
 */
package sg.torneto.common.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The root layout of the SDK's screens.
 */
public class SdkRelativeLayout extends RelativeLayout {
    public SdkRelativeLayout(Context context) {
        super(context);
    }

    public SdkRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SdkRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
