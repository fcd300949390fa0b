/*
 * Names the error bottom-sheet kinds carried by BottomSheetErrorCallBackModel's nullable enum
 * field.
 */
package com.galrator.remote.model.bottomsheeterror

enum class BottomSheetErrorCallBackEnumClass {
    newOnSpecificErrorHandler,
    newOnServerError,
    newSuspendError,
    newOnUserErrorInfoBottomSheet,
    newOnTimeOutError,
    newOpenWifiBottomSheet,
    newOpenSimChangeBottomSheet,
}
