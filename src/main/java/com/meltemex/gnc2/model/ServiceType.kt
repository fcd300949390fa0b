/*
 * Two constants naming Google's and Huawei's mobile service platforms.
 */
package com.meltemex.gnc2.model

enum class ServiceType {
    GOOGLE_SERVICES, HUAWEI_SERVICES
}
