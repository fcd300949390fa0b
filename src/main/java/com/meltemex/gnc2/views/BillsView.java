/*
 * Shows a swipeable pager of bills, one page per Bill, with a header strip above it that follows
 * the selected page. bind turns each Bill into a HomeMyBillsItem, hands the list to a fragment
 * pager adapter and fills the header for page 0. After that, the page-change listener repeats the
 * same header logic for whichever page is selected. Taps on the detail and pay-now rows open web
 * pages through the hosting BaseMenuActivity. bills and arrayHomeMyBills are filled in the same
 * order, so one pager index picks the same bill in both, and bind must run before any page change
 * or tap.
 */
package com.meltemex.gnc2.views;

import android.content.Context;
import android.graphics.Color;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.meltemex.gnc2.BaseActivity;
import com.meltemex.gnc2.BaseMenuActivity;
import com.meltemex.gnc2.R;
import com.meltemex.gnc2.adapter.HomeMyBillsFragmentPagerAdapter;
import com.meltemex.gnc2.models.Bill;
import com.meltemex.gnc2.models.sysabex.HomeMyBillsItem;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

public class BillsView extends FrameLayout {

    @InjectView(R.id.textViewHomeMyBillsHeader)
    FontTextView textViewHomeMyBillsHeader;

    @InjectView(R.id.textViewHomeMyBillsUntilDate)
    FontTextView textViewHomeMyBillsUntilDate;

    @InjectView(R.id.textViewHomeMyBillsPaidState)
    FontTextView textViewHomeMyBillsPaidState;

    @InjectView(R.id.linearLayoutHomeMyBillsInfo)
    LinearLayout linearLayoutHomeMyBillsInfo;

    @InjectView(R.id.linearLayoutHomeMyBillsViewPager)
    LinearLayout linearLayoutHomeMyBillsViewPager;

    @InjectView(R.id.imageviewHomeMyBillDetail)
    ImageView imageviewHomeMyBillDetail;

    @InjectView(R.id.textViewHomeMyBillDetail)
    FontTextView textViewHomeMyBillDetail;

    @InjectView(R.id.linearLayoutHomeMyBillsDetail)
    LinearLayout linearLayoutHomeMyBillsDetail;

    @InjectView(R.id.imageviewHomeMyBillPayNow)
    ImageView imageviewHomeMyBillPayNow;

    @InjectView(R.id.textViewHomeMyBillPayNow)
    FontTextView textViewHomeMyBillPayNow;

    @InjectView(R.id.linearLayoutHomeMyBillsPayNow)
    LinearLayout linearLayoutHomeMyBillsPayNow;

    @InjectView(R.id.linearLayoutHomeMyBillsBottomMenu)
    LinearLayout linearLayoutHomeMyBillsBottomMenu;

    @InjectView(R.id.circlePageIndicatorHomeMyBills)
    CirclePageIndicator circlePageIndicatorHomeMyBills;

    @InjectView(R.id.linearLayoutHomeMyBills)
    LinearLayout linearLayoutHomeMyBills;

    @InjectView(R.id.viewPagerHomeMyBills)
    ViewPager viewPagerHomeMyBills;

    /**
     * Display items that bind builds from bills, one per bill at the same index. The header code
     * reads titles, dates and statuses from this list, never from bills.
     */
    List<HomeMyBillsItem> arrayHomeMyBills;
    /**
     * Kept only so billDetails can read the invoice id of the bill at the pager's current index.
     */
    private List<Bill> bills;

    /**
     * Attached to the circle indicator, which relays the pager's page events once setViewPager has
     * linked the two. Only onPageSelected does any work.
     */
    ViewPager.OnPageChangeListener myBillsOnPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageSelected(int position) {
            // This body mirrors the first-page branch in bind, so any change to one must be made
            // in the other too.
            textViewHomeMyBillsHeader.setText(arrayHomeMyBills.get(position).getTitle());
            // Items marked actual get no due date, paid label or pay-now row, whatever their paid
            // status.
            if (arrayHomeMyBills.get(position).isActual()) {
                textViewHomeMyBillsUntilDate.setText("");
                textViewHomeMyBillsPaidState.setVisibility(View.GONE);
                linearLayoutHomeMyBillsPayNow.setVisibility(View.GONE);

            } else {
                textViewHomeMyBillsUntilDate.setText(arrayHomeMyBills.get(position).getUntilDate());
                // Status matching ignores case, so "paid" and "Paid" both land here. A paid bill
                // hides the pay-now row.
                if (arrayHomeMyBills.get(position).getPaidStatus().equalsIgnoreCase("PAID")) {
                    textViewHomeMyBillsPaidState.setText(R.string.homeMyBillsPaidBill);
                    textViewHomeMyBillsPaidState.setTextColor(Color.rgb(3, 225, 114));
                    linearLayoutHomeMyBillsPayNow.setVisibility(View.GONE);
                } else if (arrayHomeMyBills.get(position).getPaidStatus().equalsIgnoreCase("UNPAID")) {
                    textViewHomeMyBillsPaidState.setText(R.string.homeMyBillsNotPaidBill);
                    textViewHomeMyBillsPaidState.setTextColor(Color.rgb(227, 46, 91));
                    linearLayoutHomeMyBillsPayNow.setVisibility(View.VISIBLE);

                } else if (arrayHomeMyBills.get(position).getPaidStatus().equalsIgnoreCase("OVERDUE")) {
                    textViewHomeMyBillsPaidState.setText(R.string.homeMyBillsOverDueBill);
                    textViewHomeMyBillsPaidState.setTextColor(Color.rgb(255, 1, 1));
                    linearLayoutHomeMyBillsPayNow.setVisibility(View.VISIBLE);
                }

                // Shown for every non-actual item. If the status matches none of the three
                // strings, the label keeps the text, colour and pay-now visibility left by the
                // previous page.
                textViewHomeMyBillsPaidState.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    };

    public BillsView(Context context) {
        super(context);
        init();
    }

    public BillsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Inflates the layout with this view as parent and then injects, so the required lookups
     * search this view's own children. Injecting before inflating would make every lookup fail.
     */
    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_bills, this);
        ButterKnife.inject(this);
    }

    /**
     * Replaces any earlier data: the item list is rebuilt and a new adapter is set, so calling
     * bind again shows only the new bills.
     */
    public void bind(List<Bill> bills) {
        this.bills = bills;
        arrayHomeMyBills = new ArrayList<HomeMyBillsItem>();

        for (Bill bill : bills) {
            HomeMyBillsItem item = new HomeMyBillsItem(bill);
            arrayHomeMyBills.add(item);
        }

        // setViewPager below makes the indicator the pager's page listener, and the indicator
        // forwards the events to this listener.
        circlePageIndicatorHomeMyBills.setOnPageChangeListener(myBillsOnPageChangeListener);

        // The context is cast to BaseActivity to reach its fragment manager, so this view only
        // works when hosted by such an activity.
        HomeMyBillsFragmentPagerAdapter homeMyBillsFragmentAdapter = new HomeMyBillsFragmentPagerAdapter(
                ((BaseActivity) getContext()).getSupportFragmentManager(), arrayHomeMyBills);

        viewPagerHomeMyBills.setAdapter(homeMyBillsFragmentAdapter);
        // The header for page 0 is filled directly below instead of being left to the listener.
        viewPagerHomeMyBills.setCurrentItem(0);
        homeMyBillsFragmentAdapter.notifyDataSetChanged();
        circlePageIndicatorHomeMyBills.setViewPager(viewPagerHomeMyBills);

        // With an empty list the whole bills block is hidden. Otherwise it is shown and filled
        // from item 0, exactly as onPageSelected would fill it.
        if (arrayHomeMyBills.size() > 0) {
            linearLayoutHomeMyBills.setVisibility(View.VISIBLE);
            textViewHomeMyBillsHeader.setText(arrayHomeMyBills.get(0).getTitle());
            if (arrayHomeMyBills.get(0).isActual()) {
                textViewHomeMyBillsUntilDate.setText("");
                textViewHomeMyBillsPaidState.setVisibility(View.GONE);
                linearLayoutHomeMyBillsPayNow.setVisibility(View.GONE);
            } else {
                textViewHomeMyBillsUntilDate.setText(arrayHomeMyBills.get(0).getUntilDate());
                if (arrayHomeMyBills.get(0).getPaidStatus().equalsIgnoreCase("PAID")) {
                    textViewHomeMyBillsPaidState.setText(R.string.homeMyBillsPaidBill);
                    textViewHomeMyBillsPaidState.setTextColor(Color.rgb(3, 225, 114));
                    linearLayoutHomeMyBillsPayNow.setVisibility(View.GONE);
                } else if (arrayHomeMyBills.get(0).getPaidStatus().equalsIgnoreCase("UNPAID")) {
                    textViewHomeMyBillsPaidState.setText(R.string.homeMyBillsNotPaidBill);
                    textViewHomeMyBillsPaidState.setTextColor(Color.rgb(227, 46, 91));
                    linearLayoutHomeMyBillsPayNow.setVisibility(View.VISIBLE);
                } else if (arrayHomeMyBills.get(0).getPaidStatus().equalsIgnoreCase("OVERDUE")) {
                    textViewHomeMyBillsPaidState.setText(R.string.homeMyBillsOverDueBill);
                    textViewHomeMyBillsPaidState.setTextColor(Color.rgb(255, 1, 1));
                    linearLayoutHomeMyBillsPayNow.setVisibility(View.VISIBLE);
                }

                textViewHomeMyBillsPaidState.setVisibility(View.VISIBLE);
            }
        } else {
            linearLayoutHomeMyBills.setVisibility(View.GONE);
        }

        // The dots appear only with two or more bills. INVISIBLE, unlike GONE, keeps the
        // indicator's space, so a single bill leaves an empty strip where the dots would be.
        if (arrayHomeMyBills.size() > 1)
            circlePageIndicatorHomeMyBills.setVisibility(VISIBLE);
        else
            circlePageIndicatorHomeMyBills.setVisibility(INVISIBLE);
    }

    /**
     * Uses the pager's current index into bills, which matches the adapter's items because bind
     * built them one-to-one in order. For example, swiping to page 2 opens the third bill's
     * invoice.
     */
    @OnClick(R.id.linearLayoutHomeMyBillsDetail)
    public void billDetails() {
        String url;
        String invoiceId = bills.get(viewPagerHomeMyBills.getCurrentItem()).getInvoiceId();

        // Null and empty invoice ids are treated alike and open the summary page without an
        // invoiceId parameter. Any other id is appended as it is.
        if (invoiceId == null || invoiceId.isEmpty()) {
            url = "https://m.operator.example/hesabim/faturalar/fatura-ozet?nativeapp=true";
        } else {
            url = "https://m.operator.example/hesabim/faturalar/fatura-ozet?nativeapp=true&invoiceId=" + invoiceId;
        }

        ((BaseMenuActivity) getContext()).startWebActivity(url, "Fatura Detayları");
    }

    /**
     * Opens the payment page in the web activity, whatever bill is currently selected.
     */
    @OnClick(R.id.linearLayoutHomeMyBillsPayNow)
    public void payBill() {
        ((BaseMenuActivity) getContext()).startWebActivity("https://m.operator.example/hesabim/faturalar/fatura-odeme?nativeapp=true", "Fatura Öde");
    }
}
