/*
 * Retrofit interface of the login calls. Retrofit builds the implementation, and each method
 * returns an unstarted Call that the caller runs with execute or enqueue. getContextUrl and
 * captcha are GETs without a body; every other method is a POST whose DTO Jackson turns into the
 * request body. Because each path starts with a slash, Retrofit resolves it against the host of
 * the base URL and drops any path that base URL has. captcha returns a raw ResponseBody, which the
 * caller has to close after reading the image.
 */
package com.sysabex.dssgate.service;

import com.sysabex.dssgate.client.dto.request.AuthorizeRequestDto;
import com.sysabex.dssgate.client.dto.request.AutoLoginForAccountRequestDto;
import com.sysabex.dssgate.client.dto.request.ChangePasswordRequestDto;
import com.sysabex.dssgate.client.dto.request.GetLoginTypeForAccountRequestDto;
import com.sysabex.dssgate.client.dto.request.GetLoginTypeRequestDto;
import com.sysabex.dssgate.client.dto.request.LogoutRequestDto;
import com.sysabex.dssgate.client.dto.request.McLoginResultRequestDto;
import com.sysabex.dssgate.client.dto.request.McVerifyResultRequestDto;
import com.sysabex.dssgate.client.dto.request.PasswordLoginRequestDto;
import com.sysabex.dssgate.client.dto.request.PasswordResetStartRequestDto;
import com.sysabex.dssgate.client.dto.request.RegisterUserInfoRequestDto;
import com.sysabex.dssgate.client.dto.request.RemoveAccountRequestDto;
import com.sysabex.dssgate.client.dto.request.SaveDigitalIdRequestDto;
import com.sysabex.dssgate.client.dto.request.UpdateEmailRequestDto;
import com.sysabex.dssgate.client.dto.request.UpdateMsisdnRequestDto;
import com.sysabex.dssgate.client.dto.request.UpdateRegisteredEmailRequestDto;
import com.sysabex.dssgate.client.dto.response.AuthorizeResponseDto;
import com.sysabex.dssgate.client.dto.response.AutoLoginForAccountResponseDto;
import com.sysabex.dssgate.client.dto.response.ChangePasswordResponseDto;
import com.sysabex.dssgate.client.dto.response.GetContextUrlResponseDto;
import com.sysabex.dssgate.client.dto.response.GetLoginTypeResponseDto;
import com.sysabex.dssgate.client.dto.response.LogoutResponseDto;
import com.sysabex.dssgate.client.dto.response.McLoginResultResponseDto;
import com.sysabex.dssgate.client.dto.response.McVerifyResultResponseDto;
import com.sysabex.dssgate.client.dto.response.PasswordLoginResponseDto;
import com.sysabex.dssgate.client.dto.response.PasswordResetStartResponseDto;
import com.sysabex.dssgate.client.dto.response.RemoveAccountResponseDto;
import com.sysabex.dssgate.client.dto.response.UpdateMsisdnResponseDto;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * The login service. Paths are absolute: BaseUrlInterceptor puts the current static URL
 * (ServerUrls.getStaticUrl) in front of each of them. The session travels in the DGSession cookie
 * (SessionCookieInterceptor, SetCookieInterceptor).
 */
public interface DGService {

    /**
     * Takes no body; the answer lists the service context URL of each app.
     */
    @GET("/getContextUrl")
    Call<GetContextUrlResponseDto> getContextUrl();

    /**
     * Shares AuthorizeRequestDto and AuthorizeResponseDto with authorizeClientResult, so a field
     * added to either class reaches both calls.
     */
    @POST("/authorizeClient")
    Call<AuthorizeResponseDto> authorizeClient(@Body AuthorizeRequestDto request);

    /**
     * Same body and answer type as authorizeClient, sent to a separate path.
     */
    @POST("/authorizeClientResult")
    Call<AuthorizeResponseDto> authorizeClientResult(@Body AuthorizeRequestDto request);

    /**
     * The body repeats the app id, client secret, client version and device id that authorize
     * sends.
     */
    @POST("/logout")
    Call<LogoutResponseDto> logout(@Body LogoutRequestDto request);

    /** A PNG image of a new captcha for the session. */
    @GET("/captcha")
    Call<ResponseBody> captcha();

    /**
     * The answer has only the BaseResponseDto fields; getLoginTypeForAccount returns the same
     * type.
     */
    @POST("/getLoginType")
    Call<GetLoginTypeResponseDto> getLoginType(@Body GetLoginTypeRequestDto request);

    /**
     * The body holds no user name or number, only the password and captcha; which user is meant
     * comes from the session.
     */
    @POST("/passwordLogin")
    Call<PasswordLoginResponseDto> passwordLogin(@Body PasswordLoginRequestDto request);

    /**
     * Unlike passwordLogin, this names the user in the body by msisdn or email, together with both
     * passwords.
     */
    @POST("/changePassword")
    Call<ChangePasswordResponseDto> changePassword(@Body ChangePasswordRequestDto request);

    /**
     * The answer adds no fields to BaseResponseDto.
     */
    @POST("/startResetPassword")
    Call<PasswordResetStartResponseDto> startResetPassword(@Body PasswordResetStartRequestDto request);

    /**
     * McVerifyResultRequestDto has no fields, so which verification is meant comes from the
     * session cookie.
     */
    @POST("/mcVerifyResult")
    Call<McVerifyResultResponseDto> mcVerifyResult(@Body McVerifyResultRequestDto request);

    /**
     * Also sends a DTO without fields. Its answer type is the one registerUserInfo, saveDigitalId,
     * updateEmail and updateRegisteredEmail return as well.
     */
    @POST("/mcLoginResult")
    Call<McLoginResultResponseDto> mcLoginResult(@Body McLoginResultRequestDto request);

    /**
     * Answers with the same type as mcLoginResult, so both can be read by the same code.
     */
    @POST("/registerUserInfo")
    Call<McLoginResultResponseDto> registerUserInfo(@Body RegisterUserInfoRequestDto request);

    /**
     * Names a saved account by id instead of by msisdn or email, and answers with the same type as
     * getLoginType.
     */
    @POST("/getLoginTypeForAccount")
    Call<GetLoginTypeResponseDto> getLoginTypeForAccount(@Body GetLoginTypeForAccountRequestDto request);

    /**
     * Logs in a saved account chosen by its id.
     */
    @POST("/autoLoginForAccount")
    Call<AutoLoginForAccountResponseDto> autoLoginForAccount(@Body AutoLoginForAccountRequestDto request);

    /**
     * Removes a saved account by id; the answer adds no fields.
     */
    @POST("/removeAccount")
    Call<RemoveAccountResponseDto> removeAccount(@Body RemoveAccountRequestDto request);

    /**
     * Answers with McLoginResultResponseDto, like registerUserInfo.
     */
    @POST("/saveDigitalId")
    Call<McLoginResultResponseDto> saveDigitalId(@Body SaveDigitalIdRequestDto request);

    /**
     * Same answer type as saveDigitalId; the googleAccount flag travels beside the e-mail.
     */
    @POST("/updateEmail")
    Call<McLoginResultResponseDto> updateEmail(@Body UpdateEmailRequestDto request);

    /**
     * The body holds only the new e-mail.
     */
    @POST("/updateRegisteredEmail")
    Call<McLoginResultResponseDto> updateRegisteredEmail(@Body UpdateRegisteredEmailRequestDto request);

    /**
     * The only update call with its own answer type, which adds mcUrl.
     */
    @POST("/updateMsisdn")
    Call<UpdateMsisdnResponseDto> updateMsisdn(@Body UpdateMsisdnRequestDto request);
}
