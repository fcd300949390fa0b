/*
 * Runs a two-egg tapping sequence. The start button slides the first egg forward, three taps crack
 * it with sounds, and a fourth tap sends it back as the second egg comes forward; the second egg's
 * fourth tap sends it back and shows text built from primDay and secDay. Each egg advances its own
 * counter, and the enable/disable calls in the animators keep only the front egg tappable, which
 * fixes the order. The arc animators read widths and screen positions recorded by one-shot layout
 * listeners, so they must run after the first layout. One MediaPlayer is reused for every sound
 * and released on destroy.
 */
package com.meltemex.gnc2.view.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.media.MediaPlayer;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meltemex.gnc2.R;
import com.meltemex.gnc2.utils.PageManagerUtils;
import com.meltemex.gnc2.view.activity.CrackEggActivity;
import com.meltemex.gnc2.view.activity.WebViewActivity;

public class CrackEggTempFragment extends BaseFragment
{
    /**
     * Milliseconds for every move and scale animator. Sharing it keeps each paired position and
     * scale animation in step.
     */
    private static final long ANIM_DUR = 1500;

    /**
     * Tap counters, one per egg: 0 to 2 select the crack stage and 3 starts the egg's exit
     * animation. After the increment to 4 no branch matches, so later taps do nothing.
     */
    int egg1State = 0;
    int egg2State = 0;

    @Bind(R.id.iv_golden_egg)
    ImageView ivEgg;
    @Bind(R.id.iv_golden_egg_2)
    ImageView ivEgg2;
    @Bind(R.id.rl_egg_1)
    RelativeLayout rlEgg;
    @Bind(R.id.rl_egg_2)
    RelativeLayout rlEgg2;
    /**
     * Single player shared by both eggs. Each tap releases the previous player before creating the
     * next, so at most one sound plays at a time.
     */
    private MediaPlayer mp;
    /**
     * Set from the host activity in onAttach and cleared in onDetach. The first egg's first crack
     * is the only place that calls it.
     */
    private CrackEggAnimFragment.EggClickListener mListener;
    /**
     * Value of the STATUS_CODE argument, or 0 when the fragment has no arguments.
     */
    private int status;
    /**
     * Measured width of the first egg's container, filled by its layout listener. The arc sizes
     * and both eggs' shift offsets derive from it.
     */
    int firstWidth;
    /**
     * Display width in pixels; half of it is the screen centre that the shift offsets aim at.
     */
    int screenwidth;
    /**
     * Inserted into the tvTebrikDays text by the second egg's last tap. String.format prints a
     * null as "null", and the span math allows for that.
     */
    private String primDay;
    private String secDay;
    int xInterval;
    int yInterval;
    /**
     * Left edges of the two egg containers on screen, taken once after layout.
     */
    int initPos1;
    int initPos2;

    @Bind(R.id.btn_catlat)
    ImageView ivCatlat;
    @Bind(R.id.iv_egg_day1)
    ImageView ivEggDay1;
    @Bind(R.id.iv_egg_day2)
    ImageView ivEggDay2;
    @Bind(R.id.ll_catlat_tebrik_container)
    LinearLayout llTebrikContainer;
    @Bind(R.id.tv_tebriks_days)
    TextView tvTebrikDays;
    @Bind(R.id.ll_detail_container)
    LinearLayout llDetailContainer;

    public interface EggClickListener
    {
        void onEggClicked();
    }

    /**
     * Stores status under STATUS_CODE in the fragment arguments, which onCreate reads back and
     * which survive re-creation of the fragment.
     */
    public static CrackEggTempFragment getInstance(int status)
    {
        Bundle bundle = new Bundle();
        bundle.putInt("STATUS_CODE", status);
        CrackEggTempFragment fragment = new CrackEggTempFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Bundle.getInt returns 0 for a missing key, so both a bundle without STATUS_CODE and no
        // bundle at all give a status of 0.
        if(getArguments() != null)
            status = getArguments().getInt("STATUS_CODE");
        else
            status=0;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding has to come before any use of the view fields below.
        ButterKnife.bind(this, view);

        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        screenwidth = size.x;

        // Both eggs start untappable. right_front enables the first egg after the start button is
        // pressed, and the swap later enables the second.
        rlEgg.setEnabled(false);
        rlEgg2.setEnabled(false);
        rlEgg.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes the measurement run only on the first layout
                // pass. Later passes, while the eggs may already be translated, then cannot
                // replace the starting values.
                rlEgg.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                firstWidth = rlEgg.getMeasuredWidth();

                // Integer division: a 400-px-wide egg gives an xInterval of 100 and a yInterval of
                // 66.
                xInterval = firstWidth / 4;
                yInterval = firstWidth / 6;
                int[] location = new int[2];
                rlEgg.getLocationOnScreen(location);
                initPos1 = location[0];
            }
        });

        rlEgg2.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Also runs only once, recording just the second egg's left edge. The second egg's
                // shift math uses firstWidth for its size.
                rlEgg2.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int[] location = new int[2];
                rlEgg2.getLocationOnScreen(location);
                initPos2 = location[0];
            }
        });

        gncApplication = getGncApplication();

        // The first three taps swap in crack images 1, 2 and 4, each with a matching sound; the
        // fourth tap swaps the eggs.
        rlEgg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(egg1State == 0)
                {
                    ivEgg.setImageDrawable(getResources().getDrawable(R.drawable.egg_cracked_1));
                    // Releasing the previous player before replacing the reference frees it even
                    // if it is still playing.
                    if (mp != null) mp.release();
                    mp = MediaPlayer.create(getContext(),R.raw.catlat_1);
                    mp.start();
                    // Only the very first tap notifies the listener, and only while one is
                    // attached.
                    if(mListener != null)
                        mListener.onEggClicked();
                    egg1State++;
                }
                else if(egg1State == 1)
                {
                    ivEgg.setImageDrawable(getResources().getDrawable(R.drawable.egg_cracked_2));
                    if (mp != null) mp.release();
                    mp = MediaPlayer.create(getContext(),R.raw.catlat_2);
                    mp.start();
                    egg1State++;
                }
                else if(egg1State ==2)
                {
                    ivEgg.setImageDrawable(getResources().getDrawable(R.drawable.egg_cracked_4));
                    if (mp != null) mp.release();
                    mp = MediaPlayer.create(getContext(),R.raw.catlar_3);
                    mp.start();
                    egg1State++;
                    // The day image appears together with the last crack image, one tap before the
                    // swap.
                    ivEggDay1.setVisibility(View.VISIBLE);
                }
                else if(egg1State ==3)
                {
                    // swap the eggs: the first one goes back, the second one comes to the front
                    AnimatorSet animSet = new AnimatorSet();
                    // Both sets run together for ANIM_DUR. The back animator disables rlEgg when
                    // it starts, and the front animator enables rlEgg2 when it ends, so neither
                    // egg takes taps mid-swap.
                    animSet.play(right_back_animator(rlEgg)).with(left_front_animtor(rlEgg2));
                    animSet.start();

                    egg1State ++;
                }

            }
        });

        rlEgg2.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Same three crack stages as the first egg, but without notifying the listener.
                if (egg2State == 0)
                {
                    ivEgg2.setImageDrawable(getResources().getDrawable(R.drawable.egg_cracked_1));
                    if (mp != null) mp.release();
                    mp = MediaPlayer.create(getContext(), R.raw.catlat_1);
                    mp.start();
                    egg2State++;
                }
                else if (egg2State == 1)
                {
                    ivEgg2.setImageDrawable(getResources().getDrawable(R.drawable.egg_cracked_2));
                    if (mp != null) mp.release();
                    mp = MediaPlayer.create(getContext(), R.raw.catlat_2);
                    mp.start();
                    egg2State++;
                }
                else if (egg2State == 2)
                {
                    ivEgg2.setImageDrawable(getResources().getDrawable(R.drawable.egg_cracked_4));
                    if (mp != null) mp.release();
                    mp = MediaPlayer.create(getContext(), R.raw.catlar_3);
                    mp.start();
                    egg2State++;
                    ivEggDay2.setVisibility(View.VISIBLE);
                }
                else if (egg2State == 3)
                {
                    // Final tap: left_back starts at once and disables rlEgg2, while the text
                    // below is built and shown.
                    left_back(rlEgg2);
                    String strDays = String.format("%s ve %s GEL, HEDİYELERİNİ AL!",primDay,secDay);
                    Spannable spannable = new SpannableString(strDays);
                    // highlight both day names; " ve " between them is 4 characters long
                    spannable.setSpan(new ForegroundColorSpan(Color.WHITE), 0, (""+primDay).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // With primDay "AB" and secDay "CDE", the text begins "AB ve CDE", giving
                    // spans [0,2) and [6,9). ""+ turns a null day into "null", the same four
                    // characters String.format wrote, so the spans still line up.
                    spannable.setSpan(new ForegroundColorSpan(Color.WHITE), (""+ primDay).length()+4, (""+ primDay).length()+4 + (""+ secDay).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvTebrikDays.setText(spannable, TextView.BufferType.SPANNABLE);
                    llTebrikContainer.setVisibility(View.VISIBLE);
                    egg2State ++;
                }

            }
        });

        return view;
    }


    /**
     * Builds, without starting, the second egg's move to the front. It follows an arc ending at
     * translationX = shift and translationY = yInterval, plus a scale from 1 to 1.25, and enables
     * the egg when the move ends. The layout fields are read at call time, so the layout listeners
     * must already have run.
     */
    public AnimatorSet left_front_animtor(View v)
    {
        // horizontal distance from the egg's centre to the screen centre
        int shift = -1 * (initPos2 +  (5*firstWidth)/8 - (screenwidth/2));

        // With initPos2 500, firstWidth 400 and screenwidth 1080, shift is -(500 + 250 - 540) =
        // -210, so the egg ends 210 px left of where it started.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1);
        valueAnimator.setDuration(ANIM_DUR);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float input = (float) animation.getAnimatedValue();

                // move the egg along an arc towards the centre
                if(input < 0.5f)
                {
                    // First half: the egg swings sideways by up to xInterval, reached at input 0.5
                    // where sin is 1, while y moves down smoothly from 0.
                    v.setTranslationX((float) -(xInterval * Math.sin(Math.PI * (double) input)));
                    v.setTranslationY((float) -(yInterval * Math.cos((Math.PI / 2D) + ((Math.PI) * (double) input)/2)));
                }
                else if(input >= 0.5f)
                {
                    // At input 0.5 this gives -(xInterval + shift - shift) = -xInterval, which
                    // matches the first branch, so there is no jump. At input 1 sin is 0 and the
                    // result is shift, while y reaches yInterval because cos π is -1.
                    v.setTranslationX((float) -((xInterval + shift) * Math.sin(Math.PI * (double) input) - shift ));
                    v.setTranslationY((float) -(yInterval * Math.cos((Math.PI / 2D) + ((Math.PI) * (double) input)/2)));

                }
                // Raising the egg once it passes the midpoint draws it over the other egg for the
                // rest of the move. The narrow 0.5 to 0.6 window limits the call to a few frames.
                if(input > 0.5 && input < 0.6)
                    v.bringToFront();
            }
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {

                // The egg takes taps only once it has arrived, so its first tap cannot land
                // mid-move.
                v.setEnabled(true);
            }
        });

        final int startHeight = v.getMeasuredHeight();
        final int startWidth = v.getMeasuredWidth();

        // Front eggs are shown 25% larger; the back animators scale from 1.25 back to 1.
        ValueAnimator scaleAnimator = ValueAnimator.ofFloat(1, 1.25f);
        scaleAnimator.setDuration(ANIM_DUR);
        scaleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener()
        {
            @Override
            public void onAnimationUpdate(ValueAnimator scaleAnimation)
            {
                float scaleValue = (float)     scaleAnimation.getAnimatedValue();

                v.setScaleX(scaleValue);
                v.setScaleY(scaleValue);


            }
        });


        AnimatorSet augmentedSet = new AnimatorSet();
        // play().with() starts both animators together, so position and size change in step.
        augmentedSet.play(valueAnimator).with(scaleAnimator);

        return augmentedSet;
    }

    /**
     * Sends the second egg back and starts at once. It follows the same path as left_front_animtor
     * run from input 1 to 0, ending at translation 0 and scale 1.
     */
    public void left_back(View v)
    {
        int shift = -1 * (initPos2 +  (5*firstWidth)/8 - (screenwidth/2));

        ValueAnimator valueAnimator = ValueAnimator.ofFloat(1, 0);
        valueAnimator.setDuration(ANIM_DUR);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float input = (float) animation.getAnimatedValue();

                if(input < 0.5f)
                {
                    v.setTranslationX((float) -(xInterval * Math.sin(Math.PI * (double) input)));
                    v.setTranslationY((float) -(yInterval * Math.cos((Math.PI / 2D) + ((Math.PI) * (double) input)/2)));
                }
                else if(input >= 0.5f)
                {
                    v.setTranslationX((float) -((xInterval + shift) * Math.sin(Math.PI * (double) input) - shift ));
                    v.setTranslationY((float) -(yInterval * Math.cos((Math.PI / 2D) + ((Math.PI) * (double) input)/2)));

                }
                // Past the midpoint on the way back, the first egg is raised above this one.
                if(input > 0.5 && input < 0.6)
                    rlEgg.bringToFront();
            }
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Disabled as soon as the egg starts leaving; nothing here enables it again.
                v.setEnabled(false);
            }
        });

        final int endWidth = (v.getMeasuredWidth()*4)/5;
        final int endHeight = (v.getMeasuredHeight()*4)/5;

        ValueAnimator scaleAnimator = ValueAnimator.ofFloat(1.25f, 1f);
        scaleAnimator.setDuration(ANIM_DUR);
        scaleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener()
        {
            @Override
            public void onAnimationUpdate(ValueAnimator scaleAnimation)
            {
                float scaleValue = (float)     scaleAnimation.getAnimatedValue();

                v.setScaleX(scaleValue);
                v.setScaleY(scaleValue);


            }
        });


        AnimatorSet augmentedSet = new AnimatorSet();
        augmentedSet.play(valueAnimator).with(scaleAnimator);

        // Unlike the variants that return an AnimatorSet, this one starts itself.
        augmentedSet.start();
    }


    /**
     * Moves the first egg to the front and starts at once. It mirrors the second egg's arc,
     * swinging right by up to xInterval first, and ends at translationX = -shift, translationY =
     * yInterval and scale 1.25, enabling the egg at the end.
     */
    public void right_front(View v)
    {
        // With initPos1 100, firstWidth 400 and screenwidth 1080, shift is 100 + 150 - 540 = -290,
        // so the egg ends 290 px to the right.
        int shift = initPos1 + 3*firstWidth/8 - (screenwidth/2);

        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1);
        valueAnimator.setDuration(ANIM_DUR);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float input = (float) animation.getAnimatedValue();

                if(input < 0.5f)
                {
                    v.setTranslationX((float) (xInterval * Math.sin(Math.PI * (double) input)));
                    v.setTranslationY((float) (-1*yInterval * Math.cos((Math.PI / 2D) + ((Math.PI) * (double) input)/2)));
                }
                else if(input >= 0.5f)
                {
                    // Equals xInterval at input 0.5, so the two branches meet, and equals -shift
                    // at input 1.
                    v.setTranslationX((float) ((xInterval + shift) * Math.sin(Math.PI * (double) input) - shift ));
                    v.setTranslationY((float) (-1*yInterval * Math.cos((Math.PI / 2D) + ((Math.PI) * (double) input)/2)));

                }
                if(input > 0.5 && input < 0.6)
                    v.bringToFront();

            }
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                v.setEnabled(true);
            }
        });

        final int startHeight = v.getMeasuredHeight();
        final int startWidth = v.getMeasuredWidth();

        ValueAnimator scaleAnimator = ValueAnimator.ofFloat(1, 1.25f);
        scaleAnimator.setDuration(ANIM_DUR);
        scaleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener()
        {
            @Override
            public void onAnimationUpdate(ValueAnimator scaleAnimation)
            {
                float scaleValue = (float)     scaleAnimation.getAnimatedValue();

                v.setScaleX(scaleValue);
                v.setScaleY(scaleValue);


            }
        });


        AnimatorSet augmentedSet = new AnimatorSet();
        augmentedSet.play(valueAnimator).with(scaleAnimator);

        augmentedSet.start();
    }

    /**
     * Builds, without starting, the first egg's return. It follows the right_front path from input
     * 1 back to 0, ending at translation 0 and scale 1, and disables the egg when it starts. It
     * never calls bringToFront; the paired left_front_animtor raises the other egg instead.
     */
    public AnimatorSet right_back_animator(View v)
    {
        int shift = initPos1 + 3*firstWidth/8 - (screenwidth/2);

        ValueAnimator valueAnimator = ValueAnimator.ofFloat(1, 0);
        valueAnimator.setDuration(ANIM_DUR);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float input = (float) animation.getAnimatedValue();

                if(input < 0.5f)
                {
                    v.setTranslationX((float) (xInterval * Math.sin(Math.PI * (double) input)));
                    v.setTranslationY((float) (-1*yInterval * Math.cos((Math.PI / 2D) + ((Math.PI) * (double) input)/2)));
                }
                else if(input >= 0.5f)
                {
                    v.setTranslationX((float) ((xInterval + shift) * Math.sin(Math.PI * (double) input) - shift ));
                    v.setTranslationY((float) (-1*yInterval * Math.cos((Math.PI / 2D) + ((Math.PI) * (double) input)/2)));
                }

            }
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                v.setEnabled(false);
            }
        });


        final int endHeight = (v.getMeasuredHeight()*4)/5;
        final int endWidth = (v.getMeasuredWidth()*4)/5;

        ValueAnimator scaleAnimator = ValueAnimator.ofFloat(1.25f, 1);
        scaleAnimator.setDuration(ANIM_DUR);
        scaleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener()
        {
            @Override
            public void onAnimationUpdate(ValueAnimator scaleAnimation)
            {
                float scaleValue = (float)     scaleAnimation.getAnimatedValue();

                v.setScaleX(scaleValue);
                v.setScaleY(scaleValue);


            }
        });

        AnimatorSet augmentedSet = new AnimatorSet();
        augmentedSet.play(valueAnimator).with(scaleAnimator);

        return augmentedSet;
    }

    @OnClick(R.id.btn_catlat)
    public void btn_catlat_clicked()
    {
        // The start button and the detail link are hidden before the first egg moves forward. The
        // egg becomes tappable only when right_front ends.
        ivCatlat.setVisibility(View.GONE);
        llDetailContainer.setVisibility(View.GONE);
        right_front(rlEgg);
    }
    @OnClick(R.id.ll_detail_container)
    public void onDetailClicked()
    {
        // Reads the details URL from the page-manager response for this context and passes it to
        // WebViewActivity.newIntent.
        WebViewActivity.newIntent(getContext(), PageManagerUtils.getPageManagerResponse(getContext()).getAlert().getCatlatDetailsUrl());
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        // The host is cast to CrackEggActivity and held as the egg listener until onDetach.
        mListener = (CrackEggActivity) context;
    }

    @Override
    public void onDestroy()
    {
        // Releasing here stops any sound still playing when the fragment is destroyed, and
        // clearing the reference means the player is not released again.
        if (mp != null)
        {
            mp.release();
            mp = null;
        }
        super.onDestroy();
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
        // Cleared after super.onDetach, so the first egg's tap no longer reaches a detached
        // activity.
        mListener = null;
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.fragment_catlat_temp;
    }

    @Override
    public String viewName()
    {
        return "Fragment_status_need_determining_egg";
    }

}
