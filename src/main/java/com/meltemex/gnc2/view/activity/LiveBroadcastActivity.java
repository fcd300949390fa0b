/*
 * Shows a WebView with a row of buttons and a rating panel that can replace that row.
 * onViewClicked switches between the button row and the panel. The panel's SeekBar uses a thumb
 * bitmap drawn from an inflated layout that displays the current rating, and the rate button logs
 * the chosen value. thumbView must be inflated in onCreate before prepareSeekBar runs, because
 * getThumb draws from it.
 */
package com.meltemex.gnc2.view.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meltemex.gnc2.R;
import com.meltemex.gnc2.view.customs.BrandonTextBlackTextView;

public class LiveBroadcastActivity extends BaseActivity {

    @Bind(R.id.live_broadcast_wv)
    WebView liveBroadcastWv;
    @Bind(R.id.toolbar_back_icon)
    FrameLayout toolbarBackIcon;
    @Bind(R.id.rate_live_broadcast_button)
    BrandonTextBlackTextView rateLiveBroadcastButton;
    @Bind(R.id.turn_back_button)
    BrandonTextBlackTextView turnBackButton;
    @Bind(R.id.rl_buttons)
    RelativeLayout rlButtons;
    @Bind(R.id.rate_seek_bar)
    SeekBar rateSeekBar;
    @Bind(R.id.rate_button)
    BrandonTextBlackTextView rateButton;
    @Bind(R.id.turn_back_button_rate)
    BrandonTextBlackTextView turnBackButtonRate;
    @Bind(R.id.ll_rate_broadcast)
    LinearLayout llRateBroadcast;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        // Inflated once with no parent and reused by every getThumb call. Because it is never
        // attached to a window, getThumb has to measure and lay it out by hand.
        thumbView = LayoutInflater.from(this).inflate(R.layout.custom_seek_bar_thumbs, null, false);
        // Labels the starting thumb 3; after that, each thumb shows progress plus one.
        prepareSeekBar(rateSeekBar);

        rateSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Labels are one-based: progress 0 shows "1" and progress 4 shows "5". A new
                // bitmap is drawn on every change.
                seekBar.setThumb(getThumb(i + 1));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    @OnClick({R.id.toolbar_back_icon, R.id.rate_live_broadcast_button, R.id.turn_back_button, R.id.rate_button, R.id.turn_back_button_rate})
    public void onViewClicked(View view) {
        // Cases match the R.id constants of the five views listed in @OnClick, and each of those
        // ids has a case.
        switch (view.getId()) {
            case R.id.toolbar_back_icon:
                onBackPressed();
                break;
            case R.id.rate_live_broadcast_button:
                // The rate-broadcast and rate-turn-back buttons toggle the same pair of views, so
                // one opens the rating panel and the other returns to the buttons.
                showOrHideRate(llRateBroadcast, rlButtons);
                break;
            case R.id.turn_back_button:
                // Toggles only the button row itself, hiding it or bringing it back without
                // touching the rating panel.
                showOrHideButtons(rlButtons);
                break;
            case R.id.rate_button:
                // Logs the one-based rating, which matches the thumb label, for example progress 2
                // logs "3".
                Log.d("TAG", String.valueOf(rateSeekBar.getProgress() + 1));
                break;
            case R.id.turn_back_button_rate:
                showOrHideRate(llRateBroadcast, rlButtons);
                break;
        }
    }

    private void showOrHideButtons(RelativeLayout view) {
        // Only VISIBLE and GONE are toggled; a view that is INVISIBLE is left unchanged.
        if (view.getVisibility() == View.VISIBLE) {
            view.setVisibility(View.GONE);
        } else if (view.getVisibility() == View.GONE) {
            view.setVisibility(View.VISIBLE);
        }
    }

    private void showOrHideRate(LinearLayout view, RelativeLayout view2) {
        // Keeps the two views in opposite states: showing the panel hides view2 and hiding it
        // shows view2. If the panel is INVISIBLE, neither view changes.
        if (view.getVisibility() == View.VISIBLE) {
            view.setVisibility(View.GONE);
            view2.setVisibility(View.VISIBLE);
        } else if (view.getVisibility() == View.GONE) {
            view.setVisibility(View.VISIBLE);
            view2.setVisibility(View.GONE);
        }
    }

    View thumbView;

    private Drawable getThumb(int progress) {
        ((TextView) thumbView.findViewById(R.id.tvProgress)).setText("" + progress);

        // UNSPECIFIED lets the layout take its natural size. Measure and layout must come before
        // draw, since no parent performs them for this view.
        thumbView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // The bitmap matches the measured size; a zero measured width or height would make
        // createBitmap throw.
        Bitmap b = Bitmap.createBitmap(thumbView.getMeasuredWidth(), thumbView.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        thumbView.layout(0, 0, thumbView.getMeasuredWidth(), thumbView.getMeasuredHeight());
        thumbView.draw(c);

        // Passing the resources gives the drawable the screen's density.
        return new BitmapDrawable(getResources(), b);
    }

    private void prepareSeekBar(SeekBar seekBar) {
        seekBar.setThumb(getThumb(3));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setSplitTrack exists only from Lollipop on. Turning it off draws the track straight
            // behind the thumb instead of leaving a gap around it.
            seekBar.setSplitTrack(false);
        }
    }

    @Override
    Context getContext() {
        return this;
    }

    @Override
    int getLayoutId() {
        return R.layout.activity_live_broadcast;
    }

    /**
     * No screen name is given for this activity.
     */
    @Override
    String viewName() {
        return null;
    }
}
