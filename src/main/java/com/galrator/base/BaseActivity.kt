/*
 * Inflates a subclass-supplied view binding in onCreate, lets the subclass set up its views in
 * initUI, and only then makes the binding root the activity's content view.
 */
package com.galrator.base

import android.os.Bundle
import android.view.LayoutInflater

import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

import com.galrator.helper.ProgressLoadingDialog.ProgressModel
import com.galrator.helper.ProgressLoadingDialog

abstract class BaseActivity<VB : ViewBinding>(
    private val inflate: (LayoutInflater) -> VB
) : AppCompatActivity() {

    private var _binding: VB? = null
    val binding: VB? get() = _binding

    private var progress: ProgressLoadingDialog? = null
    private var progressModel: ProgressModel? = null

    open fun initPresenter() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        _binding = inflate(layoutInflater)

        // initUI runs after inflation, so binding is non-null here, but before setContentView, so
        // the views are not yet attached to the window.
        initUI()

        setContentView(binding?.root)
    }

    abstract fun initUI()

}
