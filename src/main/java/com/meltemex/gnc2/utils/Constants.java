/*
 * Holds four fixed image addresses for the bill helper's category icons. All are public static
 * final Strings, so any class can read them without an instance and none can change at run time.
 */
package com.meltemex.gnc2.utils;

public class Constants {

    // Bill helper constants
    public static final String DIGER_ICON_URL =  "http://assets.example/SiteAssets/GNC/render/mainCategoryItem/AllowanceBill_Icon_Other@2x.png";
    public static final String KONUSMA_ICON_URL =  "http://assets.example/SiteAssets/GNC/render/mainCategoryItem/AllowanceBill_Icon_Voice@2x.png";
    public static final String INTERNET_ICON_URL =  "http://assets.example/SiteAssets/GNC/render/mainCategoryItem/AllowanceBill_Icon_Data@2x.png";
    public static final String SMS_ICON_URL =  "http://assets.example/SiteAssets/GNC/render/mainCategoryItem/AllowanceBill_Icon_SMS@2x.png";



}
