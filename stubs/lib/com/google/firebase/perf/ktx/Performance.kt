/*
 * Stand-in for the Kotlin accessor of Firebase Performance Monitoring (firebase-perf is not served); see
 * com.google.firebase.perf.FirebasePerformance.
 */
package com.google.firebase.perf.ktx

import com.google.firebase.ktx.Firebase
import com.google.firebase.perf.FirebasePerformance

val Firebase.performance: FirebasePerformance
    get() = FirebasePerformance.getInstance()
