/*
 * Collects a GSM number and, when the app config shows regions, a region code. The region starts
 * as the session's default region. Tapping the region label opens DGRegionSelectActivity with
 * request code 777, and onActivityResult stores the region it returns in selectedRegion. On
 * continue, a non-empty number and the region id are sent to msisdnUpdater as an
 * UpdateMsisdnRequestDto. The updater is assigned from outside this class, and onDestroy releases
 * it.
 */
package com.sysabex.dssgate.flow.gsmEntry;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import app.core.ThemeStyler;
import com.google.android.material.textfield.TextInputLayout;
import com.sysabex.dssgate.BaseLoginFragment;
import com.sysabex.dssgate.DGSessionManager;
import com.sysabex.dssgate.R;
import com.sysabex.dssgate.client.dto.request.UpdateMsisdnRequestDto;
import com.sysabex.dssgate.client.model.RegionCode;
import com.sysabex.dssgate.flow.regionSelect.DGRegionSelectActivity;
import com.sysabex.dssgate.view.DGButton;
import com.sysabex.dssgate.view.DGEditText;
import com.sysabex.dssgate.view.DGTextView;

import msisdn.GsmEntryView;
import msisdn.MsisdnUpdater;

/**
 * This class is fragment for the gsm entry.
 */
public class GsmEntryFragment extends BaseLoginFragment implements GsmEntryView {
    public TextInputLayout gsmLayout;
    public DGEditText gsmField;
    public DGButton continueButton;
    public DGTextView titleView;
    public DGTextView descriptionView;

    public DGTextView regionView;


    /**
     * The continue click uses this without a null check, so it must be set before the user can
     * press continue.
     */
    public MsisdnUpdater msisdnUpdater;
    /**
     * Shared between the region label, the picker launch and the request; replaced by the picker's
     * result.
     */
    public RegionCode selectedRegion;

    @Override
    public final int getLayoutId() {
        return R.layout.dg_fragment_gsm_entry;
    }

    @Override
    public final void bindViews(View view) {
        titleView = view.findViewById(R.id.textViewGsmEntryTitle);
        descriptionView =  view.findViewById(R.id.textViewGsmEntryDescription);
        gsmLayout = view.findViewById(R.id.textInputLayoutGsm);

        gsmField = view.findViewById(R.id.editTextGsm);
        regionView = view.findViewById(R.id.textViewGsmRegion);
        continueButton = view.findViewById(R.id.buttonContinue);

        titleView.setText(localize("gsmentry.title"));
        descriptionView.setText(localize("gsmentry.description"));

        gsmLayout.setHint(localize("gsmentry.gsm.hint"));
        continueButton.setText(localize("gsmentry.button.title"));

        // This only toggles visibility; the label text and click listener below are set either
        // way.
        if(DGSessionManager.getInstance().appConfig.isShowRegion()){
            regionView.setVisibility(View.VISIBLE);
        } else{
            regionView.setVisibility(View.GONE);
        }

        // The code needs getDefaultRegion to return a region, because getRegionCode is called on
        // it immediately.
        selectedRegion = DGSessionManager.getInstance().getDefaultRegion();
        regionView.setText(selectedRegion.getRegionCode());

        regionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the current region's id to the picker; 777 must match the case handled in
                // onActivityResult.
                startActivityForResult(DGRegionSelectActivity.createIntent(selectedRegion.getId(), getContext()), 777);
            }
        });

        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only emptiness is checked; the number's format is not validated here.
                if (TextUtils.isEmpty(gsmField.getText())) {
                    showErrorPopup(localize("fields.are.empty"));
                } else {
                    String gsm = gsmField.getText().toString();

                    UpdateMsisdnRequestDto request = new UpdateMsisdnRequestDto();
                    request.setMsisdn(gsm);
                    // When regions are hidden, id 0 is sent even though a default region was
                    // chosen. For example, with regions shown and a picked region of id 5, the
                    // request carries 5; with regions hidden, it carries 0.
                    request.setRegionCodeId((DGSessionManager.getInstance().appConfig.isShowRegion())? selectedRegion.getId(): 0);
                    msisdnUpdater.updateMsisdn(request);
                }
            }
        });
    }

    @Override
    public final void initViews(ThemeStyler styler) {
        styler.applyTitleColor(titleView);
        styler.applyDescriptionColor(descriptionView);

        styler.tintInputLayout(gsmLayout);
        styler.applyDescriptionColor(regionView);

        styler.applyPositiveStyle(continueButton);
    }

    @Override
    public final String getScreenName() {
        return "GSM kayıt ekranı";
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picker results are ignored, so the previous region stays.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 777:
                    selectedRegion = (RegionCode) data.getExtras().get("bundle.key.item");
                    // Only a non-null region updates the label text.
                    if (selectedRegion != null) {
                        regionView.setText(selectedRegion.getRegionCode());
                    }
                    break;
            }
        }
    }

    @Override
    public final void onDestroy() {
        // The null check covers the case where no updater was ever assigned.
        if(msisdnUpdater!=null) {
            msisdnUpdater.destroy();
        }
        super.onDestroy();
    }
}
