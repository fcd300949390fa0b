/*
 * Declares the Retrofit endpoints the app calls on its own backend. NetworkService builds the
 * implementation against NetworkConstants' base URL, with a Gson converter and an RxJava call
 * adapter. Because every path begins with "/", Retrofit keeps only the scheme and host of that
 * base URL and replaces its path. Most methods return an Observable, which sends nothing until
 * subscribed and sends the request again on each new subscription; the three tournament methods
 * return a Call that must be executed or enqueued explicitly. Methods taking a token put it in the
 * x-gnc-token header, and the rest send none.
 */
package com.meltemex.gnc2.network;

import com.meltemex.gnc2.model.StartAppModel;
import com.meltemex.gnc2.model.StartAppRequestDto;
import com.meltemex.gnc2.model.appmodel.ActionResult;
import com.meltemex.gnc2.model.appmodel.AppUser;
import com.meltemex.gnc2.model.appmodel.Card;
import com.meltemex.gnc2.model.appmodel.Reward;
import com.meltemex.gnc2.model.appmodel.request.UserInfoRequest;
import com.meltemex.gnc2.model.appmodel.request.WriteReportRequest;
import com.meltemex.gnc2.model.appmodel.response.CodeGenerationResult;
import com.meltemex.gnc2.model.appmodel.response.DeeplinkResponse;
import com.meltemex.gnc2.model.appmodel.response.DispatchSmsResponse;
import com.meltemex.gnc2.model.appmodel.response.HappyHourStatus;
import com.meltemex.gnc2.model.appmodel.response.RemainingTLResponse;
import com.meltemex.gnc2.model.appmodel.response.RewardResponse;
import com.meltemex.gnc2.model.appmodel.response.UploadImageResponse;
import com.meltemex.gnc2.model.appmodel.response.UpsertUserResponse;
import com.meltemex.gnc2.model.game.ClaimTournamentResponse;
import com.meltemex.gnc2.model.game.ResponseTournamentInfo;
import com.meltemex.gnc2.model.game.TournamentPrizeResponse;
import com.meltemex.gnc2.model.galrator.CheckCustomerResponse;
import com.meltemex.gnc2.model.galrator.CompleteTransactionResponse;
import com.meltemex.gnc2.model.galrator.GalratorCardTransferLimit;
import com.meltemex.gnc2.model.galrator.ResponseGetGalratorCards;
import com.meltemex.gnc2.model.galrator.TransferCompleteRequest;
import com.meltemex.gnc2.model.galrator.TransferInfo;
import com.meltemex.gnc2.model.galrator.UpdateUserInfoRequest;
import com.meltemex.gnc2.model.galrator.VerifyOTPResponse;
import com.meltemex.gnc2.model.tapimodel.InvalidateSession;
import com.meltemex.gnc2.model.tapimodel.InvoicesResponse;
import com.meltemex.gnc2.model.tapimodel.PackageBalanceResponse;
import com.meltemex.gnc2.model.tapimodel.User;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import rx.Observable;

public interface NetworkAPI {
    /*================================================================================
     * START_APP SERVICE API
     *===============================================================================*/
    @POST("/gnc_android/content/start-app.json")
    Observable<StartAppModel> startApp(@Body StartAppRequestDto request);

    /**
     * Sends the WriteReportRequest as a JSON body and expects the reply body to decode directly
     * into a Boolean.
     */
    @POST("/gnc_android/users/writeReport.json")
    Observable<Boolean> getWriteReport(@Header("x-gnc-token") String token, @Body WriteReportRequest request);

    /**
     * Sends no token header, and Retrofit URL-encodes webLink into the query string.
     */
    @GET("/gnc_android/deepLink/get-deep-link.json")
    Observable<DeeplinkResponse> getDeepLink(@Query("webLink") String webLink);

    /**
     * Sends no token header, only the UserInfoRequest as JSON; getPackageBalance posts the same
     * request type together with a token.
     */
    @POST("/gnc_android/users/user-info.json")
    Observable<UpsertUserResponse> getUserInfo(@Body UserInfoRequest userInfoRequest);


    /*================================================================================
     * CARDS API
     *===============================================================================*/
    @GET("/gnc_android/content/card-list.json")
    Observable<List<Card>> getCardList(@Header("x-gnc-token") String token, @Query("categoryType") String categoryType, @Query("listType") String listTyke);

    /**
     * The int clientContentVersion is sent as decimal text, so 3 becomes clientContentVersion=3 in
     * the query.
     */
    @GET("/gnc_android/content/reward-detail.json")
    Observable<Reward> getReward(@Header("x-gnc-token") String token, @Query("urlPostfix") String urlPostfix, @Query("clientContentVersion") int clientContentVersion);

    /**
     * This is a GET, so urlPostfix and the richVideo flag travel in the query string, with
     * richVideo written as "true" or "false".
     */
    @GET("/gnc_android/content/do-dispatch-sms.json")
    Observable<DispatchSmsResponse> dispatchSms(@Header("x-gnc-token") String token, @Query("urlPostfix") String urlPostfix, @Query("richVideo") boolean richVideo);

    /**
     * Here urlPostfix goes in a form body rather than the query. removeBookmark and addBookmark
     * differ only in path and share the ActionResult reply type.
     */
    @FormUrlEncoded
    @POST("/gnc_android/content/do-remove-bookmark.json")
    Observable<ActionResult> removeBookmark(@Header("x-gnc-token") String token, @Field("urlPostfix") String urlPostfix);

    @FormUrlEncoded
    @POST("/gnc_android/content/do-add-bookmark.json")
    Observable<ActionResult> addBookmark(@Header("x-gnc-token") String token, @Field("urlPostfix") String urlPostfix);

    /**
     * Uses the same query shape as dispatchSms, urlPostfix plus a richVideo flag, but decodes into
     * a CodeGenerationResult.
     */
    @GET("/gnc_android/content/do-get-code.json")
    Observable<CodeGenerationResult> getCode(@Header("x-gnc-token") String token, @Query("urlPostfix") String urlPostfix, @Query("richVideo") boolean richVideo);

    /**
     * A POST that carries only the token header and no body.
     */
    @POST("/gnc_android/users/do-hara-kiri.json")
    Observable<ActionResult> deleteUser(@Header("x-gnc-token") String token);

    /**
     * The boolean accepted is sent as the form field etk, with the value "true" or "false".
     */
    @FormUrlEncoded
    @POST("/gnc_android/users/do-accept-data-process-permission.json")
    Observable<ActionResult> acceptPermission(@Header("x-gnc-token") String token, @Field("etk") boolean accepted);

    /**
     * This call and removeFacebookPermission are body-less POSTs that differ only in path.
     */
    @POST("/gnc_android/users/do-remove-twitter-permission.json")
    Observable<ActionResult> removeTwitterPermission(@Header("x-gnc-token") String token);

    @POST("/gnc_android/users/do-remove-facebook-permission.json")
    Observable<ActionResult> removeFacebookPermission(@Header("x-gnc-token") String token);

    /**
     * AppUser is both the JSON body sent and the type the reply is decoded into.
     */
    @POST("/gnc_android/users/do-update-user.json")
    Observable<AppUser> updateUser(@Header("x-gnc-token") String token, @Body AppUser appUser);

    @Multipart
    @POST("/gnc_android/users/upload-photo.json")
    Observable<UploadImageResponse> uploadImage(@Part MultipartBody.Part file);

    /*================================================================================
     * HAPPY_HOUR APIs
     *================================================================================*/
    @GET("/gnc_android/content/do-get-happy-hour-status.json")
    Observable<HappyHourStatus> happyHourStatus(@Header("x-gnc-token") String token, @Query("version") String version);

    /**
     * happyHourStatus puts version in the query, while this call sends it as a form field; both
     * decode into HappyHourStatus.
     */
    @FormUrlEncoded
    @POST("/gnc_android/content/do-pick-days.json")
    Observable<HappyHourStatus> pickDays(@Header("x-gnc-token") String token, @Field("version") String version);

    /**
     * The coordinates go as form fields in their double text form, so 41.0 becomes lat=41.0.
     */
    @FormUrlEncoded
    @POST("/gnc_android/content/do-join-campaign.json")
    Observable<HappyHourStatus> joinCampaign(@Header("x-gnc-token") String token, @Field("lat") double lat, @Field("lon") double lon);

    /**
     * Sends no token header; the User object is the whole JSON body, and the reply type is the
     * same as getUserInfo's.
     */
    @POST("/gnc_android/users/upsert-user.json")
    Observable<UpsertUserResponse> upsertUser(@Body User user);

    /*================================================================================
    * GALRATOR APIs
    *================================================================================*/


    @GET("/gnc_android/galrator/do-galratorCards.json")
    Observable<ResponseGetGalratorCards> getGalratorCards(@Header("x-gnc-token") String token);

    /**
     * Needs only the receiver number. getTransferFee adds a payment method, amount and currency,
     * all passed as strings.
     */
    @GET("/gnc_android/galrator/do-transfer-limits.json")
    Observable<GalratorCardTransferLimit> getTransferLimits(@Header("x-gnc-token") String token, @Query("receiverMsisdn") String receiverMsisdn);

    /**
     * The Java parameter paymentMethodId is sent under the query key senderPaymentMethodId, while
     * doOtp sends its payment method as paymentMethodId.
     */
    @GET("/gnc_android/galrator/do-transfer-fee.json")
    Observable<TransferInfo> getTransferFee(@Header("x-gnc-token") String token, @Query("receiverMsisdn") String receiverMsisdn, @Query("senderPaymentMethodId") String paymentMethodId, @Query("amount") String amount, @Query("currency") String currency);

    /**
     * Although it belongs to a transfer flow, this is a GET, so amount, currency, transferToken
     * and the payment method all appear in the query string.
     */
    @GET("/gnc_android/galrator/do-otp.json")
    Observable<VerifyOTPResponse> doOtp(@Header("x-gnc-token") String token, @Query("receiverMsisdn") String receiverMsisdn, @Query("amount") String amount, @Query("transferToken") String transferToken, @Query("currency") String currency, @Query("paymentMethodId") String paymentMethodId);

    /**
     * The only transfer call with a JSON body; Gson serializes the TransferCompleteRequest.
     */
    @POST("/gnc_android/galrator/do-complete-transaction.json")
    Observable<CompleteTransactionResponse> completeTransaction(@Header("x-gnc-token") String token, @Body TransferCompleteRequest transferCompleteRequest);

    /**
     * authToken is sent as a form field alongside the x-gnc-token header, as in getRemainingTL and
     * getInvoices.
     */
    @FormUrlEncoded
    @POST("/gnc_android/users/invalidate-session.json")
    Observable<InvalidateSession> invalidateSession(@Header("x-gnc-token") String token, @Field("authToken") String authToken);

    // OPERATOR SERVICE APIs
    @GET("/gnc_android/galrator/do-check-customer.json")
    Observable<CheckCustomerResponse> checkCustomer(@Header("x-gnc-token") String token);

    /**
     * Returns the raw ResponseBody, so no converter runs and the subscriber must read and close
     * it.
     */
    @POST("/gnc_android/galrator/do-update-user-info.json")
    Observable<ResponseBody> updateUserInfo(@Header("x-gnc-token") String token, @Body UpdateUserInfoRequest request);

    @FormUrlEncoded
    @POST("/gnc_android/users/get-remaining-TL.json")
    Observable<RemainingTLResponse> getRemainingTL(@Header("x-gnc-token") String token, @Field("authToken") String authToken);

    @FormUrlEncoded
    @POST("/gnc_android/invoice/getInvoices.json")
    Observable<InvoicesResponse> getInvoices(@Header("x-gnc-token") String token, @Field("authToken") String authToken);


    // NEW PAKET SERVICES
    @POST("/gnc_android/invoice/package-balance.json")
    Observable<PackageBalanceResponse> getPackageBalance(@Header("x-gnc-token") String token, @Body UserInfoRequest userInfoRequest);


    // FRIEND RELATED SERVICES
    @GET("/gnc_android/mobile/content/reward-list-arikovani")
    Observable<RewardResponse> getFriendsObservable();

    /**
     * Returns a Call, so the caller chooses execute for a blocking request or enqueue for a
     * callback. A Call can run only once unless it is cloned.
     */
    @GET("/gnc_android/content/get-tournament-info.json")
    Call<ResponseTournamentInfo> getTournamentInfo(@Header("x-gnc-token") String token);

    @GET("/gnc_android/content/do-get-tournament-prize.json")
    Call<TournamentPrizeResponse> getTournamentPrize(@Header("x-gnc-token") String token);

    @GET("/gnc_android/content/do-claim-tournament-prize.json")
    Call<ClaimTournamentResponse> claimTournament(@Header("x-gnc-token") String token);

    /**
     * Takes no token header and no parameters.
     */
    @GET("/gnc_android/gamification/use-gencaver")
    Observable<String> gencaverUse();


}
