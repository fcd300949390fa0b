/*
 * Jackson-mapped, serializable record of one package balance: a type code, flags, amounts, color
 * bounds and label strings, all set through plain setters without checks. Its one computed getter,
 * getContentType, derives its result from unitType by mapping it to one of three label constants,
 * and does not read the contentType field.
 */
package com.meltemex.gnc2.model.tapimodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class PackageBalanceEntity implements Serializable {

    private static final long serialVersionUID = 3388956707154821423L;

    /**
     * These three strings are the only results getContentType can return besides the empty string.
     */
    public static final String INTERNET = "INTERNET";
    public static final String MESAJ = "SMS";
    public static final String KONUSMA = "KONUŞMA";
    /**
     * Numeric type codes. setPackageType accepts any int, so packageType may hold values outside 1
     * to 4.
     */
    public static final int SMS = 1;
    public static final int DATA = 2;
    public static final int VOICE = 3;
    public static final int OTHER = 4;

    private int packageType;
    /**
     * abroad and zoneType are stored separately, and nothing keeps them consistent.
     */
    private boolean abroad;
    private String balancePackageName;
    /**
     * Nothing links these amounts. Setting balance 200 and grantedBalance 1000 leaves
     * balancePercentage at whatever its setter gave, not 20.0.
     */
    private int balance;
    private String unitType;
    private boolean limitless;
    private boolean freePackage;
    private double balancePercentage;
    /**
     * No order between negativeColorMax and positiveColorMin is enforced; any pair of ints is
     * stored as given.
     */
    private int negativeColorMax;
    private int positiveColorMin;
    private int grantedBalance;
    /**
     * refreshDate is a raw String, and no date parsing happens here.
     */
    private String refreshDate;
    private String title;
    private boolean speedLimit;
    private String zoneType;
    /**
     * packageLimited is independent of limitless and speedLimit, and nothing stops conflicting
     * flags from being true together.
     */
    private boolean packageLimited;
    private String unlimitedDescription;
    /**
     * getContentType does not read this field; its result comes from unitType.
     */
    private String contentType;


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getPackageType() {
        return packageType;
    }

    public void setPackageType(int packageType) {
        this.packageType = packageType;
    }

    public void setZoneType(String zoneType) {
        this.zoneType = zoneType;
    }

    public void setSpeedLimit(boolean speedLimit) {
        this.speedLimit = speedLimit;
    }

    public void setUnitType(String unitType) {
        this.unitType = unitType;
    }

    public void setGrantedBalance(int grantedBalance) {
        this.grantedBalance = grantedBalance;
    }

    public void setAbroad(boolean abroad) {
        this.abroad = abroad;
    }

    public void setBalancePackageName(String balancePackageName) {
        this.balancePackageName = balancePackageName;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    public void setRefreshDate(String refreshDate) {
        this.refreshDate = refreshDate;
    }

    public void setLimitless(boolean limitless) {
        this.limitless = limitless;
    }

    public void setFreePackage(boolean freePackage) {
        this.freePackage = freePackage;
    }

    public void setBalancePercentage(double balancePercentage) {
        this.balancePercentage = balancePercentage;
    }

    public void setNegativeColorMax(int negativeColorMax) {
        this.negativeColorMax = negativeColorMax;
    }

    public void setPositiveColorMin(int positiveColorMin) {
        this.positiveColorMin = positiveColorMin;
    }

    public String getZoneType() {
        return zoneType;
    }

    public boolean isSpeedLimit() {
        return speedLimit;
    }

    public String getUnitType() {
        return unitType;
    }

    public int getGrantedBalance() {
        return grantedBalance;
    }

    public boolean isAbroad() {
        return abroad;
    }

    public String getBalancePackageName() {
        return balancePackageName;
    }

    public int getBalance() {
        return balance;
    }

    public String getRefreshDate() {
        return refreshDate;
    }

    public boolean isLimitless() {
        return limitless;
    }

    public boolean isFreePackage() {
        return freePackage;
    }

    public double getBalancePercentage() {
        return balancePercentage;
    }

    public int getNegativeColorMax() {
        return negativeColorMax;
    }

    public int getPositiveColorMin() {
        return positiveColorMin;
    }

    public boolean isPackageLimited() {
        return packageLimited;
    }

    public void setPackageLimited(boolean packageLimited) {
        this.packageLimited = packageLimited;
    }

    public String getUnlimitedDescription() {
        return unlimitedDescription;
    }

    public void setUnlimitedDescription(String unlimitedDescription) {
        this.unlimitedDescription = unlimitedDescription;
    }

    /**
     * A null unitType returns an empty string.
     * The match is case-sensitive: "DK" gives KONUSMA, "ADET" gives "SMS",
     * "MB" gives "INTERNET". Any other unit, including "mb", returns an empty string.
     */
    public String getContentType() {
        // Default result, returned unchanged when unitType matches none of the cases.
        String content = "";
        if (getUnitType() == null) {
            return content;
        }
        // A String switch compares with equals and throws NullPointerException on null, which is
        // why the null check above must come first.
        switch (getUnitType()) {
            case "DK":
                content = KONUSMA;
                break;
            case "ADET":
                content = MESAJ;
                break;
            case "MB":
                content = INTERNET;
                break;
        }
        return content;
    }
}
