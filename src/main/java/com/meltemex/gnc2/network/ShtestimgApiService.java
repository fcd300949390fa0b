/*
 * Declares one Retrofit POST to /gnc/control.json, decoded into a ControlJsonResponse observable.
 */
package com.meltemex.gnc2.network;

import com.meltemex.gnc2.model.ControlJsonResponse;

import retrofit2.http.POST;

import rx.Observable;

public interface ShtestimgApiService {
    @POST("/gnc/control.json")
    Observable<ControlJsonResponse> getControl();
}
