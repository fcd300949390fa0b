/*
 * Collects a birth date as a later registration step. newIntent packs an UpsertUserResponse and a
 * follow-up Intent as extras, and onCreate reads both back and hands them to
 * RegisterBirthdayPresenterLayer. Taps on the date and continue views are forwarded to that
 * presenter. The presenter reports the chosen date through dateChange, which displays it and
 * highlights continue.
 */
package com.meltemex.gnc2.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.meltemex.gnc2.R;
import com.meltemex.gnc2.model.appmodel.response.UpsertUserResponse;
import com.meltemex.gnc2.model.appmodel.utils.DialogModel;
import com.meltemex.gnc2.presenter.layer.RegisterBirthdayPresenterLayer;
import com.meltemex.gnc2.view.customs.TTextView;
import com.meltemex.gnc2.view.viewinterface.RegisterBirthdayView;

public class RegisterBirthdayActivity extends BaseActivity implements RegisterBirthdayView {

    TTextView tvBirthday;
    TTextView tvContinue;
    RegisterBirthdayPresenterLayer registerBirthdayPresenterLayer;
    /**
     * These keys are shared by newIntent and onCreate; renaming one side alone makes onCreate read
     * null for that extra.
     */
    static final String UPSERT_USER_RESPONSE = "upsertUserResponse";
    static final String INTENT = "intent";

    public static void newIntent(Context context, UpsertUserResponse upsertUserResponse, Intent intent) {
        Intent intentActivity = new Intent(context, RegisterBirthdayActivity.class);
        intentActivity.putExtra(UPSERT_USER_RESPONSE, upsertUserResponse);
        intentActivity.putExtra(INTENT, intent);
        context.startActivity(intentActivity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // getExtras() is null when the activity is started with no extras at all, so it must be
        // launched through newIntent or another intent that carries both keys.
        UpsertUserResponse upsertUserResponse = (UpsertUserResponse) getIntent().getExtras().get(UPSERT_USER_RESPONSE);
        Intent intent = (Intent) getIntent().getExtras().get(INTENT);
        registerBirthdayPresenterLayer = new RegisterBirthdayPresenterLayer(this, this, upsertUserResponse, intent);
    }

    @Override
    String viewName() {
        return null;
    }

    @Override
    int getLayoutId() {
        return R.layout.activity_register_birthday;
    }

    @Override
    Context getContext() {
        return this;
    }

    /**
     * Both handlers only forward to the presenter, which must already exist from onCreate.
     */
    public void continueBirthdate() {
        registerBirthdayPresenterLayer.updateBirthDate();
    }

    public void showDatePicker() {
        registerBirthdayPresenterLayer.openDialog();
    }

    @Override
    public void showRxInProcess() {
        showDialog();
    }

    public void back() {
        finish();
    }

    @Override
    public void showRxFailure(String message) {
    }

    @Override
    public void showRxFailurePopup(DialogModel message) {
    }

    @Override
    public void dismissRxInProcess() {
        dismissDialog();
    }

    /**
     * The colours match RegisterActivity.ready(); nothing in this class reverts them, so continue
     * stays highlighted once a date has been chosen.
     */
    @Override
    public void dateChange(String date) {
        tvBirthday.setText(date);
        tvContinue.setBackgroundResource(R.color.app_yellow);
        tvContinue.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
    }

}
