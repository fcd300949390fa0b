/*
 * Abstract binding type for fragment_favourites with two public ComposeViews, a loader and a
 * content view, set once in the constructor. The static inflate overloads create the layout and
 * its binding together, while bind wraps a root view that already exists. Each of these passes the
 * default binding component from DataBindingUtil.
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
 * Binding of fragment_favourites: the views the code reaches by id.
 */
public abstract class FragmentFavouritesBinding extends ViewDataBinding {
  @NonNull
  public final androidx.compose.ui.platform.ComposeView composeLoader;

  @NonNull
  public final androidx.compose.ui.platform.ComposeView composeView;

  public FragmentFavouritesBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.compose.ui.platform.ComposeView composeLoader, androidx.compose.ui.platform.ComposeView composeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composeLoader = composeLoader;
    this.composeView = composeView;
  }

  /**
   * Pass the parent the root will live in so its layout attributes are applied; set attachToParent
   * to true only when the inflater itself should add the root.
   */
  @NonNull
  public static FragmentFavouritesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent) {
    return ViewDataBinding.<FragmentFavouritesBinding>inflateInternal(inflater, R.layout.fragment_favourites, container, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFavouritesBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<FragmentFavouritesBinding>inflateInternal(inflater, R.layout.fragment_favourites, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentFavouritesBinding bind(@NonNull View view) {
    return (FragmentFavouritesBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_favourites);
  }
}
