/*
 * Hosts a screen whose view model of type T is built from the given class and a quiz instance. In
 * onActivityCreated it creates the view model, ties a back-press callback to the view lifecycle
 * and attaches the base observers. onResume then forwards to the view model, which relies on that
 * earlier setup because viewModel is lateinit.
 */
package com.meltemex.gnc2.view.base

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.meltemex.gnc2.view.activity.BaseActivity
import com.meltemex.gnc2.view.fragment.BaseFragment
import com.meltemex.gnc2.view.fragment.bicevap.BicevapErrorManager
import com.meltemex.gnc2.view.fragment.bicevap.QuizDelegate
import com.meltemex.gnc2.view.fragment.bicevap.createFactory

abstract class BaseBicevapFragment<T: BaseViewModel>(private var modelClass: Class<T>): BaseFragment() {

    lateinit var viewModel: T
        protected set

    val navigation by lazy { findNavController() }

    private val quiz by QuizDelegate()

    private val bicevapErrorManager by lazy { BicevapErrorManager(requireContext()) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()

        viewModel.onResume()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The factory receives the quiz so the view model can be built with it, and the provider
        // keeps one instance in this fragment's store.
        viewModel = ViewModelProvider(this, createFactory(modelClass, quiz))
            .get(modelClass)

        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressedCallback)

        baseObserver()
    }

    /**
     * Created disabled, so back presses pass through until a subclass sets isEnabled to true.
     */
    protected val onBackPressedCallback = object : OnBackPressedCallback(false) {

        override fun handleOnBackPressed() {
            onBackPressed()
        }
    }

    private fun baseObserver() {
        viewModel.loading.observe(viewLifecycleOwner, Observer {
        })
        viewModel.error.observe(viewLifecycleOwner, Observer {
            // first is the error to show, and second is an optional callback that travels with it.
            bicevapErrorManager.showAlert(it.first, it.second)
        })
        viewModel.connected.observe(viewLifecycleOwner, Observer {

        })
    }

    override fun getBaseActivity(): BaseActivity? {
        return activity as BaseActivity?
    }

    open fun onBackPressed() {
        navigation.popBackStack()
    }
}
