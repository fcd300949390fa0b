/*
 * Binds both buttons of AwareOpportunitiesActivity. Each required view is looked up by id, cast
 * into its TextView field, and given a debounced click listener that calls the matching action
 * method. A missing view throws during bind. Unbind nulls both fields so the activity stops
 * holding the views, but the listeners stay attached.
 */
package com.meltemex.gnc2.view.activity

import android.view.View
import android.widget.TextView
import butterknife.ButterKnife
import butterknife.internal.DebouncingOnClickListener
import com.meltemex.gnc2.R

open class `AwareOpportunitiesActivity$$ViewBinder`<T: AwareOpportunitiesActivity> : ButterKnife.ViewBinder<T> {
    override fun bind(finder: ButterKnife.Finder, target: T, source: Any) {
        val view1: View
        view1 = finder.findRequiredView(source, R.id.btn_aware_opportunities_onay, "method \'onApproveClick\'")
        // castView reuses the view that was already found, so the field and the click listener
        // refer to the same button.
        target.btnAwareOpportunitiesOnay = finder.castView(view1, R.id.btn_aware_opportunities_onay, "field \'btnAwareOpportunitiesOnay\'") as TextView
        view1.setOnClickListener(object: DebouncingOnClickListener() {
           override fun doClick(view: View) {
                target.onApproveClick()
            }
        })
        val view2: View
        // The remind-later view goes through the same lookup, cast and listener steps as the
        // approve button.
        view2 = finder.findRequiredView(source, R.id.tv_daha_sonra_hatirlat, "method \'onClickRemindLater\'")
        target.tvDahaSonraHatirlat = finder.castView(view2, R.id.tv_daha_sonra_hatirlat, "field \'tvDahaSonraHatirlat\'") as TextView
        view2.setOnClickListener(object: DebouncingOnClickListener() {
           override fun doClick(view: View) {
                target.onClickRemindLater()
            }
        })
    }

    /**
     * Only the field references are cleared here; the views themselves are left as they are.
     */
    override fun unbind(target: T) {
        target.btnAwareOpportunitiesOnay = null
        target.tvDahaSonraHatirlat = null
    }
}
