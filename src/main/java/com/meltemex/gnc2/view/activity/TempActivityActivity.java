/*
 * Acts as a pass-through screen. It sets its layout, logs, starts SplashActivity with no extras or
 * data, and finishes itself so it does not stay on the back stack.
 */
package com.meltemex.gnc2.view.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.util.Log;

import com.meltemex.gnc2.R;

public class TempActivityActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_temp_activity);

        Log.d("pushIntent", "TempActivityActivity");

        Intent destIntent   =   new Intent(this, SplashActivity.class);
        startActivity(destIntent);
        finish();
    }
}
