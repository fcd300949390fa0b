/*
 * Receives a finished request's result string or error; either may be null.
 */
package com.obsalio;

import androidx.annotation.Nullable;

interface NetworkCallback {

    void onResponse(@Nullable String result, @Nullable ObsalioError error);
}
