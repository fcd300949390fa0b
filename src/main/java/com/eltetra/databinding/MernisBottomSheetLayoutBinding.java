/*
 * Exposes the views of the mernis_bottom_sheet_layout layout as final fields, which the
 * constructor fills once from the inflated hierarchy. Callers start with inflate, which inflates
 * the layout through the data binding runtime. That runtime returns the concrete binding it builds
 * for this layout, and the views are then reached through its fields.
 */
package com.eltetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galrator.customviews.CVEditText;
import com.galrator.customviews.CustomPrimaryButton;
import com.eltetra.R;

/**
 * Abstract, so a concrete subclass is what actually gets created; callers get one through inflate
 * and do not call the constructor directly.
 */
public abstract class MernisBottomSheetLayoutBinding extends ViewDataBinding {
    @NonNull
    public final CVEditText birthDate;
    @NonNull
    public final LinearLayout containerBottomSheet;
    @NonNull
    public final CVEditText dayEdittext;
    @NonNull
    public final CVEditText documentNoEdittext;
    @NonNull
    public final CVEditText gsmTextInputEditText;
    /**
     * Holds the binding of an included layout rather than a single view, so its own views are
     * reached through the fields of this object.
     */
    @NonNull
    public final ErrorPageBinding mernisFailedContainer;
    @NonNull
    public final ConstraintLayout mernisOtpcontainer;
    @NonNull
    public final TextView mernisTitle;
    @NonNull
    public final CVEditText monthEdittext;
    @NonNull
    public final RecyclerView personelRecyclerView;
    @NonNull
    public final TextView title;
    @NonNull
    public final CustomPrimaryButton verifyButton;

    public MernisBottomSheetLayoutBinding(DataBindingComponent component, View view, CVEditText birthDate, ErrorPageBinding mernisFailedContainer, CVEditText dayEdittext, CVEditText documentNoEdittext, CVEditText gsmTextInputEditText, ConstraintLayout mernisOtpcontainer, LinearLayout containerBottomSheet, TextView mernisTitle, CVEditText monthEdittext, RecyclerView personelRecyclerView, TextView title, CustomPrimaryButton verifyButton) {
        // The third argument tells ViewDataBinding how many observable local fields this binding
        // tracks, here 1; each field below is assigned by name, so the order of the assignments
        // does not matter.
        super((Object) component, view, 1);
        this.birthDate = birthDate;
        this.mernisFailedContainer = mernisFailedContainer;
        this.dayEdittext = dayEdittext;
        this.documentNoEdittext = documentNoEdittext;
        this.gsmTextInputEditText = gsmTextInputEditText;
        this.mernisOtpcontainer = mernisOtpcontainer;
        this.containerBottomSheet = containerBottomSheet;
        this.mernisTitle = mernisTitle;
        this.monthEdittext = monthEdittext;
        this.personelRecyclerView = personelRecyclerView;
        this.title = title;
        this.verifyButton = verifyButton;
    }

    @NonNull
    public static MernisBottomSheetLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Uses the default DataBindingComponent; the cast succeeds only if the mapper for
        // R.layout.mernis_bottom_sheet_layout returns a subclass of this class, otherwise a
        // ClassCastException is thrown.
        return (MernisBottomSheetLayoutBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.mernis_bottom_sheet_layout, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
