package com.meltemex.gnc2.view.fragment.myaccountfragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meltemex.gnc2.R;
import com.meltemex.gnc2.events.WriteReportsUtils;
import com.meltemex.gnc2.model.appmodel.utils.DialogModel;
import com.meltemex.gnc2.model.tapimodel.InvoicesResponse;
import com.meltemex.gnc2.model.tapimodel.InvoicesValueEntity;
import com.meltemex.gnc2.model.utilmodel.ChartModelObject;
import com.meltemex.gnc2.presenter.layer.MyBillsPresenterLayer;
import com.meltemex.gnc2.utils.UtilsDate;
import com.meltemex.gnc2.view.activity.BaseActivity;
import com.meltemex.gnc2.view.customs.HistogramView;
import com.meltemex.gnc2.view.customs.TTextView;
import com.meltemex.gnc2.view.customview.content.GencaverView;
import com.meltemex.gnc2.view.fragment.BaseMenuItemFragment;
import com.meltemex.gnc2.view.viewinterface.MyBillsView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * This is created to implement the ui for the
 * my bills tab of my account module
 *
 */
public class MyBillsFragment extends BaseMenuItemFragment implements MyBillsView {
    /**
     * The chart's bars are indexed 0 to 5 from left to right. Padding bars sit at the low indices
     * and the newest bill sits at index 5.
     */
    @Bind(R.id.chart)
    HistogramView chart;
    @Bind(R.id.gv)
    GencaverView mGv;
    @Bind(R.id.spinner)
    Spinner spinner;

    @Bind(R.id.amountTextView)
    TextView amountTextView;
    @Bind(R.id.tv_view_bill)
    TTextView tvViewBill;

    @Bind(R.id.tv_first)
    TextView tvFirst;
    @Bind(R.id.tv_second)
    TextView tvSecond;
    @Bind(R.id.tv_thirdh)
    TextView tvThirdh;
    @Bind(R.id.tv_fourth)
    TextView tvFourth;
    @Bind(R.id.tv_fifth)
    TextView tvFifth;
    @Bind(R.id.tv_sixth)
    TextView tvSixth;

    @Bind(R.id.tv_unpaid_bills)
    TextView tvUnpaidBills;
    @Bind(R.id.tv_bill_date)
    TextView tvBillDate;
    @Bind(R.id.tv_pay_now)
    TTextView tvPayNow;

    @Bind(R.id.v_indicator1)
    FrameLayout vIndicator1;
    @Bind(R.id.v_indicator2)
    FrameLayout vIndicator2;
    @Bind(R.id.v_indicator3)
    FrameLayout vIndicator3;
    @Bind(R.id.v_indicator4)
    FrameLayout vIndicator4;
    @Bind(R.id.v_indicator5)
    FrameLayout vIndicator5;
    @Bind(R.id.v_indicator6)
    FrameLayout vIndicator6;

    /**
     * Holds vIndicator1 to vIndicator6 in that order, so list index i marks chart bar i. The
     * spinner listener depends on this order.
     */
    ArrayList<FrameLayout> indicators;
    MyBillsPresenterLayer myBillsPresenterLayer;

    /**
     * @return a new instance of this fragment
     */
    public static MyBillsFragment newInstance() {
        MyBillsFragment fragment = new MyBillsFragment();
        return fragment;
    }

    /**
     * Creates the presenter layer of this fragment.
     *
     * @param savedInstanceState
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        myBillsPresenterLayer = new MyBillsPresenterLayer(getActivity(), this);
    }

    /**
     * Called to have the fragment instantiate its user interface view.
     *
     * @param inflater           The LayoutInflater object that can be used to inflate
     *                           any views in the fragment,
     * @param container          If non-null, this is the parent view that the fragment's
     *                           UI should be attached to.  The fragment should not add the view itself,
     *                           but this can be used to generate the LayoutParams of the view.
     * @param savedInstanceState If non-null, this fragment is being re-constructed
     *                           from a previous saved state as given here.
     * @return Return the View for the fragment's UI, or null.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);

        // The six indicators are appended in chart order. getIndicators() creates the list if no
        // earlier call has.
        indicators = getIndicators();
        indicators.clear();
        indicators.add(vIndicator1);
        indicators.add(vIndicator2);
        indicators.add(vIndicator3);
        indicators.add(vIndicator4);
        indicators.add(vIndicator5);
        indicators.add(vIndicator6);

        // The block is shown only when the CMS value equals "ON", ignoring case. A missing value
        // hides it.
        String s = getCmsString("gencaver.invoice.switch", null);
        if (s != null && s.equalsIgnoreCase("ON")) {
            mGv.setVisibility(View.VISIBLE);
        } else {
            mGv.setVisibility(View.GONE);
        }
        mGv.setType("bills");

        return view;
    }

    /**
     * Called immediately after onCreateView has been called, so that this.view is
     * non-null.
     *
     * @param view
     * @param savedInstanceState If non-null, this fragment is being re-constructed
     *                           from a previous saved state as given here.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
    }

    /**
     * Called when the view previously created by onCreateView has
     * been detached from the fragment.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unsubscribe before unbinding. Unbinding sets the bound views to null, and showBill
        // writes to them.
        myBillsPresenterLayer.unsubscribe();
        ButterKnife.unbind(this);
    }

    /**
     * Displays the invoices returned by the server
     * as a chart of the last six bills.
     *
     * @param invoicesResponse
     */
    @Override
    public void showBill(InvoicesResponse invoicesResponse) {
        tvViewBill.setText(getCmsString("view.bill.button.title", null));
        tvPayNow.setText(getCmsString("paid.bill.button.title", null));
        // A null list returns after only the two button titles are set. The chart, labels and
        // spinner keep their previous contents.
        List<InvoicesValueEntity> bills = invoicesResponse.getValue();
        ArrayList<ChartModelObject> chartModelObjects = new ArrayList<>();
        if (bills == null) {
            return;
        }

        int unpaidCount = 0;

        for (InvoicesValueEntity bill : bills) {
            ChartModelObject chartMO = new ChartModelObject();
            // The bar height drops the fractional part, so "123.75" becomes 123. A non-numeric
            // amount makes parseDouble throw NumberFormatException.
            int height = (int) Double.parseDouble(bill.getTotalAmount());
            String paidStatus = bill.getPaidStatus();
            String amount = bill.getTotalAmount();

            chartMO.setHeight(height);
            chartMO.setAmount(amount);

            // A bill with no paid status counts as paid. It is not added to unpaidCount.
            boolean isPaid = true;
            if (paidStatus != null) {
                isPaid = bill.getPaidStatus().equalsIgnoreCase("paid");
                chartMO.setPaid(isPaid);

                if (!isPaid) {
                    unpaidCount++;
                }
            }

            String dateAsString = UtilsDate.getDate(bill.getDueDate());
            String shortDate = UtilsDate.monthOfYearShort(bill.getInvoiceDate());
            String monthYearDate = UtilsDate.monthAndYear(bill.getInvoiceDate());

            chartMO.setDate(dateAsString);
            chartMO.setShortDate(shortDate);
            chartMO.setPaid(isPaid);
            chartMO.setMonthYearDate(monthYearDate);

            chartModelObjects.add(chartMO);
        }

        if (unpaidCount != 0) {
            tvUnpaidBills.setVisibility(View.VISIBLE);
            tvUnpaidBills.setText(unpaidCount + " adet ödenmemiş faturanız bulunmaktadır.");
        } else {
            tvUnpaidBills.setVisibility(View.INVISIBLE);
        }

        // Chart order is the reverse of the server's order.
        Collections.reverse(chartModelObjects);

        // size is read before trimming or padding, so exactly one of the two steps below runs when
        // size is not 6.
        int size = chartModelObjects.size();

        if (size > 6) {
            // Keeps the last six of the reversed list, which are the first six entries the server
            // sent.
            chartModelObjects = new ArrayList<>(chartModelObjects.subList(size - 6, size));
        }

        // pad the front with empty entries so the chart always has six bars
        if (size < 6) {
            for (int i = 0; i < 6 - size; i++) {
                chartModelObjects.add(0, new ChartModelObject());
            }
        }

        // After trimming or padding the list holds exactly six entries. This copies them into a
        // list of its own.
        ArrayList<ChartModelObject> finalChartModelObjects = new ArrayList<>(chartModelObjects.subList(0, 6));

        tvFirst.setText(finalChartModelObjects.get(0).getShortDate());
        tvSecond.setText(finalChartModelObjects.get(1).getShortDate());
        tvThirdh.setText(finalChartModelObjects.get(2).getShortDate());
        tvFourth.setText(finalChartModelObjects.get(3).getShortDate());
        tvFifth.setText(finalChartModelObjects.get(4).getShortDate());
        tvSixth.setText(finalChartModelObjects.get(5).getShortDate());

        // The tallest bar sets the chart's scale.
        chart.setData(finalChartModelObjects, getMaxInvoice(finalChartModelObjects));

        List<String> dateList = new ArrayList<>();

        for (ChartModelObject chartModelObject : finalChartModelObjects) {
            // Only bars with a due date get a spinner entry, so listSize is normally six minus the
            // number of padded bars.
            if (chartModelObject.getDate().length() > 0) {
                dateList.add(chartModelObject.getMonthYearDate());
            }
        }

        // Reversed so that spinner position 0 is the rightmost bar, the newest bill.
        Collections.reverse(dateList);

        final ArrayAdapter<String> dateAdapter = new ArrayAdapter<>(getContext(), R.layout.spinner_item_date, dateList);

        final int listSize = dateList.size();

        spinner.setAdapter(dateAdapter);

        chart.addOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                spinnerSetSelectionByPosition(position, listSize);
            }
        });

        tvFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                spinnerSetSelectionByPosition(0, listSize);
            }
        });

        tvSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                spinnerSetSelectionByPosition(1, listSize);
            }
        });

        tvThirdh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                spinnerSetSelectionByPosition(2, listSize);
            }
        });

        tvFourth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                spinnerSetSelectionByPosition(3, listSize);
            }
        });

        tvFifth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                spinnerSetSelectionByPosition(4, listSize);
            }
        });

        tvSixth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                spinnerSetSelectionByPosition(5, listSize);
            }
        });

        final ArrayList<ChartModelObject> finalChartModelObjects1 = finalChartModelObjects;
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // the spinner lists the newest bill first, the chart shows it last
                int val = 6 - listSize;
                // Inverse of spinnerSetSelectionByPosition. With listSize 3, spinner position 0
                // gives bar 5 and position 2 gives bar 3.
                int posi = 5 - position;
                ChartModelObject chartMO = finalChartModelObjects1.get(posi);
                amountTextView.setText(chartMO.getAmount());

                if (chartMO.isPaid()) {
                    tvPayNow.setVisibility(View.GONE);
                    tvBillDate.setVisibility(View.GONE);
                } else {
                    tvPayNow.setVisibility(View.VISIBLE);
                    tvBillDate.setVisibility(View.VISIBLE);
                    String s = "Ödeme Tarihiniz : \n" + chartMO.getDate();
                    tvBillDate.setText(s);
                }

                // Only the selected bar's indicator is visible. The other bars keep their layout
                // space because they use INVISIBLE.
                for (int i = 0; i < getIndicators().size(); i++) {
                    if (i == posi) {
                        getIndicators().get(i).setVisibility(View.VISIBLE);
                    } else {
                        getIndicators().get(i).setVisibility(View.INVISIBLE);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Bar 5 is always present, either as a bill or as padding.
                ChartModelObject chartMO = finalChartModelObjects1.get(5);
                amountTextView.setText(chartMO.getAmount());
                chartMO.isPaid();
            }
        });

        // Selects the newest bill first. With no dated bills, posi is -1 and nothing is selected.
        spinnerSetSelectionByPosition(5, listSize);
    }

    /**
     * Maps a chart bar (0 to 5) to a spinner row. val counts the padded bars in front. With
     * listSize 3, bar 5 maps to row 0 and bar 3 maps to row 2. Bars 0 to 2 are padding, so clicks
     * on them are ignored.
     */
    private void spinnerSetSelectionByPosition(int position, int listSize) {
        int val = 6 - listSize;
        int posi = position - val;
        if (posi >= 0) {
            spinner.setSelection(listSize - 1 - posi);
        }
    }

    /**
     * The maximum starts at 0, so an empty list or all-negative heights return 0.
     */
    private int getMaxInvoice(ArrayList<ChartModelObject> chartModelObjects) {
        int max = 0;

        for (ChartModelObject chartModelObject : chartModelObjects) {
            if (chartModelObject.getHeight() > max) {
                max = chartModelObject.getHeight();
            }
        }

        return max;
    }

    /**
     * Hides the progress and shows the try again later alert
     * when a request fails
     *
     * @param errorMessage
     */
    @Override
    public void showRxFailure(String errorMessage) {
        BaseActivity baseActivity = getBaseActivity();

        if (baseActivity == null) {
            return;
        }

        baseActivity.dismissProgress();
        showTryAgainLaterAlert();
    }

    /**
     * Shows the progress while a request
     * is running
     */
    @Override
    public void showRxInProcess() {
        // Opening a new request closes any earlier try-again alert.
        getBaseActivity().showProgress();
        dismissTryAgainLaterAlert();
    }

    /**
     * Hides the progress when a request
     * has finished
     */
    @Override
    public void dismissRxInProcess() {
        getBaseActivity().dismissProgress();
    }

    /**
     * Not used on this screen
     *
     * @param popupModel
     */
    @Override
    public void showRxFailurePopup(DialogModel popupModel) {

    }

    /**
     * This is created to make the name of the view
     *
     * @return String
     */
    @Override
    public String viewName() {
        return getCmsString("billings.title", null);
    }

    /**
     * This is created to make the name of the view
     * controller topTab
     *
     * @return String
     */
    @Override
    public String topTab() {
        return "myBills";
    }

    /**
     * This is created to make the name of the view
     * controller bottomTab
     *
     * @return String
     */
    @Override
    public String bottomTab() {
        return "MyAccount";
    }

    /**
     * Set a hint to the system about whether this fragment's UI is currently visible
     * to the user. This hint defaults to true and is persistent across fragment instance
     * state save and restore.
     *
     * @param isVisibleToUser
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        onVisibilityChanged();
    }

    /**
     * Called when the Fragment is visible to the user...
     */
    @Override
    public void onResume() {
        super.onResume();
        onVisibilityChanged();
    }

    @Override
    public void onVisibilityChanged() {
        // Called from both setUserVisibleHint and onResume. The isResumed check means invoices
        // load only once the fragment is resumed and marked visible. It also keeps the presenter
        // from being used before onCreate has created it.
        super.onVisibilityChanged();

        if (!isResumed()) {
            return;
        }

        if (getUserVisibleHint()) {
            // Each qualifying visibility change starts a fresh load.
            myBillsPresenterLayer.loadMyInvoices();
            Log.d("FFF", viewName() + " is visible");
        }
    }

    /**
     * This is used send the ViewBill to the
     * presenter layer
     */
    @OnClick(R.id.tv_view_bill)
    public void viewBill() {
        myBillsPresenterLayer.viewBill();
        WriteReportsUtils writeReportsUtils = new WriteReportsUtils(getActivity());
        // Reports the bill detail action after handing it to the presenter.
        writeReportsUtils.sendWriteReport(WriteReportsUtils.SHOW_BILL_DETAIL, null, true);
    }

    /**
     * This is used send the payNow to the
     * presenter layer
     */

    @OnClick(R.id.tv_pay_now)
    public void payNow() {
        myBillsPresenterLayer.payNow();
    }

    /**
     * Lazily creates the list of
     * chart indicators
     *
     * @return indicators
     */
    public ArrayList<FrameLayout> getIndicators() {
        // Lazily created so the indicator list exists whether onCreateView or the spinner listener
        // asks first.
        if (indicators == null) {
            indicators = new ArrayList<>();
        }

        return indicators;
    }

    /**
     * @return the layout of this fragment
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_bills;
    }
}
