package com.meltemex.gnc2.view.customview.content;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.meltemex.gnc2.view.activity.GencaverActivity;

/**
 * The entry to the live help chat on a screen; the type tells the chat which screen it came from.
 */
public class GencaverView extends TextView {

    private String type;

    public GencaverView(Context context) {
        this(context, null);
    }

    public GencaverView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("Gencaver'a sor");
        setGravity(Gravity.CENTER);
        setOnClickListener(v -> getContext().startActivity(GencaverActivity.newIntent(getContext(), type)));
    }

    public void setType(String type) {
        this.type = type;
    }
}
