package com.meltemex.gnc2.ui.ai.img2img.home

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import com.google.android.material.transition.MaterialSharedAxis
import com.meltemex.gnc2.base.BaseFragment

/**
 * A screen that slides in and out along the horizontal axis, forward when it opens and backward when
 * it is left.
 */
abstract class TransitionFragment<T : ViewDataBinding>(@LayoutRes layoutRes: Int) : BaseFragment<T>(layoutRes) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enterTransition = MaterialSharedAxis(MaterialSharedAxis.X, true)
        returnTransition = MaterialSharedAxis(MaterialSharedAxis.X, false)
    }
}
