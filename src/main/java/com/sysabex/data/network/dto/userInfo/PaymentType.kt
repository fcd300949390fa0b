/*
 * Billing kinds a user can have; in UserInfoDto only PREPAID makes isPrepaid true.
 */
package com.sysabex.data.network.dto.userInfo

enum class PaymentType {
    POSTPAID,
    PREPAID,
}
