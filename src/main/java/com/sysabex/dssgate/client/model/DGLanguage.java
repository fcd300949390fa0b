package com.sysabex.dssgate.client.model;

/** Languages of the login texts; TR is the fallback. */
public enum DGLanguage {
    TR
}
