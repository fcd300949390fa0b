/*
 * Holds typed references to the views of the dialog_hit layout. Either inflate overload inflates
 * the layout and hands the root to bind. bind looks up each required child by id and builds the
 * binding only when all six are found; otherwise it throws, naming the first one missing. The root
 * must be a ConstraintLayout, since bind casts it.
 */
package sg.torneto.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import sg.torneto.common.R;

public final class DialogHitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final View v1;

  @NonNull
  public final View vLine;

  private DialogHitBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llBottom,
      @NonNull TextView tvLeft, @NonNull TextView tvMsg, @NonNull TextView tvRight,
      @NonNull View v1, @NonNull View vLine) {
    this.rootView = rootView;
    this.llBottom = llBottom;
    this.tvLeft = tvLeft;
    this.tvMsg = tvMsg;
    this.tvRight = tvRight;
    this.v1 = v1;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the new root is what gets returned; when attachToParent
    // is true it is added to parent afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_hit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHitBinding bind(@NonNull View rootView) {
    // Each lookup records its view name so the exception can report which one is missing.
    String missingId;
    // A null lookup jumps past the constructor to the throw, and later ids are not checked; a
    // layout lacking tvMsg, for example, ends with "Missing required view with ID: tvMsg".
    missingView: {
      missingId = "llBottom";
      LinearLayout llBottom = rootView.findViewById(R.id.llBottom);
      if (llBottom == null) {
        break missingView;
      }

      missingId = "tvLeft";
      TextView tvLeft = rootView.findViewById(R.id.tvLeft);
      if (tvLeft == null) {
        break missingView;
      }

      missingId = "tvMsg";
      TextView tvMsg = rootView.findViewById(R.id.tvMsg);
      if (tvMsg == null) {
        break missingView;
      }

      missingId = "tvRight";
      TextView tvRight = rootView.findViewById(R.id.tvRight);
      if (tvRight == null) {
        break missingView;
      }

      missingId = "v1";
      View v1 = rootView.findViewById(R.id.v1);
      if (v1 == null) {
        break missingView;
      }

      missingId = "vLine";
      View vLine = rootView.findViewById(R.id.vLine);
      if (vLine == null) {
        break missingView;
      }

      // Reached only when all six lookups succeeded; the cast throws ClassCastException if the
      // root is some other view type.
      return new DialogHitBinding((ConstraintLayout) rootView, llBottom, tvLeft, tvMsg, tvRight, v1,
          vLine);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
