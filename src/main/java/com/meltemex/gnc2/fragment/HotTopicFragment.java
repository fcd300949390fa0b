/*
 * Shows one hot-topic banner built from a serialized HotTopic and turns taps on its image or
 * button into navigation. newInstance stores the HotTopic in the arguments, onCreate reads it
 * back, and onViewCreated binds the views through ButterKnife before filling them.
 * goToDetailActivity lowercases the topic's redirect key and may report the tap. It then chooses a
 * second-screen flow, a web page, or a keyword-matched screen handed to the activity's login
 * method. The host activity must be a BaseActivity, and also a BaseMenuActivity for the gencaver
 * key.
 */
package com.meltemex.gnc2.fragment;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.meltemex.gnc2.BadgesMenuActivity;
import com.meltemex.gnc2.BaseActivity;
import com.meltemex.gnc2.BaseMenuActivity;
import com.meltemex.gnc2.CampaignDetailActivity;
import com.meltemex.gnc2.CommunityMenuActivity;
import com.meltemex.gnc2.DashboardMenuActivity;
import com.meltemex.gnc2.Gnc2;
import com.meltemex.gnc2.InvitationActivity;
import com.meltemex.gnc2.ProfileActivity;
import com.meltemex.gnc2.R;
import com.meltemex.gnc2.RewardDetailActivity;
import com.meltemex.gnc2.RewardsMenuActivity;
import com.meltemex.gnc2.SecondScreenActivity;
import com.meltemex.gnc2.SecondScreenWebviewActivity;
import com.meltemex.gnc2.WebviewActivity;
import com.meltemex.gnc2.models.HotTopic;
import com.squareup.picasso.Picasso;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class HotTopicFragment extends Fragment {
    /**
     * Bundle key shared by newInstance and onCreate; both must use the same value.
     */
    private static final String ARG_PARAM1 = "hottopic";

    /**
     * Set only when arguments exist, as newInstance ensures; onViewCreated and goToDetailActivity
     * read it with no null check.
     */
    private HotTopic hotTopic;

    @InjectView(R.id.imageView)
    ImageView mImageView;

    @InjectView(R.id.textView)
    TextView mTextView;

    @InjectView(R.id.btnIv)
    TextView mBtnTv;

    /**
     * Use this to create the fragment, because the default constructor leaves the arguments empty
     * and hotTopic then stays null.
     */
    public static HotTopicFragment newInstance(HotTopic hotTopic) {
        HotTopicFragment fragment = new HotTopicFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, hotTopic);
        fragment.setArguments(args);
        return fragment;
    }

    public HotTopicFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            hotTopic = (HotTopic) getArguments().getSerializable(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_hot_topic, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be injected before they are filled below; the generated injector also
        // attaches the click handlers here.
        ButterKnife.inject(this, view);

        Picasso.with(getActivity()).load(hotTopic.getBannerImage()).into(mImageView);
        mTextView.setText(hotTopic.getBannerDescription());
        // A null or empty button text hides the button with INVISIBLE, which keeps its layout
        // space, instead of showing a blank button.
        if (hotTopic.getBannerButtonText() != null && !hotTopic.getBannerButtonText().isEmpty()) {
            mBtnTv.setText(hotTopic.getBannerButtonText());
        } else {
            mBtnTv.setVisibility(View.INVISIBLE);
        }
    }

    @OnClick({R.id.imageView, R.id.btnIv})
    void goToDetailActivity() {
        String redirectKey;
        Gnc2 gnc2 = (Gnc2) getActivity().getApplication();

        // The tap is reported only when the token is non-null and non-empty. Both callbacks are
        // empty, so the outcome never affects the navigation that follows.
        if (gnc2.getToken() != null && !gnc2.getToken().isEmpty()) {
            ((BaseActivity) getActivity()).getGncApiRequest().sendSilentGamification(1, hotTopic.getRedirectKey(), new Callback<Response>() {
                @Override
                public void success(Response response, Response response2) {

                }

                @Override
                public void failure(RetrofitError error) {

                }
            });
        }

        // Lowercasing makes the keyword checks case-insensitive, so any id after a bar also
        // reaches the detail screens in lowercase.
        redirectKey = hotTopic.getRedirectKey().toLowerCase();

        final String key=redirectKey;
        // The navigation is wrapped in a Runnable so it can be handed to the activity's login
        // method instead of running at once.
        Runnable rb = new Runnable() {
			
			@Override
			public void run() {
				  // Branches are tested in order and the first substring match wins, so a key such
				  // as "rewardbadge" opens the badges screen. A key that matches none does
				  // nothing.
				  if (key.contains("badge")) {
	                    Intent intent = new Intent(
	                            HotTopicFragment.this.getActivity(),
	                            BadgesMenuActivity.class);
	                    startActivity(intent);
	                } else if (key.contains(
	                        "dashboard")) {
	                    Intent intent = new Intent(
	                            HotTopicFragment.this.getActivity(),
	                            DashboardMenuActivity.class);
	                    startActivity(intent);
	                } else if (key.contains("crowdsource")) {
	                    Intent intent = new Intent(
	                            HotTopicFragment.this.getActivity(),
	                            CommunityMenuActivity.class);
	                    intent.putExtra("SCROLL_KEY", "crowdsourcing");
	                    startActivity(intent);
	                }else if(key.contains("imagelist")) {
	                    Intent intent = new Intent(
	                            HotTopicFragment.this.getActivity(),
	                            CommunityMenuActivity.class);
	                    intent.putExtra("SCROLL_KEY", "ImageList");
	                    startActivity(intent);
	                } else if (key.contains("campaing") || key.contains("campaign")) {
	                    // With a "|", the part after the first bar is the order id: "campaign|12"
	                    // gives ORDER_KEY 12. If that part is missing or not a number, the campaign
	                    // list opens instead.
	                    if (key.contains("|") && parseOrderId(key) != null) {
	                        // Index 1 exists here, because parseOrderId returns non-null only when
	                        // the split has a second part that parses as an integer.
	                        String[] splitArray = key.split("\\|");
	                        Intent intent = new Intent(
	                                HotTopicFragment.this.getActivity(),
	                                CampaignDetailActivity.class);
	                        intent.putExtra("ORDER_KEY", Integer.valueOf(splitArray[1]));
	                        startActivity(intent);
	                    } else {
	                        Intent intent = new Intent(
	                                HotTopicFragment.this.getActivity(),
	                                CommunityMenuActivity.class);
	                        intent.putExtra("SCROLL_KEY", "Campaign");
	                        startActivity(intent);
	                    }
	                } else if (key.contains("profile")) {
	                    Intent intent = new Intent(
	                            HotTopicFragment.this.getActivity(),
	                            ProfileActivity.class);
	                    startActivity(intent);
	                } else if (key.contains("friends")) {
	                    // Friends keys open the same dashboard screen as dashboard keys.
	                    Intent intent = new Intent(
	                            HotTopicFragment.this.getActivity(),
	                            DashboardMenuActivity.class);
	                    startActivity(intent);
	                } else if (key.contains("reward")) {
	                    // Splitting drops trailing empty strings, so "reward|" yields one part and
	                    // falls back to the rewards list, while "reward|ab7" sends SYSTEM_ID_KEY
	                    // "ab7".
	                    if (key.contains("|") && key.split("\\|").length > 1) {
	                        String[] splitArray = key.split("\\|");
	                        Intent intent = new Intent(
	                                HotTopicFragment.this.getActivity(),
	                                RewardDetailActivity.class);
	                        intent.putExtra("SYSTEM_ID_KEY", splitArray[1]);
	                        startActivity(intent);
	                    } else {
	                        Intent intent = new Intent(
	                                HotTopicFragment.this.getActivity(),
	                                RewardsMenuActivity.class);
	                        startActivity(intent);
	                    }
	                }else if(key.contains("gencaver")) {
	                    ((BaseMenuActivity)HotTopicFragment.this.getActivity()).gencaverClick();
	                }else if (key.contains("community")) {
	                    Intent intent = new Intent(
	                            HotTopicFragment.this.getActivity(),
	                            CommunityMenuActivity.class);
	                    startActivity(intent);
	                }else if (key.contains("invite")) {
	                    Intent intent = new Intent(
	                    		HotTopicFragment.this.getActivity(),
	                            InvitationActivity.class);
	                    startActivity(intent);
	                }
				
			}
		};
        // Second-screen keys are checked first, so they win even if the key also contains http.
        // The http check uses the original key, so it is case-sensitive, and a web key skips the
        // login step.
        if(redirectKey.contains("secondscreen")){
            startSecondSecreen();
        }else if (hotTopic.getRedirectKey().contains("http"))
            ((BaseActivity)getActivity()).startWebActivity(hotTopic.getRedirectKey(),"");
        else
            ((BaseActivity)getActivity()).login(rb);

    }
    /**
     * Launches WebviewActivity, passing the page address as the URL extra and the title as the
     * HEADER extra.
     */
    public void startWebActivity(String url, String headerText) {
        Intent intent = new Intent(
                getActivity(),
                WebviewActivity.class);
        intent.putExtra("URL", url);
        intent.putExtra("HEADER", headerText);
        startActivity(intent);
    }

    /**
     * Login is required only when there is no token and the application flags the second screen as
     * needing one. Unlike goToDetailActivity, an empty token string counts as present here.
     */
    public void startSecondSecreen(){
        Gnc2 gnc2=(Gnc2)getActivity().getApplication();
        if(gnc2.getToken()==null&&gnc2.isGncFestNeedsLogin() ){
            Runnable rb = new Runnable() {

                @Override
                public void run() {
                    startSecondScreenIntent();

                }
            };
            ((BaseActivity)getActivity()).login(rb);
        }else{
            startSecondScreenIntent();
        }
    }

    /**
     * The web-view variant opens only when the application object already holds both an audio
     * capture and a second-screen response; otherwise the plain second-screen activity opens.
     */
    private void startSecondScreenIntent(){
        Gnc2 gnc2=(Gnc2)getActivity().getApplication();
        Intent intent;
        if(gnc2.getAudioCapture()!=null&&gnc2.getSecondScreenResponse()!=null ) {
            intent = new Intent(getActivity(), SecondScreenWebviewActivity.class);

        }
        else {
            intent = new Intent(getActivity(), SecondScreenActivity.class);
        }

        startActivity(intent);
    }

    /**
     * Returns the integer after the first bar, or null. "campaign|" splits to one part and gives
     * null, "campaign|x" fails to parse and gives null, and "campaign|12|3" gives 12 because later
     * parts are ignored.
     */
    private static Integer parseOrderId(String key) {
        String[] splitArray = key.split("\\|");
        if (splitArray.length < 2) {
            return null;
        }
        try {
            return Integer.valueOf(splitArray[1]);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
