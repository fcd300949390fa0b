/*
 * Abstract activity layer whose onCreate only defers to ToolbarBaseActivity, adding no behaviour
 * yet.
 */
package com.meltemex.gnc2.view.activity;

import android.os.Bundle;

public abstract class BaseMenuActivity extends ToolbarBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
