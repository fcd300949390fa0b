/*
 * Renders one home-screen bills page: a total amount with fixed labels and a sectional doughnut
 * chart, built from a HomeMyBillsItem passed in the arguments under "HomeMyBillsItem". onAttach
 * keeps the activity for building the chart. onCreateView inflates the layout, reads the argument
 * and then fills the views, so the item must be present before the view is created.
 */
package com.meltemex.gnc2.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.meltemex.gnc2.R;
import com.meltemex.gnc2.models.sysabex.HomeMyBillsItem;
import com.meltemex.gnc2.utils.CommonFunctions;
import com.meltemex.gnc2.views.DoughnutViewSectional;
import com.meltemex.gnc2.views.FontTextView;

import java.text.DecimalFormat;

public class PagerHomeMyBillsFragment extends Fragment implements View.OnClickListener {

	public static String TAG = PagerHomeMyBillsFragment.class.getSimpleName();

	/**
	 * Formats with at least one integer digit and exactly two decimals and no grouping, using the
	 * default locale's decimal separator: 5 becomes "5.00" and 1234.5 becomes "1234.50".
	 */
	public static DecimalFormat twoDForm = new DecimalFormat("#0.00");

	/**
	 * Set in onAttach and used as the context for the doughnut chart built in initViews.
	 */
	private Activity mActivity;

	private HomeMyBillsItem homeMyBillsItem;

	private RelativeLayout relativeLayoutHomeMyBillsBase;
	private LinearLayout linearLayoutHomeMyBillsDoughnut;

	private FontTextView textViewMyBillsInfoUnit;
	private FontTextView textViewMyBillsInfoTotalPrice;
	private FontTextView textViewMyBillsInfoAmount;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		mActivity = activity;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.pager_home_mybills_layout, null);

		// Arguments must be read first, because initViews uses the item without a null check.
		getAllArguments();
		initViews(view);

		return view;
	}

	private void getAllArguments() {
		Bundle bundleParameter = getArguments();

		if (bundleParameter != null) {
			homeMyBillsItem = (HomeMyBillsItem) bundleParameter
					.getSerializable("HomeMyBillsItem");
		}
	}

	private void initViews(View view) {

		relativeLayoutHomeMyBillsBase = (RelativeLayout) view
				.findViewById(R.id.relativeLayoutHomeMyBillsBase);
		relativeLayoutHomeMyBillsBase.setOnClickListener(this);

		linearLayoutHomeMyBillsDoughnut = (LinearLayout) view
				.findViewById(R.id.linearLayoutHomeMyBillsDoughnut);

		textViewMyBillsInfoUnit = (FontTextView) view
				.findViewById(R.id.textViewMyBillsInfoUnit);
		textViewMyBillsInfoTotalPrice = (FontTextView) view
				.findViewById(R.id.textViewMyBillsInfoTotalPrice);
		textViewMyBillsInfoAmount = (FontTextView) view
				.findViewById(R.id.textViewMyBillsInfoAmount);

		textViewMyBillsInfoUnit.setText(getString(R.string.homeMyBillsUnit));
		textViewMyBillsInfoTotalPrice.setText(getString(R.string.homeMyBillsTotalAmount));
		textViewMyBillsInfoAmount.setText(CommonFunctions.formatMoneyAmountBills(homeMyBillsItem.getTotalBill()));
		

		// A new chart is built on each view creation and added to the freshly inflated container,
		// so recreating the view does not stack charts.
		DoughnutViewSectional doughnutViewSectional = new DoughnutViewSectional(
				mActivity);
		// The styling is fixed (a green background color, stroke width 36, margin 10), while the
		// color and angle lists come straight from the item.
		doughnutViewSectional.setColorBack(Color.rgb(3, 225, 1));
		doughnutViewSectional.setStrokeWidth(36f);
		doughnutViewSectional.setMarginAll(10);
		doughnutViewSectional.setColorList(homeMyBillsItem.getColorList());
		doughnutViewSectional.setAngelList(homeMyBillsItem.getAngleList());

		linearLayoutHomeMyBillsDoughnut.addView(doughnutViewSectional);

	}

	@Override
	public void onClick(View v) {
	}

}
