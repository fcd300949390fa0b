/*
 * Builds a ViewModelProvider.Factory that creates the given BaseViewModel subclass by reflection
 * and passes the shared Quiz to it.
 */
package com.meltemex.gnc2.view.fragment.bicevap

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.meltemex.gnc2.view.base.BaseViewModel
import com.sysabex.gaming.library.Quiz

fun <T : BaseViewModel> createFactory(viewModelClass: Class<T>, quiz: Quiz): ViewModelProvider.Factory {
    return object : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Any requested class that viewModelClass can be assigned to gets a new viewModelClass
            // instance, and other classes throw. viewModelClass needs a declared constructor
            // taking only a Quiz, or reflection throws.
            if (modelClass.isAssignableFrom(viewModelClass))
                return viewModelClass.getDeclaredConstructor(Quiz::class.java).newInstance(quiz) as T
            throw IllegalArgumentException("ViewModel Not Found")
        }
    }
}
