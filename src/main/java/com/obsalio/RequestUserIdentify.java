/*
 * Reuses the user update payload unchanged and only switches the endpoint to user identify and the
 * parsed response type to ResponseUserIdentify.
 */
package com.obsalio;

/**
 * Request payload class for identifying a user.
 */
class RequestUserIdentify extends RequestUserUpdate {

    RequestUserIdentify(ObsalioUser user) {
        super(user);
    }

    @Override
    public Class<? extends ResponseBase> getResponseClass() {
        return ResponseUserIdentify.class;
    }

    @Override
    protected String path() {
        return "/user/identify";
    }
}
