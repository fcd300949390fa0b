/* Stand-in for the first push SDK API (com.obsalio.mobile): result callback. */
package com.obsalio.mobile;

public interface ObsalioCallback<T> {
    void onSuccess(T result);

    void onFail(ObsalioException e);
}
