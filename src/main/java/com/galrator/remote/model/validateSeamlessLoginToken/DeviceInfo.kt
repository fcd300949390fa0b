/*
 * Device details nested in RequestHeader; all five fields are mutable vars.
 */
package com.galrator.remote.model.validateSeamlessLoginToken

data class DeviceInfo(
    var deviceId: String,
    var deviceManufacturer: String,
    var deviceModel: String,
    var deviceOs: String,
    var deviceOsVersion: String,
)
