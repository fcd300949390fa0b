package com.sysabex.dssgate.model;

/** Server environment of the login service (see ServerUrls). */
public enum DGEnv {
    TEST,
    PRP,
    PROD
}
