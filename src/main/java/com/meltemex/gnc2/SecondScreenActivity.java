/*
 * Shows the second screen page with images and text fetched from the API, two checkbox-style image
 * toggles, and a button that opens SecondScreenWebviewActivity after a four-second loading
 * animation. onCreate requests the page data, keeps the response in gnc2 for the terms link, and
 * installs the click handlers. The two toggles share boolean fields that the main button reads
 * when it is tapped. A Timer delays the launch, and onDestroy cancels it so no screen is started
 * after this one is gone.
 */
package com.meltemex.gnc2;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.InjectView;

import com.meltemex.gnc2.models.SecondScreenResponse;
import com.meltemex.gnc2.views.FontTextView;
import com.squareup.picasso.Picasso;

import java.util.Timer;
import java.util.TimerTask;

import pl.droidsonroids.gif.GifImageView;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class SecondScreenActivity extends BaseMenuActivity {

    public static final String MENU_KEY = "MENU_KEY";

    @InjectView(R.id.secondscreen_text)
    FontTextView secondScreenText;

    @InjectView(R.id.ehadi_btn)
    ImageView ehadiBtn;

    @InjectView(R.id.foregroundImage)
    ImageView foregroundImage;

    @InjectView(R.id.backgroundImage)
    ImageView backgroundImage;

    @InjectView(R.id.listen_on_bg_btn)
    ImageView listenOnBgBtn;

    @InjectView(R.id.accept_terms_btn)
    ImageView acceptTermsBtn;

    @InjectView(R.id.loading_gif)
    GifImageView gifImageView;

    @InjectView(R.id.terms_detail)
    FontTextView showTermsBtn;

    /**
     * Both flags start true; each tap on the matching image flips its flag and swaps the drawable
     * to match the new value.
     */
    private boolean listenOnBg = true;
    private boolean acceptTerms = true;

    /**
     * Holds the pending launch delay. It is replaced on each accepted tap and cancelled in
     * onDestroy.
     */
    private Timer gifTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null)
            getIntent().getExtras();
        // The loading animation stays hidden until the main button is tapped with the terms toggle
        // on.
        gifImageView.setVisibility(View.GONE);

        gncApiRequest.getSecondScreenResponse(new Callback<SecondScreenResponse>() {
            @Override
            public void success(SecondScreenResponse secondScreenResponse, Response response) {
                // The response is kept in gnc2 so the terms link can read it later. On failure
                // nothing is stored, the images and text keep their layout defaults, and the terms
                // link does nothing.
                gnc2.setSecondScreenResponse(secondScreenResponse);

                Picasso.with(getContext()).load(secondScreenResponse.getBackgroundImage()).into(backgroundImage);
                Picasso.with(getContext()).load(secondScreenResponse.getForegroundImage()).into(foregroundImage);

                secondScreenText.setText(secondScreenResponse.getInactiveText());
            }

            @Override
            public void failure(RetrofitError error) {

            }
        });

        ehadiBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With the terms toggle off, only a warning dialog is shown, whose single button
                // just closes it, and no timer starts.
                if(!acceptTerms){
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    builder.setTitle("Uyarı");
                    builder.setMessage(getString(R.string.accept_ss_terms));
                    builder.setNegativeButton("Tamam", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {

                        }
                    });
                    builder.show();
                }else {
                    gifImageView.setVisibility(View.VISIBLE);

                    // Cancelling the previous timer makes repeated taps restart the 4000 ms wait
                    // instead of queueing one launch per tap.
                    if (gifTimer != null)
                        gifTimer.cancel();

                    // Show the loading animation for a while before opening the listening screen
                    gifTimer = new Timer();
                    gifTimer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            // This runs on the Timer's own thread after 4000 ms, and it passes
                            // listenOnBg as it stands at that moment, not as it stood at tap time.
                            Intent startListeningIntent = new Intent(SecondScreenActivity.this, SecondScreenWebviewActivity.class);
                            startListeningIntent.putExtra("listenOnBg", listenOnBg);
                            startActivity(startListeningIntent);

                            // Hiding the animation is posted to the UI thread because views may
                            // only be changed there.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    gifImageView.setVisibility(View.GONE);
                                }
                            });
                        }
                    }, 4000);


                }
            }
        });

        listenOnBgBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: listenOnBg true becomes false on the first tap and shows tik_bos; a
                // second tap restores true and tik_dolu.
                listenOnBg = !listenOnBg;

                if(listenOnBg){
                    listenOnBgBtn.setImageDrawable(getResources().getDrawable(R.drawable.tik_dolu));
                }else{
                    listenOnBgBtn.setImageDrawable(getResources().getDrawable(R.drawable.tik_bos));
                }
            }
        });

        acceptTermsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                acceptTerms = !acceptTerms;

                if(acceptTerms){
                    acceptTermsBtn.setImageDrawable(getResources().getDrawable(R.drawable.kktik_dolu));
                }else{
                    acceptTermsBtn.setImageDrawable(getResources().getDrawable(R.drawable.kktik_bos));

                }
            }
        });

        showTermsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SecondScreenResponse secondScreenResponse = gnc2.getSecondScreenResponse();
                // Returns silently if the page data has not arrived or its request failed, so the
                // terms screen is never opened without a response to read from.
                if (secondScreenResponse == null)
                    return;
                Intent showTerms = new Intent(SecondScreenActivity.this, SecondScreenTermsActivity.class);
                showTerms.putExtra("terms", secondScreenResponse.getTermsText());
                startActivity(showTerms);
            }
        });

        // The gencaverIv view is hidden when gnc2 holds no token or an empty one.
        if(gnc2.getToken() == null || gnc2.getToken().isEmpty()){
            View gencaverIv = findViewById(R.id.gencaverIv);
            gencaverIv.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onDestroy() {
        // Cancelling before super.onDestroy stops a launch that is still pending when the screen
        // closes.
        if (gifTimer != null)
            gifTimer.cancel();
        super.onDestroy();
    }

    void bind(){

    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_secondscreen;
    }

    @Override
    String getActivityName() {
        return "secondScreen";
    }
}
