/*
 * Declares user account calls: profile read and update, profile photo upload and delete, balance,
 * invoices, remaining TL, a seamless token and logout. Balance, invoices, remaining TL and logout
 * return a Flow of ResponseState to be collected; the rest are suspend functions returning
 * ApiState over BaseDto.
 */
package com.sysabex.data.network.source

import com.sysabex.data.network.ResponseState
import com.sysabex.data.network.adapter.ApiState
import com.sysabex.data.network.base.BaseDto
import com.sysabex.data.network.dto.balance.BalanceDto
import com.sysabex.data.network.dto.invoice.InvoiceListDto
import com.sysabex.data.network.dto.profile.ProfilePhotoDto
import com.sysabex.data.network.dto.remainingTL.RemainingTLDto
import com.sysabex.data.network.dto.seamlessToken.SeamlessTokenDto
import com.sysabex.data.network.dto.userInfo.UserInfoDto
import com.sysabex.data.network.dto.userInfo.UserInfoRequestDto
import kotlinx.coroutines.flow.Flow
import okhttp3.MultipartBody

interface UserDataSource {
    suspend fun deleteProfilePhoto(): ApiState<BaseDto<Void>, BaseDto<Void>>

    fun getBalanceInfo(): Flow<ResponseState<BalanceDto>>

    fun getInvoiceList(): Flow<ResponseState<InvoiceListDto>>

    fun getRemainingTL(): Flow<ResponseState<RemainingTLDto>>

    /**
     * The destination string selects what the token is requested for; its values are not fixed
     * here.
     */
    suspend fun getSeamlessToken(destination: String): ApiState<BaseDto<SeamlessTokenDto>, BaseDto<SeamlessTokenDto>>

    suspend fun getUser(): ApiState<BaseDto<UserInfoDto>, BaseDto<UserInfoDto>>

    fun logout(): Flow<ResponseState<Void>>

    suspend fun updateUser(userInfo: UserInfoRequestDto): ApiState<BaseDto<UserInfoDto>, BaseDto<UserInfoDto>>

    /**
     * Takes an already built OkHttp multipart part, so reading the file and setting its content
     * type fall to the caller.
     */
    suspend fun uploadProfilePhoto(requestFile: MultipartBody.Part): ApiState<BaseDto<ProfilePhotoDto>, BaseDto<ProfilePhotoDto>>
}
