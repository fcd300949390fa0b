/*
 * Runs the account settings screen: profile editing, the push-notification and Facebook toggles,
 * the profile photo, logout, and links to the about and terms pages. onCreateView binds the views,
 * caches GncApplication, builds SettingsPresenterLayer and sets up Facebook login. onViewCreated
 * then fills the fields from the current user and attaches one UpdateProfileTextWatcher, whose
 * ready and notReady calls gate the update button. A profile update may lead, through
 * gncApplication.tokenRefresh, into a second request in tokenRefresh; both are held in subscribe
 * and cancelled in onDestroyView. Photo, permission, activity-result and logout work is handed to
 * the presenter.
 */
package com.meltemex.gnc2.view.fragment.myaccountfragments;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.obsalio.Obsalio;
import com.meltemex.gnc2.GncApplication;
import com.meltemex.gnc2.R;
import com.meltemex.gnc2.events.WriteReportsUtils;
import com.meltemex.gnc2.events.netmeraevents.FacebookConnect;
import com.meltemex.gnc2.model.appmodel.AppUser;
import com.meltemex.gnc2.model.appmodel.Card;
import com.meltemex.gnc2.model.appmodel.utils.DialogModel;
import com.meltemex.gnc2.model.enums.UserType;
import com.meltemex.gnc2.network.NetworkService;
import com.meltemex.gnc2.presenter.layer.SettingsPresenterLayer;
import com.meltemex.gnc2.utils.TokenRefresh;
import com.meltemex.gnc2.utils.UpdateProfileTextWatcher;
import com.meltemex.gnc2.utils.Utils;
import com.meltemex.gnc2.utils.UtilsDialog;
import com.meltemex.gnc2.view.activity.MainActivity;
import com.meltemex.gnc2.view.activity.WebViewActivity;
import com.meltemex.gnc2.view.customs.TTextView;
import com.meltemex.gnc2.view.customview.content.GencaverView;
import com.meltemex.gnc2.view.fragment.BaseMenuItemFragment;
import com.meltemex.gnc2.view.viewinterface.MainView;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import rx.Observer;
import rx.Subscription;

/**
 * Serves as the presenter's MainView, as the text watcher's ContinueReady target and as the
 * TokenRefresh callback passed to gncApplication.tokenRefresh.
 */
public class SettingsFragment extends BaseMenuItemFragment implements MainView, UpdateProfileTextWatcher.ContinueReady,TokenRefresh {

    /**
     * True only between a ready call and the next notReady. onUpdateProfileButtonClick refuses to
     * send while it is false, and both request success paths reset it.
     */
    boolean ready;

    /**
     * Created in onCreateView, so every method that uses it, including onActivityCreated, depends
     * on onCreateView having run first. onSaveInstanceState is the only user that checks it for
     * null.
     */
    SettingsPresenterLayer presenterLayer;

    /**
     * Filled by the ViewBinder during ButterKnife.bind in onCreateView and nulled by
     * ButterKnife.unbind in onDestroyView, so reading these outside that window finds null.
     */
    ImageView ivTwitterLogin;
    GencaverView mGv;
    TextView mTvGsm;
    ImageView ivToggleSysabexNotifications;
    ImageView ivToggleTwitter;
    ImageView ivToggleFacebook;
    LoginButton facebookLoginButton;
    TTextView tvApplicationSettingsLabel;
    TTextView tvNotificationEnableLabel;
    TTextView tvSocialMediaSettingsTitle;
    TTextView tvSocialMediaSettingsDescription;
    TTextView tvConnectFacebookLabel;
    TTextView tvConnectFacebookStatus;
    TTextView tvConnectTwitterLabel;
    TTextView tvConnectTwitterStatus;
    TTextView tvAboutGNCTitle;
    TTextView tvTermsOfServicesTitle;
    TTextView tvLogOut;
    ImageView ivAddPp;
    ImageView ivPpOverlay;
    RelativeLayout ppImageLayout;
    ImageView ivName;
    RelativeLayout rlPassword;
    ImageView ivEmail;
    ImageView ivFacebookLogin;
    TTextView tvDelete;

    RelativeLayout rlDeleteUser;

    /**
     * The presenter's logout is reached only through the Runnable given to the confirmation popup,
     * so the popup's confirm button is the only path to it.
     */
    public void logout() {

        UtilsDialog.showPopupGeneral("Emin Misin?", "Çıkmak İstedİğİne emİn mİsİn?", "Vazgeç", "Çıkış Yap", new Runnable() {
            @Override
            public void run() {
                presenterLayer.logout();
            }
        }, getActivity());
    }

    /**
     * With no current Facebook token, a programmatic click on the bound LoginButton starts the SDK
     * login. Its outcome reaches callbackManager in onFacebookRequestResult, which also redraws
     * the toggle. With a token, removal goes through a confirmation popup to
     * removeFacebookPermission, and this method leaves the toggle image unchanged.
     */
    public void ivToggleFacebook(){

        if (AccessToken.getCurrentAccessToken() == null) {
            facebookLoginButton.performClick();
        }else{
            UtilsDialog.showPopupGeneral("EMİN MİSİN?",
                    "Sosyal medya ayarlarını senİ kampanyalardan haberdar etmek İçİn kullanıyoruz.",
                    "İptal", "Devam", new Runnable() {
                        @Override
                        public void run() {
                            presenterLayer.removeFacebookPermission();
                        }
                    }, getActivity());
        }
    }

    RelativeLayout rlLogout;
    ImageView iv_pp_image;
    EditText et_name;
    EditText et_surname;
    EditText et_email;
    TextView tv_updateProfileButton;

    /**
     * Passes the click and this fragment to the presenter, whose isSysabexNotificationToogleOn
     * flag is seeded in onCreateView. turnOnNotificationToggle and turnOffNotificationToggle only
     * change the image.
     */
    public void ivToggleSysabexNotifications(){
        presenterLayer.onSysabexNotificationsToggleClick(this);
    }

    public void ivToggleTwitter(){

    }

    /**
     * Assigned only in onUpdateProfileButtonClick. tokenRefresh also uses it, which works when
     * tokenRefresh is reached from that method's success path, after the assignment.
     */
    private NetworkService service;


    Subscription subscribe;
    /**
     * Created in onCreateView before setupFacebookActions registers the login callback with it.
     * onFacebookRequestResult feeds it the login activity result so that the callback fires.
     */
    private CallbackManager callbackManager;
    /**
     * Cached in onCreateView. It supplies the current user, token, user type, network service and
     * token refresh used throughout the fragment.
     */
    private GncApplication gncApplication;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Checks run in a fixed order and stop at the first failure: empty name or surname, then email
     * format, then the ready flag. For example, name "Ali", an empty surname and email "x" show
     * only the name message. Whitespace counts as text, so a name of " " passes the first check.
     */
    public void onUpdateProfileButtonClick() {
        if(et_name.getText().toString().isEmpty()||et_surname.getText().toString().isEmpty()){
            UtilsDialog.showPopupInformation(getString(R.string.validation_dialog_title_text),
                    getString(R.string.validation_dialog_invalid_name_message), getString(R.string.ok_button_text), null, getActivity());
        }else if(!isValidEmail(et_email.getText().toString())){
            UtilsDialog.showPopupInformation(getString(R.string.validation_dialog_title_text),
                    "Bu alana gecerli bir e-posta adresini girmelisin.", getString(R.string.ok_button_text), null, getActivity());
        }else{
            if (ready) {

                getBaseActivity().hideKeyboard();
                service = gncApplication.getNetworkService();
                // The request body is a new AppUser that carries only the three edited values, not
                // the cached user.
                final AppUser me = new AppUser();
                me.setEmail(et_email.getText().toString());
                me.setName(et_name.getText().toString());
                me.setSurname(et_surname.getText().toString());


                // The progress indicator shown here is cleared either by showRxFailure on error or
                // by the branches in onNext, so each outcome must reach one of those paths.
                showRxInProcess();
                // Uses the token currently held by gncApplication. The resulting Subscription
                // replaces whatever subscribe held before.
                subscribe = service.getPreparedObservable(service.getAPI().updateUser(gncApplication.getToken(), me), AppUser.class, true, true)
                        .subscribe(new Observer<AppUser>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                                showRxFailure(e.getMessage());
                                // On error the fields go back to the cached user from getCurrentUser.
                                // notReady is called after these setText calls, so the button ends
                                // up disabled whatever the text watcher does with the reverted
                                // text.
                                et_name.setText(gncApplication.getCurrentUser().getName());
                                et_surname.setText(gncApplication.getCurrentUser().getSurname());
                                et_email.setText(gncApplication.getCurrentUser().getEmail());
                                notReady();
                                new WriteReportsUtils(getActivity()).sendWriteReportFail(WriteReportsUtils.EDIT_PROFILE, null, e.getMessage());

                            }

                            @Override
                            public void onNext(AppUser user) {
                                // On success, the result is reported, the returned user is stored,
                                // the button is greyed through notReady and an information popup
                                // is shown, in that order.
                                new WriteReportsUtils(getActivity()).sendWriteReport(WriteReportsUtils.EDIT_PROFILE, null, true);
                                gncApplication.setUser(user);
                                notReady();
                                UtilsDialog.showPopupInformation("Bilgi", "Bilgilerin başarılı olarak güncellendi.", "Tamam", null, getActivity());
                                // A non-empty email that differs from getCurrentUser's email starts a
                                // token refresh. The progress indicator then stays up until
                                // tokenRefresh's onNext dismisses it. In every other case it is
                                // dismissed here.
                                if(user.getEmail()!=null&&!user.getEmail().isEmpty()){
                                    if(!user.getEmail().equals(gncApplication.getCurrentUser().getEmail())){
                                        gncApplication.tokenRefresh(SettingsFragment.this);
                                    }else{
                                        dismissRxInProcess();
                                    }
                                }else {
                                    dismissRxInProcess();
                                }

                            }
                        });
            } else {
                // showRxFailure dismisses progress even though none was shown on this path, then
                // shows the message in its failure popup.
                showRxFailure("Önce değişiklik yapmalısın");
            }
        }

    }

    public void onProfilePictureClick() {

        presenterLayer.updateProfilePhoto();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_settings;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if(gncApplication.getCurrentUser()!=null){
            et_email.setText(gncApplication.getCurrentUser().getEmail());
            et_name.setText(gncApplication.getCurrentUser().getName());
            et_surname.setText(gncApplication.getCurrentUser().getSurname());
            mTvGsm.setText(gncApplication.getCurrentUser().getMsisdn());
        }
        mGv.setType("profile");
        UserType userType = gncApplication.getUserType();
        // The view is shown only for POSTPAID or PREPAID users when the CMS switch reads "ON" in
        // any letter case. NON_SYSABEX hides it, and any other type keeps the layout's
        // visibility.
        if (userType == UserType.POSTPAID || userType == UserType.PREPAID) {
            String cmsString = getCmsString("gencaver.profile.switch", null);
            if(cmsString != null && cmsString.equalsIgnoreCase("ON")){
                mGv.setVisibility(View.VISIBLE);
            }else{
                mGv.setVisibility(View.GONE);
            }
        }else if(userType == UserType.NON_SYSABEX){
            mGv.setVisibility(View.GONE);
        }

        // The watcher is attached only after the fields are prefilled above, so filling them does
        // not fire it. A single instance serves all three fields and gets this fragment as its
        // ready and notReady target.
        UpdateProfileTextWatcher updateProfileTextWatcher = new UpdateProfileTextWatcher(et_name, et_surname, et_email, getActivity(), this, gncApplication);

        et_email.addTextChangedListener(updateProfileTextWatcher);
        et_name.addTextChangedListener(updateProfileTextWatcher);
        et_surname.addTextChangedListener(updateProfileTextWatcher);

        // Each hint and label comes from a CMS key, with null passed as the default to
        // getCmsString.
        et_name.setHint(getCmsString("name.label", null));
        et_surname.setHint(getCmsString("surname.label", null));
        et_email.setHint(getCmsString("email.label", null));
        tv_updateProfileButton.setText(getCmsString("update.label", null));


        tvApplicationSettingsLabel.setText(getCmsString("application.settings.label", null));
        tvNotificationEnableLabel.setText(getCmsString("notification.enable.label", null));
        tvSocialMediaSettingsTitle.setText(getCmsString("social.media.settings.title", null));
        tvSocialMediaSettingsDescription.setText(getCmsString("social.media.settings.description", null));
        tvConnectFacebookLabel.setText(getCmsString("connect.facebook.label", null));
        tvConnectTwitterLabel.setText(getCmsString("connect.twitter.label", null));
        tvAboutGNCTitle.setText(getCmsString("about.gnc.title", null));
        tvTermsOfServicesTitle.setText(getCmsString("terms.of.services.title", null));
        tvLogOut.setText(getCmsString("logout.title", null));

        // The delete-account row is hidden for every user type.
        rlDeleteUser.setVisibility(View.GONE);

    }

    @Override
    public void tokenRefresh(String token){
        AppUser me = gncApplication.getCurrentUser();
        me.setEmail(et_email.getText().toString());
        subscribe = service.getPreparedObservable(service.getAPI().updateUser(token, me), AppUser.class, true, true)
                .subscribe(new Observer<AppUser>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        showRxFailure(e.getMessage());
                        new WriteReportsUtils(getContext()).sendWriteReportFail(WriteReportsUtils.EDIT_PROFILE_FAIL, null, e.getMessage());
                    }

                    @Override
                    public void onNext(AppUser user) {
                        gncApplication.setUser(user);
                        dismissRxInProcess();
                        notReady();
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound view field through the ViewBinder's unbind, pairing with the bind in
        // onCreateView.
        ButterKnife.unbind(this);
        // The update request in onUpdateProfileButtonClick and the tokenRefresh request share this
        // field, so whichever is current is cancelled here.
        if(subscribe !=null && !subscribe.isUnsubscribed()){
            subscribe.unsubscribe();
        }
    }

    /**
     * Needs facebookLoginButton bound and callbackManager created, which is why onCreateView calls
     * it after ButterKnife.bind.
     */
    private void setupFacebookActions() {
        // Only read permissions are requested. The callback below reports success to Obsalio and
        // ignores cancel and error.
        facebookLoginButton.setReadPermissions(Arrays.asList("public_profile", "user_friends"));
        facebookLoginButton.registerCallback(callbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        Log.d("logSocial", "Logged in with Facebook successfully! UserId: " + loginResult.getAccessToken().getUserId());
                        Obsalio.sendEvent(new FacebookConnect());
                    }

                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onError(FacebookException e) {
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        presenterLayer.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Depends only on whether a current Facebook token exists. With one, the toggle shows on and
     * the status text becomes INVISIBLE, which keeps its space in the layout. Without one, the
     * toggle shows off and the text is visible.
     */
    public void checkSocialCheckBoxes() {

        if (AccessToken.getCurrentAccessToken() != null) {
            Log.d("logSocial", "Has Facebook session");
            ivToggleFacebook.setImageResource(R.drawable.toggle_on);
            tvConnectFacebookStatus.setVisibility(View.INVISIBLE);
        }else{
            Log.d("logSocial", "No Facebook session");
            ivToggleFacebook.setImageResource(R.drawable.toggle_off);
            tvConnectFacebookStatus.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showRxFailurePopup(DialogModel dialogModel) {

    }

    @Override
    public void showRxFailure(String message) {
        getBaseActivity().dismissProgress();
        UtilsDialog.showPopupInformation("HATA", message, "TAMAM", null, getActivity());
    }

    @Override
    public void showRxInProcess() {
        getBaseActivity().showProgress();
    }

    @Override
    public void showRxResults(List<Card> products, List<Card> shortcuts, List<Card> allProduct) {

    }

    @Override
    public void dismissRxInProcess() {
        getBaseActivity().dismissProgress();
    }

    @Override
    public String viewName() {
        return getCmsString("myaccount.profile", null);
    }

    /**
     * callbackManager handles the result first, so a login that just finished has set the current
     * access token before it is read. The token string and user id are then sent through
     * updateFbToken, and the toggle is redrawn from the token either way.
     */
    public void onFacebookRequestResult(int requestCode, int resultCode, Intent data){
        callbackManager.onActivityResult(requestCode, resultCode, data);
        if (AccessToken.getCurrentAccessToken() != null) {
            presenterLayer.updateFbToken(AccessToken.getCurrentAccessToken().getToken(), AccessToken.getCurrentAccessToken().getUserId());
        }
        checkSocialCheckBoxes();
    }

    @Override
    public String bottomTab() {
        return "MyAccount";
    }

    @Override
    public String topTab() {
        return "settings";
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        File file = null;
        Uri photoUri = null;
        if (savedInstanceState != null) {
            file = (File) savedInstanceState.getSerializable("photoFile");
            photoUri = savedInstanceState.getParcelable("photoURI");

        }
        presenterLayer.onActivityCreated(file, photoUri);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (presenterLayer != null && presenterLayer.getPhotoFile() != null && presenterLayer.getPhotoURI() != null) {
            outState.putSerializable("photoFile", presenterLayer.getPhotoFile());
            outState.putParcelable("photoURI", presenterLayer.getPhotoURI());
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        presenterLayer.onPermissonResult(requestCode, permissions, grantResults);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FacebookSdk.sdkInitialize(getActivity());
        callbackManager = CallbackManager.Factory.create();
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        gncApplication = ((GncApplication) getActivity().getApplication());
        presenterLayer = new SettingsPresenterLayer(this, ((GncApplication) getActivity().getApplication()));


        // The toggle image and the presenter flag are both taken from Obsalio's push state, so the
        // two agree when the screen opens.
        if(Obsalio.isPushEnabled()){
            turnOnNotificationToggle();
            presenterLayer.isSysabexNotificationToogleOn = true;
        }else{
            turnOffNotificationToggle();
            presenterLayer.isSysabexNotificationToogleOn = false;
        }

        setupFacebookActions();
        checkSocialCheckBoxes();


        // Shows a profile image stored under the user's msisdn if one exists. A missing user,
        // msisdn or bitmap leaves the layout's image in place.
        AppUser user = gncApplication.getCurrentUser();
        if (user != null) {
            if (user.getMsisdn() != null) {
                Bitmap b = Utils.getProfileImageFile(getActivity(), user.getMsisdn());
                if (b != null) {
                    showImage(b);

                }
            }
        }
        return view;
    }

    public void showImage(Bitmap bitmap) {

        iv_pp_image.setImageBitmap(bitmap);
        ((MainActivity) getActivity()).setProfilePicture(bitmap);
    }

    @Override
    public void ready() {
        ready=true;
        tv_updateProfileButton.setBackgroundResource(R.color.app_yellow);
        tv_updateProfileButton.setTextColor(ContextCompat.getColor(getContext(), R.color.black));

    }

    @Override
    public void notReady() {
        ready=false;

        tv_updateProfileButton.setBackgroundResource(R.color.soft_gray);
        tv_updateProfileButton.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
    }

    public void turnOnNotificationToggle(){
        // Changes only the image. The presenter's flag is set separately.
        ivToggleSysabexNotifications.setImageResource(R.drawable.toggle_on);
    }

    public void turnOffNotificationToggle(){
        ivToggleSysabexNotifications.setImageResource(R.drawable.toggle_off);
    }

    public void onAboutClicked(View view){
        // Both the about and terms rows call this with the clicked view. Its id picks the CMS key
        // for the URL passed to WebViewActivity.newIntent, and any other id does nothing.
        switch (view.getId()){
            case R.id.rv_aboutGNCTitle:{
                String url = getCmsString("about.gnc.url", null);
                WebViewActivity.newIntent(getActivity(), url);
                break;
            }
            case R.id.rv_termsOfServicesTitle:{
                String url = getCmsString("terms.of.services.url", null);
                WebViewActivity.newIntent(getActivity(), url);
                break;
            }
        }
    }

    public static boolean isValidEmail(CharSequence target) {
        return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }
}
