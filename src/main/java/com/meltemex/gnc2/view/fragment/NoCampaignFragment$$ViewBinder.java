/*
 * Copies each view that a NoCampaignFragment declares with a bind annotation out of an inflated
 * layout into the fragment's field, and clears those fields again. bind looks up each id through
 * the ButterKnife finder, whose findRequiredView throws when the layout lacks the view, then
 * castView converts it to the field's declared type; the quoted field name only feeds the error
 * message. unbind nulls the same seven fields, so the fragment holds no views once they are
 * destroyed.
 */
package com.meltemex.gnc2.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.meltemex.gnc2.R;

public class NoCampaignFragment$$ViewBinder<T extends NoCampaignFragment> implements ButterKnife.ViewBinder<T> {

    /**
     * Each pair of calls reuses the one local view variable, and the order of the lookups has no
     * effect on the result.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_egg_prize2, "field 'ivEggPrize2'");
        target.ivEggPrize2 = (ImageView) finder.castView(view, R.id.iv_egg_prize2, "field 'ivEggPrize2'");
        view = finder.findRequiredView(source, R.id.iv_egg_prize1, "field 'ivEggPrize1'");
        target.ivEggPrize1 = (ImageView) finder.castView(view, R.id.iv_egg_prize1, "field 'ivEggPrize1'");
        view = finder.findRequiredView(source, R.id.iv_catlat_loading, "field 'ivCatlatLoading'");
        target.ivCatlatLoading = (ImageView) finder.castView(view, R.id.iv_catlat_loading, "field 'ivCatlatLoading'");
        view = finder.findRequiredView(source, R.id.iv_egg_day1, "field 'ivEggDay1'");
        target.ivEggDay1 = (ImageView) finder.castView(view, R.id.iv_egg_day1, "field 'ivEggDay1'");
        view = finder.findRequiredView(source, R.id.iv_egg_day2, "field 'ivEggDay2'");
        target.ivEggDay2 = (ImageView) finder.castView(view, R.id.iv_egg_day2, "field 'ivEggDay2'");
        view = finder.findRequiredView(source, R.id.tv_tebriks_next_day, "field 'tvNextDay'");
        target.tvNextDay = (TextView) finder.castView(view, R.id.tv_tebriks_next_day, "field 'tvNextDay'");
        view = finder.findRequiredView(source, R.id.iv_tebriks_img, "field 'ivTebriksImg'");
        target.ivTebriksImg = (ImageView) finder.castView(view, R.id.iv_tebriks_img, "field 'ivTebriksImg'");
    }

    @Override public void unbind(T target) {
        target.ivEggPrize2 = null;
        target.ivEggPrize1 = null;
        target.ivCatlatLoading = null;
        target.ivEggDay1 = null;
        target.ivEggDay2 = null;
        target.tvNextDay = null;
        target.ivTebriksImg = null;
    }
}
