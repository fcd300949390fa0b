/*
 * Property delegate that lets a fragment read the quiz of its host activity. Reading it throws if
 * the activity is not a BiCevapActivity.
 */
package com.meltemex.gnc2.view.fragment.bicevap

import androidx.fragment.app.Fragment
import com.meltemex.gnc2.view.activity.BiCevapActivity
import com.sysabex.gaming.library.Quiz
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class QuizDelegate : ReadOnlyProperty<Fragment, Quiz> {
    override fun getValue(thisRef: Fragment, property: KProperty<*>): Quiz {
        return (thisRef.activity as BiCevapActivity).quiz
    }

}
