/*
 * Collects string keys for screens and features as public static final constants; the class holds
 * no state and no methods.
 */
package com.meltemex.gnc2.model;

public class EventKeys {

    public static final String POSTPAID_PACKAGE = "postpaidPackage";
    public static final String PREPAID_PACKAGE= "prepaidPackage";
    public static final String ACADEMI = "academi";
    public static final String MNT = "mnt";
    public static final String INTERNET_PACKAGE = "internetPackage";
    public static final String HOMEPAGE = "homepageTab";
    public static final String BICEVAP = "bicevap";
    public static final String ENGLISH = "english";
    public static final String CAMPUS = "campus";
    public static final String USAGE_DETAILS = "usageDetails";
    public static final String INVOICE_DASHBBOARD = "invoiceDashboard";
    public static final String SPECIAL_FOR_ME = "specialForMe";
    /**
     * The value is spelled favourite, so lookups must match the value, not the constant name.
     */
    public static final String FAVORITE = "favourite";
    public static final String PROFILE = "profileSetting";
    /**
     * Unlike the other keys, this value has a dotted form rather than a single word.
     */
    public static final String CATLAT = "view.catlat";
    public static final String LIST_FRAGMENT_TEMP = "listFragmentTemp";


}
