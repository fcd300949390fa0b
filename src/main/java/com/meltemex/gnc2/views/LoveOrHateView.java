/*
 * Shows one love-or-hate question with its image, progress and vote results, and sends the user's
 * vote. bind stores the model, then either draws the results through setVoted or clears them when
 * no answer is recorded. A tap on either vote icon reaches checkboxClicked. Once a token exists,
 * it redraws the results, logs an analytics event, sends the vote two seconds later and rebinds
 * the server's reply. bind must run before any tap, because the vote path reads the stored model.
 */
package com.meltemex.gnc2.views;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.meltemex.gnc2.BaseActivity;
import com.meltemex.gnc2.R;
import com.meltemex.gnc2.models.LoveOrHate;
import com.squareup.picasso.Picasso;
import com.sysabex.curio.CurioClient;

import java.util.Timer;
import java.util.TimerTask;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class LoveOrHateView extends BaseView {
    private static final String TAG = LoveOrHateView.class.getSimpleName();
    private String header;
    /**
     * The model last passed to bind. checkboxClicked and setVoted read its ids and percentages, so
     * it must be set before either of them runs.
     */
    private LoveOrHate loveOrHate;

    @InjectView(R.id.header)
    TextView mHeader;
    @InjectView(R.id.imageView)
    ImageView mImageView;
    @InjectView(R.id.likePercentage)
    ArcView mLikePercentage;
    @InjectView(R.id.loveCb)
    ImageView mLoveCb;
    @InjectView(R.id.unlikePercentage)
    ArcView mUnlikePercentage;
    @InjectView(R.id.hateCb)
    ImageView mHateCb;
    @InjectView(R.id.loveFl)
    FrameLayout mLoveFl;
    @InjectView(R.id.hateFl)
    FrameLayout mHateFl;
    @InjectView(R.id.ratingsTextLl)
    LinearLayout mRatingsTextLl;
    @InjectView(R.id.loveTv)
    FontTextView mLoveTv;
    @InjectView(R.id.hateTv)
    FontTextView mHateTv;
    @InjectView(R.id.questionTv)
    TextView mQuestionTv;

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_love_or_hate, this);
        ButterKnife.inject(this);
    }

    public LoveOrHateView(Context context) {
        super(context);
        init();
    }

    public LoveOrHateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @OnClick({R.id.loveCb, R.id.hateCb})
    void checkboxClicked(final View v) {
        // The vote is wrapped in a runnable so it can either run at once on the main thread or be
        // handed to the login flow when there is no token.
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // id stays 0 for any view other than the two vote icons, and only those two are
                // wired to this method.
                int id = 0;
                switch (v.getId()) {
                    case R.id.loveCb:
                        id = loveOrHate.getLoveId();
                        break;
                    case R.id.hateCb:
                        id = loveOrHate.getHateId();
                        break;
                }
                final int finalId = id;
                setVoted(finalId);
                CurioClient.getInstance(getContext()).sendEvent("loveOrHate", "" + id);
                // The vote request waits 2000 ms on a Timer's background thread. Cancelling the
                // Timer inside its only task lets that thread end once the task finishes.
                final Timer voteTimer = new Timer();
                voteTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        voteTimer.cancel();
                        baseActivity.getGncApiRequest().loveOrHate(finalId, new Callback<LoveOrHate>() {
                            @Override
                            public void success(LoveOrHate loveOrHate, Response response) {
                                bind(loveOrHate);
                                // After a successful vote, the hosting activity's notificationTask
                                // runs 5000 ms later on this second Timer's thread. The cast
                                // requires the context to be a BaseActivity.
                                final Timer notificationTimer = new Timer();
                                notificationTimer.schedule(new TimerTask() {
                                    @Override
                                    public void run() {
                                        notificationTimer.cancel();
                                        ((BaseActivity) getContext()).notificationTask();
                                    }
                                }, 5000);
                            }

                            @Override
                            public void failure(RetrofitError error) {
                            }
                        });
                    }
                }, 2000);

            }
        };
        if (gnc2.getToken() != null) {
            Handler mainHandler = new Handler(Looper.getMainLooper());
            mainHandler.post(runnable);
        } else {
            baseActivity.login(runnable);
        }
    }

    public void bind(LoveOrHate loveOrHate) {
        super.bind();
        this.loveOrHate = loveOrHate;
        mHeader.setText(loveOrHate.getContent());
        mQuestionTv.setText(loveOrHate.getCurrentQuestion() + "/" + loveOrHate.getTotalQuestions());
        Picasso.with(getContext()).load(loveOrHate.getImage()).into(mImageView);
        // A given answer of null or 0 counts as not voted: the ratings text is hidden and both
        // arcs drop to 0.
        if (loveOrHate.getGivenAnswer() != null && loveOrHate.getGivenAnswer() != 0) {
            setVoted(loveOrHate.getGivenAnswer());
        } else {
            mRatingsTextLl.setVisibility(GONE);
            mLikePercentage.setPercentage(0);
            mUnlikePercentage.setPercentage(0);
        }
    }

    /**
     * Fills both arcs and labels from the stored model's fractions and marks the vote icons. The
     * arcs truncate while the labels round, so a love fraction of 0.376 gives an arc of 37 and a
     * label number of 38. Vote 1 marks the hate icon checked and the love icon normal, and vote 2
     * does the reverse. Any other value leaves both icons unchanged.
     */
    private void setVoted(int vote) {
        mLikePercentage.setPercentage((int) (loveOrHate.getLovePercentage() * 100));
        mUnlikePercentage.setPercentage((int) (loveOrHate.getHatePercentage() * 100));
        mRatingsTextLl.setVisibility(VISIBLE);
        mQuestionTv.setText(loveOrHate.getCurrentQuestion() + "/" + loveOrHate.getTotalQuestions());
        mLoveTv.setText("%" + String.format(getContext().getString(R.string.loveLabel), Math.round(loveOrHate.getLovePercentage() * 100)));
        mHateTv.setText("%" + String.format(getContext().getString(R.string.hateLabel), Math.round(loveOrHate.getHatePercentage() * 100)));
        switch (vote) {
            case 1:
                mLoveCb.setImageResource(R.drawable.kalp_normal);
                mHateCb.setImageResource(R.drawable.kalp_checked);
                break;
            case 2:
                mLoveCb.setImageResource(R.drawable.kalp_checked);
                mHateCb.setImageResource(R.drawable.kalp_normal);
                break;
        }
    }
}
