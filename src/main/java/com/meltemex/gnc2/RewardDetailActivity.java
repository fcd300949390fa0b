/*
 * Shows the details of a single reward. The reward either arrives ready in the intent or saved
 * state, or is fetched by system id or trophy id, and then bind fills the views from it. Within
 * that screen, the password button requests a code from the API, and the share dialog posts to a
 * Facebook or Twitter share endpoint after checking the user's connection. onSaveInstanceState
 * writes the same four keys that onCreate reads, and bind stores any fetched reward in the field.
 * As a result, a recreated activity rebinds from the saved reward without fetching it again.
 */
package com.meltemex.gnc2;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.Optional;

import com.meltemex.gnc2.models.Reward;
import com.meltemex.gnc2.models.RewardPassResponse;
import com.meltemex.gnc2.utils.CommonFunctions;
import com.meltemex.gnc2.views.FontTextView;
import com.meltemex.gnc2.views.InteractiveImageView;
import com.squareup.picasso.Picasso;
import com.sysabex.curio.CurioClient;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class RewardDetailActivity extends BaseMenuActivity {

    /**
     * These keys serve as both intent extra names and saved-state keys, so onCreate can read from
     * either source with the same names.
     */
    public static final String REWARD_KEY = "REWARD_KEY";
    public static final String SPECIAL_KEY = "SPECIAL_KEY";
    public static final String SYSTEM_ID_KEY = "SYSTEM_ID_KEY";
    public static final String TROPHY_ID_KEY = "TROPHY_ID_KEY";
    @InjectView(R.id.backIv)
    ImageView mBackIv;
    @InjectView(R.id.gncIv)
    ImageView mGncIv;
    @InjectView(R.id.headerTv)
    FontTextView mHeaderTv;
    @InjectView(R.id.gencaverIv)
    ImageView mGencaverIv;
    @InjectView(R.id.imageView)
    ImageView mImageView;
    @InjectView(R.id.specialIv)
    ImageView mSpecialIv;
    @InjectView(R.id.rewardHeaderTv)
    FontTextView mRewardHeaderTv;
    @InjectView(R.id.detailTv)
    FontTextView mDetailTv;
    @InjectView(R.id.getPasswordTv)
    FontTextView mGetPasswordTv;
    @InjectView(R.id.interactiveImageView)
    InteractiveImageView mInteractiveImageView;
    @Optional
    @InjectView(R.id.detailsTv)
    FontTextView mDetailsTv;
    @InjectView(R.id.shareIv)
    ImageView mShareIv;
    /**
     * This holds the reward currently shown. It is set from the extras or saved state, or later by
     * bind once a fetch returns.
     */
    Reward reward;
    boolean special;
    /**
     * Used only when no reward object was supplied, to choose which lookup to run.
     */
    String systemId, trophyId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state wins over the intent, so a recreated screen keeps a reward fetched earlier
        // instead of repeating the lookup.
        if (savedInstanceState != null) {
            reward = (Reward) savedInstanceState.getSerializable(REWARD_KEY);
            special = savedInstanceState.getBoolean(SPECIAL_KEY);
            systemId = savedInstanceState.getString(SYSTEM_ID_KEY);
            trophyId = savedInstanceState.getString(TROPHY_ID_KEY);

        } else {
            reward = (Reward) getIntent().getSerializableExtra(REWARD_KEY);
            // Defaults to false when the extra is absent, which hides the special badge in bind.
            special = getIntent().getBooleanExtra(SPECIAL_KEY, false);
            systemId = getIntent().getStringExtra(SYSTEM_ID_KEY);
            trophyId = getIntent().getStringExtra(TROPHY_ID_KEY);
        }
        Log.e("redirectKey", "" + systemId + "\t" + trophyId);

        // A supplied reward is bound at once with its special flag. Otherwise a progress dialog
        // covers the screen until the fetch callback dismisses it.
        if (reward != null) {
            bind(reward, special);
        } else {
            // Reward not passed in; load it by system id, or by trophy id as a fallback
            ((BaseActivity) getContext()).showProgressDialog();
            // A non-empty system id takes priority; otherwise the trophy id lookup runs, even when
            // trophyId is null. For example, systemId "" with trophyId "42" goes to
            // getRewardfromThrophyId("42").
            if (systemId != null && !systemId.isEmpty()) {
                gncApiRequest.getReward(systemId, new Callback<Reward>() {
                    @Override
                    public void success(Reward reward, Response response) {
                        // Fetched rewards are always bound as non-special, so the special badge is
                        // hidden for them.
                        bind(reward, false);
                        ((BaseActivity) getContext()).dismissProgressDialog();
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        ((BaseActivity) getContext()).dismissProgressDialog();
                        // On failure the views stay unfilled and only an error popup is shown.
                        CommonFunctions.showPopupOneButton(CommonFunctions.popupTypeError, "Firsat bilgisi alinamadi", getContext(), null);
                    }
                });
            } else {
                gncApiRequest.getRewardfromThrophyId(trophyId, new Callback<Reward>() {
                    @Override
                    public void success(Reward reward, Response response) {
                        bind(reward, false);
                        ((BaseActivity) getContext()).dismissProgressDialog();
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        ((BaseActivity) getContext()).dismissProgressDialog();
                        CommonFunctions.showPopupOneButton(CommonFunctions.popupTypeError, "Firsat bilgisi alinamadi", getContext(), null);
                    }
                });
            }
        }
        // These calls run synchronously, before either fetch callback fires, so the reward badge
        // is cleared whether or not the load later succeeds.
        gnc2.setRewardNotificationCount(0);
        setMenuNotifications();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Fills the screen from one reward and stores it in the field. Visibility changes here only
     * ever hide views (special badge, password button, gallery, details link), so a later call
     * does not bring back a view an earlier call hid.
     */
    void bind(final Reward reward, boolean specialReward) {
        this.reward = reward;

        mHeaderTv.setText("FIRSATLARIM");
        Picasso.with(getContext()).load(reward.getRewardImage().getImageUrl());
        if (!specialReward) {
            mSpecialIv.setVisibility(View.GONE);
        }
        // Picasso loads the image asynchronously and sets it on mImageView when it arrives.
        Picasso.with(getContext()).load(reward.getRewardImage().getImageUrl()).into(mImageView);
        // The password button appears only when the reward has an app password. A non-empty hint
        // replaces its label; otherwise the layout's text is kept.
        if (!reward.getIsApplicationPasswordExist()) {
            mGetPasswordTv.setVisibility(View.GONE);
        } else {

            if (reward.getRewardHint() != null && !reward.getRewardHint().isEmpty()) {
                mGetPasswordTv.setText(reward.getRewardHint());
            }



			mGetPasswordTv.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					((BaseActivity) getContext()).showProgressDialog();
					// The analytics event is sent before the request, so it is recorded even when
					// fetching the code fails.
					CurioClient.getInstance(getContext()).sendEvent("getCode", reward.getSystemID());
					// A null trophy id is sent as an empty string.
					gncApiRequest.getRewardPassword(reward.getSystemID(), reward.getTrophyID() == null ? "" : reward.getTrophyID(), new Callback<RewardPassResponse>() {
						@Override
						public void success(RewardPassResponse rewardPassResponse, Response response) {
							((BaseActivity) getContext()).dismissProgressDialog();
							// The success flag selects the popup: on success the returned password
							// is shown, and otherwise the same field is appended to the error
							// text.
							if (rewardPassResponse.getSuccess())
								CommonFunctions.showPopupOneButton(CommonFunctions.popupTypePositive, rewardPassResponse.getPassword(), getContext(), null);
							else
								CommonFunctions.showPopupOneButton(CommonFunctions.popupTypeError, "Sifre alinamadi " + rewardPassResponse.getPassword(), getContext(), null);
						}

						@Override
						public void failure(RetrofitError error) {
							((BaseActivity) getContext()).dismissProgressDialog();
							CommonFunctions.showPopupOneButton(CommonFunctions.popupTypeError, "Sifre alinamadi", getContext(), null);
						}
					});

				}
			});
		}
		// The gallery is bound only for a non-null, non-empty image list; otherwise it is removed
		// from the layout.
		if (reward.getImages() != null && !reward.getImages().isEmpty()) {
			mInteractiveImageView.bind(reward.getImages(), reward.getImageListHeader());
		} else {
			mInteractiveImageView.setVisibility(View.GONE);
		}
        mRewardHeaderTv.setText(reward.getRewardLabel());
        mDetailTv.setText(reward.getRewardLongDescription());
        // With no web URL, the details link keeps its space but becomes invisible. Its listener is
        // removed so bottomBarClick cannot fire without a URL.
        if (reward.getRewardWebURL() == null || reward.getRewardWebURL().isEmpty()) {
            mDetailsTv.setVisibility(View.INVISIBLE);
            mDetailsTv.setOnClickListener(null);
        }


    }

    /**
     * Returns the activity itself, which is why the callbacks can cast getContext() to
     * BaseActivity or BaseMenuActivity.
     */
    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_reward_detail;
    }

    /**
     * The reward is stored with putSerializable, which requires Reward to be Serializable. A
     * reward fetched through bind is saved here too.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(REWARD_KEY, reward);
        outState.putBoolean(SPECIAL_KEY, special);

        outState.putString(SYSTEM_ID_KEY, systemId);
        outState.putString(TROPHY_ID_KEY, trophyId);
    }

    @Override
    String getActivityName() {
        return "rewardDetail";
    }

    /**
     * Opens the reward's web page, using the label as the page title.
     */
    @OnClick(R.id.detailsTv)
    void bottomBarClick() {
        startWebActivity(reward.getRewardWebURL(), reward.getRewardLabel());
    }

    /**
     * Builds a title-less dialog with Facebook and Twitter buttons. Each button builds a runnable
     * that calls its share endpoint and reports the result in a toast. That runnable runs if the
     * account is already connected; otherwise it is handed to the matching connect method after
     * the user agrees.
     */
    @OnClick(R.id.shareIv)
    void share() {
        dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_reward_share);
        View facebook = dialog.findViewById(R.id.facebookTv);
        View twitter = dialog.findViewById(R.id.twitterTv);
        facebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        showProgressDialog();
                        gncApiRequest.rewardFacebookShare(reward.getSystemID(), new Callback<Response>() {

                            @Override
                            public void success(Response response, Response response2) {
                                dismissProgressDialog();
                                Toast.makeText(getContext(), getContext().getString(R.string.share_succeded), Toast.LENGTH_LONG).show();
                            }

                            @Override
                            public void failure(RetrofitError error) {
                                dismissProgressDialog();
                                Toast.makeText(getContext(), getContext().getString(R.string.share_failed), Toast.LENGTH_LONG).show();
                            }
                        });
                    }
                };
                // Posting to the main looper runs the share after the current click handling
                // returns, on the UI thread where the progress dialog is shown.
                if (gnc2.getCurrentUser().isFacebookConnected()) {
                    Handler mainHandler = new Handler(Looper.getMainLooper());
                    mainHandler.post(runnable);
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    builder.setTitle("Uyar\u0131");
                    builder.setMessage(getContext().getString(R.string.facebookConnectMessage));
                    // The negative button has an empty handler; the builder's default dismissal
                    // simply closes the prompt.
                    builder.setNegativeButton("Sonra Ba\u011fla!", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    builder.setPositiveButton("\u015eimdi Ba\u011fla!", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ((BaseMenuActivity) getContext()).connectFacebook(runnable);
                        }
                    });
                    builder.show();
                }
            }
        });
        // Mirrors the Facebook button, but calls rewardTwitterShare and connectTwitter, and uses
        // the Twitter connect message.
        twitter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        showProgressDialog();
                        gncApiRequest.rewardTwitterShare(reward.getSystemID(), new Callback<Response>() {

                            @Override
                            public void success(Response response, Response response2) {
                                dismissProgressDialog();
                                Toast.makeText(getContext(), getContext().getString(R.string.share_succeded), Toast.LENGTH_LONG).show();
                            }

                            @Override
                            public void failure(RetrofitError error) {
                                dismissProgressDialog();
                                Toast.makeText(getContext(), getContext().getString(R.string.share_failed), Toast.LENGTH_LONG).show();
                            }
                        });
                    }
                };
                if (gnc2.getCurrentUser().isFacebookConnected()) {
                    Handler mainHandler = new Handler(Looper.getMainLooper());
                    mainHandler.post(runnable);
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    builder.setTitle("Uyar\u0131");
                    builder.setMessage(getContext().getString(R.string.twitterConnectMessage));
                    builder.setNegativeButton("Sonra Ba\u011fla!", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    builder.setPositiveButton("\u015eimdi Ba\u011fla!", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ((BaseMenuActivity) getContext()).connectTwitter(runnable);
                        }
                    });
                    builder.show();
                }
            }
        });
        // Neither button handler dismisses this share dialog, so it stays open behind any prompt
        // or toast.
        dialog.show();
    }
}
