/*
 * Declares the remote API's endpoints as a Retrofit interface, which SysabexApiRequest turns into
 * a live implementation with Gson parsing and RxJava Observables. Each method posts a form-encoded
 * body that includes authToken, and its Observable performs the call only when subscribed,
 * emitting one parsed response or an error. Callers normally pass these Observables through
 * getPreparedObservable so the call runs off the main thread.
 */
package com.meltemex.gnc2.network;

import androidx.annotation.Nullable;

import com.meltemex.gnc2.model.tapimodel.ActiveClubResponse;
import com.meltemex.gnc2.model.tapimodel.DapiGeneralResponse;
import com.meltemex.gnc2.model.tapimodel.InvalidateSession;
import com.meltemex.gnc2.model.tapimodel.InvoicesResponse;
import com.meltemex.gnc2.model.tapimodel.PackageBalanceResponse;
import com.meltemex.gnc2.model.tapimodel.Remaining;
import com.meltemex.gnc2.model.tapimodel.Tarife;
import com.meltemex.gnc2.model.tapimodel.UpdateEmailResponse;
import com.meltemex.gnc2.model.tapimodel.User;
import com.meltemex.gnc2.model.tapimodel.WriteReportResponse;

import java.util.HashMap;

import okhttp3.ResponseBody;
import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface SysabexApiService {

    /**
     * Paths start with '/', so Retrofit resolves them against the host of the base URL and drops
     * any path the base URL carries.
     */
    @POST("/turkcellapi/getTariff.json")
    @FormUrlEncoded
    Observable<Tarife> getTariff(@Field("authToken") String authToken);

    /**
     * The Java parameter is named token, but the form field is still authToken.
     */
    @POST("/turkcellapi/getUserInfo.json")
    @FormUrlEncoded
    Observable<User> getUserInfo(@Field("authToken") String token);

    @POST("/turkcellapi/getRemainingTL.json")
    @FormUrlEncoded
    Observable<Remaining> getRemainingTL(@Field("authToken") String authToken);

    @POST("/turkcellapi/getInvoices.json")
    @FormUrlEncoded
    Observable<InvoicesResponse> getInvoices(@Field("authToken") String authToken);

    @POST("/turkcellapi/invalidateSession.json")
    @FormUrlEncoded
    Observable<InvalidateSession> invalidateSession(@Field("authToken") String authToken);

    @POST("/turkcellapi/activateService.json")
    @FormUrlEncoded
    Observable<DapiGeneralResponse> serviceActivation(@Field("authToken") String authToken,
                                                      @Field("serviceId") String serviceId,
                                                      @Field("dispatchSmsShortNumber") String dispatchSmsShortNumber,
                                                      @Field("dispatchSmsKeyword") String dispatchSmsKeyword);

    @POST("/turkcellapi/activateCampaign.json")
    @FormUrlEncoded
    Observable<DapiGeneralResponse> campaignActivation(@Field("authToken") String authToken,
                                                       @Field("campaignId") String campaignId);

    @POST("/turkcellapi/activatePackage.json")
    @FormUrlEncoded
    Observable<DapiGeneralResponse> packageActivation(@Field("authToken") String authToken,
                                                      @Field("packageId") String packageId,
                                                      @Field("speedLimitId") String speedLimitId);

    @POST("/turkcellapi/getPackageBalance.json")
    @FormUrlEncoded
    Observable<PackageBalanceResponse> getPackageBalance(@Field("authToken") String authToken);

    /**
     * Returns ActiveClubResponse rather than the DapiGeneralResponse shared by the service,
     * campaign and package activation calls.
     */
    @POST("/turkcellapi/activateClub.json")
    @FormUrlEncoded
    Observable<ActiveClubResponse> activeClub(@Field("authToken") String token,
                                              @Field("clubId") String clubId,
                                              @Field("clubTitle") String clubTitle);

    /**
     * Boolean fields are sent as the text true or false, and a null failReason is left out of the
     * body since Retrofit skips null field values; any other null String field is skipped the same
     * way.
     */
    @POST("/turkcellapi/writeReport.json")
    @FormUrlEncoded
    Observable<WriteReportResponse> getWriteReport(@Field("authToken") String authToken,
                                                   @Field("ipPort") String ipPort,
                                                   @Field("type") String type,
                                                   @Field("productId") String productId,
                                                   @Field("forceNonlogin") boolean forceNonlogin,
                                                   @Field("sessionId") String sessionId,
                                                   @Field("actionKey") String actionKey,
                                                   @Field("isSuccess") boolean isSuccess,
                                                   @Field("pageUrl") String pageUrl,
                                                   @Field("channelId") String channelId,
                                                   @Field("productTitle") String productTitle,
                                                   @Field("operator") String operator,
                                                   @Field("connection") String connection,
                                                   @Field("fail_reason") @Nullable String failReason);

    /**
     * base64Str is sent as ordinary form text, so the whole string is URL-encoded into the request
     * body in memory.
     */
    @POST("/turkcellapi/uploadPhoto.json")
    @FormUrlEncoded
    Observable<User> uploadPhoto(@Field("authToken") String authToken,
                                 @Field("base64Str") String base64Str);

    @POST("/turkcellapi/updateEmail.json")
    @FormUrlEncoded
    Observable<UpdateEmailResponse> updateEmail(@Field("authToken") String authToken,
                                                @Field("email") String email);

    /**
     * Posts to the same endpoint as uploadPhoto, but the image goes in a field named img, and the
     * result type is a retrofit2.Response wrapping the raw body.
     */
    @POST("/turkcellapi/uploadPhoto.json")
    @FormUrlEncoded
    Observable<Response<ResponseBody>> postImage(@Field("authToken") String authToken,
                                   @Field("img") String imgString);

    /**
     * The body is parsed into a generic map, so Gson yields nested maps, lists, strings, booleans
     * and Double for every number; callers must cast values themselves.
     */
    @POST("/turkcellapi/generateWebChatToken.json")
    @FormUrlEncoded
    Observable<HashMap<String, Object>> generateWebChatToken(@Field("authToken") String authToken,
                                                             @Field("page") String page);
}
