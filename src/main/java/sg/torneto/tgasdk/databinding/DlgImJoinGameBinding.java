/*
 * Binds the dlg_im_join_game layout, whose RelativeLayout root must contain one required TextView,
 * exposed as tv.
 */
package sg.torneto.tgasdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import sg.torneto.tgasdk.R;

public final class DlgImJoinGameBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tv;

    private DlgImJoinGameBinding(@NonNull RelativeLayout rootView, @NonNull TextView tv) {
        this.rootView = rootView;
        this.tv = tv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DlgImJoinGameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DlgImJoinGameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies LayoutParams at inflation; attaching is done by addView, which
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dlg_im_join_game, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DlgImJoinGameBinding bind(@NonNull View rootView) {
        // With a single required view, no labeled block is needed; a missing tv throws at once
        // with its ID in the message.
        TextView tv = (TextView) rootView.findViewById(R.id.tv);
        if (tv == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("tv"));
        }

        // The root must be a RelativeLayout for this cast to succeed.
        return new DlgImJoinGameBinding((RelativeLayout) rootView, tv);
    }
}
