/*
 * Defines the analytics reporting contract together with the shared event names, parameter keys
 * and user-property keys. Most methods accept a vararg of key and nullable value pairs, which lets
 * callers attach extra parameters beyond the fixed arguments, and several also take a nullable
 * user id. The constants are plain strings, so renaming one changes the event or parameter name
 * that everything depending on it sees.
 */
package com.sysabex.analytics.firebase

interface AnalyticsSender {

    fun trackLoginEvent(userId: String?, vararg properties: Pair<String, Any?>)

    fun trackDeviceCheckFailEvent(userId: String?, vararg properties: Pair<String, Any?>)

    fun trackLogoutEvent(userId: String?, vararg properties: Pair<String, Any?>)

    fun trackSearchEvent(vararg properties: Pair<String, Any?>)

    fun trackScreenEvent(screenName: String?, vararg properties: Pair<String, Any?>)

    fun trackScreenCloseEvent(screenName: String?, vararg properties: Pair<String, Any?>)

    fun trackButtonClickEvent(vararg properties: Pair<String, Any?>)

    fun trackHomePageItemEvent(
        sectionDesignType: String?,
        deepLink: String?,
        vararg properties: Pair<String, Any?>
    )

    /**
     * Takes the outcome and the fail reason as nullable strings rather than as a boolean or an
     * enum.
     */
    fun trackAIPictureStatusEvent(userId: String?, aiSuccess: String?, aiFailReason: String?)
    fun trackAdvantagesSectionViewEvent()

    fun setUserProperties(
        isSysabexEmployee: Boolean?,
        customerType: String?,
        segmentType: String?,
        paymentType: String?,
        isSysabex: Boolean?,
        userId: String?
    )

    fun trackCrackEvent(userId: String?, vararg properties: Pair<String, Any?>)
    /**
     * All offer details arrive as nullable strings, including the activation flag, the paid flag
     * and the expiry date.
     */
    fun trackCrackOfferUseEvent(
        offerType: String?,
        isOfferActivated: String?,
        isPaidOffer: String?,
        offerName: String?,
        offerExpDate: String?
    )
    fun trackEkstraAllMissionsCompleteEvent(userId: String?)

    /**
     * Event names mix lowercase forms with PascalCase ones, so copy the exact string when matching
     * an event elsewhere.
     */
    companion object {
        // LoginEvent
        const val EVENT_NAME_LOGIN = "login"

        // DeviceCheckFailEvent
        const val EVENT_NAME_DEVICE_CHECK_FAIL = "DeviceCheckFailEvent"
        
        // LogoutEvent
        const val EVENT_NAME_LOGOUT = "logout"

        // SearchEvent
        const val EVENT_NAME_SEARCH = "search"

        // HomePageAdvantagesSectionView
        const val EVENT_NAME_ADVANTAGES_SECTION_VIEW = "HomePageAdvantagesSectionView"

        // HomePageItemClick
        const val EVENT_NAME_HOME_PAGE_ITEM = "HomePageItemClick"

        // ScreenClose
        const val EVENT_NAME_SCREEN_CLOSE = "ScreenClose"

        // ButtonClick
        const val EVENT_NAME_BUTTON_CLICK = "ButtonClick"

        // AIPictureStatus
        const val EVENT_NAME_AI_PICTURE_STATUS = "AIPictureStatus"

        // Crack
        const val EVENT_NAME_CRACK = "Crack"

        // CrackOfferUse
        const val EVENT_NAME_CRACK_OFFER_USE = "CrackOfferUse"

        // EkstraAllMissionsCompleteEvent
        const val EVENT_NAME_EKSTRA_ALL_MISSIONS_COMPLETE = "EkstraAllMissionsCompleteEvent"

        // Params
        const val PARAM_SCREEN_NAME = "screenName"
        const val PARAM_SEARCH_QUERY = "searchQuery"
        const val PARAM_SEARCH_RESULT_COUNT = "searchResultCount"
        const val PARAM_DEEPLINK = "deeplink"
        const val PARAM_SECTION_DESIGN_TYPE = "sectionDesignType"
        const val PARAM_BUTTON_TITLE = "buttonTitle"
        const val PARAM_USER_ID = "userId"
        const val PARAM_STATUS = "status"
        const val PARAM_URL = "url"
        const val PARAM_URL_POSTFIX = "urlPostfix"
        // Unlike the camelCase keys around it, this value is all lowercase and spelled "favorite",
        // while the constant name says "FAVOURITE".
        const val PARAM_IS_FAVOURITE = "isfavorite"

        // AI Picture Status Parameters
        const val PARAM_AI_SUCCESS = "aiSuccess"
        const val PARAM_AI_FAIL_REASON = "aiFailReason"

        // User Properties
        const val USER_KEY_IS_SYSABEX_CALISAN = "isSysabexCalisan"
        const val USER_KEY_CUSTOMER_TYPE = "customerType"
        const val USER_KEY_SEGMENT_TYPE = "segmentType"
        const val USER_KEY_PAYMENT_TYPE = "paymentType"
        const val USER_KEY_IS_SYSABEX = "isSysabex"

        // Crack Event Parameters
        const val PARAM_FIRST_CRACK_DAY = "firstCrackDay"
        // trackCrackEvent takes no crack-day arguments, which leaves its properties pairs as the
        // way a caller can supply values under these keys.
        const val PARAM_SECOND_CRACK_DAY = "secondCrackDay"

        // Crack Offer Use Parameters
        const val PARAM_IS_OFFER_ACTIVATED = "isOfferActivated"
        // These five keys line up one-to-one with the arguments of trackCrackOfferUseEvent.
        const val PARAM_IS_PAID_OFFER = "isPaidOffer"
        const val PARAM_OFFER_NAME = "offerName"
        const val PARAM_OFFER_EXP_DATE = "offerExpDate"
        const val PARAM_OFFER_TYPE = "offerType"
    }
}
