/*
 * Shows the user's Galrator cards in a one-page pager, loading them through
 * GalratorPresenterLayer, which answers through the GalratorView callbacks below. onCreateView
 * binds the views, builds the presenter and loads cards when the application holds a token.
 * onResume and setUserVisibleHint both lead into onVisibilityChanged, which loads again only when
 * the fragment is both resumed and visible. showResult rebuilds the pager adapter with either a
 * card-list page or a no-card page, while the progress callbacks drive the host activity's
 * progress indicator and retry alert.
 */
package com.meltemex.gnc2.view.fragment.menufragments;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.meltemex.gnc2.GncApplication;
import com.meltemex.gnc2.R;
import com.meltemex.gnc2.events.WriteReportsUtils;
import com.meltemex.gnc2.model.appmodel.utils.DialogModel;
import com.meltemex.gnc2.model.galrator.GalratorCard;
import com.meltemex.gnc2.model.galrator.ResponseGetGalratorCards;
import com.meltemex.gnc2.presenter.layer.GalratorPresenterLayer;
import com.meltemex.gnc2.utils.SharedPrefsUtils;
import com.meltemex.gnc2.utils.UtilsDialog;
import com.meltemex.gnc2.view.activity.BaseActivity;
import com.meltemex.gnc2.view.activity.FirstGalratorCardActivity;
import com.meltemex.gnc2.view.adapters.ViewPagerAdapter;
import com.meltemex.gnc2.view.fragment.BaseMenuItemFragment;
import com.meltemex.gnc2.view.fragment.NoGalratorCardFragment;
import com.meltemex.gnc2.view.fragment.GalratorCardsItemFragment;
import com.meltemex.gnc2.view.viewinterface.GalratorView;

import java.util.ArrayList;

/**
 * Menu fragment showing Galrator cards in a single-page pager. The page is either the card list or
 * the no-card page.
 */
public class GalratorFragment extends BaseMenuItemFragment implements GalratorView {


    /**
     * Filled by GalratorFragment$$ViewBinder during ButterKnife.bind and set back to null on
     * unbind, so both views are null outside the view lifecycle.
     */
    ImageView ivCardImg;
    ViewPager viewPager;
    /**
     * Created anew in every onCreateView with this fragment as its view, so loaded cards arrive in
     * showResult.
     */
    private GalratorPresenterLayer presenter;
    /**
     * Bundle key under which rxCallInWorks is read back from saved state.
     */
    private static final String EXTRA_RX = "EXTRA_RX";


    private boolean rxCallInWorks = false;

    public GalratorFragment() {
    }

    /**
     * Gives callers the bound pager; it is null before onCreateView binds and after onDestroyView
     * unbinds.
     */
    public ViewPager getViewPager() {
        return viewPager;
    }


    public static GalratorFragment newInstance() {
        return new GalratorFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_galrator;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d("logtab : " + this.getClass().toString(), "onCreateView");
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        BaseActivity activity = (BaseActivity) getActivity();
        // Stores the application in the gncApplication field inherited from the base fragment;
        // onVisibilityChanged reads the token from it later.
        gncApplication = (GncApplication) getActivity().getApplication();

        presenter = new GalratorPresenterLayer(getActivity(), this);
        // Cards are requested only when a token is present; with none, the pager stays without an
        // adapter until a later showResult.
        if (gncApplication.getToken() != null) {

            presenter.getGalratorCards();
        }
        if (savedInstanceState != null) {
            rxCallInWorks = savedInstanceState.getBoolean(EXTRA_RX);
        }
        rxCallInWorks = true;
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.d("logtab : " + this.getClass().toString(), "onViewCreated");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public String topTab() {
        return null;
    }

    @Override
    public String bottomTab() {
        return null;
    }

    @Override
    public String viewName() {
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        onVisibilityChanged();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        onVisibilityChanged();
    }

    @Override
    public void onVisibilityChanged() {
        super.onVisibilityChanged();
        // Both checks are needed: setUserVisibleHint can arrive before the fragment is resumed,
        // and onResume can fire while the page is not the visible one. The isResumed check also
        // keeps the presenter, created in onCreateView, from being used before the view exists.
        if (this.isResumed() && getUserVisibleHint()) {
            if (gncApplication.getToken() != null) {
                // Until the Galrator intro has been shown, visiting this tab opens
                // FirstGalratorCardActivity instead of loading cards.
                if (SharedPrefsUtils.getGalratorShowed(getContext())){
                    presenter.getGalratorCards();
                }else {
                    FirstGalratorCardActivity.start(getContext());
                }
            } else {
                // With no token an information popup is shown instead of loading; getContext is
                // cast to Activity, so the fragment must be attached to one here.
                UtilsDialog.showPopupInformationNoDismis("Hata", "Lütfen giriş yapınız", "Tamam",null, (Activity) getContext());
            }

            // viewName returns null in this class, so this logs "null is visible".
            Log.d("FFF", viewName() + " is visible");

        }
    }

    @Override
    public void showResult(ResponseGetGalratorCards responseGetGalratorCards) {
        // The response data is cast to ArrayList; a null data value passes the cast and is caught
        // by the null check in the condition below.
        ArrayList<GalratorCard> cards = (ArrayList<GalratorCard>) responseGetGalratorCards.getData();
        // A new adapter on each call replaces the page the pager showed before, so repeated loads
        // from onVisibilityChanged never stack pages.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());
        WriteReportsUtils reportsUtils= new WriteReportsUtils(getContext());

        // The card page is shown only for a successful response, without the "galrator.err500018"
        // message, and with at least one card. Anything else shows the no-card page.
        if (responseGetGalratorCards.isSuccess() && !responseGetGalratorCards.getMessage().equals("galrator.err500018") && (cards != null && cards.size() > 0)) {
            // The view report is sent only while the tab is visible, so a load that finishes for
            // an off-screen tab is not reported.
            if (getUserVisibleHint()){
                reportsUtils.sendWriteReport(WriteReportsUtils.VIEW_GALRATOR_CARD,"paycellcard",true);

            }
            // Both branches use the same CMS title key, so the page title is the same whichever
            // page is shown.
            adapter.addFragment(GalratorCardsItemFragment.newInstance(cards),getCmsString("tab.name.paycellcard",null));

        } else {
            if (getUserVisibleHint()){
                reportsUtils.sendWriteReport(WriteReportsUtils.VIEW_GALRATOR_CARD,"nopaycellcard",true);

            }
            adapter.addFragment(NoGalratorCardFragment.newInstance(),getCmsString("tab.name.paycellcard",null));

        }

        viewPager.setAdapter(adapter);
        // With a single page, position 0 is the only valid item.
        viewPager.setCurrentItem(0);


    }


    @Override
    public void showRxFailure(String errorMessage) {
        // Hides the progress shown by showRxInProcess before raising the retry alert.
        getBaseActivity().dismissProgress();

        showTryAgainLaterAlert();
    }

    @Override
    public void showRxInProcess() {
        // Each request start also clears any retry alert left from an earlier failure.
        getBaseActivity().showProgress();
        dismissTryAgainLaterAlert();
    }

    @Override
    public void dismissRxInProcess() {
        // Skips hiding the progress when no base activity is available.
        if(getBaseActivity()!=null){
            getBaseActivity().dismissProgress();
        }
    }

    @Override
    public void showRxFailurePopup(DialogModel dialogModel) {

    }

    private void changeTabsFont() {
    }
}
