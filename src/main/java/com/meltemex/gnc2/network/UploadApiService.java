/*
 * Declares the video upload calls: four go to an external media API and carry a ks value and an
 * upload token, and two go to the app backend and save or fetch a video by msisdn. Paths starting
 * with "?" add query parameters to the base URL itself, and the "service/..." path is appended
 * under it. The "/gnc_android/..." paths replace the base path entirely.
 */
package com.meltemex.gnc2.network;

import com.meltemex.gnc2.model.KalturaMediaEntry;
import com.meltemex.gnc2.model.UploadToken;
import com.meltemex.gnc2.model.appmodel.MedianovaReponse;
import com.meltemex.gnc2.model.appmodel.UploadVideo;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import rx.Observable;

public interface UploadApiService {
    @POST("?format=1&service=media&action=addfromuploadedfile")
    Observable<KalturaMediaEntry> upVideo(
            @Query("ks") String ks,
            @Query("uploadTokenId") String uploadTokenId,
            @Query("mediaEntry:name") String mediaEntryName,
            @Query("mediaEntry:mediaType") int mediaType);

    @POST("?service=session&action=start&format=1")
    Observable<String> startSession(@Query("secret") String secret,
                                    @Query("partnerId") int partnerId
    );

    @POST("?service=uploadToken&action=add&format=1")
    Observable<UploadToken> getUploadTokenId(@Query("ks") String ks
    );

    @Multipart
    @POST("service/uploadToken/action/upload/format/1/")
    Observable<MedianovaReponse> uploadVideo(@Part("uploadTokenId") RequestBody uploadTokenId, @Part("ks") RequestBody ks, @Part MultipartBody.Part file);

    /**
     * Every value is sent as a string form field, and userMsisdn and msisdn are separate fields.
     */
    @FormUrlEncoded
    @POST("/gnc_android/content/upload-user-video.json")
    Observable<UploadVideo> postVideo(
            @Field("name") String name,
            @Field("educationStatus") String educationStatus,
            @Field("educationDetail") String educationDetail,
            @Field("explanation") String explanation,
            @Field("medianovaID") String medianovaID,
            @Field("userMsisdn") String userMsisdn,
            @Field("msisdn") String msisdn
    );

    @GET("/gnc_android/content/get-uploaded-video.json")
    Observable<UploadVideo> getVideoInfo(@Query("msisdn") String msisdn);
}
