/*
 * A LiveEvent whose value is non-null from the start and whose getter and observer assert
 * non-null, so an unexpected null throws instead of reaching callers.
 */
package com.meltemex.gnc2.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

class NonNullLiveEvent<T: Any>(initValue: T) : LiveEvent<T>(){
    init {
        value = initValue
    }

    override fun getValue(): T {
        return super.getValue()!!
    }


    fun observe(owner: LifecycleOwner, body: (T) -> Unit) {
        super.observe(owner, Observer<T> { t -> body(t!!) })
    }

    override fun postValue(value: T) {
        super.postValue(value)
    }
}
