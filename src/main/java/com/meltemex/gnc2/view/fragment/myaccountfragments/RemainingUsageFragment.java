/*
 * Shows the data, voice, SMS and other lists of a PackageBalanceResponse in a RecyclerView, with a
 * button that asks the presenter to buy a package. The presenter is created once in onCreate and
 * reports back through the RemainingUsageView callbacks. Views are bound in onViewCreated and
 * released in onDestroyView, where the presenter is also unsubscribed. Loading starts from both
 * setUserVisibleHint and onResume, which both lead into onVisibilityChanged.
 */
package com.meltemex.gnc2.view.fragment.myaccountfragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.meltemex.gnc2.R;
import com.meltemex.gnc2.events.WriteReportsUtils;
import com.meltemex.gnc2.model.appmodel.response.TeasyResponse;
import com.meltemex.gnc2.model.appmodel.utils.DialogModel;
import com.meltemex.gnc2.model.tapimodel.PackageBalanceResponse;
import com.meltemex.gnc2.presenter.layer.RemainingUsagePesenterLayer;
import com.meltemex.gnc2.view.activity.MainActivity;
import com.meltemex.gnc2.view.adapters.RemainingUsageRecyclerAdapter;
import com.meltemex.gnc2.view.customs.TTextView;
import com.meltemex.gnc2.view.fragment.BaseMenuItemFragment;
import com.meltemex.gnc2.view.viewinterface.RemainingUsageView;

public class RemainingUsageFragment extends BaseMenuItemFragment implements RemainingUsageView {

    /**
     * These view fields are package-private so RemainingUsageFragment$$ViewBinder can assign them.
     * They are null before bind and again after unbind.
     */
    TTextView tvGetPackage;

    RelativeLayout buttonLayout;

    RecyclerView recyclerView;

    RemainingUsagePesenterLayer remainingUsagePesenterLayer;
    RemainingUsageRecyclerAdapter remainingUsageRecyclerAdapter;

    public RemainingUsageFragment(){}

    /**
     * Takes no arguments, because the fragment reads nothing from a bundle.
     */
    public static RemainingUsageFragment newInstance(){
        RemainingUsageFragment detailFragment = new RemainingUsageFragment();
        return detailFragment;
    }

    @Override
    public String viewName() {
        return getCmsString("remaining.usages.title",null);
    }

    @Override
    public String topTab() {
        return "remainingUsage";
    }

    @Override
    public String bottomTab() {
        return "MyAccount";
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_remaining_usage;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is made here rather than with the views, so it is kept when the view is
        // recreated. It is given this fragment as the view it calls back.
        remainingUsagePesenterLayer=new RemainingUsagePesenterLayer(getActivity(),this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before the setText below, because tvGetPackage is null until it is
        // bound.
        ButterKnife.bind(this, view);
        tvGetPackage.setText(getCmsString("remaingin.usages.add.packages.button.title",null));
    }

    @Override
    public void showUsage(PackageBalanceResponse usageList) {
        // A null response leaves the current list untouched.
        if(usageList != null){
            // Each call makes a fresh layout manager and adapter, so a later response replaces the
            // shown list instead of appending to the old adapter.
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            remainingUsageRecyclerAdapter = new RemainingUsageRecyclerAdapter(usageList, getActivity());
            recyclerView.setAdapter(remainingUsageRecyclerAdapter);
            // The groups are added in a fixed order (data, voice, SMS, other), and
            // notifyDataSetChanged then refreshes the list once after all four are in.
            remainingUsageRecyclerAdapter.addData(usageList.getDataList());
            remainingUsageRecyclerAdapter.addVoice(usageList.getVoiceList());
            remainingUsageRecyclerAdapter.addSMS(usageList.getSmsList());
            remainingUsageRecyclerAdapter.addOther(usageList.getOtherList());
            remainingUsageRecyclerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showTeasyResponse(TeasyResponse teasyResponse) {
        // Only a successful response shows the floating notification; an unsuccessful one is
        // ignored here.
        if(teasyResponse.getSuccess())
            ((MainActivity)getActivity()).showFloatingNotification(teasyResponse.getNotification());
    }

    @Override
    public void showRxFailurePopup(DialogModel message) {

    }

    @Override
    public void showRxFailure(String reason) {
        // The try-again alert is shown even when there is no base activity to dismiss the progress
        // on.
        if (getBaseActivity()!=null){
            getBaseActivity().dismissProgress();
        }
        showTryAgainLaterAlert();
    }

    @Override
    public void showRxInProcess() {
        getBaseActivity().showProgress();
        // Starting a new request clears any try-again alert left by an earlier failure.
        dismissTryAgainLaterAlert();
    }

    @Override
    public void dismissRxInProcess() {
        getBaseActivity().dismissProgress();
    }

    /**
     * The ViewBinder calls this on a tv_get_package click. The report is sent right after
     * buyPackage returns.
     */
    public void getPackage(){
        remainingUsagePesenterLayer.buyPackage();
        WriteReportsUtils event=new WriteReportsUtils(getActivity());
        event.sendWriteReport(WriteReportsUtils.REMAINING_USAGE_DETAILS,null,true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the three view fields. The presenter was made in onCreate and is not
        // remade with the view, so unsubscribe is called on it here.
        ButterKnife.unbind(this);
        remainingUsagePesenterLayer.unsubscribe();
    }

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

    // Loads the remaining usage only while the fragment is resumed and visible to the user
    @Override
    public void onVisibilityChanged() {
        super.onVisibilityChanged();
        // Either caller may come first. If the hint turns true before resume, this check fails and
        // onResume later loads. If the fragment resumes first, setUserVisibleHint(true) loads. So
        // a load happens on every resume while the fragment is visible.
        if (this.isResumed() && this.getUserVisibleHint()) {
            remainingUsagePesenterLayer.loadRemainingResult();
            // Debug log under the tag "FFF", naming the screen by its CMS title.
            Log.d("FFF", this.viewName() + " is visible");
        }
    }
}
