/*
 * Copies the four bound views of a NoCampaignTempFragment out of an inflated layout into its
 * fields and clears them again. bind looks each id up with findRequiredView, which throws when the
 * view is absent, and castView converts it to the field's type, including the project's
 * FontTextView; unbind sets the same four fields to null.
 */
package com.meltemex.gnc2.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.meltemex.gnc2.R;
import com.meltemex.gnc2.view.customs.FontTextView;

public class NoCampaignTempFragment$$ViewBinder<T extends NoCampaignTempFragment> implements ButterKnife.ViewBinder<T> {

    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_blue_ball, "field 'ivBlueBall'");
        target.ivBlueBall = (ImageView) finder.castView(view, R.id.iv_blue_ball, "field 'ivBlueBall'");
        view = finder.findRequiredView(source, R.id.imageView2, "field 'imageView2'");
        target.imageView2 = (ImageView) finder.castView(view, R.id.imageView2, "field 'imageView2'");
        view = finder.findRequiredView(source, R.id.tv_tebriks_days, "field 'tvTebriksDays'");
        target.tvTebriksDays = (FontTextView) finder.castView(view, R.id.tv_tebriks_days, "field 'tvTebriksDays'");
        view = finder.findRequiredView(source, R.id.ll_catlat_tebrik_container, "field 'llCatlatTebrikContainer'");
        target.llCatlatTebrikContainer = (LinearLayout) finder.castView(view, R.id.ll_catlat_tebrik_container, "field 'llCatlatTebrikContainer'");
    }

    /**
     * Must match the fields set in bind, or a field keeps a reference to a destroyed view.
     */
    @Override public void unbind(T target) {
        target.ivBlueBall = null;
        target.imageView2 = null;
        target.tvTebriksDays = null;
        target.llCatlatTebrikContainer = null;
    }
}
