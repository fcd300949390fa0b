/*
 * Runs a two-egg cracking sequence. The user taps a start button and the right egg moves forward;
 * three taps crack it and reveal its day. The left egg then comes forward and is cracked the same
 * way, after which both eggs settle side by side and a congratulation text names the two days.
 * Each egg's progress is an int counter in egg1State or egg2State that its click listener steps
 * through, and the eggs stay disabled until an animation enables them, which forces the order
 * right egg, then left egg. One MediaPlayer field is reused for the crack sounds.
 */
package com.meltemex.gnc2.view.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.meltemex.gnc2.R;
import com.meltemex.gnc2.utils.Utils;
import com.meltemex.gnc2.view.activity.CrackEggActivity;
import com.meltemex.gnc2.view.activity.WebViewActivity;

public class CrackEggAnimFragment extends BaseFragment {
    /**
     * Shared length, in milliseconds, of every translation and scale animator: 1.5 seconds.
     */
    private static final long ANIM_DUR = 1500l;
    ImageView ivEgg;
    ImageView ivEgg2;
    RelativeLayout rightEgg;
    RelativeLayout leftEgg;
    ImageView ivEggDay1;
    ImageView ivEggDay2;

    LinearLayout llCatlatContainer;
    LinearLayout tebriksHolder;
    TextView tvTebrikDays;

    /**
     * Crack progress for each egg: 0 is untouched, 1 and 2 follow the first and second tap, 3
     * holds while the day is showing, and 4 is set once the delayed step has run. Taps at 3 or
     * more match no branch and do nothing.
     */
    int egg1State = 0;
    int egg2State = 0;
    /**
     * Set once from the eggs' measured width and on-screen x after the first layout pass; they
     * stay 0 before that pass.
     */
    int firstWidth;
    int xInterval, yInterval, initialHeight, initialWidth, screenwidth, initPos1, initPos2;
    private EggClickListener mListener;
    /**
     * Holds the current sound player; createPlayer releases the previous player before it is
     * replaced.
     */
    private MediaPlayer mp;
    /**
     * Turkish day names set by setEggDays and read by showTebriks; each stays null until
     * setEggDays matches a day.
     */
    private String primDay, secDay;

    /**
     * Stores the status under STATUS_CODE in the fragment's arguments, so the value is still there
     * when the fragment is recreated from its arguments.
     */
    public static CrackEggAnimFragment getInstance(int status) {
        Bundle arg = new Bundle();
        arg.putInt("STATUS_CODE", status);

        CrackEggAnimFragment fragment = new CrackEggAnimFragment();
        fragment.setArguments(arg);
        return fragment;
    }

    private int status;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments the status falls back to 0.
        if (getArguments() != null) {
            status = getArguments().getInt("STATUS_CODE");
        } else {
            status = 0;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the view fields and click handlers through the generated binder; every view field
        // used below is null before this call.
        ButterKnife.bind(this, view);

        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        screenwidth = size.x;

        // Disabled views do not fire their click listeners, so taps on the eggs are ignored until
        // an animation's end listener enables them.
        rightEgg.setEnabled(false);
        leftEgg.setEnabled(false);

        rightEgg.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself so the measurements run once, on the first layout,
                // when sizes and screen positions are known; before layout getMeasuredWidth
                // returns 0. Example: a width of 300 px gives xInterval 150 and yInterval 50.
                rightEgg.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                firstWidth = rightEgg.getMeasuredWidth();
                xInterval = firstWidth / 2;
                yInterval = firstWidth / 6;
                int[] location = new int[2];
                rightEgg.getLocationOnScreen(location);
                initPos1 = location[0];
            }
        });
        leftEgg.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                leftEgg.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int[] location = new int[2];
                leftEgg.getLocationOnScreen(location);
                initPos2 = location[0];
            }
        });
        gncApplication = getGncApplication();

        rightEgg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the first tap on the right egg notifies the host activity; the listener is
                // null while the fragment is detached.
                if (egg1State == 0) {
                    ivEgg.setImageResource(R.drawable.hh_egg2);
                    mp = createPlayer(R.raw.catlat_1);
                    mp.start();
                    if (mListener != null) {
                        mListener.onEggClicked();
                    }
                    egg1State++;
                } else if (egg1State == 1) {
                    ivEgg.setImageResource(R.drawable.hh_egg3);
                    mp = createPlayer(R.raw.catlat_2);
                    mp.start();
                    egg1State++;
                } else if (egg1State == 2) {
                    ivEggDay1.setVisibility(View.VISIBLE);
                    ivEgg.setImageResource(R.drawable.hh_egg4);
                    mp = createPlayer(R.raw.catlar_3);
                    mp.start();
                    egg1State++;
                    // After a one-second pause the egg shows its last image and the two eggs swap
                    // places. The left egg moves forward with a -30 dp overshoot and is enabled
                    // when its animation ends; the right egg shrinks back and is disabled as its
                    // animation starts.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ivEgg.setImageResource(R.drawable.hh_egg5);
                            moveEggToFront(leftEgg, -30);
                            moveEggToBack(rightEgg);
                            egg1State++;
                        }

                    }, 1000);
                }
            }
        });
        leftEgg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same three-tap sequence as the right egg, but without notifying the listener.
                if (egg2State == 0) {
                    ivEgg2.setImageResource(R.drawable.hh_egg2);
                    mp = createPlayer(R.raw.catlat_1);
                    mp.start();
                    egg2State++;
                } else if (egg2State == 1) {
                    ivEgg2.setImageResource(R.drawable.hh_egg3);
                    mp = createPlayer(R.raw.catlat_2);
                    mp.start();
                    egg2State++;
                } else if (egg2State == 2) {
                    ivEggDay2.setVisibility(View.VISIBLE);
                    ivEgg2.setImageResource(R.drawable.hh_egg4);
                    mp = createPlayer(R.raw.catlar_3);
                    mp.start();
                    egg2State++;
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ivEgg2.setImageResource(R.drawable.hh_egg5);
                            // Both eggs move to their side-by-side positions and are enabled again
                            // at the end; the congratulation text appears at the same time.
                            moveEggToFinalState(rightEgg);
                            moveEggToFinalState(leftEgg);
                            showTebriks();
                            egg2State++;
                        }
                    }, 1000);
                }
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        onVisibilityChanged();
    }

    public interface EggClickListener {
        void onEggClicked();
    }

    @Override
    public void onVisibilityChanged() {
        super.onVisibilityChanged();
    }

    /**
     * Animates an egg forward over ANIM_DUR. X goes from its current offset out by traslationX dp
     * and back to 0, Y moves to 40 dp and the scale grows to 1.4. Example: starting at X 0 with
     * traslationX 30, the X keyframes are 0, 30 dp and 0, so the egg swings right and returns. The
     * view is enabled only when the whole set ends.
     */
    public void moveEggToFront(final View view, int traslationX) {
        Resources resources = getContext().getResources();

        //X Translation
        ObjectAnimator moveFront = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, view.getTranslationX(), view.getTranslationX() + Utils.dp2px(resources, traslationX), 0);
        moveFront.setDuration(ANIM_DUR);
        moveFront.setInterpolator(new DecelerateInterpolator());
        // Past the halfway point the view is raised above its siblings on every frame, so it draws
        // over the other egg for the second half of the motion.
        moveFront.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                if (valueAnimator.getAnimatedFraction() > 0.5) {
                    view.bringToFront();
                }
            }
        });

        //Y Translation
        ObjectAnimator moveUp = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, view.getTranslationY(), Utils.dp2px(resources, 40f));
        moveUp.setDuration(ANIM_DUR);
        moveUp.setInterpolator(new DecelerateInterpolator());

        ObjectAnimator scaleXFront = ObjectAnimator.ofFloat(view, View.SCALE_X, view.getScaleX(), 1.4f);
        ObjectAnimator scaleYFront = ObjectAnimator.ofFloat(view, View.SCALE_Y, view.getScaleY(), 1.4f);
        scaleXFront.setDuration(ANIM_DUR);
        scaleYFront.setDuration(ANIM_DUR);

        // Both scale animators go into their own set, which is then played together with the
        // translations so all the motion starts at once.
        AnimatorSet scaleAnim = new AnimatorSet();
        scaleAnim.playTogether(scaleXFront, scaleYFront);

        AnimatorSet set = new AnimatorSet();
        set.playTogether(scaleAnim, moveFront, moveUp);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setEnabled(true);
            }
        });
        set.start();
    }

    /**
     * Sends an egg back: X goes from its current value to 100 dp and settles at 80 dp, and the egg
     * shrinks to 0.8. Disabling it on start rather than on end stops taps on this egg while it is
     * moving away.
     */
    public void moveEggToBack(final View view) {
        Resources resources = getContext().getResources();

        //X Translation
        ObjectAnimator moveBack = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, view.getTranslationX(), Utils.dp2px(resources, 100f), Utils.dp2px(resources, 80f));
        moveBack.setDuration(ANIM_DUR);
        moveBack.setInterpolator(new DecelerateInterpolator());

        ObjectAnimator scaleXBack = ObjectAnimator.ofFloat(view, View.SCALE_X, view.getScaleX(), 0.8f);
        ObjectAnimator scaleYBack = ObjectAnimator.ofFloat(view, View.SCALE_Y, view.getScaleY(), 0.8f);
        scaleXBack.setDuration(ANIM_DUR);
        scaleYBack.setDuration(ANIM_DUR);

        AnimatorSet scaleAnim = new AnimatorSet();
        scaleAnim.playTogether(scaleXBack, scaleYBack);

        AnimatorSet set = new AnimatorSet();
        set.playTogether(scaleAnim, moveBack);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                view.setEnabled(false);
            }
        });
        set.start();


    }

    /**
     * Hides the start container and brings the right egg forward with a 30 dp overshoot. The egg's
     * click listener only responds after this animation enables it.
     */
    public void btn_catlat_clicked() {
        llCatlatContainer.setVisibility(View.INVISIBLE);
        moveEggToFront(rightEgg, 30);
    }

    public void onDetailClicked() {
        // The detail link comes from the CMS string catlat.details.url, with null as the fallback
        // value.
        WebViewActivity.newIntent(getContext(), getCmsString("catlat.details.url", null));
    }

    /**
     * Builds the text from primDay and secDay and colours both names yellow. Example: salı and
     * cuma give "salı ve cuma günleri gel,...", with spans from 0 to 4 and from 8 to 12. The first
     * span starts at 0 because primDay opens the format string. A null day is printed as null by
     * String.format, while its span length is 0.
     */
    public void showTebriks() {
        tebriksHolder.setVisibility(View.VISIBLE);
        String detailFull = String.format("%s ve %s günleri gel,\nhediyeni al.", primDay, secDay);
        SpannableString spannable = new SpannableString(detailFull);

        int firstIndexLen = (primDay != null ? primDay.length() : 0);
        int secondIndexLen = (secDay != null ? secDay.length() : 0);
        spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.hh_yellow)), 0, firstIndexLen, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        if (secDay != null) {
            // lastIndexOf finds the second day even when it equals or is contained in the first.
            spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.hh_yellow)), detailFull.lastIndexOf(secDay), detailFull.lastIndexOf(secDay) + secondIndexLen, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
        tvTebrikDays.setText(spannable);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a CrackEggActivity; any other context makes this cast throw
        // ClassCastException.
        mListener = (CrackEggActivity) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that a tap on the first egg no longer calls back into the detached activity.
        mListener = null;
    }

    @Override
    public void onDestroy() {
        // Releases the last sound player; each earlier one was released by createPlayer.
        if (mp != null) {
            mp.release();
            mp = null;
        }
        super.onDestroy();
    }

    /**
     * Releases the current player before creating the next, so only one player is held at a time.
     * The caller stores the returned player in mp.
     */
    private MediaPlayer createPlayer(int resId) {
        if (mp != null) {
            mp.release();
        }
        return MediaPlayer.create(getContext(), resId);
    }

    @Override
    public String viewName() {
        return "view.catlat - ontime";
    }


    /**
     * Maps English lowercase day keys to the day images and Turkish names for each egg. A key
     * outside monday to sunday matches no case and leaves the image and name unchanged; a null key
     * makes the String switch throw NullPointerException. The views must be bound first, because
     * each case sets an image.
     */
    public void setEggDays(String primaryDay, String secondaryDay) {
        switch (primaryDay) {
            case "monday":
                ivEggDay1.setImageResource(R.drawable.day_monday);
                primDay = "pazartesi";
                break;
            case "tuesday":
                ivEggDay1.setImageResource(R.drawable.day_tuesday);
                primDay = "salı";
                break;
            case "wednesday":
                ivEggDay1.setImageResource(R.drawable.day_wednesday);
                primDay = "çarşamba";
                break;
            case "thursday":
                ivEggDay1.setImageResource(R.drawable.day_thursday);
                primDay = "perşembe";
                break;
            case "friday":
                ivEggDay1.setImageResource(R.drawable.day_friday);
                primDay = "cuma";
                break;
            case "saturday":
                ivEggDay1.setImageResource(R.drawable.day_saturday);
                primDay = "cumartesi";
                break;
            case "sunday":
                ivEggDay1.setImageResource(R.drawable.day_sunday);
                primDay = "pazar";
                break;
        }
        switch (secondaryDay) {
            case "monday":
                ivEggDay2.setImageResource(R.drawable.day_monday);
                secDay = "pazartesi";
                break;
            case "tuesday":
                ivEggDay2.setImageResource(R.drawable.day_tuesday);
                secDay = "salı";
                break;
            case "wednesday":
                ivEggDay2.setImageResource(R.drawable.day_wednesday);
                secDay = "çarşamba";
                break;
            case "thursday":
                ivEggDay2.setImageResource(R.drawable.day_thursday);
                secDay = "perşembe";
                break;
            case "friday":
                ivEggDay2.setImageResource(R.drawable.day_friday);
                secDay = "cuma";
                break;
            case "saturday":
                ivEggDay2.setImageResource(R.drawable.day_saturday);
                secDay = "cumartesi";
                break;
            case "sunday":
                ivEggDay2.setImageResource(R.drawable.day_sunday);
                secDay = "pazar";
                break;
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_catlat_anim;
    }

    /**
     * Moves an egg to its resting place. X goes to -100 dp for leftEgg, compared by identity, and
     * to 100 dp for any other view; Y returns to 0 and the scale goes to 0.8. The egg is enabled
     * when the set ends.
     */
    public void moveEggToFinalState(final View view) {
        Resources resources = getContext().getResources();
        //X Translation
        ObjectAnimator moveFront = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, view.getTranslationX(), Utils.dp2px(resources, view == leftEgg ? -100f : 100f));
        moveFront.setDuration(ANIM_DUR);
        moveFront.setInterpolator(new DecelerateInterpolator());
        moveFront.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                // Same halfway bring-to-front rule as in moveEggToFront. With both eggs animating
                // at once, each one raises itself after half the duration.
                if (valueAnimator.getAnimatedFraction() > 0.5) {
                    view.bringToFront();
                }
            }
        });

        //Y Translation
        ObjectAnimator moveUp = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, view.getTranslationY(), Utils.dp2px(resources, 0f));
        moveUp.setDuration(ANIM_DUR);
        moveUp.setInterpolator(new DecelerateInterpolator());

        ObjectAnimator scaleXFront = ObjectAnimator.ofFloat(view, View.SCALE_X, view.getScaleX(), 0.8f);
        ObjectAnimator scaleYFront = ObjectAnimator.ofFloat(view, View.SCALE_Y, view.getScaleY(), 0.8f);
        scaleXFront.setDuration(ANIM_DUR);
        scaleYFront.setDuration(ANIM_DUR);

        AnimatorSet scaleAnim = new AnimatorSet();
        scaleAnim.playTogether(scaleXFront, scaleYFront);

        AnimatorSet set = new AnimatorSet();
        set.playTogether(scaleAnim, moveFront, moveUp);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setEnabled(true);
            }
        });
        set.start();
    }
}
