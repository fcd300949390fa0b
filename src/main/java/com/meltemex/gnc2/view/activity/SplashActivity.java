/*
 * Runs the app's start screen. It checks connectivity, turns any incoming deeplink data into a
 * destination intent, and creates a SplashPresenterLayer with it. It then either plays the logo
 * animation or jumps straight to the animation's end state. The activity is also the SplashView
 * that the presenter drives, covering progress, alert dialogs and a login flow whose result comes
 * back in onActivityResult. The presenter field stays null when the offline alert is shown,
 * because neither start path runs.
 */
package com.meltemex.gnc2.view.activity;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import androidx.appcompat.app.AlertDialog;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meltemex.gnc2.R;
import com.meltemex.gnc2.model.appmodel.utils.DialogModel;
import com.meltemex.gnc2.presenter.layer.SplashPresenterLayer;
import com.meltemex.gnc2.utils.DeeplinkUtils;
import com.meltemex.gnc2.utils.SharedPrefsUtils;
import com.meltemex.gnc2.utils.UtilsDialog;
import com.meltemex.gnc2.view.viewinterface.SplashView;
import com.sysabex.dssgate.DGLoginCoordinator;
import com.sysabex.dssgate.model.result.DGResult;
import com.sysabex.dssgate.model.result.DGResultType;

public class SplashActivity extends BaseActivity implements SplashView {

    @Bind(R.id.iv_logo)
    ImageView iv_logo;
    @Bind(R.id.iv_logo_tag_line)
    ImageView iv_logo_tag_line;
    @Bind(R.id.iv_registerButton)
    ImageView iv_registerButton;
    @Bind(R.id.iv_loginButton)
    ImageView iv_loginButton;
    @Bind(R.id.rl_leftPanel)
    View rl_leftPanel;
    @Bind(R.id.rl_rightPanel)
    View rl_rightPanel;
    @Bind(R.id.ll_logo_layout)
    View  ll_logo_layout;

    /**
     * Frame animations taken from the two logo ImageViews; set only by startLogoBlinkAnimation and
     * set back to null once the logo ascent finishes.
     */
    AnimationDrawable         ad_logoTagLine, ad_logo;
    private SplashPresenterLayer presenter;
    /**
     * Intent extra read in onCreate; when true, the layout jumps to its final state without
     * animating.
     */
    private static final String INTENT_KEY_SKIP_ANIMATION="SKIP_ANIMATION";
    /**
     * Screen width in pixels, used to size both panels to half the screen and to compute their
     * start and end x positions.
     */
    int deviceWidth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        deviceWidth=metrics.widthPixels;
        // Both panels start fully off screen: on a 1080 px wide display the left one sits at x
        // -540 and the right one at 1080.
        rl_leftPanel.setX(-deviceWidth/2f);
        rl_rightPanel.setX(1f * deviceWidth);

        // Each panel is made exactly half the screen wide, so sliding them to 0 and deviceWidth/2
        // places them side by side across the whole width.
        ViewGroup.LayoutParams layoutParams=rl_leftPanel.getLayoutParams();
        layoutParams.width=deviceWidth/2;
        rl_leftPanel.setLayoutParams(layoutParams);

        ViewGroup.LayoutParams layoutParams2=rl_rightPanel.getLayoutParams();
        layoutParams2.width=deviceWidth/2;
        rl_rightPanel.setLayoutParams(layoutParams2);


        ConnectivityManager connectivityManager = (ConnectivityManager)
                getSystemService(Context.CONNECTIVITY_SERVICE);

        // Starts as connected, so a missing ConnectivityManager or missing network info lets the
        // app continue.
        boolean isConnected = true;

        if (connectivityManager != null) {
            NetworkInfo mobileNetwork = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            NetworkInfo wifiNetwork = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

            // Offline only when both mobile and wifi info exist and neither is CONNECTED; if
            // either info object is null, the device counts as connected.
            if (mobileNetwork != null && mobileNetwork.getState() != NetworkInfo.State.CONNECTED && wifiNetwork != null && wifiNetwork.getState() != NetworkInfo.State.CONNECTED) {
                isConnected = false;
            }
        }
        if (!isConnected){
            // With a null deeplink, the dialog's button finishes the activity; no animation runs
            // and no presenter is created.
            showAlertDialog("Hata!","İnternet bağlantınızı kontrol edip uygulamayı tekrar açın", "Tamam", null);
        }
        else {
        Uri data    = getIntent().getData();
        Log.d("pushIntent", "intentFromDeeplinkForPushNotifsplashactivity");
        Intent destIntent = DeeplinkUtils.getIntentFromDeeplinkForPushNotif(SplashActivity.this, data);
            // Both branches create the presenter with the same destination intent; only the
            // visuals and the control call differ.
            if(getIntent().getBooleanExtra(INTENT_KEY_SKIP_ANIMATION,false))
            {
                fastForwardToAnimationFinalState(destIntent);
            }
            else
            {
                startLogoBlinkAnimation(destIntent);
            }

        }
    }

    private void fastForwardToAnimationFinalState(Intent destIntent)
    {
        // Sets the same end state the animated path reaches: last-frame images, logo raised to
        // half its y, panels in place and buttons opaque. Unlike the animated path, this path does
        // not call presenter.getControl.
        presenter   =new SplashPresenterLayer(this, this, destIntent);
        iv_logo.setImageResource(R.drawable.logo_00070);
        iv_logo_tag_line.setImageResource(R.drawable.logo_tag_line_00140);

        ll_logo_layout.setY(ll_logo_layout.getY()/2);
        rl_leftPanel.setX(0f);
        rl_rightPanel.setX(deviceWidth/2f);
        iv_registerButton.setAlpha(1.f);
        iv_loginButton.setAlpha(1.f);
    }


    private void startLogoBlinkAnimation(Intent destinationIntent)
    {
        presenter   =new SplashPresenterLayer(this, this, destinationIntent);
        // The casts require both ImageViews to hold an AnimationDrawable from the layout; the
        // frame animations are started before the timer.
        ad_logoTagLine  = (AnimationDrawable) iv_logo_tag_line.getDrawable();
        ad_logo         = (AnimationDrawable) iv_logo.getDrawable();
        ad_logo.start();
        ad_logoTagLine.start();

        // The total length is the first frame's duration times the frame count, so equal frame
        // durations are assumed; for example, 50 frames of 40 ms give a 2000 ms timer.
        int animationDuration   =  ad_logo.getDuration(0) * ad_logo.getNumberOfFrames();
        // The timer only marks the end of the frame animation; its 100 ms ticks do nothing.
        new CountDownTimer(animationDuration, 100) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                // without a stored client secret, run the intro animation before checking control
                if(SharedPrefsUtils.getClientSecret(getApplicationContext())==null)
                    clientSecretOff(false);
                else
                    presenter.getControl();
            }
        }.start();
    }


    @Override
    public void clientSecretOff(boolean syncLogin)
    {
        // Moves the logo layout's y from its current value to half of it over 300 ms, for example
        // from 800 to 400. The rest of the sequence starts only from onAnimationEnd.
        Animator animator   =   ObjectAnimator.ofFloat(ll_logo_layout,"y",ll_logo_layout.getY(),ll_logo_layout.getY()/2);
        (animator.setDuration(300)).addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                onLogoAscendAnimationFinishedWithDrawabble(syncLogin);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();
    }

    public void onLogoAscendAnimationFinishedWithDrawabble(boolean syncLogin)
    {
        // The panel slide starts first. Then the logo views switch to static last-frame images and
        // the frame animations are dropped.
        onLogoAscendAnimationFinished(syncLogin);
        iv_logo.setImageResource(R.drawable.logo_00070);
        iv_logo_tag_line.setImageResource(R.drawable.logo_tag_line_00140);

        ad_logo         = null;
        ad_logoTagLine  = null;
    }


    public void onLogoAscendAnimationFinished(boolean syncLogin)
    {


        // The left panel slides from -deviceWidth/2 to 0 over 300 ms; its end listener drives the
        // button fade and the control request.
        Animator leftAnimator   =   ObjectAnimator.ofFloat(rl_leftPanel,"x", -deviceWidth/2f,0);
        leftAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Fades both buttons from transparent to opaque over 300 ms while the control
                // request goes out.
                ValueAnimator valueAnimator =   ValueAnimator.ofFloat(0f, 1f);
                (valueAnimator.setDuration(300)).start();
                valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    public void onAnimationUpdate(ValueAnimator animation) {
                        float value = (float) animation.getAnimatedValue();
                        iv_registerButton.setAlpha(value);
                        iv_loginButton.setAlpha(value);
                    }
                });
                // With syncLogin true, control is not requested here; the timer's onFinish always
                // passes false.
                if(!syncLogin)
                    presenter.getControl();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });


        (leftAnimator.setDuration(300)).start();
        // The right panel slides from the right edge to the middle at the same time and speed, for
        // example from 1080 to 540, so both halves meet.
        Animator rightAnimator   = ObjectAnimator.ofFloat(rl_rightPanel,"x", deviceWidth,deviceWidth/2f);
        (rightAnimator.setDuration(300)).start();



    }

    @Override
    public void showRxFailure(String exceptionMessage) {
        // Only hides the progress; the exception message is not shown.
        dismissProgress();
    }
    @Override
    public void showRxFailurePopup(DialogModel dialogModel) {

    }
    @Override
    public void showRxInProcess() {
        showProgress();
    }

    @Override
    public void dismissRxInProcess() {
        dismissProgress();
    }

    @Override
    public void showAlertDialog(String title, String message, String buttonString, String deeplink) {

        AlertDialog mAlertDialog = null;
        mAlertDialog = new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(buttonString, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .setCancelable(false)
                .create();
        mAlertDialog.show();
        // The positive button's listener is replaced after show(), because getButton only returns
        // the button once the dialog is shown. The replacement also bypasses the builder's
        // automatic dismiss, so the dialog stays open.
        Button positiveButton = mAlertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With a deeplink, the dialog stays up and a view intent for the link starts;
                // without one, the activity closes.
                if(deeplink != null) {

                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(deeplink));
                    startActivity(intent);
                } else
                    finish();
            }
        });


    }

    @Override
    public void showAlertDialogTwoButton(String title, String message, String positiveButtonString, String negativeButtonString,  String deeplink,final Runnable runnableNegative) {

        // The positive choice opens the deeplink and finishes this activity; the negative choice
        // runs the caller's runnable.
        UtilsDialog.showPopupGeneralTwoOptionNoDissmiss(title, message, positiveButtonString, negativeButtonString, new Runnable() {
            @Override
            public void run() {

                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(deeplink));
                startActivity(intent);
                finish();

            }
        }, runnableNegative, this);

    }


    /** The login button: the operator's login SDK asks for the user's sign-in. */
    @Override
    public void onLogin() {
        BaseActivity.login(this, false, false, false, false);
    }

    /** After start-up: the operator's login SDK signs the user in on its own where it can. */
    @Override
    public void onAutoLogin() {
        // Differs from onLogin only in the fourth flag passed to BaseActivity.login.
        BaseActivity.login(this, false, false, true, false);
    }

    /** The login SDK's answer: a login token completes the sign-in (SplashPresenterLayer.onFastLoginSuccess). */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other request codes are ignored, and progress is left as it is.
        if (requestCode != DGLoginCoordinator.DG_REQUEST_CODE) {
            return;
        }
        // Progress is hidden for every result of this request, including cancels.
        dismissRxInProcess();
        // Only RESULT_OK with data and a SUCCESS_LOGIN result type passes the token on; any other
        // answer leaves the splash screen as it is.
        if (resultCode == RESULT_OK && data != null) {
            DGResult result = DGLoginCoordinator.getDGResult(data);
            if (result.getDgResultType() == DGResultType.SUCCESS_LOGIN) {
                presenter.onFastLoginSuccess(result.getLoginToken());
            }
        }
    }

    @OnClick(R.id.iv_registerButton)
    public void register() {
        presenter.toSignup();
    }

    @OnClick(R.id.iv_loginButton)
    public void login() {
        presenter.toLogin();

    }

    @OnClick(R.id.tv_without_login)
    public void withoutLogin(){
        presenter.toMain();
        // The stored user is cleared after the presenter navigates to the main screen.
        gncApplication.setUser(null);

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Every return from the stopped state logs out through the presenter, when one exists.
        if (presenter != null)
            presenter.logout();
    }

    @Override
    Context getContext() {
        return this;
    }

    @Override
    int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    String viewName() {
        return null;
    }

    @Override
    public void showAlertDialog(String title, String message, String buttonString, String button1Deeplink, String buttonString2, String button2Deeplink) {
        // Each button opens its own deeplink and neither finishes the activity; the dialog cannot
        // be cancelled by back or an outside touch.
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)

                .setPositiveButton(buttonString, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(button1Deeplink));
                        startActivity(intent);

                    }
                })
                .setNegativeButton(buttonString2, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(button2Deeplink));
                        startActivity(intent);

                    }
                })
                .setCancelable(false)
                .create().show();


    }

    /**
     * Starts without the extra, so the logo animation plays.
     */
    public static void newIntent(final Context context) {
        context.startActivity(new Intent(context, SplashActivity.class));
    }

    public static void newIntent(final Context context, boolean skipAnimation) {
        Intent intent   =   new Intent(context, SplashActivity.class);
        intent.putExtra(INTENT_KEY_SKIP_ANIMATION,skipAnimation);
        // Starts the splash as the root of a fresh task, clearing any activities already in it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

}
