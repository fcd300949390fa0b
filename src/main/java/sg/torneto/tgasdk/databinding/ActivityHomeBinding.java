/*
 * Gives typed, non-null references to the views of the activity_home layout: a title bar with
 * return icon and title text, a status-bar view, a page indicator and a ViewPager2. Both inflate
 * overloads build the view tree and pass it to bind, so bind is the one place where a mismatch
 * between layout and class shows up. Views are found once, and callers read the public fields
 * afterwards.
 */
package sg.torneto.tgasdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import net.lucode.hackware.magicindicator.MagicIndicator;

import sg.torneto.common.ui.widget.SdkLinearLayout;
import sg.torneto.tgasdk.R;

public final class ActivityHomeBinding implements ViewBinding {
    @NonNull
    private final SdkLinearLayout rootView;

    @NonNull
    public final MagicIndicator indicator;

    @NonNull
    public final ImageView ivReturn;

    @NonNull
    public final RelativeLayout rlTitle;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View vStatusBar;

    @NonNull
    public final ViewPager2 vp;

    private ActivityHomeBinding(@NonNull SdkLinearLayout rootView, @NonNull MagicIndicator indicator,
            @NonNull ImageView ivReturn, @NonNull RelativeLayout rlTitle, @NonNull TextView tvTitle,
            @NonNull View vStatusBar, @NonNull ViewPager2 vp) {
        this.rootView = rootView;
        this.indicator = indicator;
        this.ivReturn = ivReturn;
        this.rlTitle = rlTitle;
        this.tvTitle = tvTitle;
        this.vStatusBar = vStatusBar;
        this.vp = vp;
    }

    @Override
    @NonNull
    public SdkLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no LayoutParams from a container and stays detached, so
        // the caller attaches it, for example through setContentView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach set to false still lets the parent supply LayoutParams
        // for the root, and addView then attaches it only when asked; parent must be non-null
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHomeBinding bind(@NonNull View rootView) {
        // The name of the first view that is not found goes into the exception message.
        String missingId;
        // A failed lookup breaks out of this labeled block, which skips the return and lands on
        // the throw, so only the first absent ID is reported: if tvTitle is missing, indicator,
        // ivReturn and rlTitle are found and the message ends with "tvTitle".
        missingId: {
            missingId = "indicator";
            MagicIndicator indicator = (MagicIndicator) rootView.findViewById(R.id.indicator);
            if (indicator == null) {
                break missingId;
            }

            missingId = "ivReturn";
            ImageView ivReturn = (ImageView) rootView.findViewById(R.id.ivReturn);
            if (ivReturn == null) {
                break missingId;
            }

            missingId = "rlTitle";
            RelativeLayout rlTitle = (RelativeLayout) rootView.findViewById(R.id.rlTitle);
            if (rlTitle == null) {
                break missingId;
            }

            missingId = "tvTitle";
            TextView tvTitle = (TextView) rootView.findViewById(R.id.tvTitle);
            if (tvTitle == null) {
                break missingId;
            }

            missingId = "vStatusBar";
            // The field is a plain View, so no cast is needed and any view class with this ID is
            // accepted.
            View vStatusBar = rootView.findViewById(R.id.vStatusBar);
            if (vStatusBar == null) {
                break missingId;
            }

            missingId = "vp";
            ViewPager2 vp = (ViewPager2) rootView.findViewById(R.id.vp);
            if (vp == null) {
                break missingId;
            }

            // The root passed to bind must itself be an SdkLinearLayout, or this cast fails after
            // every child was found.
            return new ActivityHomeBinding((SdkLinearLayout) rootView, indicator, ivReturn, rlTitle,
                    tvTitle, vStatusBar, vp);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
