/*
 * Holds process-wide static settings that any SDK code can read or overwrite at any time. Every
 * field is public and mutable except the skip marker. String fields start empty, retryCount starts
 * at zero and debugEnabled starts false.
 */
package com.galrator;

public abstract class SdkConstants {

    public static String baseUrl = "";

    /**
     * Unlike the string fields, this starts as null until something assigns it, so readers must
     * handle null.
     */
    public static SdkEnvironment environment;
    public static String clientId = "";
    public static String clientSecret = "";
    public static String apiKey = "";
    public static String language = "";
    public static int retryCount = 0;
    public static String deviceId = "";
    public static String phoneNumber = "";
    public static String username = "";
    public static String accessToken = "";
    public static String refreshToken = "";
    public static String userId = "";
    public static String merchantId = "";
    public static String appId = "";

    /** Stored as the secure-question answer once the user chose not to be asked again. */
    public static final String SECURE_QUESTION_VALUE = "SECURE_QUESTION_SKIPPED";

    public static String logTag = "GalratorExtSdk";
    public static boolean debugEnabled = false;
}
