/*
 * Shows one crowd-sourcing campaign: image, name, tip, a row of pieces filled in proportion to
 * committers, a count tooltip placed above the filled part, the time left or closed state, a join
 * button and an invite button. bind(CommunityPage) stores the page and passes its crowdsource to
 * bind(CrowdSource), which keeps that object for like. like sends a join request through
 * gncApiRequest and, on success, updates the stored counts and rebinds. callHelp reads
 * communityPage, so the page-based bind must have run first.
 */
package com.meltemex.gnc2.views;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.meltemex.gnc2.BaseActivity;
import com.meltemex.gnc2.InviteFriendsActivity;
import com.meltemex.gnc2.R;
import com.meltemex.gnc2.models.CommunityPage;
import com.meltemex.gnc2.models.CrowdJoin;
import com.meltemex.gnc2.models.CrowdSource;
import com.squareup.picasso.Picasso;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class CrowdSourcingView extends BaseView {
    @InjectView(R.id.header)
    FontTextView mHeader;

    @InjectView(R.id.imageView)
    ImageView mImageView;

    @InjectView(R.id.piecesLl)
    LinearLayout mPiecesLl;

    @InjectView(R.id.descTv)
    FontTextView mDescTv;

    @InjectView(R.id.callHelpIv)
    ImageView mCallHelpIv;

    @InjectView(R.id.likeTv)
    FontTextView mLikeTv;

    @InjectView(R.id.countTv)
    FontTextView mCountTv;

    @InjectView(R.id.remainingTimeTv)
    FontTextView mRemainingTimeTv;

    @InjectView(R.id.closedTv)
    FontTextView mClosedTv;

    @InjectView(R.id.buttonsLayout)
    LinearLayout mButtonsLayout;

    /**
     * Number of pieces made visible by the latest bind. The layout listener reads it later to
     * place the count tooltip.
     */
    int currentCount;
    /**
     * Pieces in the full row. bind addresses piecesLl children by index up to currentCount - 1, so
     * the layout must hold enough children.
     */
    final int pieceCount = 40;

    private CrowdSource crowdSource;

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_crowd_sourcing, this);
        ButterKnife.inject(this);


    }

    public CrowdSourcingView(Context context) {
        super(context);
        init();
    }

    public CrowdSourcingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }
    /**
     * Does nothing when a join order is already stored. Otherwise it shows the progress dialog and
     * sends the badge id and behavior key. A successful join stores the returned total as both the
     * join order and the committers count, then rebinds. A refused join strips the icon, sets
     * fixed text and disables the button. A failure only shows a toast. Every path dismisses the
     * dialog through a BaseActivity cast.
     */
    @OnClick(R.id.likeTv)
    void like(){
        if(crowdSource.getAlreadyJoinedOrder() == null || crowdSource.getAlreadyJoinedOrder() == 0){
            ((BaseActivity)getContext()).showProgressDialog();
            gncApiRequest.joinCrowd(crowdSource.getBadgeId(), crowdSource.getBehaviorKey(), new Callback<CrowdJoin>() {
                @Override
                public void success(CrowdJoin crowdJoin, Response response) {
                    ((BaseActivity)getContext()).dismissProgressDialog();
                    if(crowdJoin.isJoined()){
                        // The returned total becomes this user's place, so a total of 17 makes the
                        // button show 17 after the rebind.
                        crowdSource.setAlreadyJoinedOrder(crowdJoin.getTotalUsers());
                        crowdSource.setCommittersCount(crowdJoin.getTotalUsers());
                        bind(crowdSource);
                    }else{
                        mLikeTv.setCompoundDrawables(null, null, null, null);
                        mLikeTv.setText("KATILAMADIN");
                        mLikeTv.setEnabled(false);
                    }

                }

                @Override
                public void failure(RetrofitError error) {
                    ((BaseActivity)getContext()).dismissProgressDialog();
                    Toast.makeText(getContext(), "Bir hata oluştu", Toast.LENGTH_LONG).show();
                }
            });

        }
    }

    public void bind(CrowdSource crowdSource){
        super.bind();
        // Kept so that like can read the ids and update the counts of the campaign shown.
        this.crowdSource = crowdSource;

        Picasso.with(getContext())
                .load(crowdSource.getImage())
                .into(mImageView);

        mDescTv.setText(crowdSource.getTip());
        mHeader.setText(crowdSource.getName());

        mCountTv.setText(crowdSource.getCommittersCount() + "");

        // The float-by-int division avoids integer truncation. With 10 committers and a limit of
        // 40, 10/40*40 gives 10 pieces. With 1 committer of 1000, 0.04 rounds up to 1, so any
        // nonzero count shows at least one piece.
        double fillRatio = crowdSource.getCommittersCount().floatValue() / crowdSource.getCrowdLimit().intValue() * pieceCount;
        currentCount = (int) Math.ceil(fillRatio);

        final ImageView piece = (ImageView)mPiecesLl.getChildAt(0);

        for(int i=0; i<currentCount; i++){
            mPiecesLl.getChildAt(i).setVisibility(View.VISIBLE);
        }

        // A count of 0–2 uses tooltipsol, 39 or more uses tooltipsag, and 3–38 uses the plain
        // tooltip. The margin cases in the layout listener follow the same ranges.
        if(currentCount<=2)
            mCountTv.setBackgroundResource(R.drawable.tooltipsol);
        else if(currentCount>=pieceCount - 1)
            mCountTv.setBackgroundResource(R.drawable.tooltipsag);
        else
            mCountTv.setBackgroundResource(R.drawable.tooltip);


        ViewTreeObserver vto = null;

        if(piece != null){
            vto = piece.getViewTreeObserver();
        }

        // Placement waits for a layout pass because the piece's width is 0 before measuring. The
        // listener removes itself on its first call, so it runs once per bind.
        if(vto != null && vto.isAlive()){
            vto.addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        public void onGlobalLayout() {
                            piece.getViewTreeObserver().removeGlobalOnLayoutListener(
                                    this);
                            int width = piece.getWidth();
                            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                                    RelativeLayout.LayoutParams.WRAP_CONTENT
                            );
                            layoutParams.addRule(RelativeLayout.ABOVE, R.id.piecesLl);
                            // With piece width 10 and a count of 20, the margin is 200 - 10 - 10 =
                            // 180. A count of 1 gives 10 - 10 = 0, and a count of 40 gives 400 -
                            // 30 - 10 = 360.
                            int margin = width * currentCount;

                            if(currentCount >= pieceCount - 1)
                                margin -= 3 * width;
                            else if(currentCount >= 3)
                                margin -= width;

                            margin -= width;

                            // With no pieces the formula would give -width, so the margin is
                            // zeroed and the tooltip hidden.
                            if(currentCount == 0) {
                                margin = 0;
                                mCountTv.setVisibility(View.GONE);
                            } else {
                                mCountTv.setVisibility(View.VISIBLE);
                            }

                            layoutParams.setMargins(margin,0,0,0);


                            mCountTv.setLayoutParams(layoutParams);

                        }
                    });
        }


        if(!crowdSource.isClosed()){
            // availableTo must match "dd.MM.yyyy HH:mm" and is read in the device's default time
            // zone. If parsing fails, the stack trace is printed and the remaining-time text is
            // left as it was.
            DateFormat format = new SimpleDateFormat("dd.MM.yyyy HH:mm");
            try {
                Date date = format.parse(crowdSource.getAvailableTo());
                Date now = new Date();

                long diff = date.getTime() - now.getTime();

                long totalMinutes = diff / (60*1000);
                long totalHours = totalMinutes / 60;
                long totalDays = totalHours / 24;

                long minutes = totalMinutes % 60;
                long hours = totalHours % 24;
                long days = totalDays;
                String text;

                // Whole days hide hours and minutes: 1 day 3 h 5 min shows only the day count.
                // Under a day, 3 h 5 min shows hours then minutes, and 0 h 5 min shows minutes
                // only.
                if(days > 0){
                    text = days + " GÜN ";
                }else{
                    text = minutes + " DAKİKA";
                    if(hours > 0){
                        text = hours + " SAAT " + text;
                    }
                }

                mRemainingTimeTv.setText(text + " KALDI");
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // A stored join order replaces the join button with the user's place and disables it.
            if(crowdSource.getAlreadyJoinedOrder() != null && crowdSource.getAlreadyJoinedOrder() != 0){
                mLikeTv.setCompoundDrawables(null, null, null, null);
                mLikeTv.setText(crowdSource.getAlreadyJoinedOrder() + ". Kişisin");
                mLikeTv.setEnabled(false);
            }


        }else{
            // A closed campaign hides both buttons and shows getRemainingTime in closedTv.
            mButtonsLayout.setVisibility(GONE);
            mClosedTv.setText(crowdSource.getRemainingTime());
            mClosedTv.setVisibility(VISIBLE);
            mRemainingTimeTv.setText("KAPANDI");

        }

    }

    private CommunityPage communityPage;

    /**
     * This is the bind to use whenever the invite button can be tapped, because callHelp reads
     * communityPage and would fail if it were never set.
     */
    public void bind(CommunityPage communityPage) {
        this.communityPage = communityPage;
        bind(communityPage.getCrowdsource());
    }

    @OnClick(R.id.callHelpIv)
    void callHelp() {
        // Hands the page's email subject, email body and SMS body, plus the invite description
        // string, to InviteFriendsActivity under these keys.
        Intent intent = new Intent(getContext(), InviteFriendsActivity.class);
        intent.putExtra("EMAIL_TITLE_KEY", communityPage.getCrowdsourceEmailSubject());
        intent.putExtra("EMAIL_BODY_KEY", communityPage.getCrowdsourceEmailBody());
        intent.putExtra("SMS_BODY_KEY", communityPage.getCrowdsourceSmsBody());
        intent.putExtra("DESC_KEY", getContext().getString(R.string.invite_friends_desc));
        getContext().startActivity(intent);
    }
}
