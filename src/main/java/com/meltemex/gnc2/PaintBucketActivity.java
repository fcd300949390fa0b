package com.meltemex.gnc2;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

/**
 * The festival's paint bucket: the whole screen in the colour of the COLOR extra (a colour resource); a tap
 * closes it.
 */
public class PaintBucketActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View paint = new View(this);
        int color = getIntent().getIntExtra("COLOR", 0);
        if (color != 0) {
            paint.setBackgroundColor(getResources().getColor(color, getTheme()));
        }
        paint.setOnClickListener(v -> finish());
        setContentView(paint);
    }
}
