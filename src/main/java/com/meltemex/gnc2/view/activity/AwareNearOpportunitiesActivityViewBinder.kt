/*
 * Connects the approve button to onApproveClick. Rapid repeated taps are filtered by
 * DebouncingOnClickListener, and findRequiredView throws if the layout lacks the button. Unbinding
 * has nothing to clear because no fields are assigned.
 */
package com.meltemex.gnc2.view.activity

import android.view.View
import butterknife.ButterKnife
import butterknife.internal.DebouncingOnClickListener
import com.meltemex.gnc2.R

open class `AwareNearOpportunitiesActivity$$ViewBinder`<T: AwareNearOpportunitiesActivity> : ButterKnife.ViewBinder<T> {
    override fun bind(finder: ButterKnife.Finder, target: T, source: Any) {
        val view: View
        view = finder.findRequiredView(source, R.id.btn_aware_opportunities_onay, "method \'onApproveClick\'")
        view.setOnClickListener(object: DebouncingOnClickListener() {
           override fun doClick(view: View) {
                target.onApproveClick()
            }
        })
    }

    override fun unbind(target: T) {}
}
