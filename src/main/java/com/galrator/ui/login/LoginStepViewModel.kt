/*
 * Runs the login, registration, PIN, OTP and card-validation steps. Each request method launches a
 * coroutine in viewModelScope, checks the network, usually turns on the loading state, then wraps
 * a repository block in a FlowBlock for channelFlow and collects it with a matching collector that
 * is given this view model. Results are exposed through pairs of fields: an internal
 * MutableLiveData, which any code in the module can set, and a LiveData view for observers. Plain
 * flags and the shown-agreements set carry step state between screens, and clearData resets the
 * auth, PIN, OTP and init results before a new pass.
 */
package com.galrator.ui.login

import com.galrator.extensions.hasNoSequence

import com.galrator.utils.isNetworkAvailable

import com.galrator.utils.createRequestHeader

import android.text.TextUtils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.galrator.ElteTraApp
import com.galrator.base.BaseViewModel
import com.galrator.di.BasicDi
import com.galrator.remote.model.AgreementResponseModel
import com.galrator.remote.model.Card
import com.galrator.remote.model.CardsResponse
import com.galrator.remote.model.ChangePinRequest
import com.galrator.remote.model.ExtraParameters
import com.galrator.remote.model.ForgotPinRequest
import com.galrator.remote.model.ForgotPinResponse
import com.galrator.remote.model.GetAccountRequest
import com.galrator.remote.model.GetAccountResponse
import com.galrator.remote.model.GlobalParameterItem
import com.galrator.remote.model.PreAccountResponse
import com.galrator.remote.model.RegisterAgreementsResponse
import com.galrator.remote.model.RegisterRequest
import com.galrator.remote.model.RegisterResponse
import com.galrator.remote.model.SendOtpRequest
import com.galrator.remote.model.SendOtpResponse
import com.galrator.remote.model.ShownAgreementModel
import com.galrator.remote.model.ValidateCardRequest
import com.galrator.remote.model.ValidateCardResponse
import com.galrator.remote.model.ValidateOtpRequest
import com.galrator.remote.model.ValidateOtpResponse
import com.galrator.remote.model.ValidatePinRequest
import com.galrator.remote.model.ValidatePinResponse
import com.galrator.remote.model.base.BaseRequest
import com.galrator.remote.model.base.BaseResponse
import com.galrator.remote.model.checkauthstate.CheckAuthStateRequest
import com.galrator.remote.model.checkauthstate.CheckAuthStateResponse
import com.galrator.remote.model.createMainPassword.CreateMainPasswordRequest
import com.galrator.remote.model.createMainPassword.CreateMainPasswordResponse
import com.galrator.remote.model.init.InitRequest
import com.galrator.remote.model.init.InitResponse
import com.galrator.remote.repository.GalratorRepository
import com.galrator.remote.repository.repositoryImp.CancelAccountBlock
import com.galrator.remote.repository.repositoryImp.ChangePinBlock
import com.galrator.remote.repository.repositoryImp.CheckAuthStateBlock
import com.galrator.remote.repository.repositoryImp.CreateMainPasswordBlock
import com.galrator.remote.repository.repositoryImp.ForgotPinBlock
import com.galrator.remote.repository.repositoryImp.GetAccountBlock
import com.galrator.remote.repository.repositoryImp.GetCardBlock
import com.galrator.remote.repository.repositoryImp.GetClientParamsBlock
import com.galrator.remote.repository.repositoryImp.GetInitBlock
import com.galrator.remote.repository.repositoryImp.GalratorRepositoryImpl
import com.galrator.remote.repository.repositoryImp.PreAccountBlock
import com.galrator.remote.repository.repositoryImp.RegisterAgreementsBlock
import com.galrator.remote.repository.repositoryImp.SendOtpBlock
import com.galrator.remote.repository.repositoryImp.SendRegisterBlock
import com.galrator.remote.repository.repositoryImp.ValidateCardBlock
import com.galrator.remote.repository.repositoryImp.ValidateOtpBlock
import com.galrator.remote.repository.repositoryImp.ValidatePinBlock
import com.galrator.utils.FlowBlock

import java.util.ArrayList

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.channelFlow

/**
 * The repository is nullable and defaults to a BasicDi lookup. When it is null, every request
 * method below skips its network call after the connection check, and no result field is written.
 */
class LoginStepViewModel(
    private val galratorRepository: GalratorRepository? = BasicDi.get(GalratorRepository::class.java)
) : BaseViewModel() {

    /**
     * Constructed with an explicit null, so a new observer is called at once with null. Fields
     * built with no argument, such as _registerResponse, call observers only after their first
     * assignment.
     */
    internal val _checkAuthStateResponse = MutableLiveData<CheckAuthStateResponse?>(null)
    val checkAuthStateResponse: LiveData<CheckAuthStateResponse?> = _checkAuthStateResponse

    internal val _validatePinResponse = MutableLiveData<ValidatePinResponse?>(null)
    val validatePinResponse: LiveData<ValidatePinResponse?> = _validatePinResponse

    internal val _validateOtpResponse = MutableLiveData<ValidateOtpResponse?>(null)
    val validateOtpResponse: LiveData<ValidateOtpResponse?> = _validateOtpResponse

    internal val _registerResponse = MutableLiveData<RegisterResponse?>()
    val registerResponse: LiveData<RegisterResponse?> = _registerResponse

    internal val _getAccountResponse = MutableLiveData<GetAccountResponse?>()
    val getAccountResponse: LiveData<GetAccountResponse?> = _getAccountResponse

    internal val _preAccountResponse = MutableLiveData<PreAccountResponse?>()
    val preAccountResponse: LiveData<PreAccountResponse?> = _preAccountResponse

    internal val _sendOtpResponse = MutableLiveData<SendOtpResponse?>()
    val sendOtpResponse: LiveData<SendOtpResponse?> = _sendOtpResponse

    internal val _forgotResponse = MutableLiveData<ForgotPinResponse?>()
    val forgotResponse: LiveData<ForgotPinResponse?> = _forgotResponse

    /**
     * Both fields are var, and cardResponse is bound to the _cardResponse object once, at
     * construction. If _cardResponse is replaced later, cardResponse keeps pointing at the old
     * object, and its observers never see values set on the new one.
     */
    internal var _cardResponse  = MutableLiveData<CardsResponse?>()
    var cardResponse: LiveData<CardsResponse?> = _cardResponse

    internal var _changePinResponse = MutableLiveData<BaseResponse?>(null)
    var changePinResponse: LiveData<BaseResponse?> = _changePinResponse

    internal val _initResponse = MutableLiveData<InitResponse?>()
    var initResponse: LiveData<InitResponse?> = _initResponse

    /**
     * Only two values are written in this class: null by clearData, and ERROR_CODE by getInit when
     * there is no context or no network.
     */
    internal val _initResponseErrorMessage = MutableLiveData<String?>(null)
    var initResponseErrorMessage: LiveData<String?> = _initResponseErrorMessage

    internal val _createMainPasswordResponse = MutableLiveData<CreateMainPasswordResponse?>()
    val createMainPasswordResponse: LiveData<CreateMainPasswordResponse?> = _createMainPasswordResponse

    internal val _newEmailAddress = MutableLiveData<String?>()
    val newEmailAddress: LiveData<String?> = _newEmailAddress

    internal val _cardValidationIdResponse = MutableLiveData<ValidateCardResponse?>()
    val cardValidationIdResponse: LiveData<ValidateCardResponse?> = _cardValidationIdResponse

    /**
     * Read and written only through isCardValidation(). isCardValidationVerify, unlike it, is a
     * public var with no accessor here.
     */
    private var isCardValidationFlow = false
    var isCardValidationVerify = false

    internal val _registerAgreementsResponse = MutableLiveData<RegisterAgreementsResponse?>()
    val registerAgreementsResponse: LiveData<RegisterAgreementsResponse?> = _registerAgreementsResponse

    /**
     * Filled by makeListOfShownAgreements and replaced by onEmailFragmentDestroyed. Because it is
     * a set, an entry is dropped if it equals one already held, and what counts as equal is
     * decided by ShownAgreementModel.
     */
    var shownAgreements: MutableSet<ShownAgreementModel>? = mutableSetOf()

    private var passwordUpdate: Boolean = false

    companion object {
        /**
         * Written into _initResponseErrorMessage by getInit when the network check fails.
         */
        const val ERROR_CODE = "-1"
    }

    // Returns false when the same digit appears three times in a row.
    private fun hasRepeatingDigits(input: String): Boolean {
        // For an empty or one-character string the range is empty, so the result is true. Trace
        // "1123": at i=0 the first pair matches, but input[2] is '2', so the loop goes on and the
        // result is true. For "1112", i=0 finds three '1's and returns false.
        for (i in 0 until input.length - 1) {
            // The i + 2 < input.length test is evaluated before input[i + 2] is read. At the last
            // pair it is false, which stops the index from going out of bounds.
            if (input[i] == input[i + 1] && (i + 2 < input.length && input[i] == input[i + 2])) {
                return false
            }
        }
        return true
    }

    fun isValidLengthAndNumeric(input: String): Boolean {
        // Exactly six characters, all of them digits 0-9. "12345", "1234567" and "12ab56" fail.
        return input.length == 6 && input.all { it in '0'..'9' }
    }

    /**
     * Only the first two characters are checked. "190000" fails, while "019000" and the empty
     * string pass.
     */
    fun doesNotStartWithNineteen(input: String): Boolean {
        return !input.startsWith("19")
    }

    /**
     * Every rule comes from the String.hasNoSequence extension, so this method adds no checks of
     * its own.
     */
    fun hasNoSequentialOrRepeatingDigits(input: String): Boolean {
        return input.hasNoSequence()
    }

    /**
     * The index is only used to read the same element again, so globalParameter.get(index) is
     * always the item the lambda already has.
     */
    internal fun setLanguages(globalParameter : ArrayList<GlobalParameterItem>) {
        // Each item's value is put under its name in ElteTraApp.globalParameters, in list
        // order.
        globalParameter.forEachIndexed { index, item ->
            ElteTraApp.globalParameters.put(globalParameter.get(index).name, globalParameter.get(index).value)
        }
    }

    /**
     * Combined getter and setter. A null argument only reads; a non-null one stores first and then
     * returns it. For example, isCardValidation(true) returns true, and a later isCardValidation()
     * also returns true until another non-null call.
     */
    fun isCardValidation( state: Boolean? = null): Boolean {
        if (state != null) {
            isCardValidationFlow = state
        }
        return isCardValidationFlow
    }

    /**
     * Same read-or-set pattern as isCardValidation, applied to passwordUpdate.
     */
    fun isPasswordUpdate(state : Boolean? = null): Boolean {
        if (state != null){
            passwordUpdate = state
        }
        return passwordUpdate
    }

    /**
     * LiveData.value must be set on the main thread, and viewModelScope runs on the main
     * dispatcher, so the resets are launched there. Only these five fields are reset; the others
     * keep their last value and pass it to any new observer.
     */
    fun clearData() {
        viewModelScope.launch {
            _checkAuthStateResponse.value = null
            _validatePinResponse.value = null
            _initResponse.value = null
            _initResponseErrorMessage.value = null
            _validateOtpResponse.value = null
        }
    }

    /**
     * Returns the launched Job. When connection() is false the coroutine ends without a request,
     * without turning loading on and without calling getAccountError. Any call to getAccountError
     * is made through GetAccountCollector.
     */
    fun getAccount(
        getAccountError: (() -> Unit)? = null
    ) =
        viewModelScope.launch {
            if (connection()) {
                activateLoadingState()

                // A fresh header is built on each call, and the extra parameter CALL_STEP=LOGIN
                // goes with the request.
                val request = GetAccountRequest(
                    createRequestHeader(),
                    extraParameters = arrayListOf(
                        ExtraParameters(
                            "CALL_STEP",
                            "LOGIN"
                        )
                    )
                )
                // If the repository is null, the loading state has already been turned on and
                // stays on, because no collector runs. The cast throws ClassCastException if
                // another GalratorRepository implementation is injected.
                galratorRepository?.let { repository ->
                    channelFlow(FlowBlock(GetAccountBlock(repository as GalratorRepositoryImpl, request, null), null))
                        .collect(GetAccountCollector(this@LoginStepViewModel, getAccountError))
                }
            }
        }

    /**
     * Same flow as getAccount, except that the request carries only a fresh header and the
     * callback goes to GetPreAccountCollector.
     */
    fun getPreAccount(
        getAccountError: (() -> Unit)? = null
    ) =
        viewModelScope.launch {
            if (connection()) {
                activateLoadingState()

                val request = BaseRequest(
                    createRequestHeader()
                )
                galratorRepository?.let { repository ->
                    channelFlow(FlowBlock(PreAccountBlock(repository as GalratorRepositoryImpl, request, null), null))
                        .collect(GetPreAccountCollector(this@LoginStepViewModel, getAccountError))
                }
            }
        }

    /**
     * The request object is passed on unchanged. This method returns Unit rather than the Job, so
     * callers cannot join or cancel it.
     */
    fun checkAuthStateRequest(checkAuthStateRequest: CheckAuthStateRequest) {
        viewModelScope.launch {
            if (connection()) {
                activateLoadingState()

                galratorRepository?.let { repository ->
                    channelFlow(FlowBlock(CheckAuthStateBlock(repository as GalratorRepositoryImpl, checkAuthStateRequest, null), null))
                        .collect(CheckAuthStateCollector(this@LoginStepViewModel))
                }
            }
        }
    }

    /**
     * The caller builds the request and passes it through as it stands. The returned Job lets the
     * caller wait for the collection to finish.
     */
    fun sendRegisterRequest(registerRequest: RegisterRequest) :Job =
        viewModelScope.launch {
            if (connection()) {
                activateLoadingState()
                galratorRepository?.let { repository ->
                    channelFlow(FlowBlock(SendRegisterBlock(repository as GalratorRepositoryImpl, registerRequest, null), null))
                        .collect(SendRegisterCollector(this@LoginStepViewModel))
                }
            }
        }

    /**
     * The loading state is turned on before the connection check, as in forgotPinRequest, while
     * the other request methods check the connection first. The request is built only when the
     * repository is present.
     */
    fun getRegisterAgreements():Job =
        viewModelScope.launch {
            activateLoadingState()
            if (connection()) {
                galratorRepository?.let { repository ->
                    val request = BaseRequest(
                        createRequestHeader()
                    )
                    channelFlow(FlowBlock(RegisterAgreementsBlock(repository as GalratorRepositoryImpl, request, null), null))
                        .collect(GetRegisterAgreementsCollector(this@LoginStepViewModel))
                }
            }
        }

    /**
     * Only a "PAYE" brand or a card with both month and year filled changes the request body. For
     * a non-PAYE card with month "07" and year "", neither branch runs, and the request is still
     * sent with its header and whatever defaults ValidateCardRequest has.
     */
    fun validateCard(card: Card, month: String, year: String): Job =
        viewModelScope.launch {
            if (connection()) {
                val request = ValidateCardRequest()
                request.requestHeader = createRequestHeader()
                with(request) {
                    // The brand match is exact and case-sensitive, so "paye" goes to the
                    // expiry-date branch.
                    if (card.cardBrand == "PAYE") {
                        cardId = card.cardId
                        expDateMonth = ""
                        expDateYear = ""
                        payeUIDLast5Digits = ""
                        cardBrand = "PAYE"
                    } else if (!(TextUtils.isEmpty(month) || TextUtils.isEmpty(year))) {
                        cardId = card.cardId
                        expDateMonth = month
                        expDateYear = year
                        payeUIDLast5Digits = ""
                        cardBrand = ""
                    }
                }

                // Loading starts only after the request is built, and only when there is a
                // connection.
                activateLoadingState()
                galratorRepository?.let { repository ->
                    channelFlow(FlowBlock(ValidateCardBlock(repository as GalratorRepositoryImpl, request, null), null))
                        .collect(ValidateCardCollector(this@LoginStepViewModel))
                }
            }
        }

    /**
     * onSuccess is handed to GetCardCollector, and this method never calls it directly.
     */
    fun getCard(onSuccess: () -> Unit) =
        viewModelScope.launch {
            if (connection()) {
                activateLoadingState()
                val request = BaseRequest(
                    createRequestHeader()
                )
                galratorRepository?.let { repository ->
                    channelFlow(FlowBlock(GetCardBlock(repository as GalratorRepositoryImpl, request, null), null))
                        .collect(GetCardCollector(this@LoginStepViewModel, onSuccess))
                }
            }
        }

    /**
     * The only request method here that never turns the loading state on, so it runs without a
     * loading indicator.
     */
    fun getClientParams() =
        viewModelScope.launch {
            if (connection()) {
                val request = BaseRequest(
                    createRequestHeader()
                )
                galratorRepository?.let { repository ->
                    channelFlow(FlowBlock(GetClientParamsBlock(repository as GalratorRepositoryImpl, request, null), null))
                        .collect(GetClientParamsCollector(this@LoginStepViewModel))
                }
            }
        }

    /**
     * The PIN request is forwarded as it was given. The result reaches _validatePinResponse
     * through ValidatePinCollector's handling, and clearData resets it.
     */
    fun validatePinRequest(validatePinRequest: ValidatePinRequest) =
        viewModelScope.launch {
            if (connection()) {
                activateLoadingState()

                galratorRepository?.let { repository ->
                    channelFlow(FlowBlock(ValidatePinBlock(repository as GalratorRepositoryImpl, validatePinRequest, null), null))
                        .collect(ValidatePinCollector(this@LoginStepViewModel))
                }
            }
        }

    fun validateOtp(validateOtpRequest: ValidateOtpRequest) =
        viewModelScope.launch {
            if (connection()) {
                activateLoadingState()

                galratorRepository?.let { repository ->
                    channelFlow(FlowBlock(ValidateOtpBlock(repository as GalratorRepositoryImpl, validateOtpRequest, null), null))
                        .collect(ValidateOtpCollector(this@LoginStepViewModel))
                }
            }
        }

    /**
     * Loading is turned on before the connection check, so it is already on when connection()
     * returns false.
     */
    fun forgotPinRequest(forgotPinRequest: ForgotPinRequest):Job =
        viewModelScope.launch {
            activateLoadingState()
            if (connection()) {
                galratorRepository?.let { repository ->
                    channelFlow(FlowBlock(ForgotPinBlock(repository as GalratorRepositoryImpl, forgotPinRequest, null), null))
                        .collect(ForgotPinCollector(this@LoginStepViewModel))
                }
            }
        }

    /**
     * errorCallBack has no default, unlike the callback of getAccount, so callers must pass a
     * value, which may be null.
     */
    fun sendOtp(
        sendOtpRequest: SendOtpRequest,
        errorCallBack: (() -> Unit)?
    ) =
        viewModelScope.launch {
            if (connection()) {
                activateLoadingState()

                galratorRepository?.let { repository ->
                    channelFlow(FlowBlock(SendOtpBlock(repository as GalratorRepositoryImpl, sendOtpRequest, null), null))
                        .collect(SendOtpCollector(this@LoginStepViewModel, errorCallBack))
                }
            }
        }

    /**
     * Assigns a new empty set instead of clearing the old one, so any reference to the previous
     * set keeps its entries.
     */
    fun onEmailFragmentDestroyed(){
        shownAgreements = mutableSetOf()
    }

    fun changePin(changePinRequest: ChangePinRequest) =
        viewModelScope.launch {
            if (connection()) {
                activateLoadingState()

                galratorRepository?.let { repository ->
                    channelFlow(FlowBlock(ChangePinBlock(repository as GalratorRepositoryImpl, changePinRequest, null), null))
                        .collect(ChangePinCollector(this@LoginStepViewModel))
                }
            }
        }

    fun getInit(initRequest: InitRequest) =
        viewModelScope.launch {
            // This call checks the network with isNetworkAvailable directly instead of connection(). A
            // missing application context is treated the same as no network.
            val context = ElteTraApp.appContext?.applicationContext
            if (context != null && isNetworkAvailable(context)) {
                activateLoadingState()

                galratorRepository?.let { repository ->
                    channelFlow(FlowBlock(GetInitBlock(repository as GalratorRepositoryImpl, initRequest, null), null))
                        .collect(GetInitCollector(this@LoginStepViewModel))
                }
            } else {
                // The only call to deactivateLoadingState in this class. Observers of
                // initResponseErrorMessage receive "-1" here instead of an init response.
                deactivateLoadingState()
                _initResponseErrorMessage.value = ERROR_CODE
            }

        }

    /**
     * Returns Unit, like checkAuthStateRequest, so the Job is not exposed to callers.
     */
    fun createMainPasswordRequest(createMainPasswordRequest: CreateMainPasswordRequest) {
        viewModelScope.launch {
            if (connection()) {
                activateLoadingState()

                galratorRepository?.let { repository ->
                    channelFlow(FlowBlock(CreateMainPasswordBlock(repository as GalratorRepositoryImpl, createMainPasswordRequest, null), null))
                        .collect(CreateMainPasswordCollector(this@LoginStepViewModel))
                }
            }
        }
    }

    /**
     * callback is required and goes to CancelAccountCollector; it is never invoked here directly.
     */
    fun cancelAccount(callback:  ()-> Unit) =
        viewModelScope.launch {
            if (connection()) {
                activateLoadingState()
                val request = BaseRequest(
                    createRequestHeader()
                )
                galratorRepository?.let { repository ->
                    channelFlow(FlowBlock(CancelAccountBlock(repository as GalratorRepositoryImpl, request, null), null))
                        .collect(CancelAccountCollector(this@LoginStepViewModel,callback))
                }
            }
        }

    /**
     * Makes one entry per content part, copying the agreement's isRequired flag and passing false
     * for the last field. Two agreements with 2 and 3 parts give up to 5 entries. A null list,
     * null contentParts or null shownAgreements adds nothing, and earlier entries are kept because
     * the set is not cleared first.
     */
    fun makeListOfShownAgreements(agreementList: List<AgreementResponseModel>?) {
        agreementList?.forEach { agreement ->
            agreement.contentParts?.forEach { part ->
                shownAgreements?.add(ShownAgreementModel(part.type, part.title, part.content ,agreement.isRequired, false))
            }
        }
    }
}
