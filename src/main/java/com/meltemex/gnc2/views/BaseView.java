package com.meltemex.gnc2.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.meltemex.gnc2.BaseActivity;
import com.meltemex.gnc2.Gnc2;
import com.meltemex.gnc2.request.GncApiRequest;

/**
 * Base of the oldest version's custom views: the session, the screen that holds the view and its API client.
 */
public class BaseView extends FrameLayout {
    protected Gnc2 gnc2;
    protected BaseActivity baseActivity;
    protected GncApiRequest gncApiRequest;

    public BaseView(Context context) {
        super(context);
        bind();
    }

    public BaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bind();
    }

    /** Picks up the session and the screen's API client; views call it again when they are filled. */
    public void bind() {
        if (getContext().getApplicationContext() instanceof Gnc2) {
            gnc2 = (Gnc2) getContext().getApplicationContext();
        }
        if (getContext() instanceof BaseActivity) {
            baseActivity = (BaseActivity) getContext();
            gncApiRequest = baseActivity.getGncApiRequest();
        }
    }
}
