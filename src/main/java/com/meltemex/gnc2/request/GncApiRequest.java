/*
 * Declares the app's server calls for Retrofit, which builds an implementation from these
 * annotations. Each method maps to one GET or POST on a path relative to the adapter's endpoint.
 * Its parameters become query keys, form fields or multipart parts. Its last argument is a
 * Callback that receives the parsed reply or the error once the request finishes in the
 * background. Methods taking Callback<Response> get the raw HTTP response with no body conversion.
 */
package com.meltemex.gnc2.request;

import androidx.annotation.Nullable;

import com.meltemex.gnc2.models.Campaign;
import com.meltemex.gnc2.models.CommunityPage;
import com.meltemex.gnc2.models.CrowdJoin;
import com.meltemex.gnc2.models.DashboardPage;
import com.meltemex.gnc2.models.Friend;
import com.meltemex.gnc2.models.GncFestPage;
import com.meltemex.gnc2.models.HomePage;
import com.meltemex.gnc2.models.InfoUpdateResponse;
import com.meltemex.gnc2.models.InviteAndWinPage;
import com.meltemex.gnc2.models.InviteAndWinResponse;
import com.meltemex.gnc2.models.InviteAndWinUsersResponse;
import com.meltemex.gnc2.models.LoveOrHate;
import com.meltemex.gnc2.models.Notification;
import com.meltemex.gnc2.models.ProfilePage;
import com.meltemex.gnc2.models.Reward;
import com.meltemex.gnc2.models.RewardPassResponse;
import com.meltemex.gnc2.models.RewardsResponse;
import com.meltemex.gnc2.models.SecondScreenInfo;
import com.meltemex.gnc2.models.SecondScreenResponse;
import com.meltemex.gnc2.models.User;
import com.meltemex.gnc2.models.WhatUrDoing;

import java.util.List;

import retrofit.Callback;
import retrofit.client.Response;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.Multipart;
import retrofit.http.POST;
import retrofit.http.Part;
import retrofit.http.Query;
import retrofit.mime.TypedFile;
import retrofit.mime.TypedString;

public interface GncApiRequest {

    /**
     * Form POST with the action type as an int and its value as text; the callback gets the raw
     * response.
     */
    @FormUrlEncoded
    @POST("/gamification/credit-action")
    void sendSilentGamification(@Field("type") int type, @Field("value") String value, Callback<Response> cb);

    ///////////////////////  USER REQUESTS ///////////////////////

    @POST("/users/accept-data-process-permission")
    void dataProcessPermission(Callback<User> cb);


//    SET-NOTIFICATION-ENABLED
    @FormUrlEncoded
    @POST("/users/set-notification-enabled")
    void setNotificationEnabled(@Field("notificationEnabled") Boolean info,
                                Callback<InfoUpdateResponse> cb);


//    REMOVE-IMAGE
    @FormUrlEncoded
    @POST("/users/remove-image")
    void removeImage(@Field("temp") String temp,
                     Callback<InfoUpdateResponse> cb);

    /**
     * The TypedFile carries both the file and its MIME type, which becomes the content type of the
     * image part.
     */
    @Multipart
    @POST("/users/update-image")
    void updateImage(@Part("image") TypedFile image,
                     Callback<InfoUpdateResponse> cb);

    //    UPDATE-INFO
    @FormUrlEncoded
    @POST("/users/update-info")
    void updateInfo(@Field("nameSurname") String nameSurname,
                    @Field("email") String email,
                    Callback<InfoUpdateResponse> cb);

//    SET-PUSHMESSAGE-ID

    @FormUrlEncoded
    @POST("/users/set-pushmessage-id")
    void sendPushMessageId(@Field("messageId") String messageId,
                           Callback<Response> cb);

    //    SEND-TOKEN
    @FormUrlEncoded
    @POST("/gamification/add-push-token")
    void sendPushToken(@Field("pushToken") String pushToken,
                       @Field("platform") int platform,
                       Callback<Response> cb);


    ///////////////////////  CONTENT page requests ///////////////////////

    @GET("/content/notifications")
    void notification(@Query("includeRbmShine") boolean includeRbmShine, @Query("page") String page, @Query("pushToken") String pushtoken,
                      Callback<List<Notification>> cb);

    /**
     * Same path as the overload above but with no query keys, so includeRbmShine, page and
     * pushToken are all absent.
     */
    @GET("/content/notifications")
    void notification(Callback<List<Notification>> cb);

    @GET("/content/reward-password")
    void getRewardPassword(@Query("systemId") String systemId,
                           @Query("trophyId") String trophyId,
                           Callback<RewardPassResponse> cb);

    /**
     * The two reward lookups differ only in key, systemId here and trophyId below, and both parse
     * the reply into Reward.
     */
    @GET("/content/reward")
    void getReward(@Query("systemId") String systemId, Callback<Reward> callback);

    @GET("/content/reward-for-trophyid")
    void getRewardfromThrophyId(@Query("trophyId") String trophyId, Callback<Reward> callback);

    /**
     * Sends the four ids of one delivered item as form fields; rbmInfoForOffer below sends the
     * same four plus buttonIndex.
     */
    @FormUrlEncoded
    @POST("/content/rbm-feedback")
    void rbmFeedback(@Field("pushToken") String pushToken,
                           @Field("detailId") String detailId,
                           @Field("campaignRequestId") String campaignRequestId,
                           @Field("deliveryNodeId") String deliveryNodeId,
                           Callback<Response> cb);

    /**
     * buttonIndex is a primitive int, so it is always sent, e.g. 0 goes as buttonIndex=0.
     */
    @FormUrlEncoded
    @POST("/content/rbm-info-for-offer")
    void rbmInfoForOffer(@Field("pushToken") String pushToken,
                           @Field("detailId") String detailId,
                           @Field("campaignRequestId") String campaignRequestId,
                           @Field("deliveryNodeId") String deliveryNodeId,
                           @Field("buttonIndex") int buttonIndex,
                           Callback<Response> cb);


    @GET("/social/friends")
    void getFriends(Callback<List<Friend>> cb);

    /**
     * Looks up one friend by accessId in the query string, where getFriends above returns the
     * whole list.
     */
    @GET("/social/friend")
    void getFriend(@Query("accessId") String accessId, Callback<Friend> cb);

    @FormUrlEncoded
    @POST("/social/connect-twitter")
    void connectTwitter(@Field("accessSecret") String accessSecret,
                        @Field("accessToken") String accessToken,
                        Callback<Response> cb);

    /**
     * Unlike connectTwitter, whose reply stays a raw response, this reply is parsed into a User.
     */
    @FormUrlEncoded
    @POST("/social/connect-facebook")
    void connectFacebook(@Field("fbid") String fbid,
                         @Field("accessToken") String accessToken,
                         Callback<User> cb);

    /**
     * Share calls come in pairs per network. Reward shares send only systemId, badge shares below
     * add badgeId, and all four return the raw response.
     */
    @FormUrlEncoded
    @POST("/social/share-reward-fb")
    void rewardFacebookShare(@Field("systemId") String systemId, Callback<Response> cb);


    @FormUrlEncoded
    @POST("/social/share-reward-tw")
    void rewardTwitterShare(@Field("systemId") String systemId, Callback<Response> cb);

    @FormUrlEncoded
    @POST("/social/share-badge-fb")
    void badgeFacebookShare(@Field("badgeId") String badgeId, @Field("systemId") String systemId, Callback<Response> cb);

    @FormUrlEncoded
    @POST("/social/share-badge-tw")
    void badgeTwitterShare(@Field("badgeId") String badgeId, @Field("systemId") String systemId, Callback<Response> cb);


    ///////////////////////  GAME requests ///////////////////////


    @FormUrlEncoded
    @POST("/gamification/whatUrDoing")
    void whatUrDoing(@Field("choiceId") Integer choiceId,
                     Callback<WhatUrDoing> cb);


//    JOIN-CROWD
    @FormUrlEncoded
    @POST("/gamification/join-crowd")
    void joinCrowd(@Field("badgeId") @Nullable String badgeId,
                   @Field("behaviorKey") String behaviorKey,
                   Callback<CrowdJoin> cb);


    @FormUrlEncoded
    @POST("/gamification/loveOrHateNew")
    void loveOrHate(@Field("choiceId") Integer choiceId,
                    Callback<LoveOrHate> cb);

    /**
     * The reply body must be converted into a plain String for the callback.
     */
    @GET("/gamification/use-gencaver")
    void gencaverUse(Callback<String> callback);

    @FormUrlEncoded
    @POST("/gamification/send-paintbucket")
    void sendPaintBucket(@Field("accessId") String accessId,
                      @Field("color") Integer color,
                      Callback<Response> cb);

    /**
     * version is an int, so it is always sent under the key version; dashboardPage sends its
     * version under ver.
     */
    @GET("/content/home-page")
    void homepage(@Query("platform") String platform, @Query("version") int lastversion ,Callback<HomePage> cb);


//    GET-COMMUNITY-PAGE
    @GET("/content/community-page")
    void communityPage(Callback<CommunityPage> cb);

//    GET-DASHBOARD-PAGE
    @GET("/content/dashboard-page")
    void dashboardPage(@Query("ver") int lastversion,
                       Callback<DashboardPage> cb);

    @GET("/content/reward-page")
    void rewardPage(Callback<RewardsResponse> cb);

    @GET("/content/profile-page")
    void profilePage(Callback<ProfilePage> cb);

//    GET-GNCFEST-PAGE
    @GET("/content/gnc-fest-page")
    void gncFestPage(Callback<GncFestPage> cb);

    @GET("/content/get-second-screen-objects")
    void getSecondScreenResponse(Callback<SecondScreenResponse> cb);

    /**
     * Both keys are primitive ints and always present, e.g. contentId 5 at timestamp 120 requests
     * ?contentId=5&timestamp=120.
     */
    @GET("/content/get-second-screen-info")
    void getAudioResponse(@Query("contentId") int contentId, @Query("timestamp") int timestamp, Callback<SecondScreenInfo> cb);

    /**
     * success travels as a form string, not a boolean, and the caller gets only the raw response.
     */
    @FormUrlEncoded
    @POST("/content/open-second-screen")
    void sendSilentCallforSecondSecreen(@Field("success") String success, Callback<Response>cb);

    @FormUrlEncoded
    @POST("/content/decisionhub-offer-picked")
    void sendSilentCallforRecommendedObject(@Field("offerId") String offerId, Callback<Response>cb);

    /**
     * order is boxed, so passing null drops the key and the server sees no order at all.
     */
    @GET("/content/campaign")
    void getCampagin(@Query("order") Integer order, Callback<Campaign>cb);


    ///////////////////////INVİTE & WİN////////////////////////////////////////////

    @GET("/content/invite-and-win-page")
    void inviteAndWinPage(Callback<InviteAndWinPage> callback);

    /**
     * Multipart share without an image; each TypedString is sent as its own text part.
     */
    @Multipart
    @POST("/social/share")
    void statusShare(@Part("shareText") TypedString text,
                     @Part("twitter") TypedString twitter,
                     @Part("facebook") TypedString facebook,
                     @Part("questionId") TypedString questionId,
                     Callback<Response> callback);

    /**
     * All three invite values are Strings sent as form fields, and the reply is parsed into
     * InviteAndWinResponse.
     */
    @FormUrlEncoded
    @POST("/content/invite-and-win")
    void invite(@Field("inviteeMsisdn") String inviteeMsisdn,
                @Field("campaignId") String campaignId,
                @Field("inviteeName") String inviteeName,
                Callback<InviteAndWinResponse> callback);

    /**
     * Overload on the same path that adds an image part; Java selects it when a TypedFile is
     * passed as the second argument.
     */
    @Multipart
    @POST("/social/share")
    void statusShare(@Part("shareText") TypedString text,
                     @Part("image") TypedFile file,
                     @Part("twitter") TypedString twitter,
                     @Part("facebook") TypedString facebook,
                     @Part("questionId") TypedString questionId,
                     Callback<Response> callback);

    /**
     * contactBook is one String field, so whatever it holds is URL-encoded and sent as a single
     * value.
     */
    @FormUrlEncoded
    @POST("/content/invite-and-win-users")
    void inviteAndWinUsers(@Field("contactBook") String contactBook,
                           @Field("campaignId") String campaignId,
                           Callback<InviteAndWinUsersResponse> callback);


}
