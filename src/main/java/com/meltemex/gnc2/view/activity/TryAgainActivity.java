/*
 * Displays the try-again layout and has no behavior of its own beyond that.
 */
package com.meltemex.gnc2.view.activity;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;

import com.meltemex.gnc2.R;

public class TryAgainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_try_again);
    }
}
