/*
 * Holds the startup payload that Gson deserializes, mapping each JSON field to a property through
 * its SerializedName annotation. Besides plain data, it has two helpers that touch shared state.
 * One reads the saved language from AppPreferences to build a parameter lookup key. The other
 * copies server-sent global parameters into the nested GlobalParameterType enum. The enum keeps
 * each value on the constant itself, so updateGlobalParameters must run before any code reads
 * those values, which stay null until then.
 */
package com.galrator.remote.model.init

import com.google.gson.annotations.SerializedName
import com.galrator.remote.model.AuthState
import com.galrator.remote.model.DigiPaysInfo
import com.galrator.remote.model.Eula
import com.galrator.remote.model.GlobalParameterItem
import com.galrator.remote.model.KycParams
import com.galrator.remote.model.QrBarcodeInfo
import com.galrator.remote.model.Update
import com.galrator.remote.model.base.Merchant
import com.galrator.remote.model.base.ResponseHeader
import com.galrator.utils.AppPreferences

/**
 * Only authState is a var; every other property is fixed once built. Several flags and timeouts,
 * such as isQrAvailable, kyc and all five timeout fields, are kept as text rather than as Boolean
 * or Int.
 */
data class InitResponse(
    @SerializedName("responseHeader")
    val responseHeader: ResponseHeader,
    @SerializedName("authState")
    var authState: AuthState? = null,
    @SerializedName("authToken")
    val authToken: String?,
    @SerializedName("eula")
    val eula: Eula,
    @SerializedName("merchant")
    val merchant: Merchant,
    @SerializedName("msisdn")
    val msisdn: String? = null,
    @SerializedName("allowMsisdnChange")
    val allowMsisdnChange: Boolean,
    @SerializedName("url")
    val url: String,
    @SerializedName("update")
    val update: Update,
    @SerializedName("globalParameter")
    val globalParameter: ArrayList<GlobalParameterItem>,
    @SerializedName("galratorCardBinList")
    val galratorCardBinList: ArrayList<String>,
    @SerializedName("isSelfIbanOnly")
    val isSelfIbanOnly: Boolean,
    @SerializedName("mtMessageVisible")
    val mtMessageVisible: Boolean,
    @SerializedName("timeoutDcb")
    val timeoutDcb: String,
    @SerializedName("timeoutEmoney")
    val timeoutEmoney: String,
    @SerializedName("timeoutGalratorCard")
    val timeoutGalratorCard: String,
    @SerializedName("timeoutCreditCard")
    val timeoutCreditCard: String,
    @SerializedName("timeoutCredits")
    val timeoutCredits: String,
    @SerializedName("isQrAvailable")
    val isQrAvailable: String,
    @SerializedName("isPermissionAvailable")
    val isPermissionAvailable: Boolean,
    @SerializedName("successCountForRatePopup")
    val successCountForRatePopup: Int,
    @SerializedName("waitingTimeForWhoLikes")
    val waitingTimeForWhoLikes: Int,
    @SerializedName("waitingTimeForWhoDislikes")
    val waitingTimeForWhoDislikes: Int,
    @SerializedName("waitingTimeForWhoDeclines")
    val waitingTimeForWhoDeclines: Int,
    @SerializedName("digiPaysInfo")
    val digiPaysInfo: DigiPaysInfo,
    @SerializedName("kycParams")
    val kycParams: KycParams,
    @SerializedName("qrBarcodeInfo")
    val qrBarcodeInfo: QrBarcodeInfo,
    @SerializedName("payeTransactionHistoryButton")
    val payeTransactionHistoryButton: String,
    @SerializedName("kyc")
    val kyc: String,
    @SerializedName("appTemplate")
    val appTemplate: String? = null,
) {
    // Builds the lookup key for a parameter in the saved language. Turkish uses the bare name and
    // English adds a suffix. For example, "galrator_sdk_currency_text" with "en" gives
    // "galrator_sdk_currency_text.en".
    fun getParameterNameForLanguage(parameterName: String): String {
        // The pair gives the preference key in first and the fallback value in second, and both go
        // straight to getString.
        val statePreferencesKeyPair = AppPreferences.selectedLanguagePref
        // Calling toString on a null result gives the text "null". That matches neither branch
        // below, so a missing value falls through to the bare name.
        val saveLangVal =
            AppPreferences.preferences.getString(statePreferencesKeyPair.first,statePreferencesKeyPair.second).toString()
        // The comparison ignores case, but the suffix uses the stored text unchanged, so a saved
        // "EN" turns "galrator_sdk_currency_text" into "galrator_sdk_currency_text.EN".
        return if (saveLangVal.equals("tr", true)) {
            parameterName
        } else if (saveLangVal.equals("en", true)) {
            "$parameterName.$saveLangVal"
        } else {
            // Any other saved language, for example "de", also gets the bare name, the same as
            // Turkish.
            parameterName
        }
    }

    // Works only on the list it is given, not on this object's globalParameter property. The
    // writes land on the enum constants, so every reader in the process sees them, not just
    // holders of this response.
    fun updateGlobalParameters(globalParameters: ArrayList<GlobalParameterItem>) {
        // Items are applied in list order, so if the same name appears twice, the later value
        // wins. A name with no matching key is skipped without error.
        globalParameters.forEach { parameter ->
            GlobalParameterType.updateValue(parameter.name, parameter.value)
        }
    }

    // Each row is bound to one possible global parameter name.
    enum class GlobalParameterType(val key: String) {
        /**
         * Keys must equal the server name exactly and carry no language suffix, so a name such as
         * "galrator_sdk_currency_text.en" finds no entry here.
         */
        GALRATOR_SDK_RAFFLE_LIST_SUBMENU_TITLE("galrator_sdk_raffle_list_submenu_title"),
        GALRATOR_SDK_RAFFLEWORLD_REWARD_QUANTITY("galrator_sdk_raffleworld_reward_quantity"),
        GALRATOR_SDK_RAFFLE_APPROXIMATE_REWARD_VALUE("galrator_sdk_raffle_approximate_reward_value"),
        GALRATOR_SDK_RAFFLEWORLD_DATE("galrator_sdk_raffleworld_date"),
        GALRATOR_SDK_RAFFLEWORLD_SOLD("galrator_sdk_raffleworld_sold"),
        GALRATOR_SDK_RAFFLEWORLD_ALMOST_SOLD_OUT("galrator_sdk_raffleworld_almost_sold_out"),
        GALRATOR_SDK_RAFFLEWORLD_PURCHASE_BUTTON("galrator_sdk_raffleworld_purchase_button"),
        GALRATOR_SDK_CURRENCY_TEXT("galrator_sdk_currency_text"),
        GALRATOR_SDK_RAFFLE_DETAIL_SUBMENU_TITLE("galrator_sdk_raffle_detail_submenu_title"),
        GALRATOR_SDK_RAFFLE_DETAIL_READ_MORE("galrator_sdk_raffle_detail_read_more"),
        GALRATOR_SDK_RAFFLE_DETAIL_READ_LESS("galrator_sdk_raffle_detail_read_less"),
        GALRATOR_SDK_RAFFLE_TRANSACTION_SUMMARY_SUBMENU_TITLE("galrator_sdk_raffle_transaction_summary_submenu_title"),
        GALRATOR_SDK_RAFFLE_TRANSACTION_SUMMARY_HEADER_TITLE("galrator_sdk_raffle_transaction_summary_header_title"),
        GALRATOR_SDK_RAFFLE_TRANSACTION_SUMMARY_PAYMENT_TITLE("galrator_sdk_raffle_transaction_summary_payment_title"),
        GALRATOR_SDK_RAFFLE_TRANSACTION_SUMMARY_PRODUCT_NAME("galrator_sdk_raffle_transaction_summary_product_name"),
        GALRATOR_SDK_RAFFLE_TRANSACTION_SUMMARY_TICKET_COUNT("galrator_sdk_raffle_transaction_summary_ticket_count"),
        GALRATOR_SDK_RAFFLE_TRANSACTION_SUMMARY_TOTAL_PRODUCT_AMOUNT("galrator_sdk_raffle_transaction_summary_total_product_amount"),
        GALRATOR_SDK_RAFFLE_TRANSACTION_SUMMARY_TRANSACTION_FEE("galrator_sdk_raffle_transaction_summary_transaction_fee"),
        GALRATOR_SDK_RAFFLE_TRANSACTION_SUMMARY_TOTAL_AMOUNT("galrator_sdk_raffle_transaction_summary_total_amount"),
        GALRATOR_SDK_RAFFLE_TRANSACTION_SUMMARY_PAYMENT_BALANCE("galrator_sdk_raffle_transaction_summary_payment_balance"),
        GALRATOR_SDK_RAFFLE_TRANSACTION_SUMMARY_TRANSACTION_PAYMENT_CHANGE_BUTTON("galrator_sdk_raffle_transaction_summary_transaction_payment_change_button"),
        GALRATOR_SDK_RAFFLE_TRANSACTION_SUMMARY_CONFIRM_BUTTON("galrator_sdk_raffle_transaction_summary_confirm_button"),
        GALRATOR_SDK_RAFFLE_TRANSACTION_SUMMARY_PAYMENT_METHOD_TITLE("galrator_sdk_raffle_transaction_summary_payment_method_title"),
        GALRATOR_SDK_RAFFLE_PAYMENT_METHOD_BOTTOM_SHEET_TITLE("galrator_sdk_raffle_payment_method_bottom_sheet_title"),
        GALRATOR_SDK_RAFFLE_PAYMENT_METHOD_BOTTOM_SHEET_AMOUNT("galrator_sdk_raffle_payment_method_bottom_sheet_amount"),
        GALRATOR_SDK_RAFFLE_PAYMENT_METHOD_BOTTOM_SHEET_CREDIT_CARD_TITLE("galrator_sdk_raffle_payment_method_bottom_sheet_credit_card_title"),
        GALRATOR_SDK_RAFFLE_PAYMENT_METHOD_BOTTOM_SHEET_USE_BUTTON("galrator_sdk_raffle_payment_method_bottom_sheet_use_button"),
        GALRATOR_SDK_RAFFLE_PAYMENT_RESULT_TITLE("galrator_sdk_raffle_payment_result_title"),
        GALRATOR_SDK_RAFFLE_PAYMENT_RESULT_DESCRIPTION("galrator_sdk_raffle_payment_result_description"),
        GALRATOR_SDK_RAFFLE_PAYMENT_RESULT_DESCRIPTION_2("galrator_sdk_raffle_payment_result_description_2"),
        GALRATOR_SDK_RAFFLE_PAYMENT_RESULT_PRIMARY_BUTTON("galrator_sdk_raffle_payment_result_primary_button"),
        GALRATOR_SDK_RAFFLE_PAYMENT_RESULT_SECONDARY_BUTTON("galrator_sdk_raffle_payment_result_secondary_button"),
        GALRATOR_SDK_RAFFLEWORLD_SERVICE_UNAVAILABLE_TITLE("galrator_sdk_raffleworld_service_unavailable_title"),
        GALRATOR_SDK_RAFFLEWORLD_SERVICE_UNAVAILABLE_DESCRIPTION("galrator_sdk_raffleworld_service_unavailable_description"),
        GALRATOR_SDK_RAFFLEWORLD_SERVICE_UNAVAILABLE_BUTTON("galrator_sdk_raffleworld_service_unavailable_button"),
        GALRATOR_SDK_RAFFLE_MERNIS_BOTTOM_SHEET_TITLE("galrator_sdk_raffle_mernis_bottom_sheet_title"),
        GALRATOR_SDK_RAFFLE_MERNIS_BOTTOM_SHEET_DESCRIPTION("galrator_sdk_raffle_mernis_bottom_sheet_description"),
        GALRATOR_SDK_RAFFLE_MERNIS_BOTTOM_SHEET_BUTTON("galrator_sdk_raffle_mernis_bottom_sheet_button");


        /**
         * Stays null until updateValue sets it, then keeps the last written value. Nothing in this
         * class resets it.
         */
        var value: String? = null

        companion object {
            /**
             * The value parameter is non-null, so this path can overwrite an entry but never clear
             * it back to null.
             */
            fun updateValue(key: String, value: String) {
                // Searches all 38 entries one by one. The keys are distinct, so at most one
                // constant can match.
                val parameter = values().find { it.key == key }
                // If no entry matched, parameter is null and the assignment is skipped, leaving
                // every constant unchanged.
                parameter?.value = value
            }
        }
    }
}
