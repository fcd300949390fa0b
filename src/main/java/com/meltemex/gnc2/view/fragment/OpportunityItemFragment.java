/*
 * Shows a single opportunity card with its remaining time, its image, a bookmark toggle, a share
 * button and a tap target that opens the card. onCreate reads the card from the arguments bundle
 * and builds a presenter bound to this fragment. onViewCreated fills the bound views and installs
 * the click handlers. Bookmark requests go through the presenter, and their outcome returns
 * through bookmarkStatus, the only place in this class where the card's bookmarked flag changes.
 */
package com.meltemex.gnc2.view.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.obsalio.events.ObsalioEventShare;
import com.meltemex.gnc2.R;
import com.meltemex.gnc2.model.appmodel.Card;
import com.meltemex.gnc2.model.appmodel.Reward;
import com.meltemex.gnc2.model.appmodel.response.TeasyResponse;
import com.meltemex.gnc2.model.appmodel.utils.DialogModel;
import com.meltemex.gnc2.model.enums.UserType;
import com.meltemex.gnc2.presenter.layer.OpportunityItemPresenterLayer;
import com.meltemex.gnc2.utils.DeeplinkUtils;
import com.meltemex.gnc2.utils.Utils;
import com.meltemex.gnc2.view.activity.OpportunityDetailActivity;
import com.meltemex.gnc2.view.viewinterface.RewardDetailView;

public class OpportunityItemFragment extends BaseFragment implements RewardDetailView {


    private static final String CARD = "card";

    Card card;
    OpportunityItemPresenterLayer interactor;

    ImageView ivBgImage;

    ImageView ivShare;

    ImageView ivBookmark;

    TextView tvDaysLeft;

    RelativeLayout rlView;

    public static OpportunityItemFragment newInstance(Card card) {
        OpportunityItemFragment fragment = new OpportunityItemFragment();
        Bundle args = new Bundle();
        args.putSerializable(CARD, card);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Relies on the bundle that newInstance writes under the CARD key.
        card = (Card) bundle.get(CARD);
        interactor = new OpportunityItemPresenterLayer(this);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The remaining-time text is shown as returned, and Glide loads the image URL into
        // ivBgImage asynchronously.
        tvDaysLeft.setText(card.getRemainingTime());
        Glide.with(getContext())
                .load(card.getImageUrl())
                .into(ivBgImage);

        // Anonymous users do not see the bookmark icon, though its image and click handler are
        // still set below.
        if (getGncApplication().getUserType().equals(UserType.ANON)) {
            ivBookmark.setVisibility(View.GONE);
        }

        if (card.isBookmarked()) {
            ivBookmark.setImageResource(R.drawable.icon_bookmarked);
        } else {
            ivBookmark.setImageResource(R.drawable.icon_sqbutton_bookmark);
        }
        // The icon flips at once, but the card's flag stays unchanged until bookmarkStatus reports
        // back, so a second tap before then sends the same request again.
        ivBookmark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (card.isBookmarked()) {
                    interactor.removeBookmark(card.getUrlPostfix());
                    ivBookmark.setImageResource(R.drawable.icon_sqbutton_bookmark);
                } else {
                    interactor.addBookmark(card.getUrlPostfix());
                    ivBookmark.setImageResource(R.drawable.icon_bookmarked);
                }
            }
        });

        ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Loads the card image as a Bitmap, which is what Utils.share receives.
                Glide.with(getActivity()).asBitmap().load(card.getImageUrl()).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // The callback can run after onDestroyView has nulled the bound fields,
                        // hence the null check; the share still goes ahead without it.
                        if (ivBgImage != null) {
                            ivBgImage.setImageBitmap(resource);
                        }
                        Utils.share(resource, getActivity());
                        new ObsalioEventShare(null, card.getUrlPostfix());
                    }

                });

            }
        });

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cards of type "Privilege", in any letter case, open the detail screen by their
                // URL postfix. Other cards follow their deep link, and a card with no deep link
                // ignores the tap.
                if (card.getType().equalsIgnoreCase("Privilege")) {
                    Intent intent = OpportunityDetailActivity.newIntent(getActivity(), card.getUrlPostfix());
                    startActivity(intent);
                } else {
                    String deepLink = card.getDeepLink();
                    if (deepLink != null) {
                        Intent intent = DeeplinkUtils.getIntentFromDeeplinkInsideApp(getActivity(), deepLink);
                        startActivity(intent);
                    }
                }
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public String viewName() {
        return "opportunity-item-fragment";
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_opportunity_item;
    }

    @Override
    public void showRxResults(Reward rewards) {

    }

    @Override
    public void showRxFailure(String t) {
        // A failure only hides the progress indicator; no message is shown to the user.
        dismissRxInProcess();
    }

    @Override
    public void showRxFailurePopup(DialogModel dialogModel) {
    }

    @Override
    public void showRxInProcess() {
        getBaseActivity().showProgress();

    }

    @Override
    public void dismissRxInProcess() {
        getBaseActivity().dismissProgress();
    }

    @Override
    public void showTeasyResponse(TeasyResponse teasyResponse) {

    }

    /**
     * true marks the card bookmarked and false marks it not bookmarked, updating both the icon and
     * the card, so the next tap picks add or remove from the new flag.
     */
    @Override
    public void bookmarkStatus(boolean isSucces) {
        if (isSucces) {
            ivBookmark.setImageResource(R.drawable.icon_bookmarked);
            card.setBookmarked(true);
        } else {
            ivBookmark.setImageResource(R.drawable.icon_sqbutton_bookmark);
            card.setBookmarked(false);
        }
    }
}
