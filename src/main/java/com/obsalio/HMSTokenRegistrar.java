package com.obsalio;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Token registration for Huawei Mobile Services. HMS is not part of this build, so no token can be
 * had; it says so.
 */
@Singleton
class HMSTokenRegistrar implements NMTokenRegistrar {
    private final StateManager stateManager;
    private final PushManager pushManager;
    private final RequestSender requestSender;

    @Inject
    HMSTokenRegistrar(StateManager stateManager, PushManager pushManager, RequestSender requestSender) {
        this.stateManager = stateManager;
        this.pushManager = pushManager;
        this.requestSender = requestSender;
    }

    @Override
    public void registerToken() {
        Obsalio.logger().e("HMS push is not available on this device; no push token is registered.");
    }
}
