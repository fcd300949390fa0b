/*
 * Binds the info block's view tree without data binding. bind takes the block's root, looks up the
 * image and text children by id, and returns a holder with all of them; it throws when a child is
 * missing. The root view serves as both rootView and infoLayout, so those two fields always hold
 * the same object.
 */
package com.eltetra.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltetra.R;

public final class InfoBlockBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ImageView infoImage;

  public final LinearLayout infoLayout;

  public final TextView infoText;

  public InfoBlockBinding(LinearLayout rootView, ImageView infoImage, LinearLayout infoLayout,
      TextView infoText) {
    this.rootView = rootView;
    this.infoImage = infoImage;
    this.infoLayout = infoLayout;
    this.infoText = infoText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static InfoBlockBinding bind(View rootView) {
    int id;
    // The labeled block sends every failed lookup to one shared error path. Because id is set just
    // before each lookup, it always holds the id that failed, so the message names that view.
    missingId: {
      id = R.id.infoImage;
      ImageView infoImage = ViewBindings.findChildViewById(rootView, id);
      if (infoImage == null) {
          break missingId;
      }

      // The root is cast rather than searched for, so a root that is not a LinearLayout throws
      // ClassCastException here instead of the missing-view error.
      LinearLayout infoLayout = (LinearLayout) rootView;

      id = R.id.transaction_summary_information_text;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
          break missingId;
      }

      return new InfoBlockBinding(infoLayout, infoImage, infoLayout, infoText);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
