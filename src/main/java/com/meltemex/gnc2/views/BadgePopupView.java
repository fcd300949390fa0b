/*
 * Shows one badge in a popup: its image, name, description and status line, then either the
 * friends who own it or a bucketed owner count, and optionally a reward panel that opens the
 * reward's detail screen. Callers fill it through one of the bind overloads; the reward overload
 * shows the reward panel and then binds the badge as a first-time view. The badge and reward are
 * kept in fields for the two share icons. Each share sends a gamification call first. It then runs
 * the share request on the main thread, or, if the account is not connected, offers to connect and
 * hands the request over as a runnable.
 */
package com.meltemex.gnc2.views;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;
import android.widget.ViewFlipper;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.meltemex.gnc2.BaseActivity;
import com.meltemex.gnc2.BaseMenuActivity;
import com.meltemex.gnc2.Gnc2;
import com.meltemex.gnc2.R;
import com.meltemex.gnc2.RewardDetailActivity;
import com.meltemex.gnc2.models.Badge;
import com.meltemex.gnc2.models.Reward;
import com.squareup.picasso.Picasso;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class BadgePopupView extends BaseView{
    /**
     * Filled by ButterKnife.inject in init. Each id must exist in the inflated layout with this
     * exact widget type.
     */
    @InjectView(R.id.headerTv)FontTextView mHeaderTv;
    @InjectView(R.id.statusTv)FontTextView mStatusTv;
    @InjectView(R.id.descTv)FontTextView mDescTv;
    @InjectView(R.id.popupContentLl)LinearLayout mPopupContentLl;
    @InjectView(R.id.imageView)ImageView mImageView;
    @InjectView(R.id.friendsLl)LinearLayout mFriendsLl;
    @InjectView(R.id.otherOwnersLl)LinearLayout mOtherOwnersLl;
    @InjectView(R.id.shareTv)FontTextView mShareTv;
    @InjectView(R.id.facebookShareIv)ImageView mFacebookShareIv;
    @InjectView(R.id.twitterShareIv)ImageView mTwitterShareIv;
    @InjectView(R.id.shareLl)LinearLayout mShareLl;
    @InjectView(R.id.benefitIv)ImageView mBenefitIv;
    @InjectView(R.id.benefitDescTv)FontTextView mBenefitDescTv;
    @InjectView(R.id.benefitLl)LinearLayout mBenefitLl;
    @InjectView(R.id.badgeOwnerCountTv)FontTextView mBadgeOwnerCountTv;
    @InjectView(R.id.viewFlipper)ViewFlipper mViewFlipper;


    /**
     * Inflating with this as the root must come before inject, since the lookups search the
     * children just added; the other order would find no views.
     */
    private void init(){
        LayoutInflater.from(getContext()).inflate(R.layout.view_badges_popup, this);
        ButterKnife.inject(this);
    }

    public BadgePopupView(Context context) {
        super(context);
        init();
    }

    public BadgePopupView(Context context, AttributeSet attrs){
        super(context, attrs);
        init();
    }
    /**
     * Set by bind and read later by the share handlers; reward stays null when only bind(Badge,
     * boolean) is used, so shares then send a null reward id.
     */
    private Badge badge;
    private Reward reward;


    /**
     * reward must be non-null, because its label and image are read at once. The benefit panel is
     * shown and its listener captures this reward, not the field.
     */
    public void bind(final Badge badge, final Reward reward){
            this.badge = badge;
            this.reward = reward;
            mBenefitLl.setVisibility(VISIBLE);
            mBenefitDescTv.setText(reward.getRewardLabel());
            Picasso.with(getContext()).load(reward.getRewardImage().getImageUrlSmall()).into(mBenefitIv);
            mBenefitLl.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The detail screen receives the reward under REWARD_KEY and the flag true
                    // under SPECIAL_KEY.
                    Intent i = new Intent(getContext(),RewardDetailActivity.class);
                    i.putExtra("REWARD_KEY", reward);
                    i.putExtra("SPECIAL_KEY", true);
                    getContext().startActivity(i);
                }
            });
            // Delegates the badge part as a first-time bind, which hides the status line and other
            // owners but keeps the share row.
            bind(badge, true);
    }

    /**
     * Stores the badge for the share handlers and caches the application object in gnc2; the share
     * handlers later read the connection state from it.
     */
    public void bind(final Badge badge, boolean firstTime){
        this.badge = badge;
        super.bind();
        gnc2= (Gnc2)getContext().getApplicationContext();
        // First time: status is INVISIBLE, so it keeps its space, and other owners start GONE.
        // Otherwise the share row is hidden. The friends branch below can still show
        // mOtherOwnersLl again.
        if(firstTime){
            mOtherOwnersLl.setVisibility(GONE);
            mStatusTv.setVisibility(View.INVISIBLE);
        }else{
            mShareLl.setVisibility(GONE);
        }

        // A disconnected account shows a greyed icon; the share runnable switches it back to the
        // normal icon once it runs.
        if(!(((Gnc2)getContext().getApplicationContext()).getCurrentUser().isFacebookConnected())){
            mFacebookShareIv.setImageResource(R.drawable.popupta_facebook_disabled);
        }
        if(!(((Gnc2)getContext().getApplicationContext()).getCurrentUser().isTwitterConnected())){
            mTwitterShareIv.setImageResource(R.drawable.popupta_twitter_disabled);
        }
        Picasso.with(getContext()).load(badge.getImage()).into(mImageView);
        mHeaderTv.setText(badge.getName());
        mDescTv.setText(badge.getDescription());
        String status;
        // The status text is one of two fixed strings, chosen by whether the badge is unlocked.
        if(badge.getUnlocked()){
            status = "BU SENDE VAR Kİ";
        }else{
            status = "BU ROZET SENI BEKLER";
        }
        mStatusTv.setText(status);
        // Friend images are appended to mFriendsLl; nothing here clears it first, so each bind
        // adds another row per image.
        if(badge.getOwnerFriendImages() != null && !badge.getOwnerFriendImages().isEmpty()){
            mOtherOwnersLl.setVisibility(VISIBLE);
            LayoutInflater inflater = LayoutInflater.from(getContext());
            for(String s: badge.getOwnerFriendImages()){
                // Inflated with no parent, so the row is attached only by the addView below.
                RelativeLayout rl = (RelativeLayout)inflater.inflate(R.layout.view_badge_friend,null);
                ImageView imageView = (ImageView)rl.findViewById(R.id.imageView);
                Picasso.with(getContext()).load(s).into(imageView);
                mFriendsLl.addView(rl);
            }

        }else{
            // Child index 1 of the flipper holds the owner count in place of the friend list.
            mViewFlipper.setDisplayedChild(1);
            // Null and zero both fall to the first-owner message. Otherwise the count is bucketed
            // with strict comparisons: 15000 gives 10000+, 10000 gives 1000+, 1001 gives 1000+,
            // 150 gives 100+, and 100 shows as 100.
            if(badge.getHowManyPeopleHave() != null && badge.getHowManyPeopleHave() != 0) {
                String badgeCountString;
                if(badge.getHowManyPeopleHave() > 10000){
                    badgeCountString = "10000+";
                }else if(badge.getHowManyPeopleHave() > 1000){
                    badgeCountString = "1000+";
                }else if(badge.getHowManyPeopleHave() > 100){
                    badgeCountString = "100+";
                }else{
                    badgeCountString = ""+badge.getHowManyPeopleHave();
                }
                mBadgeOwnerCountTv.setText(badgeCountString + " " + getContext().getString(R.string.badge_owner_count));
            }
            else{
                mBadgeOwnerCountTv.setText(R.string.badge_first_to_own);
            }

        }
    }

    /**
     * Requires the view's context to be a BaseActivity, and a BaseMenuActivity on the connect
     * path. The gamification call with code 4 goes out before the connection check, so it is sent
     * even if the user later declines to connect; both of its outcomes are ignored.
     */
    @OnClick(R.id.twitterShareIv)
    void twitterShare(){
        ((BaseActivity) getContext()).getGncApiRequest().sendSilentGamification(4, badge.getName(), new Callback<Response>() {
            @Override
            public void success(Response response, Response response2) {

            }

            @Override
            public void failure(RetrofitError error) {

            }
        });
                // The runnable holds the real share: it restores the enabled icon, shows a
                // progress dialog, then closes it and toasts success or failure from the request's
                // callback.
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        mTwitterShareIv.setImageResource(R.drawable.popupta_twitter);
                ((BaseActivity) getContext()).showProgressDialog();
                // The reward id stays null unless the popup was bound with a reward.
                String reward_id = null;
                if(reward != null){
                    reward_id = reward.getSystemID();
                }
                gncApiRequest.badgeTwitterShare(badge.getId(),reward_id, new Callback<Response>() {
                    @Override
                    public void success(Response response, Response response2) {
                        ((BaseActivity) getContext()).dismissProgressDialog();
                        Toast.makeText(getContext(), getContext().getString(R.string.share_succeded), Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        ((BaseActivity) getContext()).dismissProgressDialog();
                        Toast.makeText(getContext(), getContext().getString(R.string.share_failed), Toast.LENGTH_LONG).show();
                    }
                });
            }
        };
        // When connected, the share is posted to the main looper, so it runs after this click
        // handler returns.
        if(gnc2.getCurrentUser().isTwitterConnected()){
            Handler h = new Handler(Looper.getMainLooper());
            h.post(runnable);
        }else{
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setTitle("Uyarı");
            builder.setMessage(getContext().getString(R.string.twitterConnectMessage));
            builder.setNegativeButton("Sonra Bağla!",new AlertDialog.OnClickListener(){
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                }
            });
            // Only the positive button does anything; it gives the share runnable to the
            // activity's connectTwitter, while the negative button just closes the dialog.
            builder.setPositiveButton("Şimdi Bağla!",new AlertDialog.OnClickListener(){
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    ((BaseMenuActivity)getContext()).connectTwitter(runnable);
                }
            });
            builder.show();
        }

    }

    /**
     * Mirrors twitterShare with gamification code 3 and the Facebook request, connection check and
     * connect call.
     */
    @OnClick(R.id.facebookShareIv)
    void setmFacebookShareIvShare(){
        ((BaseActivity) getContext()).getGncApiRequest().sendSilentGamification(3, badge.getName(), new Callback<Response>() {
            @Override
            public void success(Response response, Response response2) {

            }

            @Override
            public void failure(RetrofitError error) {

            }
        });
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                mFacebookShareIv.setImageResource(R.drawable.popupta_facebook);
                ((BaseActivity) getContext()).showProgressDialog();
                String reward_id = null;
                if(reward != null){
                    reward_id = reward.getSystemID();
                }
                gncApiRequest.badgeFacebookShare(badge.getId(),reward_id, new Callback<Response>() {
                    @Override
                    public void success(Response response, Response response2) {
                        ((BaseActivity) getContext()).dismissProgressDialog();
                        Toast.makeText(getContext(), getContext().getString(R.string.share_succeded), Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        Toast.makeText(getContext(), getContext().getString(R.string.share_failed), Toast.LENGTH_LONG).show();
                        ((BaseActivity) getContext()).dismissProgressDialog();
                    }
                });
            }
    };
        // The connected path posts the share to the main looper; otherwise the same connect dialog
        // is shown, using the Facebook message.
        if(gnc2.getCurrentUser().isFacebookConnected()){
            Handler h = new Handler(Looper.getMainLooper());
                h.post(runnable);
        }else{
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setTitle("Uyarı");
            builder.setMessage(getContext().getString(R.string.facebookConnectMessage));
            builder.setNegativeButton("Sonra Bağla!",new AlertDialog.OnClickListener(){
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                }
            });
            builder.setPositiveButton("Şimdi Bağla!",new AlertDialog.OnClickListener(){
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    ((BaseMenuActivity)getContext()).connectFacebook(runnable);
                }
            });
            builder.show();
        }
    }
}
