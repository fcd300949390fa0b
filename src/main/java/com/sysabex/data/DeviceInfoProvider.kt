package com.sysabex.data

/**
 * Every method returns a non-null String; failures show as "", "-" or "?" rather than null.
 */
interface DeviceInfoProvider {
    /**
     * Get the OS Version. ("6.0")
     *
     * @return the OS version string
     */
    fun getOsVersion(): String

    /**
     * Get the App Version. ("1.0.0")
     *
     * @return the application version string
     */
    fun getAppVersion(): String

    /**
     * Get the current connected network type
     *
     * @return CELLULAR, WIFI, - or ?
     */
    fun getNetworkType(): String

    /**
     * Get the current network operator name
     *
     * @return operator name or "" if it cannot get
     */
    fun getOperatorName(): String

    /**
     * Get the unique ID of device. ("aw0ie2df0...")
     *
     * @return the unique ID, or "" if it cannot be read
     */
    fun getUniqueId(): String

    /**
     * Get the User Agent of system.
     */
    fun getUserAgent(): String
}
