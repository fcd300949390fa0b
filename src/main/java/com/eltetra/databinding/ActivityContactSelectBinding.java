/*
 * Declares the abstract binding for the activity_contact_select layout. It holds one final
 * reference per exposed view and inflates the layout through the data binding library. The static
 * inflate call produces the concrete subclass using the default binding component. That subclass
 * locates each view and passes it into the constructor, which only stores it. Callers then reach
 * the recycler view, search field, toolbar and the permission views through these fields.
 */
package com.eltetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galrator.customviews.CVToolbar;
import com.eltetra.R;

public abstract class ActivityContactSelectBinding extends ViewDataBinding {

    @NonNull
    public final View condicator;
    /**
     * Filled from the view with id izinVerilmedi, not from a view whose id matches the field name.
     */
    @NonNull
    public final ConstraintLayout permissionDeniedLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final AppCompatEditText searchView;
    @NonNull
    public final TextView textView;
    @NonNull
    public final TextView textView2;
    @NonNull
    public final TextView textView3;
    @NonNull
    public final TextView textView4;
    @NonNull
    public final TextView textView8;
    @NonNull
    public final TextView textView9;
    @NonNull
    public final CVToolbar toolbar;
    @NonNull
    public final TextView tvNotFoundUser;
    @NonNull
    public final TextView tvSettigs;
    /**
     * Filled from the view with id view, while view2 and view3 come from views with their own
     * matching ids.
     */
    @NonNull
    public final ImageView viewImage;
    @NonNull
    public final View view2;
    @NonNull
    public final View view3;
    @NonNull
    public final TextView viewSelect;


  public ActivityContactSelectBinding(DataBindingComponent _bindingComponent, View _root
        , View condicator, ConstraintLayout permissionDeniedLayout, RecyclerView recyclerView
        , AppCompatEditText searchView, TextView textView, TextView textView2, TextView textView3
        , TextView textView4, TextView textView8, TextView textView9, CVToolbar toolbar
        , TextView tvNotFoundUser, TextView tvSettigs, ImageView viewImage, View view2, View view3
        , TextView viewSelect) {
    // The trailing 0 is the count of observable local fields, which matches the subclass's
    // onFieldChange always returning false.
    super((Object) _bindingComponent, _root, 0);

    this.condicator = condicator;
    this.permissionDeniedLayout = permissionDeniedLayout;
    this.recyclerView = recyclerView;
    this.searchView = searchView;
    this.textView = textView;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.toolbar = toolbar;
    this.tvNotFoundUser = tvNotFoundUser;
    this.tvSettigs = tvSettigs;
    this.viewImage = viewImage;
    this.view2 = view2;
    this.view3 = view3;
    this.viewSelect = viewSelect;
  }

    @NonNull
    public static ActivityContactSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                       boolean attachToRoot) {
        DataBindingComponent bindingComponent = DataBindingUtil.getDefaultComponent();
        // Passing the default component means a component installed with
        // DataBindingUtil.setDefaultComponent reaches these views. The cast relies on
        // inflateInternal returning the binding generated for R.layout.activity_contact_select.
        return (ActivityContactSelectBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_contact_select, root, attachToRoot, bindingComponent);
    }
}
