/*
 * Gives typed, non-null references to the views of the activity_web_game layout: a title bar with
 * return icon and title text, a status-bar view and a FrameLayout content container. Inflation and
 * binding follow the same path as the other bindings: inflate builds the tree, and bind looks up
 * each required child by ID. The root is exposed through getRoot as its concrete SdkLinearLayout
 * type.
 */
package sg.torneto.tgasdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import sg.torneto.common.ui.widget.SdkLinearLayout;
import sg.torneto.tgasdk.R;

public final class ActivityWebGameBinding implements ViewBinding {
    /**
     * Kept private so the root is reached only through getRoot, which returns SdkLinearLayout
     * rather than a plain View.
     */
    @NonNull
    private final SdkLinearLayout rootView;

    @NonNull
    public final FrameLayout flContent;

    @NonNull
    public final ImageView ivReturn;

    @NonNull
    public final RelativeLayout rlTitle;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View vStatusBar;

    private ActivityWebGameBinding(@NonNull SdkLinearLayout rootView,
            @NonNull FrameLayout flContent, @NonNull ImageView ivReturn,
            @NonNull RelativeLayout rlTitle, @NonNull TextView tvTitle, @NonNull View vStatusBar) {
        this.rootView = rootView;
        this.flContent = flContent;
        this.ivReturn = ivReturn;
        this.rlTitle = rlTitle;
        this.tvTitle = tvTitle;
        this.vStatusBar = vStatusBar;
    }

    @Override
    @NonNull
    public SdkLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWebGameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWebGameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to create LayoutParams for the root; attaching happens in the
        // explicit addView, so a true attachToParent with a null parent cannot work.
        View root = inflater.inflate(R.layout.activity_web_game, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWebGameBinding bind(@NonNull View rootView) {
        // The name of the first view that is not found goes into the exception message.
        String missingId;
        // The lookups run in field order, and each one first records its name, so a null result
        // breaks to the throw with the right ID; if flContent and ivReturn exist but rlTitle does
        // not, the message names "rlTitle".
        missingId: {
            missingId = "flContent";
            // findViewById searches the root and all of its descendants, so these views may sit at
            // any depth in the layout.
            FrameLayout flContent = (FrameLayout) rootView.findViewById(R.id.flContent);
            if (flContent == null) {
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
            View vStatusBar = rootView.findViewById(R.id.vStatusBar);
            if (vStatusBar == null) {
                break missingId;
            }

            // Reached only when all five lookups succeeded; the cast requires the inflated root to
            // be an SdkLinearLayout.
            return new ActivityWebGameBinding((SdkLinearLayout) rootView, flContent, ivReturn,
                    rlTitle, tvTitle, vStatusBar);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
