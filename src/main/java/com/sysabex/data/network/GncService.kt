/*
 * Declares the Retrofit endpoints of the backend and a helper that turns a raw `Response` call
 * into a `Flow` of `ResponseState`, followed by path and query name constants. Most endpoints
 * return `ApiState<BaseDto<X>, BaseDto<X>>`, with the same wrapper type for the success and error
 * sides. The rest return a plain `Response<T>`, which is the shape `toApiFlow` accepts. A
 * collected `toApiFlow` emits `Loading` first and then exactly one `Success` or `Error`.
 * Exceptions thrown on the way are turned into a default error by `toApiFlowErrorHandler`.
 */
package com.sysabex.data.network

import com.sysabex.core.model.StartAppDto
import com.sysabex.data.network.adapter.ApiState
import com.sysabex.data.network.base.BaseDto
import com.sysabex.data.network.dto.balance.BalanceDto
import com.sysabex.data.network.dto.buyPackage.BuyPackageDto
import com.sysabex.data.network.dto.control.ControlDto
import com.sysabex.data.network.dto.crack.CrackAgreementDto
import com.sysabex.data.network.dto.crack.CrackChangeDayDto
import com.sysabex.data.network.dto.crack.CrackChangeDayRequestDto
import com.sysabex.data.network.dto.crack.CrackDayDto
import com.sysabex.data.network.dto.crack.CrackJoinCampaignDto
import com.sysabex.data.network.dto.crack.CrackStatusDto
import com.sysabex.data.network.dto.deeplink.DeeplinkDto
import com.sysabex.data.network.dto.favourite.FavoriteRequestBody
import com.sysabex.data.network.dto.favourite.PrivilegeFavouriteDataList
import com.sysabex.data.network.dto.history.HistoryDto
import com.sysabex.data.network.dto.homePage.HighlightReportDto
import com.sysabex.data.network.dto.homePage.HighlightsDto
import com.sysabex.data.network.dto.homePage.HomePageDto
import com.sysabex.data.network.dto.invoice.InvoiceListDto
import com.sysabex.data.network.dto.offerCode.OfferCodeDto
import com.sysabex.data.network.dto.privilegeDetail.PrivilegeDetailDto
import com.sysabex.data.network.dto.privilegeList.PrivilegeListDto
import com.sysabex.data.network.dto.pro.ExtraHistoryDto
import com.sysabex.data.network.dto.pro.ExtraStatusDto
import com.sysabex.data.network.dto.profile.ProfilePhotoDto
import com.sysabex.data.network.dto.referral.EligibleReferralDto
import com.sysabex.data.network.dto.referral.ReferralCampaignListDto
import com.sysabex.data.network.dto.referral.ReferralCodeDto
import com.sysabex.data.network.dto.referral.UseReferralCodeDto
import com.sysabex.data.network.dto.referral.UseReferralCodeRequestDto
import com.sysabex.data.network.dto.remainingTL.RemainingTLDto
import com.sysabex.data.network.dto.seamlessToken.SeamlessTokenDto
import com.sysabex.data.network.dto.search.SearchDto
import com.sysabex.data.network.dto.userInfo.UserInfoDto
import com.sysabex.data.network.dto.userInfo.UserInfoRequestDto
import com.sysabex.data.network.dto.worldcupwakeup.WorldCupCallRecordData
import com.sysabex.data.network.dto.worldcupwakeup.WorldCupWakeupRequestDto
import com.sysabex.data.network.dto.ai.AiAgreementRequestDto
import com.sysabex.data.network.dto.ai.AiCheckStatusDto
import com.sysabex.data.network.dto.ai.AiDto
import com.sysabex.data.network.dto.ai.AiImage2ImageRequestDto
import com.sysabex.data.network.dto.ai.AiRequestDto
import com.sysabex.data.network.dto.ai.agreement.AiAgreementListDto
import com.sysabex.data.network.dto.ai.agreement.AiAgreementStatusDto
import com.sysabex.data.network.dto.ai.image2image.CheckImageResponseDto
import com.sysabex.data.network.dto.ai.image2image.Text2ImgFilterResponseDto

import kotlin.Unit

import okhttp3.MultipartBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import android.util.Log
import com.sysabex.data.network.dto.fail.FailDto
import com.sysabex.data.network.dto.popup.PopupDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import org.json.JSONObject
import com.meltemex.gnc2.ui.gameList.fromJsonOrNew
import kotlinx.coroutines.flow.FlowCollector

/**
 * Paths are relative to the base URL of the Retrofit instance that builds this interface. Several
 * paths are shared by two methods that differ only by HTTP verb, so the verb annotation decides
 * which server action runs.
 */
interface GncService {

    //User
    @GET("user/v10/info")
    @UnAuth
    suspend fun getUserInfo(): ApiState<BaseDto<UserInfoDto>, BaseDto<UserInfoDto>>

   @GET("start-app/v10/start-app")
    @UnAuth
    suspend fun getCmsBulk(): ApiState<BaseDto<StartAppDto>, BaseDto<StartAppDto>>

    /**
     * Uses the same path as `getUserInfo` but with PUT and a request body, and gets back the same
     * `UserInfoDto` shape.
     */
    @PUT("user/v10/info")
    suspend fun updateUser(
        @Body userInfoDto: UserInfoRequestDto
    ): ApiState<BaseDto<UserInfoDto>, BaseDto<UserInfoDto>>

    /**
     * `Void` as the payload type means no data is read from the wrapper's content, so only the
     * success or error outcome matters.
     */
    @DELETE("user/v10/photo")
    suspend fun deletePhoto(): ApiState<BaseDto<Void>, BaseDto<Void>>

    @Multipart
    @POST("user/v10/photo")
    suspend fun uploadProfilePhoto(
        @Part profilePhoto: MultipartBody.Part
    ): ApiState<BaseDto<ProfilePhotoDto>, BaseDto<ProfilePhotoDto>>

    // Favourites
    @POST("privilege/v10/favourites")
    suspend fun addToFavorites(
        @Body favoriteRequestBody: FavoriteRequestBody
    ): ApiState<BaseDto<Unit>, BaseDto<Unit>>

    /**
     * Removes by the `urlPostfix` query parameter, while `addToFavorites` sends a JSON body to the
     * same path.
     */
    @DELETE("privilege/v10/favourites")
    suspend fun deleteFromFavourites(
        @Query("urlPostfix") urlPostfix: String
    ): ApiState<BaseDto<Unit>, BaseDto<Unit>>

    @GET("privilege/v10/favourites")
    suspend fun getAllFavourites(): ApiState<BaseDto<PrivilegeFavouriteDataList>,
                BaseDto<PrivilegeFavouriteDataList>>

    // Control
    @POST("{fullUrl}")
    @UnAuth
    suspend fun control(
        @Path("fullUrl", encoded = true) fullUrl: String
    ): Response<ControlDto>

    //Home
    @GET("home-page/guest/v10/home-page")
    suspend fun getHomePage(
        @Query("segmentType") segmentType: String
    ): ApiState<BaseDto<HomePageDto>, BaseDto<HomePageDto>>

    /**
     * The query key is lowercase `offerid`, the same as `QUERY_OFFER_ID`, whereas the other offer
     * endpoints send `offerId`. Query names reach the server exactly as written.
     */
    @GET("highlights/v10/select")
    suspend fun reportHighlight(
        @Query("offerid") offerId: String
    ): ApiState<BaseDto<HighlightReportDto>, BaseDto<HighlightReportDto>>

    //Game
    @GET("game/guest/v10/list")
    suspend fun getGameList(@Query("segmentType") segmentType: String): ApiState<BaseDto<PrivilegeListDto>, BaseDto<PrivilegeListDto>>

    //Privausage
    @GET("privilege/guest/v10/list")
    suspend fun getPrivilegeList(
        @Query("segmentType") segmentType: String,
    ): ApiState<BaseDto<PrivilegeListDto>, BaseDto<PrivilegeListDto>>

    /**
     * Has no parameters, so every call asks for the same list.
     */
    @GET("highlights/v10/list")
    suspend fun getHighlightList(
    ): ApiState<BaseDto<HighlightsDto>, BaseDto<HighlightsDto>>

    // Deeplink
    @GET("deep-link/guest/v10/deep-link")
    suspend fun getDeepLink(
        @Query("webLink") weblink: String
    ): ApiState<BaseDto<DeeplinkDto>, BaseDto<DeeplinkDto>>

    //Search
    @GET("search/guest/v1/search")
    suspend fun searchPrivilege(
        @Query("segmentType") segmentType: String,
        @Query("query") query: String
    ): Response<SearchDto>

    //Detail
    @GET("privilege/v2/detail")
    suspend fun getPrivilegeDetail(
        @Query("urlPostfix") urlPostfix: String
    ): Response<PrivilegeDetailDto>

    /**
     * Keyed by `offerId` and wrapped in `ApiState`, unlike `getPrivilegeDetail`, which is keyed by
     * `urlPostfix` and returns a raw `Response` fit for `toApiFlow`.
     */
    @GET("privilege/v10/detail")
    suspend fun getPrivilegeDetailForOfferId(
        @Query("offerId") offerId: String
    ): ApiState<BaseDto<PrivilegeDetailDto>, BaseDto<PrivilegeDetailDto>>

    //Crack
    @GET("crack/v10/agreements")
    suspend fun getCrackAgreement(
        @Query("crackId") crackUniqueId: String
    ): ApiState<BaseDto<CrackAgreementDto>, BaseDto<CrackAgreementDto>>

    /**
     * PUT to `crack/v11/join-campaign` with `crackId`. `joinCampaign` reaches the same path with
     * POST and `crackStatus`, so the verb picks the action.
     */
    @PUT("crack/v11/join-campaign")
    suspend fun buyCrackCampaign(
        @Query("crackId") crackUniqueId: String
    ): ApiState<BaseDto<CrackJoinCampaignDto>, BaseDto<CrackJoinCampaignDto>>

    /**
     * Retrofit writes the Boolean as the text `true` or `false` in the query string.
     */
    @GET("crack/v11/status")
    suspend fun getCrackStatus(
        @Query("showCrackStatusInfo") showCrackStatusInfo: Boolean
    ): ApiState<BaseDto<CrackStatusDto>, BaseDto<CrackStatusDto>>

    @POST("crack/v11/join-campaign")
    suspend fun joinCampaign(
        @Query("crackStatus") crackStatus: String
    ): ApiState<BaseDto<CrackJoinCampaignDto>, BaseDto<CrackJoinCampaignDto>>

    /**
     * Uses POST without any body or parameters.
     */
    @POST("crack/v10/crack-day")
    suspend fun getCrackDay(): ApiState<BaseDto<CrackDayDto>, BaseDto<CrackDayDto>>

    /**
     * The whole `CrackChangeDayRequestDto` is serialized as the request body by the configured
     * converter.
     */
    @PUT("crack/v11/crack-change-day")
    suspend fun crackChangeDay(
        @Body crackChangeDayRequestDto: CrackChangeDayRequestDto
    ): ApiState<BaseDto<CrackChangeDayDto>, BaseDto<CrackChangeDayDto>>
    
    // Invoice
    @GET("invoice/v1/invoice-list")
    suspend fun getInvoiceList(): Response<InvoiceListDto>

    //Referral
    @GET("referral/v10/campaigns")
    suspend fun getReferralCampaignList(): ApiState<BaseDto<ReferralCampaignListDto>, BaseDto<ReferralCampaignListDto>>

    /**
     * Has no parameters. The result depends only on the session the request carries.
     */
    @GET("referral/v10/state")
    suspend fun getEligibleReferral(): ApiState<BaseDto<EligibleReferralDto>, BaseDto<EligibleReferralDto>>

    @GET("referral/v10/code")
    suspend fun getReferralCode(): ApiState<BaseDto<ReferralCodeDto>, BaseDto<ReferralCodeDto>>

    /**
     * PUT with a numeric `campaignId` on the same path that `getReferralCampaignList` reads with
     * GET.
     */
    @PUT("referral/v10/campaigns")
    suspend fun joinReferralCampaign(
        @Query("campaignId") campaignId: Long
    ): ApiState<BaseDto<UseReferralCodeDto>, BaseDto<UseReferralCodeDto>>

    /**
     * POST with a body on the same path that `getReferralCode` reads with GET.
     */
    @POST("referral/v10/code")
    suspend fun useReferralCode(
        @Body useReferralCodeDto: UseReferralCodeRequestDto
    ): ApiState<BaseDto<UseReferralCodeDto>, BaseDto<UseReferralCodeDto>>

    // History
    @GET("penna/v10/history")
    suspend fun getCampaignList(
    ): ApiState<BaseDto<HistoryDto>, BaseDto<HistoryDto>>

    /**
     * Both query parameters are non-null `String` values, so each request carries both keys.
     */
    @GET("penna/v10/offer-code")
    suspend fun getOfferCode(
        @Query("campaignId") campaignId: String,
        @Query("urlPostfix") urlPostfix: String
    ): ApiState<BaseDto<OfferCodeDto>, BaseDto<OfferCodeDto>>

    // Extra Click
    @GET("extra/v10/history")
    suspend fun getExtraHistory(
        @Header("Authorization") token: String
    ): ApiState<BaseDto<ExtraHistoryDto>, BaseDto<ExtraHistoryDto>>

    /**
     * The `Authorization` value is sent exactly as passed, so any scheme prefix must already be
     * part of `token`.
     */
    @GET("extra/v10/status")
    suspend fun getExtraStatus(
        @Header("Authorization") token: String

    ): ApiState<BaseDto<ExtraStatusDto>, BaseDto<ExtraStatusDto>>

    /**
     * POST with the same explicit header as the other extra endpoints, and no payload data in the
     * response.
     */
    @POST("extra/v10/claim")
    suspend fun getExtraClaim(
        @Header("Authorization") token: String
    ): ApiState<BaseDto<Void>, BaseDto<Void>>

    // API
    @POST("galrator/v10/offer")
    suspend fun getGalratorOffer(
        @Query("offerId")  offerId: String
    ): ApiState<BaseDto<Void>, BaseDto<Void>>

    /**
     * Returns a raw `Response`, so it can be passed straight to `toApiFlow`.
     */
    @GET("balance/v1/balance-info")
    suspend fun getBalanceInfo(): Response<BalanceDto>

    /**
     * With a `Void` response the success body is always null. Through `toApiFlow` this gives
     * `Success(null)`, and the side effect never runs.
     */
    @GET("dispatch-sms/v1/dispatch-sms")
    suspend fun getDispatchSms(
        @Query("urlPostfix") urlPostfix: String
    ): Response<Void>

    /**
     * The `destination` text is sent as a query parameter and URL-encoded by Retrofit.
     */
    @GET("seamless/v10/token")
    suspend fun getSeamlessToken(
        @Query("destination") destination: String
    ): ApiState<BaseDto<SeamlessTokenDto>, BaseDto<SeamlessTokenDto>>

    @GET("package-sales/v10/buy")
    suspend fun getBuyPackage(
        @Query("offerId") offerId: String
    ): ApiState<BaseDto<BuyPackageDto>, BaseDto<BuyPackageDto>>

    /**
     * Returns a raw `Response` with no parameters. The path prefix equals `PATH_REMAINING_TL`.
     */
    @GET("tl-topup/v1/remaing-tl")
    suspend fun getRemainingTl(): Response<RemainingTLDto>

    /**
     * The `eulaId` value goes into the query string even though this is a POST.
     */
    @POST("account-agreement/v10/account-agreement")
    suspend fun acceptAgreement(
        @Query("eulaId") eulaId: String
    ): ApiState<BaseDto<Unit>, BaseDto<Unit>>

    /**
     * `offerId` fills one path segment. Without `encoded = true`, Retrofit percent-encodes it, so
     * a slash in the value stays inside that segment, unlike `control`.
     */
    @POST("activate-gb/v10/{offerId}")
    suspend fun getRulexCampaign(
        @Path("offerId") offerId: String
    ): ApiState<BaseDto<Unit>, BaseDto<Unit>>

    /**
     * Adding and deleting both POST the same request type. Deletion uses the `/delete` sub-path
     * rather than DELETE, which keeps the JSON body.
     */
    @POST("world-cup/v10")
    suspend fun addWorldCupCallRecord(
        @Body request: WorldCupWakeupRequestDto
    ): ApiState<BaseDto<WorldCupCallRecordData>, BaseDto<WorldCupCallRecordData>>

    @POST("world-cup/v10/delete")
    suspend fun deleteWorldCupCallRecord(
        @Body request: WorldCupWakeupRequestDto
    ): ApiState<BaseDto<WorldCupCallRecordData>, BaseDto<WorldCupCallRecordData>>

    //Logout Service
    @DELETE("user/v1/logout")
    suspend fun logout(): Response<Void>

    // AI feature
    @GET("ai/v10/status")
    suspend fun aiCheckStatus(): ApiState<BaseDto<AiCheckStatusDto>, BaseDto<AiCheckStatusDto>>

    /**
     * Returns the same `AiDto` shape as `getAiImage2Image`, so callers can handle both generation
     * results alike.
     */
    @POST("ai/v10/text-to-image")
    suspend fun aiTextToImage(
        @Body aiRequestDto: AiRequestDto
    ): ApiState<BaseDto<AiDto>, BaseDto<AiDto>>

    /**
     * Reads the agreement state with GET. `setAgreements` writes to the same path with POST.
     */
    @GET("ai/v10/agreement")
    suspend fun checkAiAgreement(): ApiState<BaseDto<AiAgreementStatusDto>, BaseDto<AiAgreementStatusDto>>

    @POST("ai/v10/agreement")
    suspend fun setAgreements(
        @Body aiAgreementRequestDto: AiAgreementRequestDto
    ): ApiState<BaseDto<Void>, BaseDto<Void>>

    /**
     * The query name comes from `QUERY_AGREEMENT_TYPE`. Annotation arguments must be compile-time
     * constants, which a `const val` is.
     */
    @GET("ai/v10/agreements")
    suspend fun getAgreements(
        @Query(QUERY_AGREEMENT_TYPE) agreementType: String
    ): ApiState<BaseDto<AiAgreementListDto>, BaseDto<AiAgreementListDto>>

    /**
     * `aiType` picks the kind of image check, sent as a plain query parameter.
     */
    @GET("ai/v10/check-image")
    suspend fun getAiCheckImage(
        @Query("aiType") aiType: String
    ): ApiState<BaseDto<CheckImageResponseDto>, BaseDto<CheckImageResponseDto>>

    @POST("ai/v10/image-to-image")
    suspend fun getAiImage2Image(
        @Body aiImage2ImageRequestDto: AiImage2ImageRequestDto
    ): ApiState<BaseDto<AiDto>, BaseDto<AiDto>>

    /**
     * Has no parameters. The status comes back as `Text2ImgFilterResponseDto`.
     */
    @GET("ai/v10/photo-generation/status")
    suspend fun getAiPhotoGenerationStatus(): ApiState<BaseDto<Text2ImgFilterResponseDto>, BaseDto<Text2ImgFilterResponseDto>>
}

/**
 * Wraps a remote call into a flow.
 * Emits loading, then runs the side effect on a non-null body and emits success with the nullable body.
 * Failed responses emit an error popup, parsed from the error body when possible.
 */
fun <T> toApiFlow(
    call: suspend () -> Response<T>,
    sideEffect: (T) -> Unit = {}
): Flow<ResponseState<T>> {
    // The flow is cold: nothing is requested until collection starts, and each new collection
    // calls `call` again.
    return flow {
        // Emitted before the suspend call, so collectors can show progress even when the call then
        // throws.
        emit(ResponseState.Loading)
        // A thrown exception, such as a network failure, skips the branches below and reaches the
        // `catch` at the end.
        val response = call()
        // Counts status codes 200 through 299 as successful.
        if (response.isSuccessful) {
            // The body may be null, for example with `Void` responses or empty content, and
            // `Success` still carries that null.
            val body = response.body()
            // The side effect runs before `Success` is emitted, so its work is done before
            // collectors react. If it throws, the `catch` emits a default error instead of
            // `Success`.
            body?.let { sideEffect(it) }
            emit(ResponseState.Success(body))
        } else if (response.code() == 401) {
            //Session relative errors.
            emit(ResponseState.Error(PopupDto.SessionExpired))
        } else if (response.code() == 800) {
            // Code 800 gets its own popup, separate from the general error parsing below.
            emit(ResponseState.Error(PopupDto.NoInternet))
        } else {
            // Handles every other unsuccessful code, for example 500, by building a popup from the
            // error body.
            val popup: PopupDto = try {
                val responseContent = response.errorBody()
                // With no error body there is nothing to parse, so the default popup is used.
                if (responseContent == null) {
                    PopupDto.Default
                } else {
                    // The text is parsed into a `JSONObject` and written back out, so non-JSON
                    // text or a JSON array throws here. `string()` consumes the body, so it can be
                    // read only once.
                    val responseJson = JSONObject(responseContent.string()).toString()
                    fromJsonOrNew(FailDto::class.java, responseJson).popupDto ?: PopupDto.Default
                }
            } catch (exception: Exception) {
                // Any failure while reading or mapping the error body falls back to the default
                // popup instead of leaving the flow.
                PopupDto.Default
            }
            // This is the single final emission after `Loading` for unsuccessful codes other than
            // 401 and 800.
            emit(ResponseState.Error(popup))
        }
    }.catch(toApiFlowErrorHandler())
}

/**
 * Catches exceptions thrown by the call itself, such as network failures. Collectors then see
 * Loading followed by a default error.
 */
fun <T> toApiFlowErrorHandler(): suspend FlowCollector<ResponseState<T>>.(Throwable) -> Unit = {
    emit(ResponseState.Error(PopupDto.Default))
    Log.e("GncService", "Error ${it.message}")
}

//Common content-types.
const val CONTENT_TYPE_IMAGE = "image/jpg"

//Content hierarchy paths.
const val V1 = "/v1"
/**
 * Version constants start with a slash, while the `PATH_` names do not. So `PATH_CRACK + V11`
 * gives `crack/v11`, the same prefix as the literal crack paths above.
 */
const val V2 = "/v2"
const val V3 = "/v3"
const val V10 = "/v10"
const val V11 = "/v11"
const val GUEST = "/guest"

//Content paths
const val PATH_SEARCH = "search"
const val PATH_DEEPLINK = "deep-link"
const val PATH_HOME_PAGE = "home-page"
const val PATH_CRACK = "crack"
const val QUERY_CAMPAIGN_ID = "campaignId"
const val QUERY_URL_POSTFIX = "urlPostfix"
/**
 * Lowercase, the same as the query key of `reportHighlight`, not the `offerId` key of the detail
 * and package endpoints.
 */
const val QUERY_OFFER_ID = "offerid"
const val QUERY_DESTINATION = "destination"
const val QUERY_WEBLINK = "webLink"
const val QUERY_SEARCH = "query"
const val PATH_SEAMLESS = "seamless"
const val PATH_DISPATCH_SMS = "dispatch-sms"
const val PATH_WORLD_CUP = "world-cup"
const val PATH_INVOICE = "invoice"
const val PATH_GALRATOR = "galrator"
const val PATH_PRIVILEGE = "privilege"
const val PATH_USER = "user"
const val PATH_GAME = "game"
const val PATH_BALANCE = "balance"
const val QUERY_EULA = "eulaId"
const val PATH_ACCOUNT_AGREEMENT = "account-agreement"
const val PATH_EXTRA = "extra"
const val QUERY_AGREEMENT_TYPE = "agreementType"
/**
 * Same text as the `crackId` query key of the crack agreement and campaign endpoints.
 */
const val QUERY_CRACK_UNIQUE_ID = "crackId"
const val QUERY_CRACK_STATUS = "crackStatus"
/**
 * Same text as the query key of `getCrackStatus`.
 */
const val QUERY_SHOWCRACKSTATUSINFO = "showCrackStatusInfo"
const val PATH_HIGHLIGHTS = "highlights"
const val PATH_PENNA = "penna"
/**
 * `PATH_START_APP + V10` gives `start-app/v10`, the prefix of the `getCmsBulk` path.
 */
const val PATH_START_APP = "start-app"
const val QUERY_SEGMENT_TYPE = "segmentType"
const val PATH_REFERRAL = "referral"
/**
 * Holds only the first segment of the `getRemainingTl` path. The remaining segments are not among
 * these constants.
 */
const val PATH_REMAINING_TL = "tl-topup"
