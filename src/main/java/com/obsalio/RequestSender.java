/*
 * Builds each SDK request and passes it to NetworkRequester. It uses the one-argument sendRequest
 * when no caller waits for the answer, and the form with a ResponseCallback for the inbox, test
 * device, app configuration and remote configuration queries. Events and user updates are dropped
 * while StateManager reports sending as off, while push token and push switch requests are sent
 * regardless.
 */
package com.obsalio;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Builds the SDK's requests and hands them to the network layer: fire-and-forget ones go through
 * the offline queue, the ones with a callback are sent at once.
 */
@Singleton
class RequestSender implements EventSender {
    /**
     * Source value of push enable/disable requests made through the SDK's API.
     */
    static final int PUSH_SOURCE_API = 1;

    private final StateManager stateManager;
    private final NetworkRequester networkRequester;

    @Inject
    RequestSender(StateManager stateManager, NetworkRequester networkRequester) {
        this.stateManager = stateManager;
        this.networkRequester = networkRequester;
    }

    @Override
    public <T extends ObsalioEvent> void sendRequestEvent(T event) {
        if (stateManager.isSendingEventAndUserUpdateOff()) {
            return;
        }
        networkRequester.sendRequest(new RequestEvent(event));
    }

    void sendRequestUserUpdate(ObsalioUser user) {
        if (stateManager.isSendingEventAndUserUpdateOff()) {
            return;
        }
        String userId = user.getUserId();
        // A new user id identifies the user; later calls for the same user only update it.
        if (userId != null && !userId.equals(stateManager.getUserId())) {
            stateManager.setUserId(userId);
            networkRequester.sendRequest(new RequestUserIdentify(user));
        } else {
            networkRequester.sendRequest(new RequestUserUpdate(user));
        }
    }

    void sendRequestPushRegister(String token) {
        networkRequester.sendRequest(new RequestPushRegister(token));
    }

    void sendRequestPushEnable() {
        networkRequester.sendRequest(new RequestPushEnable(PUSH_SOURCE_API));
    }

    void sendRequestPushDisable() {
        networkRequester.sendRequest(new RequestPushDisable(PUSH_SOURCE_API));
    }

    void sendRequestInboxFetch(ObsalioInboxFilter filter, ResponseCallback callback) {
        networkRequester.sendRequest(new RequestInboxFetch(filter), callback);
    }

    void sendRequestInboxSetStatus(List<ObsalioPushObject> pushObjects, int inboxStatus, ResponseCallback callback) {
        // Only the push instance ids are sent, in list order; an empty list still sends a request,
        // with no ids in it.
        List<String> pushInstanceIds = new ArrayList<>(pushObjects.size());
        for (ObsalioPushObject pushObject : pushObjects) {
            pushInstanceIds.add(pushObject.getPushInstanceId());
        }
        networkRequester.sendRequest(new RequestInboxSetStatus(pushInstanceIds, inboxStatus), callback);
    }

    void sendRequestTestDeviceAdd(String params, ResponseCallback callback) {
        networkRequester.sendRequest(new RequestTestDeviceAdd(params), callback);
    }

    void sendRequestAppConfig(ResponseCallback callback) {
        networkRequester.sendRequest(new RequestAppConfig(), callback);
    }

    void sendRequestRemoteConfig(String remoteConfigVersion, ResponseCallback callback) {
        networkRequester.sendRequest(new RequestRemoteConfig(remoteConfigVersion), callback);
    }

    void sendRequestSendAdId(String adId) {
        networkRequester.sendRequest(new RequestSendAdId(adId));
    }

    void sendRequestRemoveLegacyData(RequestRemoveLegacyData request) {
        // The caller builds this request, and it is queued like the other requests that have no
        // callback.
        networkRequester.sendRequest(request);
    }
}
