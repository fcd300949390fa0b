package com.sysabex.analytics.obsalio

/**
 * Each constant must have a branch in the exhaustive when in ObsalioSenderImpl.trackEvent.
 */
enum class ObsalioEventType {
    ScreenName,
    ScreenClose,
    Login,
    ButtonClick,
    Search,
    AdvantagesView,
    Logout,
    URL_POSTFIX,
    WEB_URL,
    DEVICE_CHECK_FAIL,
    Crack,
    HomePageItemClick,
    CrackOfferUse,
    AIPictureStatus,
    EkstraAllMissionsCompleteEvent
}
