/* Stand-in for Huawei Mobile Services' availability check (HMS is not served; see HuaweiApiAvailability.java). */
package com.huawei.hms.api;

public class ConnectionResult {
    public static final int SUCCESS = 0;
    public static final int SERVICE_MISSING = 1;
}
