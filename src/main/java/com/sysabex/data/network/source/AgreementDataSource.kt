/*
 * Declares one suspend call that accepts an agreement by its EULA id and expects no payload back.
 */
package com.sysabex.data.network.source

import com.sysabex.data.network.adapter.ApiState
import com.sysabex.data.network.base.BaseDto

interface AgreementDataSource {
    suspend fun acceptAgreement(eulaId: String): ApiState<BaseDto<Unit>, BaseDto<Unit>>
}
