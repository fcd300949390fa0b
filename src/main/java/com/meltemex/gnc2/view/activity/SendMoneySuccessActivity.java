/*
 * Shows how much was sent after a completed transfer and leaves the send flow when the close icon
 * is tapped. start passes the amount as a string of hundredths, and onCreate converts it for
 * display.
 */
package com.meltemex.gnc2.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.meltemex.gnc2.R;
import com.meltemex.gnc2.view.customs.TTextView;

public class SendMoneySuccessActivity extends BaseActivity {


    TTextView tvMoneySent;
    ImageView ivClose;
    private String amount;

    public static void start(Context context, String amount) {
        Intent intent = new Intent(context, SendMoneySuccessActivity.class);
        intent.putExtra("amount", amount);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        amount = getIntent().getExtras().getString("amount", "0");
        // Divides in double, so "12345" becomes 123.45 and shows as "123.45" in the default
        // locale. A missing extra shows "0.00".
        double amountDoubleVal = Double.parseDouble(amount)/100;
        tvMoneySent.setText(String.format("%.2f", amountDoubleVal));
    }

    public void onViewClicked() {

        // finishAffinity closes this activity and those below it in the task with the same
        // affinity, so back cannot return to the confirmation screens.
        finishAffinity();
        MainActivity.newIntent(getContext());
    }

    @Override
    Context getContext() {
        return this;
    }

    @Override
    int getLayoutId() {
        return R.layout.activity_send_money_success;
    }

    @Override
    String viewName() {
        return "";
    }
}
