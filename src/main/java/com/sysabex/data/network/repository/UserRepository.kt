/*
 * Wraps UserDataSource for the user profile, the seamless token, invoices, balance, remaining TL,
 * logout and the profile photo. Suspend methods and plain methods are mixed, following the data
 * source, and results are returned unchanged.
 */
package com.sysabex.data.network.repository

import com.sysabex.data.network.adapter.ApiState
import com.sysabex.data.network.base.BaseDto
import com.sysabex.data.network.dto.userInfo.UserInfoDto
import com.sysabex.data.network.dto.userInfo.UserInfoRequestDto
import com.sysabex.data.network.source.UserDataSource
import okhttp3.MultipartBody

class UserRepository(
    private val remote: UserDataSource
) {

    /**
     * The return type is written out, so a change to the data source's result type shows up here
     * as a compile error. Both type arguments of ApiState are the same BaseDto of UserInfoDto.
     */
    suspend fun getUser(): ApiState<BaseDto<UserInfoDto>, BaseDto<UserInfoDto>> =
        remote.getUser()

    suspend fun getSeamlessToken(destination: String) =
        remote.getSeamlessToken(destination = destination)

    suspend fun updateUser(userInfo: UserInfoRequestDto) =
        remote.updateUser(userInfo = userInfo)

    /**
     * The invoice, balance, remaining TL and logout calls are plain functions, so callers need no
     * coroutine for them.
     */
    fun getInvoiceList() =
        remote.getInvoiceList()

    fun getBalanceInfo() =
        remote.getBalanceInfo()

    fun getRemainingTL() =
        remote.getRemainingTL()

    fun logout() =
        remote.logout()

    /**
     * The photo must already be built as a multipart part; it is forwarded to the data source
     * without changes.
     */
    suspend fun uploadProfilePhoto(
        requestFile: MultipartBody.Part
    ) = remote.uploadProfilePhoto(
        requestFile = requestFile
    )

    suspend fun deleteProfilePhoto() =
        remote.deleteProfilePhoto()
}
