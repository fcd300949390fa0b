package com.galrator.base

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.galrator.SdkGlobals
import com.galrator.helper.CallBackListener
import com.galrator.remote.model.bottomsheeterror.BottomSheetErrorCallBackEnumClass
import com.galrator.remote.model.bottomsheeterror.BottomSheetErrorCallBackModel
import com.galrator.remote.model.raffle.UserErrorInfoModel
import com.galrator.utils.MutableLiveValue
import com.galrator.utils.NetworkUtils

/**
 * Shared base for view models: a loading flag plus one event stream that carries every error or
 * bottom-sheet request to the screen.
 */
abstract class BaseViewModel: ViewModel() {

    private val _loading = MutableLiveValue<Boolean>()
    val loading: LiveData<Boolean> get() = _loading

    private val _callbackEvent = MutableLiveValue<BottomSheetErrorCallBackModel>()
    val callbackEvent: LiveData<BottomSheetErrorCallBackModel> get() = _callbackEvent

    private fun getNetworkInfo(): NetworkInfo? {
        // activeNetworkInfo is null when no network is active, so callers must null-check.
        return (SdkGlobals.appContext?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
    }

    private fun isConnectedMobile(): Boolean {
        val info = getNetworkInfo()
        return info != null && info.isConnected && info.type == ConnectivityManager.TYPE_MOBILE
    }

    fun getConnectionType(): String {
        // Anything other than a connected mobile network reports "WIFI", including no connection
        // at all.
        return if (isConnectedMobile()) "MOBILE" else "WIFI"
    }

    /**
     * Posted rather than set, so loading can be toggled from background threads.
     */
    internal fun activateLoadingState() = _loading.postValue(true)
    internal fun deactivateLoadingState() = _loading.postValue(false)

    /**
     * The error helpers use setValue, so they must be called on the main thread.
     */
    internal fun newOnServerError() = _callbackEvent.setValue(BottomSheetErrorCallBackModel(enumValue = BottomSheetErrorCallBackEnumClass.newOnServerError))

    internal fun newSuspendError() = _callbackEvent.setValue(BottomSheetErrorCallBackModel(enumValue = BottomSheetErrorCallBackEnumClass.newSuspendError))

    internal fun newOnSpecificErrorHandler(
        displayText: String,
        shouldDashboardOpen: Boolean,
        reclaimDate: String? = null
    ) = _callbackEvent.setValue(
        BottomSheetErrorCallBackModel(
            enumValue = BottomSheetErrorCallBackEnumClass.newOnSpecificErrorHandler,
            displayText = displayText,
            shouldDashboardOpen = shouldDashboardOpen,
            reclaimDate = reclaimDate
        ))

    internal fun newOnTimeOutError(serviceMessage: String) { _callbackEvent.setValue(
        BottomSheetErrorCallBackModel(
            enumValue = BottomSheetErrorCallBackEnumClass.newOnTimeOutError,
            serviceMessage = serviceMessage
        ))}


    internal fun newOnUserErrorInfoBottomSheet(
        userErrorInfoModel: UserErrorInfoModel,
        callBackListener: CallBackListener? = null
    ) = _callbackEvent.setValue(
        BottomSheetErrorCallBackModel(
            enumValue = BottomSheetErrorCallBackEnumClass.newOnUserErrorInfoBottomSheet,
            userErrorInfoModel = userErrorInfoModel,
            callBackListener = callBackListener
        ))

    internal fun newOpenWifiBottomSheet(callback: CallBackListener?) {
        _callbackEvent.setValue(
            BottomSheetErrorCallBackModel(
                enumValue = BottomSheetErrorCallBackEnumClass.newOpenWifiBottomSheet,
                callBackListener = callback
            )
        )
    }

    internal fun newOpenSimChangeBottomSheet(displayText: String, callBackListener: CallBackListener?) {
        _callbackEvent.setValue(
            BottomSheetErrorCallBackModel(
                enumValue = BottomSheetErrorCallBackEnumClass.newOpenSimChangeBottomSheet,
                displayText = displayText,
                callBackListener = callBackListener
            )
        )
    }

    /**
     * A null app context counts as offline, because `null == true` is false. When offline, it
     * emits a timeout event with a fixed message and returns false.
     */
    fun connection(): Boolean {
        if (SdkGlobals.appContext?.applicationContext?.let { NetworkUtils.isNetworkAvailable(it) } == true) {
            return true
        } else {
            newOnTimeOutError("İnternet bağlantınızı kontrol ediniz")
            return false
        }
    }
}
