/*
 * Names the two service stacks that CheckServiceAvaiable.getAvailableService can return.
 */
package com.meltemex.gnc2.huaweilocationkit.utils

enum class DistributeType {
    GOOGLE_SERVICES,
    HUAWEI_SERVICES
}
