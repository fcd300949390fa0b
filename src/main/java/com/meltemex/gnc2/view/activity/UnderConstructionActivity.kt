/*
 * Shows the under-construction layout through BaseActivity, supplying only its layout, context and
 * view name.
 */
package com.meltemex.gnc2.view.activity

import android.content.Context
import android.os.Bundle
import com.meltemex.gnc2.R

class UnderConstructionActivity : BaseActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_under_construction
    }
    override fun getContext(): Context = this
    override fun viewName(): String = "under-constraction"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
