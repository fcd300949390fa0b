/*
 * Declares three Retrofit POST calls that each send a LoginRequestObject as the request body,
 * serialized by the adapter's converter, and hand an AuthAPIServiceLogin reply to the callback.
 * The calls differ only in endpoint path, so one request type serves all three.
 */
package com.meltemex.gnc2.utils;

import com.meltemex.gnc2.models.sysabex.AuthAPIServiceLogin;
import com.meltemex.gnc2.models.sysabex.LoginRequestObject;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.POST;

public interface AuthLoginRequest {

    @POST("/BigLdapProxy/SDK/AuthAPI/serviceLogin.json")
    void serviceLogin(@Body LoginRequestObject loginRequestObject,
                         Callback<AuthAPIServiceLogin> cb);

    @POST("/BigLdapProxy/SDK/AuthAPI/serviceLoginWithGSM.json")
    void radiusLogin(@Body LoginRequestObject loginRequestObject,
                     Callback<AuthAPIServiceLogin> cb);

    @POST("/BigLdapProxy/SDK/AuthAPI/changePassword.json")
    void changePassword(@Body LoginRequestObject loginRequestObject,
                     Callback<AuthAPIServiceLogin> cb);

}
