/*
 * Shows a vertical list of opportunity cards for one pair of tabs. onCreate takes the tab names
 * and the view name from the arguments, and onCreateView builds the adapter and the presenter and
 * links them both ways. Data is loaded through the presenter only while the fragment is both
 * resumed and visible to the user. Results arrive through showRxResults, and the subscription is
 * dropped on pause.
 */
package com.meltemex.gnc2.view.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.meltemex.gnc2.GncApplication;
import com.meltemex.gnc2.R;
import com.meltemex.gnc2.model.appmodel.Card;
import com.meltemex.gnc2.model.appmodel.response.RewardResponse;
import com.meltemex.gnc2.model.appmodel.utils.DialogModel;
import com.meltemex.gnc2.model.enums.UserType;
import com.meltemex.gnc2.presenter.layer.MainMainPresenterLayer;
import com.meltemex.gnc2.view.activity.BaseActivity;
import com.meltemex.gnc2.view.adapters.OpportunityAdapter;
import com.meltemex.gnc2.view.viewinterface.MainView;

import java.util.List;

public class ListFragment extends BaseMenuItemFragment implements MainView, OpportunityAdapter.LastClickChangeListener {

	RecyclerView rvOpportunities;

	@Override
	public String viewName() {
		return viewName;
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// Both the visibility hint and onResume route through onVisibilityChanged, so loading
		// starts on whichever of the two comes last.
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
		// Requiring isResumed also keeps this from running before onCreateView has created the
		// presenter, since setUserVisibleHint can be called earlier.
		if (isResumed() && getUserVisibleHint()) {
			presenter.loadRxData();
			Log.d("FFF", viewName() + " is visible");
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// This unsubscribes on every pause, so each resume loads the data again.
		presenter.rxUnSubscribe();
	}

	private MainMainPresenterLayer presenter;

	public RewardResponse rewards;

	private RecyclerView.LayoutManager mLayoutManager;

	public final static String TOP_TAB = "topTab";
	public final static String BOTTOM_TAB = "bottomTab";
	public final static String VIEW_NAME = "viewName";

	String topTab;
	String bottomTab;
	String viewName;
	public OpportunityAdapter opportunityAdapter;

	private GncApplication gncApplication;

	public static ListFragment newInstance(String bottom, String top, String viewName) {
		ListFragment listFragment = new ListFragment();
		Bundle bundle = new Bundle();
		// The keys match the TOP_TAB, BOTTOM_TAB and VIEW_NAME constants, and onCreate casts the
		// values back to String.
		bundle.putSerializable("bottomTab", bottom);
		bundle.putSerializable("topTab", top);
		bundle.putSerializable("viewName", viewName);
		listFragment.setArguments(bundle);
		return listFragment;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.bottomTab = (String) getArguments().get("bottomTab");
		this.topTab = (String) getArguments().get("topTab");
		this.viewName = (String) getArguments().get("viewName");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = super.onCreateView(inflater, container, savedInstanceState);
		ButterKnife.bind(this, v);
		BaseActivity baseActivity = (BaseActivity) getActivity();
		gncApplication = (GncApplication) this.getActivity().getApplication();

		// The adapter is told whether the user is anonymous by comparing the application's user
		// type with UserType.ANON.
		opportunityAdapter = new OpportunityAdapter(getActivity(), presenter, gncApplication.getUserType().equals(UserType.ANON));

		presenter = new MainMainPresenterLayer(this.getActivity(), this, bottomTab, topTab, opportunityAdapter);

		// The presenter takes the adapter in its constructor, so the adapter is built first and is
		// handed the presenter afterwards.
		opportunityAdapter.setBaseFavoritePresenterLayer(presenter);

		return v;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		ButterKnife.unbind(this);
	}

	private boolean rxCallInWorks = false;

	@Override
	public void showRxFailure(String message) {
		// The activity may already be gone when a failure arrives, so the progress is dismissed
		// only if it exists; the retry alert is shown either way.
		if (this.getBaseActivity() != null)
			this.getBaseActivity().dismissProgress();
		showTryAgainLaterAlert();
	}

	@Override
	public void showRxFailurePopup(DialogModel dialogModel) {
	}

	@Override
	public void showRxInProcess() {
		this.getBaseActivity().showProgress();
		// Starting a new call hides any retry alert left from an earlier failure.
		dismissTryAgainLaterAlert();
	}

	@Override
	public void dismissRxInProcess() {
		this.getBaseActivity().dismissProgress();
	}

	@Override
	public void showRxResults(List<Card> firstCards, List<Card> lastCards, List<Card> infoCards) {

		// The three card lists are not used here; on each result the adapter is attached again
		// with a fresh vertical layout manager.
		LinearLayoutManager lino = new LinearLayoutManager(this.getActivity());
		lino.setOrientation(LinearLayoutManager.VERTICAL);
		rvOpportunities.setLayoutManager(lino);
		// views of item type 1112 are never recycled
		rvOpportunities.getRecycledViewPool().setMaxRecycledViews(1112, 0);
		rvOpportunities.setAdapter(opportunityAdapter);
	}

	@Override
	public String topTab() {
		return topTab;
	}

	@Override
	public String bottomTab() {
		return bottomTab;
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_firsatlarim;
	}

	@Override
	public void onItemClicked(int position) {
	}
}
