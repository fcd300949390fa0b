/*
 * Shows the user's favourite opportunities, split into a current list and a past list. Tab names
 * and a view name arrive through the arguments bundle. onCreateView builds one adapter per list,
 * plus a presenter that is given the current-list adapter, and onViewCreated attaches each adapter
 * to its RecyclerView. Loading starts in onVisibilityChanged once the fragment is both resumed and
 * visible, and is unsubscribed in onPause. Results come back through the MainView callbacks, which
 * fill both adapters and switch the ViewFlipper between the lists and an empty view.
 */
package com.meltemex.gnc2.view.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.meltemex.gnc2.GncApplication;
import com.meltemex.gnc2.R;
import com.meltemex.gnc2.events.WriteReportsUtils;
import com.meltemex.gnc2.model.appmodel.Card;
import com.meltemex.gnc2.model.appmodel.response.RewardResponse;
import com.meltemex.gnc2.model.appmodel.utils.DialogModel;
import com.meltemex.gnc2.model.enums.UserType;
import com.meltemex.gnc2.presenter.layer.MainMainPresenterLayer;
import com.meltemex.gnc2.view.activity.BaseActivity;
import com.meltemex.gnc2.view.activity.MainActivity;
import com.meltemex.gnc2.view.adapters.OpportunityAdapter;
import com.meltemex.gnc2.view.viewinterface.MainView;

import java.util.List;

public class MyFavouritesFragment extends BaseMenuItemFragment implements MainView {

    public static final String BOTTOM_TAB = "bottomTab";
    public static final String TOP_TAB = "topTab";
    public static final String VIEW_NAME = "viewName";

    private RecyclerView.LayoutManager mLayoutManager;
    public RewardResponse rewards;

    @Override
    public String viewName() {
        return "Firsatlar-Favorilerim";
    }

    /**
     * Stores the three strings under the public keys, and onCreate reads them back with the same
     * keys, so the two must stay in step.
     */
    public static MyFavouritesFragment newInstance(String bottomTab, String topTab, String viewName) {
        MyFavouritesFragment fragment = new MyFavouritesFragment();
        Bundle args = new Bundle();
        args.putSerializable(BOTTOM_TAB, bottomTab);
        args.putSerializable(TOP_TAB, topTab);
        args.putSerializable(VIEW_NAME, viewName);
        fragment.setArguments(args);
        return fragment;
    }

    public OpportunityAdapter myFavouritesAdapter, myFavouritesAdapterOld;
    private MainMainPresenterLayer presenter;
    private GncApplication gncApplication;

    RecyclerView rvOpportunitiesCurrent;

    RecyclerView rvOpportunitiesPast;

    ViewFlipper viewFlipper;

    View headerLayout;

    String bottomTab;
    String topTab;
    String viewName;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        bottomTab = (String) bundle.get(BOTTOM_TAB);
        topTab = (String) bundle.get(TOP_TAB);
        viewName = (String) bundle.get(VIEW_NAME);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        BaseActivity baseActivity = (BaseActivity) getActivity();
        gncApplication = (GncApplication) getActivity().getApplication();
        // Both adapters are told whether the user is anonymous, using the user type held by the
        // application.
        myFavouritesAdapter = new OpportunityAdapter(getActivity(), presenter, gncApplication.getUserType().equals(UserType.ANON));
        myFavouritesAdapterOld = new OpportunityAdapter(getActivity(),presenter, gncApplication.getUserType().equals(UserType.ANON));
        // The presenter needs the current-list adapter, so it is built after the adapters; both
        // adapters then receive it through setBaseFavoritePresenterLayer.
        presenter = new MainMainPresenterLayer(baseActivity, this, bottomTab, topTab, myFavouritesAdapter);
        myFavouritesAdapter.setBaseFavoritePresenterLayer(presenter);
        myFavouritesAdapterOld.setBaseFavoritePresenterLayer(presenter);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        WriteReportsUtils writeReports = new WriteReportsUtils(getActivity());
        writeReports.sendWriteReport(WriteReportsUtils.VIEW_FAV_LIST, null, true);

        // Each RecyclerView gets its own vertical LinearLayoutManager, because a layout manager
        // can be attached to only one RecyclerView.
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        ((LinearLayoutManager) mLayoutManager).setOrientation(RecyclerView.VERTICAL);

        RecyclerView.LayoutManager mLayoutManager1 = new LinearLayoutManager(getActivity());
        ((LinearLayoutManager) mLayoutManager1).setOrientation(RecyclerView.VERTICAL);

        rvOpportunitiesPast.setLayoutManager(mLayoutManager1);
        rvOpportunitiesPast.setAdapter(myFavouritesAdapterOld);

        rvOpportunitiesCurrent.setLayoutManager(mLayoutManager);
        rvOpportunitiesCurrent.setAdapter(myFavouritesAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_favourites;
    }

    /**
     * Visibility can change through the hint or through a resume, so both paths lead into
     * onVisibilityChanged, which decides whether to load.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        onVisibilityChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        onVisibilityChanged();
    }

    @Override
    public void onVisibilityChanged() {
        super.onVisibilityChanged();
        // isResumed stays false until onResume, so a hint that arrives before the view exists
        // never reaches the presenter, which is only created in onCreateView. Once both checks
        // pass, every resume and every visible hint starts a fresh load.
        if (isResumed() && getUserVisibleHint()) {
            presenter.loadRxData();
            Log.d("FFF", viewName() + " is visible");
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Unsubscribes the presenter's pending work while paused; the next onResume starts a new
        // load.
        presenter.rxUnSubscribe();
    }

    @Override
    public void showRxResults(List<Card> favorites, List<Card> current, List<Card> old) {

        myFavouritesAdapter.setCards(current);
        myFavouritesAdapterOld.setCards(old);
        myFavouritesAdapter.notifyDataSetChanged();
        myFavouritesAdapterOld.notifyDataSetChanged();
        // The past-list header is shown only when the past list has entries.
        if (old.isEmpty()) {
            headerLayout.setVisibility(View.GONE);
        } else {
            headerLayout.setVisibility(View.VISIBLE);
        }


        // The empty view is shown only when both lists are empty. For example, two current cards
        // and no past ones keep the list layout visible, with the past header hidden. Each child
        // is found by id and converted to an index, because setDisplayedChild takes a position.
        if (current.isEmpty() && old.isEmpty()) {
            viewFlipper.setDisplayedChild(viewFlipper.indexOfChild(viewFlipper.findViewById(R.id.rl_favoritesEmptyView)));
        } else {
            viewFlipper.setDisplayedChild(viewFlipper.indexOfChild(viewFlipper.findViewById(R.id.nsv_favoritesListLayout)));
        }


    }

    @Override
    public void showRxFailure(String t) {
        // Hides the activity's progress indicator and shows the try-again alert; showRxInProcess
        // dismisses that alert when a new load begins.
        getBaseActivity().dismissProgress();
        showTryAgainLaterAlert();

    }

    @Override
    public void showRxFailurePopup(DialogModel dialogModel) {
    }

    @Override
    public void showRxInProcess() {
        getBaseActivity().showProgress();
        dismissTryAgainLaterAlert();
    }

    @Override
    public void dismissRxInProcess() {
        getBaseActivity().dismissProgress();
    }

    @Override
    public String topTab() {
        return topTab;
    }

    @Override
    public String bottomTab() {
        return bottomTab;
    }

    /**
     * Switches MainActivity to "tab1" with this fragment's bottom tab through its deeplink
     * routing; the cast requires the host activity to be a MainActivity.
     */
    public void onBrowseOpportunitiesButtonClick() {
        ((MainActivity) getActivity()).changeFragmentByDeeplinkData("tab1", bottomTab);
    }

}
