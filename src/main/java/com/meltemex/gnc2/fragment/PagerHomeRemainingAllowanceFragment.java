/*
 * Renders one remaining-allowance page. It reads a HomeRemainingItem from the fragment arguments,
 * inflates either the extra-package layout or the regular layout, and builds a DoughnutView whose
 * sweep angle and colour come from the item. For regular items it also shows an optional
 * low-package warning with a refill button and picks a type icon loaded with Picasso. On the first
 * appearance of an item it animates the ring and counts the amount text down through
 * startDecrement. After each render the item's first-appear flag is cleared, so later renders of
 * the same item object draw statically.
 */
package com.meltemex.gnc2.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meltemex.gnc2.BaseActivity;
import com.meltemex.gnc2.DashboardMenuActivity;
import com.meltemex.gnc2.MainMenuActivity;
import com.meltemex.gnc2.R;
import com.meltemex.gnc2.models.HomeRemainingItem;
import com.meltemex.gnc2.utils.CommonFunctions;
import com.meltemex.gnc2.views.DoughnutView;
import com.meltemex.gnc2.views.FontTextView;
import com.squareup.picasso.Picasso;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class PagerHomeRemainingAllowanceFragment extends Fragment {

    public static String TAG = PagerHomeRemainingAllowanceFragment.class.getSimpleName();
    /**
     * These type keys are compared case-insensitively against the item's type. Only TYPE4 selects
     * the separate colouring branch; the other keys only choose an icon.
     */
    public static String TYPE1 = "voice";
    public static String TYPE2 = "message";
    public static String TYPE3 = "3gdata";
    public static String TYPE4 = "other";

    /**
     * Set in onAttach, which runs before onCreateView, and used as the context for each
     * DoughnutView.
     */
    private Activity mActivity;

    private RelativeLayout relativeLayoutHomeRemaining;
    private HomeRemainingItem homeRemainingItem;

    private LinearLayout linearLayoutHomeRemainingDoughnut;

    private FontTextView textViewHomeRemainingDataUnit;
    private FontTextView textViewHomeRemainingDataAmount;
    private FontTextView textViewHomeRemainingDataType;
    private ImageView imageViewHomeRemainingDataType;
    private FontTextView textViewHomeRemainingDataInfo;
    /**
     * The amount currently shown during the countdown. It starts at the item's total and is
     * lowered by oneStep on each tick.
     */
    private double textValue;
    /**
     * The amount subtracted on each countdown tick; initViews derives it from the used data and
     * the ring angle.
     */
    private double oneStep;

    private FontTextView packageLowBtn;
    private TextView packageLowText;
    private LinearLayout packageLowWarningLayout;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Needs arguments holding the item under the key "HomeRemainingItem". getAllArguments runs
     * first because the layout choice and every view setup read homeRemainingItem. The view is
     * inflated with no parent and is attached by whoever hosts the fragment.
     */
    @SuppressWarnings("ConstantConditions")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getAllArguments();
        View view;

        if(homeRemainingItem.isExtraPackage()){
            view = inflater.inflate(R.layout.pager_home_remaining_layout_extra, null);
            initViewsExtra(view);
        }else {
            view = inflater.inflate(R.layout.pager_home_remaining_layout, null);
            initViews(view);
        }

        // The whole page is clickable, but the click does nothing unless the host is a
        // MainMenuActivity.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(getActivity() instanceof MainMenuActivity){
                    getActivity().startActivity(new Intent(getActivity(), DashboardMenuActivity.class));
                }
            }
        });


        return view;
    }

    private void getAllArguments() {
        Bundle bundleParameter = getArguments();
        if (bundleParameter != null) {
            // Leaves homeRemainingItem null when no arguments were given.
            homeRemainingItem = (HomeRemainingItem) bundleParameter.getSerializable("HomeRemainingItem");
        }
    }

    /**
     * The extra-package page draws a static grey ring with zero sweep and shows only the package
     * info text. No amounts, units or icons are set here.
     */
    private void initViewsExtra(View view) {

        relativeLayoutHomeRemaining = (RelativeLayout) view.findViewById(R.id.relativeLayoutHomeRemaining);
        linearLayoutHomeRemainingDoughnut = (LinearLayout) view.findViewById(R.id.linearLayoutHomeRemainingDoughnut);

        textViewHomeRemainingDataInfo = (FontTextView) view.findViewById(R.id.textViewHomeRemainingDataInfo);

        DoughnutView doughnutViewGrafik = new DoughnutView(mActivity);
        doughnutViewGrafik.setStartAngle(0);
        doughnutViewGrafik.setColorFront(Color.rgb(232, 232, 232));
        doughnutViewGrafik.setStrokeWidth(36f);
        doughnutViewGrafik.setMarginAll(10);
        doughnutViewGrafik.setColorBack(Color.rgb(232, 232, 232));
        doughnutViewGrafik.setSweepAngle(0);

        textViewHomeRemainingDataInfo.setText(homeRemainingItem.getExtraPackageItem().getPackageInfo());

        // The animation plays only on the item's first appearance; setFirstAppear(false) at the
        // end of this method sends later renders of the same item object down the static path.
        if (homeRemainingItem.isFirstAppear()) {
            doughnutViewGrafik.startAnimation(0);
        } else {
            doughnutViewGrafik.startWithoutAnimation();

        }

        linearLayoutHomeRemainingDoughnut.addView(doughnutViewGrafik);

        homeRemainingItem.setFirstAppear(false);
    }

    /**
     * Fills the regular layout. The warning block is decided first, then the ring and amount by
     * type. The "other" type and all remaining types each have three cases: limitless (or free,
     * for "other"), zero total, and the normal case, where the ring colour follows the angle.
     */
    @SuppressWarnings("ConstantConditions")
    private void initViews(View view) {
        relativeLayoutHomeRemaining = (RelativeLayout) view.findViewById(R.id.relativeLayoutHomeRemaining);
        linearLayoutHomeRemainingDoughnut = (LinearLayout) view.findViewById(R.id.linearLayoutHomeRemainingDoughnut);
        textViewHomeRemainingDataUnit = (FontTextView) view.findViewById(R.id.textViewHomeRemainingDataUnit);
        textViewHomeRemainingDataAmount = (FontTextView) view.findViewById(R.id.textViewHomeRemainingDataAmount);
        textViewHomeRemainingDataType = (FontTextView) view.findViewById(R.id.textViewHomeRemainingDataType);
        imageViewHomeRemainingDataType = (ImageView) view.findViewById(R.id.imageViewHomeRemainingDataType);
        packageLowText = (TextView) view.findViewById(R.id.package_low_warning_text);
        packageLowBtn = (FontTextView) view.findViewById(R.id.package_low_warning_button);
        packageLowWarningLayout = (LinearLayout) view.findViewById(R.id.package_low_warning_layout);

        // The warning appears only for a non-null, non-empty expiration text. Otherwise its layout
        // is GONE, so it takes no space.
        if (homeRemainingItem.getExpirationInfoText() != null && !homeRemainingItem.getExpirationInfoText().isEmpty()) {
            packageLowWarningLayout.setVisibility(View.VISIBLE);
            packageLowText.setText(homeRemainingItem.getExpirationInfoText());
            packageLowBtn.setText(homeRemainingItem.getExpirationInfoButtonText());
            // Fires the recommended-object call with empty callbacks, so its result is ignored. It
            // then opens the refill URL in a web activity with the button text right away, without
            // waiting for that call. Both casts require the host to be a BaseActivity.
            packageLowBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((BaseActivity) getActivity()).getGncApiRequest().sendSilentCallforRecommendedObject(homeRemainingItem.getExpirationInfoOfferId(), new Callback<Response>() {
                        @Override
                        public void success(Response response, Response response2) {
                        }

                        @Override
                        public void failure(RetrofitError retrofitError) {

                        }
                    });
                    ((BaseActivity) getActivity()).startWebActivity(homeRemainingItem.getExpirationInfoRefillUrl(), homeRemainingItem.getExpirationInfoButtonText());
                }
            });
        } else {
            packageLowWarningLayout.setVisibility(View.GONE);
        }
        // The countdown starts from the full total.
        textValue = homeRemainingItem.getTotalData();
        // Worked example: a getRemainingUsagePercent of 300 gives an angle of 60, below 126, so
        // the ring is green. A value of 180 gives 180, inside the 126 to 234 orange band. A value
        // of 80 gives 280, above 234, so the ring is red.
        float angle = 360 - homeRemainingItem.getRemainingUsagePercent();
        DoughnutView doughnutViewGrafik = new DoughnutView(mActivity);
        doughnutViewGrafik.setStartAngle(0);
        doughnutViewGrafik.setColorFront(Color.rgb(232, 232, 232));
        doughnutViewGrafik.setStrokeWidth(36f);
        doughnutViewGrafik.setMarginAll(10);

        // The unit description label shows only on the home variant.
        if (homeRemainingItem.isHome()) {
            textViewHomeRemainingDataType.setText(homeRemainingItem.getUnitTypeDescpriton());
            textViewHomeRemainingDataType.setVisibility(View.VISIBLE);
        } else {
            textViewHomeRemainingDataType.setVisibility(View.GONE);
        }

        // The "other" type uses the generic icon and starts with a grey ring, which the branches
        // below recolour.
        if (homeRemainingItem.getType().equalsIgnoreCase(TYPE4)) {
            doughnutViewGrafik.setColorBack(Color.rgb(232, 232, 232));
            textViewHomeRemainingDataAmount.setTextColor(Color.rgb(232, 232, 232));

            Picasso.with(getContext()).load("http://s.assets.example/SiteAssets/GNC/render/mainCategoryItem/AllowanceBill_Icon_Other@2x.png").into(imageViewHomeRemainingDataType);
            // Limitless or free packages show a green empty ring and total minus used. The unit
            // label is INVISIBLE rather than GONE, so it keeps its space and the amount does not
            // shift.
            if (homeRemainingItem.isLimitless() || homeRemainingItem.isFreePackage()) {
                doughnutViewGrafik.setColorBack(Color.rgb(3, 225, 1));
                textViewHomeRemainingDataAmount.setTextColor(Color.rgb(3, 225, 1));
                doughnutViewGrafik.setSweepAngle(0);
                doughnutViewGrafik.startWithoutAnimation();
                textViewHomeRemainingDataAmount.setText(CommonFunctions.formatMoneyAmount(homeRemainingItem.getTotalData() - homeRemainingItem.getUsedData()));
                textViewHomeRemainingDataUnit.setVisibility(View.INVISIBLE);
            } else if (homeRemainingItem.getTotalData() == 0) {
                doughnutViewGrafik.setColorBack(Color.rgb(232, 232, 232));
                textViewHomeRemainingDataAmount.setTextColor(Color.rgb(232, 232, 232));
                doughnutViewGrafik.setSweepAngle(360);
                doughnutViewGrafik.startWithoutAnimation();
                textViewHomeRemainingDataAmount.setText(CommonFunctions.formatMoneyAmount(homeRemainingItem.getBalanceData()));
                textViewHomeRemainingDataUnit.setVisibility(View.VISIBLE);
                textViewHomeRemainingDataUnit.setText(homeRemainingItem.getUnitType() + " " + homeRemainingItem.getUnitLeftLabel());
            } else {
                // Math.round turns the float angle into the sweep; for example, 359.6 becomes 360.
                doughnutViewGrafik.setSweepAngle(Math.round(angle));
                if (homeRemainingItem.isFirstAppear()) {
                    doughnutViewGrafik.startAnimation(0);
                } else {
                    doughnutViewGrafik.startWithoutAnimation();
                }
                textViewHomeRemainingDataUnit.setVisibility(View.VISIBLE);
                textViewHomeRemainingDataUnit.setText(homeRemainingItem.getUnitType() + " " + homeRemainingItem.getUnitLeftLabel());
                // The three ranges cover every finite angle, so one colour is always set. The
                // exact values 126 and 234 fall in the middle band.
                if (angle < 126) {
                    doughnutViewGrafik.setColorBack(Color.rgb(3, 225, 1));
                    textViewHomeRemainingDataAmount.setTextColor(Color.rgb(3, 225, 1));
                } else if (angle >= 126 && angle <= 234) {
                    doughnutViewGrafik.setColorBack(Color.rgb(255, 181, 51));
                    textViewHomeRemainingDataAmount.setTextColor(Color.rgb(255, 181, 51));
                } else if (angle > 234) {
                    doughnutViewGrafik.setColorBack(Color.rgb(255, 54, 93));
                    textViewHomeRemainingDataAmount.setTextColor(Color.rgb(255, 54, 93));
                }
                // oneStep is the used data divided by 25, scaled by 90 over the angle. Example:
                // used 1000 and angle 180 give 40, then 40*90/180 = 20. The text therefore drops
                // by 20 from the total and reaches total minus used after 50 ticks. When the item
                // is not appearing for the first time, the final amount is written directly
                // instead.
                if (homeRemainingItem.isFirstAppear()) {
                    oneStep = homeRemainingItem.getUsedData() / 25;
                    oneStep = (oneStep * 90) / angle;
                    startDecrement(0);
                } else {
                    textViewHomeRemainingDataAmount.setText(CommonFunctions.formatMoneyAmount(homeRemainingItem.getTotalData() - homeRemainingItem.getUsedData()));
                }
            }
        } else {
            // Icon chosen by type; unknown types fall back to the generic icon.
            if (homeRemainingItem.getType().equalsIgnoreCase(TYPE1)) {
                Picasso.with(PagerHomeRemainingAllowanceFragment.this.getContext()).load("http://s.assets.example/SiteAssets/GNC/render/mainCategoryItem/AllowanceBill_Icon_Voice@2x.png").into(imageViewHomeRemainingDataType);
            } else if (homeRemainingItem.getType().equalsIgnoreCase(TYPE2)) {
                Picasso.with(PagerHomeRemainingAllowanceFragment.this.getContext()).load("http://s.assets.example/SiteAssets/GNC/render/mainCategoryItem/AllowanceBill_Icon_SMS@2x.png").into(imageViewHomeRemainingDataType);
            } else if (homeRemainingItem.getType().equalsIgnoreCase(TYPE3)) {
                Picasso.with(PagerHomeRemainingAllowanceFragment.this.getContext()).load("http://s.assets.example/SiteAssets/GNC/render/mainCategoryItem/AllowanceBill_Icon_Data@2x.png").into(imageViewHomeRemainingDataType);
            } else {
                Picasso.with(PagerHomeRemainingAllowanceFragment.this.getContext()).load("http://s.assets.example/SiteAssets/GNC/render/mainCategoryItem/AllowanceBill_Icon_Other@2x.png").into(imageViewHomeRemainingDataType);
            }

            // Unlike the "other" branch, limitless items here keep the unit label visible and show
            // the balance rather than total minus used.
            if (homeRemainingItem.isLimitless()) {
                doughnutViewGrafik.setSweepAngle(0);
                doughnutViewGrafik.startWithoutAnimation();
                textViewHomeRemainingDataUnit.setVisibility(View.VISIBLE);
                doughnutViewGrafik.setColorBack(Color.rgb(3, 225, 1));
                textViewHomeRemainingDataAmount.setTextColor(Color.rgb(3, 225, 1));
                textViewHomeRemainingDataUnit.setText(homeRemainingItem.getUnitType() + " " + homeRemainingItem.getUnitLeftLabel());
                textViewHomeRemainingDataAmount.setText(CommonFunctions.formatMoneyAmount(homeRemainingItem.getBalanceData()));
            } else if (homeRemainingItem.getTotalData() == 0) {
                doughnutViewGrafik.setColorBack(Color.rgb(232, 232, 232));
                textViewHomeRemainingDataAmount.setTextColor(Color.rgb(232, 232, 232));
                doughnutViewGrafik.setSweepAngle(360);
                doughnutViewGrafik.startWithoutAnimation();
                textViewHomeRemainingDataUnit.setVisibility(View.VISIBLE);
                textViewHomeRemainingDataUnit.setText(homeRemainingItem.getUnitType() + " " + homeRemainingItem.getUnitLeftLabel());
                textViewHomeRemainingDataAmount.setText(CommonFunctions.formatMoneyAmount(homeRemainingItem.getBalanceData()));
            } else {
                // Same angle, colour and countdown logic as the normal "other" case above.
                doughnutViewGrafik.setSweepAngle(Math.round(angle));
                if (homeRemainingItem.isFirstAppear()) {
                    doughnutViewGrafik.startAnimation(0);
                } else {
                    doughnutViewGrafik.startWithoutAnimation();
                }
                textViewHomeRemainingDataUnit.setVisibility(View.VISIBLE);
                textViewHomeRemainingDataUnit.setText(homeRemainingItem.getUnitType() + " " + homeRemainingItem.getUnitLeftLabel());
                if (angle < 126) {
                    doughnutViewGrafik.setColorBack(Color.rgb(3, 225, 1));
                    textViewHomeRemainingDataAmount.setTextColor(Color.rgb(3, 225, 1));

                } else if (angle >= 126 && angle <= 234) {
                    doughnutViewGrafik.setColorBack(Color.rgb(255, 181, 51));
                    textViewHomeRemainingDataAmount.setTextColor(Color.rgb(255, 181, 51));

                } else if (angle > 234) {
                    doughnutViewGrafik.setColorBack(Color.rgb(255, 54, 93));
                    textViewHomeRemainingDataAmount.setTextColor(Color.rgb(255, 54, 93));

                }
                if (homeRemainingItem.isFirstAppear()) {
                    oneStep = homeRemainingItem.getUsedData() / 25;
                    oneStep = (oneStep * 90) / angle;
                    startDecrement(0);
                } else {
                    textViewHomeRemainingDataAmount.setText(CommonFunctions.formatMoneyAmount(homeRemainingItem.getTotalData() - homeRemainingItem.getUsedData()));
                }
            }
        }

        // The ring is added to its container only after its angle, colours and start mode are set.
        linearLayoutHomeRemainingDoughnut.addView(doughnutViewGrafik);

        // Cleared after rendering, so the animation and countdown run only once per item object.
        homeRemainingItem.setFirstAppear(false);

    }

    // Counts the shown amount down from the total until it reaches the remaining amount.
    public void startDecrement(final long msDelay) {
        // Stops once the shown value reaches or falls below total minus used, then writes the
        // exact remainder. This way neither display rounding nor a last step that overshoots stays
        // on screen. Example: total 1000 and used 1000 with step 20 reach 0 after 50 ticks, and 0
        // is written.
        if (textValue <= homeRemainingItem.getTotalData() - homeRemainingItem.getUsedData()) {
            textViewHomeRemainingDataAmount.setText(CommonFunctions.formatMoneyAmount(homeRemainingItem.getTotalData() - homeRemainingItem.getUsedData()));
        } else {
            // Each tick posts one Runnable on a new Handler bound to the current thread's looper,
            // which is the main thread when called from initViews. Text updates therefore happen
            // on the UI thread, one per message. With msDelay 0, ticks run back to back as the
            // queue allows.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The value is rounded only for display. textValue keeps its fraction, so the
                    // repeated steps do not add up rounding errors.
                    textValue = textValue - oneStep;
                    textViewHomeRemainingDataAmount.setText(CommonFunctions.formatMoneyAmount(Math.round(textValue)));
                    startDecrement(msDelay);
                }
            }, msDelay);
        }
    }
}
