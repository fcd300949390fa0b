package com.sysabex.dssgate.client.model;

/** The kind of client that sends an authorize request. */
public enum NativeType {
    ANDROID,
    ANDROID_WIDGET
}
