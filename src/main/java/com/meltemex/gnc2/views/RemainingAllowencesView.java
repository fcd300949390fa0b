/*
 * Shows a list of RemainingAllowances as pager pages, with the current package's name, comment and
 * end date in labels above the pager and a dot indicator below it. bind builds one
 * HomeRemainingItem per allowance and hands them to a fragment pager adapter. It then fills the
 * remaining-credit block and a countdown to the refresh date where the layout has them, and shows
 * the first item's labels. The page listener then swaps the labels to the selected page's item,
 * reading the same remainingItems list that bind built.
 */
package com.meltemex.gnc2.views;

import android.app.Activity;
import android.content.Context;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.Optional;

import com.meltemex.gnc2.BaseMenuActivity;
import com.meltemex.gnc2.R;
import com.meltemex.gnc2.adapter.HomeRemainingFragmentPagerAdapter;
import com.meltemex.gnc2.models.HomeRemainingItem;
import com.meltemex.gnc2.models.RemainingAllowances;
import com.meltemex.gnc2.models.RemainingAllowencesInfos;
import com.viewpagerindicator.CirclePageIndicator;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class RemainingAllowencesView extends BaseView {

    @InjectView(R.id.header)
    TextView mHeader;

    @InjectView(R.id.remainingCreditLabelTv)
    @Optional
    TextView mRemainingCreditLabelTv;

    @InjectView(R.id.remainingCreditTv)
    @Optional
    TextView mRemainingCreditTv;

    @InjectView(R.id.tlTv)
    @Optional
    TextView mTlTv;

    @InjectView(R.id.pager)
    ViewPager mPager;

    @InjectView(R.id.remainingCreditRl)
    @Optional
    RelativeLayout mRemainingCreditRl;

    @InjectView(R.id.textViewHomeRemainingAllowancePackageName)
    FontTextView mTextViewHomeRemainingAllowancePackageName;

    @InjectView(R.id.textViewHomeRemainingAllowancePackageType)
    FontTextView mTextViewHomeRemainingAllowancePackageType;

    @InjectView(R.id.textViewHomeRemainingAllowancePackageExceed)
    FontTextView mTextViewHomeRemainingAllowancePackageExceed;

    @InjectView(R.id.circlePageIndicatorHomeRemainingAllowance)
    CirclePageIndicator mCirclePageIndicatorHomeRemainingAllowance;

    /**
     * Items behind the current pages, replaced on each bind; the page listener indexes into this
     * list by page position.
     */
    List<HomeRemainingItem> remainingItems;
    @InjectView(R.id.refreshDateTv)
    @Optional
    TextView refreshDateTv;

    public RemainingAllowencesView(Context context)
    {
        super(context);
        init();
    }


    public RemainingAllowencesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    void init()
    {
        LayoutInflater.from(getContext()).inflate(R.layout.view_remaining_usages, this);
        ButterKnife.inject(this);
    }

    public void bind(List<RemainingAllowances> allowances, String remainingLimit, RemainingAllowencesInfos remainingAllowencesInfos)
    {
        // The context is cast to Activity and must be one. While the activity is finishing,
        // nothing is bound and the views keep their inflated state.
        if(!((Activity) getContext()).isFinishing()){
            super.bind();
            remainingItems= new ArrayList<>();
            // A missing postpaid flag is stored as false on the user, so unboxing it in the next
            // check can't throw.
            if(gnc2.getCurrentUser().getIsPostpaid() == null){
                gnc2.getCurrentUser().setIsPostpaid(false);
            }
            if(gnc2.getCurrentUser().getIsPostpaid() && (mRemainingCreditRl != null)){
                mRemainingCreditRl.setVisibility(View.GONE);
            }
            for (RemainingAllowances item:allowances)
            {
                HomeRemainingItem homeRemainingItem = new HomeRemainingItem(item,remainingAllowencesInfos);
                remainingItems.add(homeRemainingItem);
            }
            HomeRemainingFragmentPagerAdapter homeRemainingFragmentPagerAdapter = new HomeRemainingFragmentPagerAdapter(((BaseMenuActivity)getContext()).getSupportFragmentManager(),remainingItems);
            mPager.setAdapter(homeRemainingFragmentPagerAdapter);
            // Setting the limit to size minus one keeps every page in memory: with 4 allowances
            // the limit is 3, so all pages stay alive from any position. ViewPager raises limits
            // below 1 to 1, so a single item, which gives 0, still works.
            mPager.setOffscreenPageLimit(remainingItems.size() - 1);

            // The credit amount and the TL tap action are set only when a limit was passed and the
            // label view exists in this layout; tapping TL opens the top-up URL in a web page.
            if((remainingLimit != null) && (mRemainingCreditLabelTv != null))
            {
                mRemainingCreditTv.setText(remainingLimit);
                mTlTv.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ((BaseMenuActivity)getContext()).startWebActivity(getContext().getString(R.string.topupUrl), "TL Yükle");
                    }
                });
            }
            if(refreshDateTv != null){
                SimpleDateFormat df = new SimpleDateFormat("dd MMM yyyy", new Locale("tr", "TR"));
                try {
                    Date date = df.parse(allowances.get(0).getRefreshDate());
                    Date currentDate = new Date();
                    // The parsed date is midnight of the refresh day, and the difference is
                    // rounded up to whole days. At 10:00, a date two days ahead is 38 hours away,
                    // 1.58 days, shown as 2; today's date gives -0.42, shown as 0. A parse failure
                    // or an empty list is caught and leaves the text as it was.
                    int diff = (int) Math.ceil((date.getTime() - currentDate.getTime()) / (1000.0 * 60 * 60 * 24));

                    refreshDateTv.setText(String.format("Fatura kesim tarihine %d gün kaldı",diff));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            mCirclePageIndicatorHomeRemainingAllowance.setViewPager(mPager);
            mCirclePageIndicatorHomeRemainingAllowance.setOnPageChangeListener(remainingAllowanceOnPageChangeListener);
            // allowances must hold at least one item, because the labels start from the first one.
            mTextViewHomeRemainingAllowancePackageName.setText(remainingItems.get(0).getPackageName());
            mTextViewHomeRemainingAllowancePackageType.setText(remainingItems.get(0).getPackageComment());
            mTextViewHomeRemainingAllowancePackageExceed.setText(remainingItems.get(0).getLastDate() + "'e kadar");
        }

    }

    /**
     * Only onPageSelected acts: it shows the entry of remainingItems at the selected page index.
     */
    ViewPager.OnPageChangeListener remainingAllowanceOnPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageSelected(int i) {
            mTextViewHomeRemainingAllowancePackageName.setText(remainingItems.get(i).getPackageName());
            mTextViewHomeRemainingAllowancePackageType.setText(remainingItems.get(i).getPackageComment());
            mTextViewHomeRemainingAllowancePackageExceed.setText(remainingItems.get(i).getLastDate() + "'e kadar");
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    };


}
