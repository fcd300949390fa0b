/*
 * Stand-in for Firebase Performance Monitoring (com.google.firebase:firebase-perf is not served): a monitoring
 * service, not rebuilt. It keeps the collection switch that the app sets from its CMS and measures nothing.
 */
package com.google.firebase.perf

class FirebasePerformance private constructor() {
    @Volatile
    private var enabled = false

    fun setPerformanceCollectionEnabled(enable: Boolean) {
        enabled = enable
    }

    fun isPerformanceCollectionEnabled(): Boolean = enabled

    companion object {
        private val instance = FirebasePerformance()

        @JvmStatic
        fun getInstance(): FirebasePerformance = instance
    }
}
