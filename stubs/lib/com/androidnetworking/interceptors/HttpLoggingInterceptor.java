/* Stand-in for Fast Android Networking (not served): its logging levels (see ../AndroidNetworking.java). */
package com.androidnetworking.interceptors;

public class HttpLoggingInterceptor {
    public enum Level {
        NONE, BASIC, HEADERS, BODY
    }
}
