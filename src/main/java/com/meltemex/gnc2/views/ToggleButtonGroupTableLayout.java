/*
 * Makes the radio buttons anywhere in the table act as one group. Each child added to the table is
 * walked recursively, and every RadioButton found gets this layout as its click listener. The
 * layout remembers one checked button, and a click moves the check to the clicked button and
 * clears the one before.
 */
package com.meltemex.gnc2.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TableLayout;

/**
 * A table whose radio buttons, in any row, act as one group: checking one unchecks the others.
 */
public class ToggleButtonGroupTableLayout extends TableLayout implements View.OnClickListener {
    private RadioButton checked;

    public ToggleButtonGroupTableLayout(Context context) {
        super(context);
    }

    public ToggleButtonGroupTableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // onViewAdded fires for direct children, such as rows; register then descends into them.
        // Only buttons already inside a row when it is added get registered.
        register(child);
    }

    private void register(View view) {
        if (view instanceof RadioButton) {
            view.setOnClickListener(this);
            if (((RadioButton) view).isChecked()) {
                // Adopts a button that starts checked, so the first click elsewhere unchecks it.
                checked = (RadioButton) view;
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                register(group.getChildAt(i));
            }
        }
    }

    @Override
    public void onClick(View v) {
        RadioButton button = (RadioButton) v;
        // Clicking the button that is already checked leaves it checked.
        if (checked != null && checked != button) {
            checked.setChecked(false);
        }
        button.setChecked(true);
        checked = button;
    }

    public int getCheckedRadioButtonId() {
        // Returns View.NO_ID when no button has been checked.
        return checked == null ? View.NO_ID : checked.getId();
    }
}
