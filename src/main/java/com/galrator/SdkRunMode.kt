package com.galrator

/**
 * Which wallet server the module talks to. The host passes DEV or PROD; PROD68 is a second
 * production server. ElteTraApp.init picks the base URL for each through SdkSwitchMaps.
 */
enum class SdkRunMode {
    DEV,
    PROD,
    PROD68
}
