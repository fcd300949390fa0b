/*
 * Lists the user's inbox notifications in a RecyclerView, fetched through
 * NotificationPresenterLayer, which answers through the NotificationView callbacks. onCreateView
 * binds views and builds the presenter, and onViewCreated attaches a vertical layout manager and a
 * NotificationsAdapter. Every onResume or visibility-hint change that finds the fragment resumed
 * and visible asks the presenter for the inbox again. showResult either shows the empty-inbox text
 * or marks the shown messages, clears the main activity's notification badge and hands the inbox
 * to the adapter.
 */
package com.meltemex.gnc2.view.fragment.menufragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.obsalio.ObsalioError;
import com.obsalio.ObsalioInbox;
import com.obsalio.ObsalioPushObject;
import com.meltemex.gnc2.GncApplication;
import com.meltemex.gnc2.R;
import com.meltemex.gnc2.model.appmodel.response.RewardResponse;
import com.meltemex.gnc2.model.appmodel.utils.DialogModel;
import com.meltemex.gnc2.presenter.layer.NotificationPresenterLayer;
import com.meltemex.gnc2.view.activity.BaseActivity;
import com.meltemex.gnc2.view.activity.MainActivity;
import com.meltemex.gnc2.view.adapters.NotificationsAdapter;
import com.meltemex.gnc2.view.fragment.BaseMenuItemFragment;
import com.meltemex.gnc2.view.viewinterface.NotificationView;

import java.util.List;

public class NotificationFragment extends BaseMenuItemFragment implements NotificationView {

    /**
     * Created in onViewCreated and filled by showResult with the whole inbox object, not only its
     * push objects.
     */
    public NotificationsAdapter adapter;
    public RewardResponse rewards;
    private RecyclerView.LayoutManager mLayoutManager;
    private GncApplication gncApplication;
    /**
     * Set by NotificationFragment$$ViewBinder on bind and nulled on unbind.
     */
    RecyclerView rvNotif;
    TextView tv_notificationTitle;
    TextView tv_notificationDescription;
    private NotificationPresenterLayer presenter;
    private static final String EXTRA_RX = "EXTRA_RX";
    private boolean rxCallInWorks = false;

    public static NotificationFragment newInstance() {
        return new NotificationFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_notification;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("logtab : " + this.getClass().toString(), "onCreate");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d("logtab : " + this.getClass().toString(), "onCreateView");
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        BaseActivity activity = (BaseActivity) getActivity();
        gncApplication = (GncApplication) getActivity().getApplication();

        presenter = new NotificationPresenterLayer(getActivity(), this);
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
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        // The layout manager has to be set before the RecyclerView can lay out any rows.
        rvNotif.setLayoutManager(linearLayoutManager);
        adapter = new NotificationsAdapter(getContext());
        rvNotif.setAdapter(adapter);
        // The title comes from the CMS key alert.title, the same key viewName returns.
        tv_notificationTitle.setText(getCmsString("alert.title", null));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public String topTab() {
        // topTab and bottomTab return fixed identifiers, whereas GalratorFragment returns null for
        // both.
        return "notifications";
    }

    @Override
    public String bottomTab() {
        return "MyAccount";
    }

    @Override
    public String viewName() {
        return getCmsString("alert.title", null);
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

    @Override
    public void onVisibilityChanged() {
        super.onVisibilityChanged();
        if (this.isResumed() && getUserVisibleHint()) {
            // onCreateView always sets rxCallInWorks to true, so each resumed, visible pass
            // reloads the inbox.
            if (rxCallInWorks) {
                presenter.loadMyNotif();
            }
            Log.d("FFF", viewName() + " is visible");

        }
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void showRxFailure(String errorMessage) {
        // Each getBaseActivity call here is null-checked, so a callback arriving with no host
        // activity still raises the retry alert without touching the progress indicator.
        if (getBaseActivity() != null) {
            getBaseActivity().dismissProgress();
        }
        showTryAgainLaterAlert();
    }

    @Override
    public void showRxInProcess() {
        if (getBaseActivity() != null) {
            getBaseActivity().showProgress();
        }
        dismissTryAgainLaterAlert();
    }

    @Override
    public void dismissRxInProcess() {
        if (getBaseActivity() != null) {
            getBaseActivity().dismissProgress();
        }
    }

    @Override
    public void showRxFailurePopup(DialogModel dialogModel) {

    }

    @Override
    public void showResult(ObsalioInbox obsalioInbox) {
        List<ObsalioPushObject> objects = obsalioInbox.pushObjects();

        // An empty inbox only sets the empty-state text; the adapter keeps its previous list and
        // the badge is left unchanged.
        if (objects.isEmpty()) {
            tv_notificationDescription.setText(getCmsString("no.new.notification.title", null));
        } else {


            for (ObsalioPushObject object : objects) {
                object.getInboxStatus();
            }
            // mark every shown push object with inbox status 1
            obsalioInbox.updateStatus(obsalioInbox.pushObjects(), 1, new ObsalioInbox.ObsalioInboxStatusCallback() {
                // The status callback ignores its error, so a failed status update does not change
                // what is shown.
                @Override
                public void onSetStatusInbox(ObsalioError obsalioError) {

                }
            });
            // The badge is cleared only when a host activity is present, and the cast requires
            // that host to be a MainActivity.
            MainActivity activity = (MainActivity) getActivity();
            if (activity != null) {
                activity.clearNotifBadge();
            }
            adapter.setList(obsalioInbox);
        }
    }
}
