/*
 * Builds a FragmentOnboardingBinding from an inflated layout and keeps a single dirty flag with no
 * variables to bind. The constructor collects the root and six tagged views into a seven-slot
 * array via mapBindings and passes six of them to the superclass. It then clears the root's tag,
 * tags the root with this binding and calls invalidateAll; afterwards executeBindings only resets
 * the flag.
 */
package com.eltetra.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.galrator.customviews.CustomPrimaryButton;
import com.galrator.customviews.OnboardingProgressView;
import com.eltetra.R;

public final class OnboardingBindingImpl extends FragmentOnboardingBinding  {

    /**
     * Slots 1 to 6 for the six tagged ids and slot 0 for the root, hence the array size 7 passed
     * to mapBindings.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;
    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.progress, 1);
        VIEWS_WITH_IDS.put(R.id.onboardingVP, 2);
        VIEWS_WITH_IDS.put(R.id.linearLayout2, 3);
        VIEWS_WITH_IDS.put(R.id.reverse, 4);
        VIEWS_WITH_IDS.put(R.id.skip, 5);
        VIEWS_WITH_IDS.put(R.id.startButton, 6);
    }

    public OnboardingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, VIEWS_WITH_IDS));
    }
    private OnboardingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 4 and 5, ids reverse and skip, are passed as plain View, so any view type there is
        // accepted; slot 6 must be a CustomPrimaryButton or the cast throws.
        super(bindingComponent, root
            , (ConstraintLayout) bindings[0]
            , (ViewPager2) bindings[2]
            , (OnboardingProgressView) bindings[1]
            , (View) bindings[4]
            , (View) bindings[5]
            , (CustomPrimaryButton) bindings[6]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // Locked so this write pairs with the locked read in hasPendingBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
