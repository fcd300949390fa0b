/*
 * Gives view models a common abstract ViewModel parent with no members of its own.
 */
package com.meltemex.gnc2.base

import androidx.lifecycle.ViewModel

abstract class BaseViewModel : ViewModel()
