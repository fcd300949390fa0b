/*
 * Wraps wallet calls as reusable blocks. Each constructor captures the repository and the request,
 * and each invoke with a ProducerScope hands that one call to produceApiResult. Invoking a block
 * twice therefore sends the same request twice. The blocks differ only in which call they make:
 * some use extension functions of GalratorRepositoryImpl, while others build a fresh call object,
 * such as CheckAuthStateCall or ValidateCardCall, on every invoke. Results are typed
 * ApiResult<Any?>, so a collector must cast the success value to the response type it expects.
 */
package com.galrator.remote.repository.repositoryImp

import com.galrator.remote.model.ChangePinRequest
import com.galrator.remote.model.ForgotPinRequest
import com.galrator.remote.model.GetAccountRequest
import com.galrator.remote.model.RegisterRequest
import com.galrator.remote.model.SendOtpRequest
import com.galrator.remote.model.ValidateCardRequest
import com.galrator.remote.model.ValidateOtpRequest
import com.galrator.remote.model.ValidatePinRequest
import com.galrator.remote.model.base.BaseRequest
import com.galrator.remote.model.checkauthstate.CheckAuthStateRequest
import com.galrator.remote.model.createMainPassword.CreateMainPasswordRequest
import com.galrator.remote.model.init.InitRequest
import com.galrator.remote.model.validateSeamlessLoginToken.ValidateSeamlessLoginTokenRequest
import com.galrator.utils.ApiResult
import com.galrator.utils.produceApiResult
import kotlinx.coroutines.channels.ProducerScope
import kotlin.coroutines.Continuation

/**
 * A producer body for channelFlow (through ChannelBlock or FlowBlock): sends the result of one
 * wallet call as ApiSuccess or ApiError. The continuation argument is unused.
 */
abstract class RequestBlock : suspend (ProducerScope<ApiResult<Any?>>) -> Unit

/**
 * Sends the same fetchCategories call as the repository's getCategories, but into a producer scope
 * instead of its own flow.
 */
class CategoriesRequestBlock(private val repository: GalratorRepositoryImpl, private val request: BaseRequest) : RequestBlock() {
    override suspend fun invoke(scope: ProducerScope<ApiResult<Any?>>) = scope.produceApiResult { repository.fetchCategories(request) }
}

/**
 * Sends init; GetInitBlock makes the identical call.
 */
class InitRequestBlock(private val repository: GalratorRepositoryImpl, private val request: InitRequest) : RequestBlock() {
    override suspend fun invoke(scope: ProducerScope<ApiResult<Any?>>) = scope.produceApiResult { repository.initCall(request) }
}

/**
 * Sends the same request as GetClientParamsBlock, which only adds the continuation parameter to
 * its constructor.
 */
class ParamsRequestBlock(private val repository: GalratorRepositoryImpl, private val request: BaseRequest) : RequestBlock() {
    override suspend fun invoke(scope: ProducerScope<ApiResult<Any?>>) = scope.produceApiResult { repository.fetchClientParams(request) }
}

/**
 * In FAST_TOKEN mode splash validates the host's token with this before init runs.
 */
class SeamlessTokenRequestBlock(private val repository: GalratorRepositoryImpl, private val request: ValidateSeamlessLoginTokenRequest) : RequestBlock() {
    override suspend fun invoke(scope: ProducerScope<ApiResult<Any?>>) = scope.produceApiResult { repository.validateSeamlessLoginToken(request) }
}

/**
 * Account lookup; the repository's getAccount flow sends the same call.
 */
class GetAccountBlock(private val repository: GalratorRepositoryImpl, private val request: GetAccountRequest, continuation: Continuation<Unit>?) : RequestBlock() {
    override suspend fun invoke(scope: ProducerScope<ApiResult<Any?>>) = scope.produceApiResult { repository.getAccountCall(request) }
}

/**
 * Pre-account lookup through fetchPreAccount; GalratorRepository has no flow for this call.
 */
class PreAccountBlock(private val repository: GalratorRepositoryImpl, private val request: BaseRequest, continuation: Continuation<Unit>?) : RequestBlock() {
    override suspend fun invoke(scope: ProducerScope<ApiResult<Any?>>) = scope.produceApiResult { repository.fetchPreAccount(request) }
}

/**
 * Builds a new CheckAuthStateCall on each invoke; the server answers with the current AuthState.
 */
class CheckAuthStateBlock(private val repository: GalratorRepositoryImpl, private val request: CheckAuthStateRequest, continuation: Continuation<Unit>?) : RequestBlock() {
    override suspend fun invoke(scope: ProducerScope<ApiResult<Any?>>) = scope.produceApiResult { CheckAuthStateCall(repository, request)() }
}

/**
 * Registers the account; registerAccount is one of the calls whose answer carries an AuthState.
 */
class SendRegisterBlock(private val repository: GalratorRepositoryImpl, private val request: RegisterRequest, continuation: Continuation<Unit>?) : RequestBlock() {
    override suspend fun invoke(scope: ProducerScope<ApiResult<Any?>>) = scope.produceApiResult { repository.registerAccountCall(request) }
}

/**
 * Registration agreements through fetchRegisterAgreements; GalratorRepository has no flow for them
 * either.
 */
class RegisterAgreementsBlock(private val repository: GalratorRepositoryImpl, private val request: BaseRequest, continuation: Continuation<Unit>?) : RequestBlock() {
    override suspend fun invoke(scope: ProducerScope<ApiResult<Any?>>) = scope.produceApiResult { repository.fetchRegisterAgreements(request) }
}

/**
 * Card check, through a new ValidateCardCall on each invoke.
 */
class ValidateCardBlock(private val repository: GalratorRepositoryImpl, private val request: ValidateCardRequest, continuation: Continuation<Unit>?) : RequestBlock() {
    override suspend fun invoke(scope: ProducerScope<ApiResult<Any?>>) = scope.produceApiResult { ValidateCardCall(repository, request)() }
}

/**
 * Fetches the user's cards; the stored request is resent on every invoke of this block and of
 * GetCardsCall.
 */
class GetCardBlock(private val repository: GalratorRepositoryImpl, private val request: BaseRequest, continuation: Continuation<Unit>?) : RequestBlock() {
    override suspend fun invoke(scope: ProducerScope<ApiResult<Any?>>) = scope.produceApiResult { GetCardsCall(repository, request)() }
}

/**
 * Duplicates ParamsRequestBlock's call, so either block gives the same result.
 */
class GetClientParamsBlock(private val repository: GalratorRepositoryImpl, private val request: BaseRequest, continuation: Continuation<Unit>?) : RequestBlock() {
    override suspend fun invoke(scope: ProducerScope<ApiResult<Any?>>) = scope.produceApiResult { repository.fetchClientParams(request) }
}

/**
 * PIN check; validatePin is among the calls whose answer reports an AuthState.
 */
class ValidatePinBlock(private val repository: GalratorRepositoryImpl, private val request: ValidatePinRequest, continuation: Continuation<Unit>?) : RequestBlock() {
    override suspend fun invoke(scope: ProducerScope<ApiResult<Any?>>) = scope.produceApiResult { repository.validatePin(request) }
}

/**
 * OTP check through a fresh ValidateOtpCall; its answer also reports an AuthState.
 */
class ValidateOtpBlock(private val repository: GalratorRepositoryImpl, private val request: ValidateOtpRequest, continuation: Continuation<Unit>?) : RequestBlock() {
    override suspend fun invoke(scope: ProducerScope<ApiResult<Any?>>) = scope.produceApiResult { ValidateOtpCall(repository, request)() }
}

/**
 * Forgot-PIN request through forgotPin; it is reachable only through this block.
 */
class ForgotPinBlock(private val repository: GalratorRepositoryImpl, private val request: ForgotPinRequest, continuation: Continuation<Unit>?) : RequestBlock() {
    override suspend fun invoke(scope: ProducerScope<ApiResult<Any?>>) = scope.produceApiResult { repository.forgotPin(request) }
}

/**
 * OTP sending through sendOtpCall; it too is reachable only through a block.
 */
class SendOtpBlock(private val repository: GalratorRepositoryImpl, private val request: SendOtpRequest, continuation: Continuation<Unit>?) : RequestBlock() {
    override suspend fun invoke(scope: ProducerScope<ApiResult<Any?>>) = scope.produceApiResult { repository.sendOtpCall(request) }
}

/**
 * PIN change, through a new ChangePinCall on each invoke.
 */
class ChangePinBlock(private val repository: GalratorRepositoryImpl, private val request: ChangePinRequest, continuation: Continuation<Unit>?) : RequestBlock() {
    override suspend fun invoke(scope: ProducerScope<ApiResult<Any?>>) = scope.produceApiResult { ChangePinCall(repository, request)() }
}

/**
 * Sends the same initCall as InitRequestBlock; only the extra constructor parameter differs.
 */
class GetInitBlock(private val repository: GalratorRepositoryImpl, private val request: InitRequest, continuation: Continuation<Unit>?) : RequestBlock() {
    override suspend fun invoke(scope: ProducerScope<ApiResult<Any?>>) = scope.produceApiResult { repository.initCall(request) }
}

/**
 * Main-password creation through a fresh CreateMainPasswordCall; its answer reports an AuthState.
 */
class CreateMainPasswordBlock(private val repository: GalratorRepositoryImpl, private val request: CreateMainPasswordRequest, continuation: Continuation<Unit>?) : RequestBlock() {
    override suspend fun invoke(scope: ProducerScope<ApiResult<Any?>>) = scope.produceApiResult { CreateMainPasswordCall(repository, request)() }
}

/**
 * Cancels the account through cancelAccountCall; no flow in GalratorRepository sends this call.
 */
class CancelAccountBlock(private val repository: GalratorRepositoryImpl, private val request: BaseRequest, continuation: Continuation<Unit>?) : RequestBlock() {
    override suspend fun invoke(scope: ProducerScope<ApiResult<Any?>>) = scope.produceApiResult { repository.cancelAccountCall(request) }
}
