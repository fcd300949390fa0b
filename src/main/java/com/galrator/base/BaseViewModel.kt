/*
 * Base ViewModel that gives its screens two LiveData streams: a loading flag and a bottom-sheet
 * error event. Subclasses call the internal helpers. Each helper wraps one
 * BottomSheetErrorCallBackEnumClass value and its extra fields in a BottomSheetErrorCallBackModel
 * and publishes it on callbackEvent, where an observer picks the sheet. connection() ties the
 * network check to that stream by publishing a timeout event when there is no network.
 */
package com.galrator.base

import com.galrator.utils.isNetworkAvailable

import com.galrator.helper.BottomSheetCallbacks

import com.galrator.ElteTraApp

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.galrator.remote.model.bottomsheeterror.BottomSheetErrorCallBackEnumClass
import com.galrator.remote.model.bottomsheeterror.BottomSheetErrorCallBackModel
import com.galrator.remote.model.raffle.UserErrorInfoModel
import androidx.lifecycle.MutableLiveData

abstract class BaseViewModel: ViewModel() {

    /**
     * The backing field stays private, so views can observe the flag but only the activate and
     * deactivate helpers change it.
     */
    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> get() = _loading

    /**
     * Holds only the latest event. A new error replaces the old one, and an observer that
     * subscribes later gets the last one again.
     */
    private val _callbackEvent = MutableLiveData<BottomSheetErrorCallBackModel>()
    val callbackEvent: LiveData<BottomSheetErrorCallBackModel> get() = _callbackEvent

    private fun getNetworkInfo(): NetworkInfo? {
        // activeNetworkInfo is null when no network is active, and isConnectedMobile treats null
        // as not connected.
        return (ElteTraApp.appContext?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
    }

    private fun isConnectedMobile(): Boolean {
        val info = getNetworkInfo()
        return info != null && info.isConnected && info.type == ConnectivityManager.TYPE_MOBILE
    }

    /**
     * Only a connected mobile network gives "MOBILE"; every other case, including no active
     * network, gives "WIFI".
     */
    fun getConnectionType(): String {
        return if (isConnectedMobile()) "MOBILE" else "WIFI"
    }

    /**
     * postValue can be called from any thread, but the value reaches observers later, so a quick
     * true then false may reach them only as false.
     */
    internal fun activateLoadingState() = _loading.postValue(true)
    internal fun deactivateLoadingState() = _loading.postValue(false)

    /**
     * These helpers use setValue, so they must run on the main thread or LiveData throws.
     */
    internal fun newOnServerError() = _callbackEvent.setValue(BottomSheetErrorCallBackModel(bottomSheetErrorCallBackEnumClass = BottomSheetErrorCallBackEnumClass.newOnServerError))

    internal fun newSuspendError() = _callbackEvent.setValue(BottomSheetErrorCallBackModel(bottomSheetErrorCallBackEnumClass = BottomSheetErrorCallBackEnumClass.newSuspendError))

    internal fun newOnSpecificErrorHandler(
        displayText: String,
        shouldDashboardOpen: Boolean,
        reclaimDate: String? = null
    ) = _callbackEvent.setValue(
        BottomSheetErrorCallBackModel(
            bottomSheetErrorCallBackEnumClass = BottomSheetErrorCallBackEnumClass.newOnSpecificErrorHandler,
            displayText = displayText,
            shouldDashboardOpen = shouldDashboardOpen,
            reclaimDate = reclaimDate
        ))

    internal fun newOnTimeOutError(serviceMessage: String) { _callbackEvent.setValue(
        BottomSheetErrorCallBackModel(
            bottomSheetErrorCallBackEnumClass = BottomSheetErrorCallBackEnumClass.newOnTimeOutError,
            serviceMessage = serviceMessage
        ))}


    internal fun newOnUserErrorInfoBottomSheet(
        userErrorInfoModel: UserErrorInfoModel,
        callBackListener: BottomSheetCallbacks? = null
    ) = _callbackEvent.setValue(
        BottomSheetErrorCallBackModel(
            bottomSheetErrorCallBackEnumClass = BottomSheetErrorCallBackEnumClass.newOnUserErrorInfoBottomSheet,
            userErrorInfoModel = userErrorInfoModel,
            callBackListener = callBackListener
        ))

    internal fun newOpenWifiBottomSheet(callback: BottomSheetCallbacks?) {
        _callbackEvent.setValue(
            BottomSheetErrorCallBackModel(
                bottomSheetErrorCallBackEnumClass = BottomSheetErrorCallBackEnumClass.newOpenWifiBottomSheet,
                callBackListener = callback
            )
        )
    }

    internal fun newOpenSimChangeBottomSheet(displayText: String, callBackListener: BottomSheetCallbacks?) {
        _callbackEvent.setValue(
            BottomSheetErrorCallBackModel(
                bottomSheetErrorCallBackEnumClass = BottomSheetErrorCallBackEnumClass.newOpenSimChangeBottomSheet,
                displayText = displayText,
                callBackListener = callBackListener
            )
        )
    }

    /**
     * Returns true only when the app context exists and isNetworkAvailable reports a network.
     * Otherwise it also emits a timeout event with a fixed user message, so callers can simply
     * stop on false.
     */
    fun connection(): Boolean {
        if (ElteTraApp.appContext?.applicationContext?.let { isNetworkAvailable(it) } == true) {
            return true
        } else {
            newOnTimeOutError("İnternet bağlantınızı kontrol ediniz")
            return false
        }
    }
}
