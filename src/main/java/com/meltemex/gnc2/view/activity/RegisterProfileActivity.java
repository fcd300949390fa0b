/*
 * Collects the user's name, surname and profile photo during registration. newIntent packs an
 * UpsertUserResponse and a follow-up Intent into the extras, and onCreate reads them back to build
 * the presenter. The presenter handles the camera, permission results, activity results and saved
 * state. It reports back through showImage, isReady and the progress callbacks. The continue
 * button calls accept, which only submits an update after the presenter has reported ready through
 * isReady.
 */
package com.meltemex.gnc2.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.meltemex.gnc2.R;
import com.meltemex.gnc2.model.appmodel.AppUser;
import com.meltemex.gnc2.model.appmodel.response.UpsertUserResponse;
import com.meltemex.gnc2.model.appmodel.utils.DialogModel;
import com.meltemex.gnc2.presenter.layer.RegisterProfilePresenterLayer;
import com.meltemex.gnc2.utils.Utils;
import com.meltemex.gnc2.utils.UtilsDialog;
import com.meltemex.gnc2.view.customs.TTextView;
import com.meltemex.gnc2.view.viewinterface.RegisterProfileView;

import de.hdodenhof.circleimageview.CircleImageView;

public class RegisterProfileActivity extends BaseActivity implements RegisterProfileView {

    /**
     * Extra keys shared by newIntent, which writes them, and onCreate, which reads them.
     */
    static final String UPSERT_USER_RESPONSE = "upsertUserResponse";
    static final String INTENT = "intent";
    /**
     * Starts false and changes only in isReady, so accept sends nothing until the presenter
     * enables it.
     */
    boolean ready;
    RegisterProfilePresenterLayer registerProfilePresenterLayer;
    CircleImageView ppImage;
    RelativeLayout ppImageLayout;
    TextView chooseProfilePhotoLabel;
    ImageView ivToolbarLeft;
    TextView tvToolbarRight;
    ImageView ivAddPp;
    ImageView ivPpOverlay;
    EditText etName;
    EditText etSurname;
    RelativeLayout rlPassword;
    TTextView tvContinue;
    LinearLayout activityRegister;
    String photoUrl;
    TTextView txtClarification;

    @Override
    String viewName() {
        return null;
    }

    public void onBackIconClick() {
        onBackPressed();
    }

    public static void newIntent(Context context, UpsertUserResponse upsertUserResponse, Intent intent) {
        Intent startIntent = new Intent(context, RegisterProfileActivity.class);
        startIntent.putExtra(UPSERT_USER_RESPONSE, upsertUserResponse);
        startIntent.putExtra(INTENT, intent);
        context.startActivity(startIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to come before the presenter is built, because the presenter receives etName
        // and etSurname and would otherwise get null fields.
        ButterKnife.bind(this);

        // Assumes the activity was started through newIntent, so that the extras exist and hold
        // both keys.
        Bundle extras = getIntent().getExtras();
        UpsertUserResponse upsertUserResponse = (UpsertUserResponse) extras.get(UPSERT_USER_RESPONSE);
        Intent lastIntent = (Intent) extras.get(INTENT);

        registerProfilePresenterLayer = new RegisterProfilePresenterLayer(this, upsertUserResponse, this, etName, etSurname, lastIntent);
        // The terms text comes from the CMS as HTML, with an empty default. LinkMovementMethod
        // makes the links in it respond to taps.
        txtClarification.setText(Utils.getHtmlString(getCmsString("profile.terms.of.services.text","")));
        txtClarification.setMovementMethod(LinkMovementMethod.getInstance());

    }

    public void imageLayoutClick() {
        registerProfilePresenterLayer.openCamera();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[]
            grantResults) {
        // The result goes straight to the presenter, which matches the request code against its
        // own camera permission request.
        registerProfilePresenterLayer.onPermissonResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        registerProfilePresenterLayer.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // onRestoreInstanceState runs after onCreate, so the presenter already exists here.
        registerProfilePresenterLayer.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        registerProfilePresenterLayer.onSaveInstanceState(outState);
    }

    @Override
    Context getContext() {
        return this;
    }

    @Override
    int getLayoutId() {
        return R.layout.activity_register_profile;
    }


    public void accept() {
        String name = etName.getText().toString();
        String surname = etSurname.getText().toString();
        // An empty name or surname shows the validation popup, but the method does not return
        // there. Whether an update is sent then depends only on ready. For example, an empty
        // surname with ready true shows the popup and also calls profileUpdate.
        if (name.isEmpty() || surname.isEmpty())
            UtilsDialog.showPopupInformation(getString(R.string.validation_dialog_title_text), getString(R.string.validation_dialog_invalid_name_message), getString(R.string.ok_button_text), null, this);
        if (!ready)
            return;
        AppUser appUser = new AppUser();
        appUser.setName(name);
        appUser.setSurname(surname);
        registerProfilePresenterLayer.profileUpdate(appUser);
    }

    @Override
    public void showImage(String url) {
        // photoUrl is kept only when the image comes from a URL. The Bitmap overload below leaves
        // it unchanged.
        this.photoUrl = url;
        Glide.with(this).load(url).into(ppImage);
    }

    @Override
    public void showImage(Bitmap cropBitmap) {
        ppImage.setImageBitmap(cropBitmap);
    }

    public void back() {
        finish();
    }

    @Override
    public void showRxFailure(String s) {

    }

    @Override
    public void showRxFailurePopup(DialogModel dialogModel) {

    }

    @Override
    public void showRxInProcess() {
        showDialog();
    }

    @Override
    public void dismissRxInProcess() {
        dismissDialog();
    }

    @Override
    public void isReady(boolean b) {
        this.ready = b;
        if (b) {
            tvContinue.setBackgroundResource(R.color.app_yellow);
            tvContinue.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
        } else {
            tvContinue.setBackgroundResource(R.color.soft_gray);
            tvContinue.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        }
    }

}
