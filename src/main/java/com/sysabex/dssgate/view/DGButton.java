/*
 * Button that wraps every non-null click listener so that only clicks at least 300 ms after the
 * last accepted one reach it. Passing null removes the listener without wrapping.
 */
package com.sysabex.dssgate.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

public class DGButton extends AppCompatButton {

    public final Object clickLock = new Object();
    public long lastClickTime = 0;

    public DGButton(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    // Ignores clicks that follow the previous one within 300 ms
    @Override
    public void setOnClickListener(final OnClickListener onClickListener) {
        if (onClickListener == null) {
            super.setOnClickListener(null);
            return;
        }
        // Ignored clicks do not update lastClickTime. With clicks at 1000, 1200 and 1350 ms, the
        // second is dropped (200 < 300) and the third runs (350 >= 300). The wrapped listener runs
        // while clickLock is held.
        super.setOnClickListener(new OnClickListener() {

            @Override
            public final void onClick(final View v) {
                synchronized (clickLock) {
                    long currentTime = System.currentTimeMillis();
                    if (currentTime - lastClickTime < 300) {
                        return;
                    }
                    lastClickTime = currentTime;
                    onClickListener.onClick(v);
                }

            }
        });
    }

}
