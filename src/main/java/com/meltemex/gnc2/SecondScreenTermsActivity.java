/*
 * Displays the terms text that SecondScreenActivity passes in the "terms" extra. It also hides the
 * gencaverIv view when gnc2 holds no token or an empty one.
 */
package com.meltemex.gnc2;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

public class SecondScreenTermsActivity extends BaseMenuActivity {

    public static final String MENU_KEY = "MENU_KEY";

    @InjectView(R.id.termsText)
    TextView termsText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The text is read from the launching intent on every create. A missing terms extra gives
        // null, which the text view shows as empty text.
        String terms = getIntent().getExtras().getString("terms");
        termsText.setText(terms);

        if (gnc2.getToken() == null || gnc2.getToken().isEmpty()) {
            View gencaverIv = findViewById(R.id.gencaverIv);
            gencaverIv.setVisibility(View.GONE);
        }
    }

    void bind(){

    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_secondscreen_terms;
    }

    @Override
    String getActivityName() {
        return "SecondScreenTermsActivity";
    }
}
