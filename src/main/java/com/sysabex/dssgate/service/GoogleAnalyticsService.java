/*
 * Retrofit interface that sends one screen-view hit per call. Its path has no leading slash, so
 * Retrofit appends it to the base URL of the Retrofit instance it is built with.
 */
package com.sysabex.dssgate.service;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** Screen views of the login screens, sent as measurement-protocol hits. */
public interface GoogleAnalyticsService {

    @GET("collect?v=1&t=screenview")
    Call<ResponseBody> sendScreenView(@Query("cid") String clientId, @Query("uid") String userId,
                                      @Query("cd1") String platform, @Query("cd2") String clientVersion,
                                      @Query("cd3") String firebaseId, @Query("cd4") String firebaseInstanceId,
                                      @Query("an") String appName, @Query("av") String appVersion,
                                      @Query("aid") String appPackage, @Query("cd") String screenName);
}
