package com.sysabex.data.network

/**
 * Unauth endpoints.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class UnAuth
