/*
 * Forwards an agreement acceptance for a given EULA id to GncService and hands back its ApiState
 * untouched, with no mapping or error handling.
 */
package com.sysabex.data.network.source.remote

import com.sysabex.data.network.GncService
import com.sysabex.data.network.adapter.ApiState
import com.sysabex.data.network.base.BaseDto
import com.sysabex.data.network.source.AgreementDataSource

internal class AgreementRemoteDataSource(private val service: GncService) : AgreementDataSource {
    override suspend fun acceptAgreement(eulaId: String): ApiState<BaseDto<Unit>, BaseDto<Unit>> =
        service.acceptAgreement(eulaId)

}
