/*
 * Abstract binding type for fragment_pikso_photo_transform exposing loader, popup and content
 * ComposeViews. The concrete subclass passes the three views to the constructor, which keeps them
 * in final fields. Callers either inflate the layout through one of two overloads or attach to an
 * existing root with bind. Each path goes through ViewDataBinding with DataBindingUtil's default
 * component.
 */
package com.meltemex.gnc2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meltemex.gnc2.R;

/**
 * Binding of fragment_pikso_photo_transform: the views the code reaches by id.
 */
public abstract class FragmentPiksoPhotoTransformBinding extends ViewDataBinding {
  @NonNull
  public final androidx.compose.ui.platform.ComposeView composeLoader;

  @NonNull
  public final androidx.compose.ui.platform.ComposeView composePopup;

  @NonNull
  public final androidx.compose.ui.platform.ComposeView composeView;

  /**
   * The field count is forwarded for observer storage; the views arrive already found in the
   * inflated tree.
   */
  public FragmentPiksoPhotoTransformBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.compose.ui.platform.ComposeView composeLoader, androidx.compose.ui.platform.ComposeView composePopup, androidx.compose.ui.platform.ComposeView composeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composeLoader = composeLoader;
    this.composePopup = composePopup;
    this.composeView = composeView;
  }

  @NonNull
  public static FragmentPiksoPhotoTransformBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent) {
    // The layout id fixes which resource is inflated, and container only affects layout parameters
    // and, when attachToParent is true, where the root is added.
    return ViewDataBinding.<FragmentPiksoPhotoTransformBinding>inflateInternal(inflater, R.layout.fragment_pikso_photo_transform, container, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPiksoPhotoTransformBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<FragmentPiksoPhotoTransformBinding>inflateInternal(inflater, R.layout.fragment_pikso_photo_transform, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast expects the binding for this view to come from fragment_photo_transform's layout, so
   * pass a root inflated from it.
   */
  public static FragmentPiksoPhotoTransformBinding bind(@NonNull View view) {
    return (FragmentPiksoPhotoTransformBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_pikso_photo_transform);
  }
}
