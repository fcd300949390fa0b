/*
 * A plain BaseViewModel subclass for screens that need only the shared quiz handling.
 */
package com.meltemex.gnc2.view.base

import com.sysabex.gaming.library.Quiz

class NoViewModel(quiz: Quiz): BaseViewModel(quiz)
