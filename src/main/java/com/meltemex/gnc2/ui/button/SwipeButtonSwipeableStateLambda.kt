package com.meltemex.gnc2.ui.button

// Every state change of the swipe button is accepted.
internal val confirmSwipeStateChange: (Int) -> Boolean = { true }
