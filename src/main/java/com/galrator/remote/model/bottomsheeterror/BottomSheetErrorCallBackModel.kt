package com.galrator.remote.model.bottomsheeterror

import com.galrator.helper.BottomSheetCallbacks

import com.galrator.remote.model.raffle.UserErrorInfoModel

/**
 * Not Parcelable and carries a BottomSheetCallbacks, so it is built and used in memory only. Every
 * field is optional; shouldDashboardOpen defaults to false.
 */
data class BottomSheetErrorCallBackModel(
    val bottomSheetErrorCallBackEnumClass: BottomSheetErrorCallBackEnumClass? = null,
    val displayText: String? = null,
    val shouldDashboardOpen: Boolean = false,
    val reclaimDate: String? = null,
    val userErrorInfoModel: UserErrorInfoModel? = null,
    val callBackListener: BottomSheetCallbacks? = null,
    val serviceMessage: String? = null
) {

    override fun toString(): String {
        return "BottomSheetErrorCallBackModel(bottomSheetErrorCallBackEnumClass=$bottomSheetErrorCallBackEnumClass, " +
            "displayText=$displayText, shouldDashboardOpen=$shouldDashboardOpen, reclaimDate=$reclaimDate, " +
            "userErrorInfoModel=$userErrorInfoModel, callBackListener=$callBackListener, serviceMessage=$serviceMessage)"
    }
}
