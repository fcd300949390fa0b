/*
 * Hands an agreement acceptance for the given EULA id to the remote data source and returns that
 * source's result unchanged.
 */
package com.sysabex.data.network.repository

import com.sysabex.data.network.source.AgreementDataSource

class AgreementRepository(
    private val remote: AgreementDataSource
) {

    suspend fun acceptAgreement(eulaId: String) =
        remote.acceptAgreement(eulaId = eulaId)
}
