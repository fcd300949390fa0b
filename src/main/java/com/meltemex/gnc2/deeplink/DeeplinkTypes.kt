/*
 * Lists the deeplinks the app recognises, each tied to the text that identifies it in a link, and
 * resolves an incoming Uri to one of them by matching that text.
 */
package com.meltemex.gnc2.deeplink

import android.net.Uri

enum class DeeplinkTypes(val path: String) {
    LOGIN("tcellgnc://login"),
    HOME("tcellgnc://homepage"),
    PRIVILEGE_LIST("tcellgnc://privilegeList"),
    PRIVILEGE_DETAIL("tcellgnc://privilegeDetail"),
    PROMO_CODE("tcellgnc://promoCode"),
    QR_CODE("tcellgnc://qrCode"),
    REFRESH_PAGE("tcellgnc://refreshPage"),
    WEB("tcellgnc://web"),
    DISPATCH_SMS("tcellgnc://dispatchSms"),
    APPLINK("https://link.example"),
    SEARCH("tcellgnc://search"),
    RESTART_APP("tcellgnc://restartApp"),
    CLOSE_APP("tcellgnc://closeApp"),
    INVOICE("tcellgnc://invoice"),
    BILLS("tcellgnc://bills"),
    PROFILE_EDIT("tcellgnc://profileEdit"),
    BALANCE("tcellgnc://balance"),
    CALLCENTER("tcellgnc://phonecall"),
    APP_SETTINGS("tcellgnc://settings"),
    USER_AGREEMENT("tcellgnc://userAgreement"),
    EXTERNAL_APP_SETTINGS("tcellgnc://externalSettings"),
    SEAMLESS_WEB("tcellgnc://seamlessLoginWeb"),
    CRACK("tcellgnc://crack"),
    NAVIGATE_PAGE("tcellgnc://navigatePage"),
    APPTOAPP("tcellgnc://app2app"),
    EXTERNAL("tcellgnc://external"),
    PROFILE_INFO("tcellgnc://profileInfo"),
    PROFILE("tcellgnc://profile"),
    GAMES("tcellgnc://gameCenter"),
    NOTIFICATIONS("tcellgnc://notifications"),
    WALKTHROUGH("tcellgnc://walkthrough"),
    REFERRAL("tcellgnc://referral"),
    REFERRAL_GIFT("tcellgnc://giftsReferral"),
    FAVOURITES_LIST("tcellgnc://favoriteList"),
    GAME_LIST("tcellgnc://gameList"),
    GALRATOR("tcellgnc://galrator"),
    CAMPAIGN_LIST("tcellgnc://campaignCodes"),
    CRACK_AGREEMENT("tcellgnc://catlatAgreement"),
    NAVIGATE_UP("tcellgnc://navigateUp"),
    PRO_SCREEN("tcellgnc://ekstra"),
    SAVE_PROFILE("tcellgnc://saveProfile"),
    BUY_PACKAGE("tcellgnc://buyPackage"),
    RULEX_CAMPAIGN("tcellgnc://rulexcampaign"),
    WORLD_CUP_WAKEUP("tcellgnc://worldCupWakeUp"),
    WORLD_CUP_SAVE("tcellgnc://worldCupSave"),
    // AI feature: last, and no builder in Deeplink's map, so no link resolves to them
    AI_CHAT("tcellgnc://chatAi"),
    AI_AGREEMENT("tcellgnc://aiAgreement"),
    ;

    companion object {
        /**
         * Returns the first entry, in declaration order, whose path occurs anywhere in the trimmed
         * URI string, or null if none does; matching is case-sensitive, and query text can also
         * match.
         */
        fun fromUri(uri: Uri): DeeplinkTypes? {
            return DeeplinkTypes.entries.firstOrNull {
                uri.toString().trim().contains(it.path)
            }
        }
    }
}
