/*
 * Screen that shows the activity_add_balance layout under a fixed title and closes when its close
 * view is tapped; start launches it from any Context.
 */
package com.meltemex.gnc2.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import com.meltemex.gnc2.R;

public class AddBalanceActivity extends BaseActivity {
    /**
     * Assigned and cleared by AddBalanceActivity$$ViewBinder.
     */
    ImageView tvClose;

    public static void start(Context context) {
        Intent starter = new Intent(context, AddBalanceActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void onViewClicked() {
        finish();
    }

    @Override
    Context getContext() {
        return this;
    }

    @Override
    int getLayoutId() {
        return R.layout.activity_add_balance;
    }

    @Override
    String viewName() {
        return "BAKİYE YÜKLE";
    }
}
