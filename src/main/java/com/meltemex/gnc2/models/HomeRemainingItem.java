/*
 * Holds one allowance bucket (voice, message, 3G data or other) for display, either built empty
 * and filled through setters or built from a RemainingAllowances record plus a
 * RemainingAllowencesInfos label set. The two-argument constructor picks a branch by the record's
 * numeric type. Each branch copies amounts, dates and flags from the record, takes the describing
 * label from the matching infos getter and stamps the type string. The four expiration fields are
 * copied whatever the type. Extra-package details hang off the item as an ExtraPackage inner
 * object that callers set afterwards.
 */
package com.meltemex.gnc2.models;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * NON_NULL drops null reference fields from JSON output; the primitive fields (amounts, percent,
 * flags) are always written because they cannot be null.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class HomeRemainingItem implements Serializable {

    /**
     * Values the constructor stores in type: TYPE1 for allowance type 1, TYPE2 for 2, TYPE3 for 3
     * and TYPE4 for 4.
     */
    public static String TYPE1 = "voice";
    public static String TYPE2 = "message";
    public static String TYPE3 = "3gdata";
    public static String TYPE4 = "other";
    private static final long serialVersionUID = 7526471155622776103L;

    /**
     * Granted amount truncated to int; stays 0 when the record has no granted balance.
     */
    private int totalData;
    private double usedData;
    private double balanceData;
    private String packageName;
    private String packageComment;
    private String unitType;
    private String unitLeftLabel;
    private String unitTypeDescpriton;
    /**
     * Copied from the record's balance percentage, not derived from usedData or totalData.
     */
    private float remainingUsagePercent;
    private String lastDate;
    private String type;
    private boolean isLimitLess;
    private boolean isFreePackage;
    /**
     * Starts true, so an item from the empty constructor, or from a record whose type matches no
     * branch, also reads as first appearance.
     */
    private boolean isFirstAppear = true;
    private String limitlessLabel;
    private boolean isExtraPackage;
    private ExtraPackage extraPackageItem;
    /**
     * Set true only by the four typed branches of the two-argument constructor; otherwise false
     * until setHome is called.
     */
    private boolean isHome;
    private String expirationInfoText;
    private String expirationInfoButtonText;
    private String expirationInfoOfferId;
    private String expirationInfoRefillUrl;

    public HomeRemainingItem(){
    }

    /**
     * The four if blocks test distinct type values, so at most one runs. A type outside 1 to 4
     * leaves every field except the expiration texts at its default, with type null. allowances is
     * always dereferenced, while infos is only dereferenced inside a typed branch. For types 1 to
     * 4, getBalancePercentage must return non-null because floatValue is called on it.
     */
    public HomeRemainingItem(RemainingAllowances allowances, RemainingAllowencesInfos infos) {

        if(allowances.getType() == 1){
            setLastDate(allowances.getRefreshDate());
            // A limitless package, or one with no zone type, gets an empty package comment.
            if(allowances.isLimitless() || allowances.getZoneType() == null || allowances.getZoneType().isEmpty()){
                setPackageComment("");
            }
            else{
                // A null or zero granted balance also gives an empty comment; otherwise the
                // comment is the zone type, " - ", the granted amount, a space and the unit type.
                if(allowances.getGrantedBalance() == null || allowances.getGrantedBalance() == 0){
                    setPackageComment("");
                }
                else{
                    setPackageComment(allowances.getZoneType()+" - "+allowances.getGrantedBalance()+" "+allowances.getUnitType());
                }
            }
            setPackageName(allowances.getBalancePackageName());
            // Without a granted balance, totalData and usedData keep their default 0 and no
            // subtraction is attempted.
            if(allowances.getGrantedBalance() != null){
                // intValue drops any fraction of the granted amount.
                setTotalData(allowances.getGrantedBalance().intValue());
                // Used amount is granted minus remaining; for example, 1000 granted with 250 left
                // gives 750.
                setUsedData(allowances.getGrantedBalance()-allowances.getBalance());
            }
            setBalanceData(allowances.getBalance());
            setUnitType(allowances.getUnitType());
            setRemainingUsagePercent(allowances.getBalancePercentage().floatValue());
            setLimitLess(allowances.isLimitless());
            setFreePackage(allowances.isFreePackage());
            // This label is the only value that differs between branches: the voice label for type
            // 1, the SMS label for 2, the data label for 3 and the other label for 4.
            setUnitTypeDescpriton(infos.getVoiceLabel());
            setUnitLeftLabel(infos.getUnitLeftLabel());
            setLimitlessLabel(infos.getLimitlessLabel());

            setType(TYPE1);
            setFirstAppear(true);
            setHome(true);
        }
        // Same mapping as type 1, except for the SMS label and TYPE2.
        if(allowances.getType() == 2){
            setLastDate(allowances.getRefreshDate());
            if(allowances.isLimitless() || allowances.getZoneType() == null || allowances.getZoneType().isEmpty()){
                setPackageComment("");
            }
            else{
                if(allowances.getGrantedBalance() == null || allowances.getGrantedBalance() == 0){
                    setPackageComment("");
                }
                else{
                    setPackageComment(allowances.getZoneType()+" - "+allowances.getGrantedBalance()+" "+allowances.getUnitType());
                }
            }
            setPackageName(allowances.getBalancePackageName());
            if(allowances.getGrantedBalance() != null){
                setTotalData(allowances.getGrantedBalance().intValue());
                setUsedData(allowances.getGrantedBalance()-allowances.getBalance());
            }
            setBalanceData(allowances.getBalance());
            setUnitType(allowances.getUnitType());
            setRemainingUsagePercent(allowances.getBalancePercentage().floatValue());
            setLimitLess(allowances.isLimitless());
            setFreePackage(allowances.isFreePackage());
            setUnitTypeDescpriton(infos.getSmsLabel());
            setUnitLeftLabel(infos.getUnitLeftLabel());
            setLimitlessLabel(infos.getLimitlessLabel());

            setType(TYPE2);
            setFirstAppear(true);
            setHome(true);
        }
        // Same mapping as type 1, except for the data label and TYPE3.
        if(allowances.getType() == 3){
            setLastDate(allowances.getRefreshDate());
            if(allowances.isLimitless() || allowances.getZoneType() == null || allowances.getZoneType().isEmpty()){
                setPackageComment("");
            }
            else{
                if(allowances.getGrantedBalance() == null || allowances.getGrantedBalance() == 0){
                    setPackageComment("");
                }
                else{
                    setPackageComment(allowances.getZoneType()+" - "+allowances.getGrantedBalance()+" "+allowances.getUnitType());
                }
            }
            setPackageName(allowances.getBalancePackageName());
            if(allowances.getGrantedBalance() != null){
                setTotalData(allowances.getGrantedBalance().intValue());
                setUsedData(allowances.getGrantedBalance()-allowances.getBalance());
            }
            setBalanceData(allowances.getBalance());
            setUnitType(allowances.getUnitType());
            setRemainingUsagePercent(allowances.getBalancePercentage().floatValue());
            setLimitLess(allowances.isLimitless());
            setFreePackage(allowances.isFreePackage());
            setUnitTypeDescpriton(infos.getDataLabel());
            setLimitlessLabel(infos.getLimitlessLabel());
            setUnitLeftLabel(infos.getUnitLeftLabel());

            setType(TYPE3);
            setFirstAppear(true);
            setHome(true);
        }
        // Same mapping as type 1, except for the other label and TYPE4.
        if(allowances.getType() == 4){
            setLastDate(allowances.getRefreshDate());
            if(allowances.isLimitless() || allowances.getZoneType() == null || allowances.getZoneType().isEmpty()){
                setPackageComment("");
            }
            else{
                if(allowances.getGrantedBalance() == null || allowances.getGrantedBalance() == 0){
                    setPackageComment("");
                }
                else{
                    setPackageComment(allowances.getZoneType()+" - "+allowances.getGrantedBalance()+" "+allowances.getUnitType());
                }
            }
            setPackageName(allowances.getBalancePackageName());
            if(allowances.getGrantedBalance() != null){
                setTotalData(allowances.getGrantedBalance().intValue());
                setUsedData(allowances.getGrantedBalance()-allowances.getBalance());
            }
            setBalanceData(allowances.getBalance());
            setUnitType(allowances.getUnitType());
            setRemainingUsagePercent(allowances.getBalancePercentage().floatValue());
            setLimitLess(allowances.isLimitless());
            setFreePackage(allowances.isFreePackage());
            setUnitTypeDescpriton(infos.getOtherLabel());
            setUnitLeftLabel(infos.getUnitLeftLabel());
            setLimitlessLabel(infos.getLimitlessLabel());

            setType(TYPE4);
            setFirstAppear(true);
            setHome(true);
        }

        // Copied for every type, including types that match no branch above.
        setExpirationInfoButtonText(allowances.getExpirationInfoButtonText());
        setExpirationInfoOfferId(allowances.getExpirationInfoOfferId());
        setExpirationInfoRefillUrl(allowances.getExpirationInfoRefillUrl());
        setExpirationInfoText(allowances.getExpirationInfoText());
    }

    public void setLimitLess(boolean isLimitLess) {
        this.isLimitLess = isLimitLess;
    }

    public double getBalanceData() {
        return balanceData;
    }

    public void setBalanceData(double balanceData) {
        this.balanceData = balanceData;
    }

    public boolean isExtraPackage() {
        return isExtraPackage;
    }

    public void setExtraPackage(boolean isExtraPackage) {
        this.isExtraPackage = isExtraPackage;
    }

    public ExtraPackage getExtraPackageItem() {
        return extraPackageItem;
    }

    public void setExtraPackageItem(ExtraPackage extraPackageItem) {
        this.extraPackageItem = extraPackageItem;
    }

    public boolean isHome() {
        return isHome;
    }

    public void setHome(boolean isHome) {
        this.isHome = isHome;
    }

    public String getLimitlessLabel() {
        return limitlessLabel;
    }

    public void setLimitlessLabel(String limitlessLabel) {
        this.limitlessLabel = limitlessLabel;
    }
    /**
     * Reads the same field that setLimitLess writes.
     */
    public boolean isLimitless() {
        return isLimitLess;
    }

    public boolean isFreePackage() {
        return isFreePackage;
    }

    public void setFreePackage(boolean isFreePackage) {
        this.isFreePackage = isFreePackage;
    }

    public String getUnitLeftLabel() {
        return unitLeftLabel;
    }

    public void setUnitLeftLabel(String unitLeftLabel) {
        this.unitLeftLabel = unitLeftLabel;
    }

    public String getUnitTypeDescpriton() {
        return unitTypeDescpriton;
    }

    public void setUnitTypeDescpriton(String unitTypeDescpriton) {
        this.unitTypeDescpriton = unitTypeDescpriton;
    }

    public float getRemainingUsagePercent() {
        return remainingUsagePercent;
    }

    public void setRemainingUsagePercent(float remainingUsagePercent) {
        this.remainingUsagePercent = remainingUsagePercent;
    }

    public String getUnitType() {
        return unitType;
    }

    public void setUnitType(String unitType) {
        this.unitType = unitType;
    }

    public boolean isFirstAppear() {
        return isFirstAppear;
    }

    public void setFirstAppear(boolean isFirstAppear) {
        this.isFirstAppear = isFirstAppear;
    }

    public String getLastDate() {
        return lastDate;
    }

    public void setLastDate(String lastDate) {
        this.lastDate = lastDate;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getTotalData() {
        return totalData;
    }

    public void setTotalData(int totalData) {
        this.totalData = totalData;
    }

    public double getUsedData() {
        return usedData;
    }

    public void setUsedData(double usedData) {
        this.usedData = usedData;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getPackageComment() {
        return packageComment;
    }

    public void setPackageComment(String packageComment) {
        this.packageComment = packageComment;
    }

    public String getExpirationInfoText() {
        return expirationInfoText;
    }

    public void setExpirationInfoText(String expirationInfoText) {
        this.expirationInfoText = expirationInfoText;
    }

    public String getExpirationInfoButtonText() {
        return expirationInfoButtonText;
    }

    public void setExpirationInfoButtonText(String expirationInfoButtonText) {
        this.expirationInfoButtonText = expirationInfoButtonText;
    }

    public String getExpirationInfoRefillUrl() {
        return expirationInfoRefillUrl;
    }

    public void setExpirationInfoRefillUrl(String expirationInfoRefillUrl) {
        this.expirationInfoRefillUrl = expirationInfoRefillUrl;
    }

    public String getExpirationInfoOfferId() {
        return expirationInfoOfferId;
    }

    public void setExpirationInfoOfferId(String expirationInfoOfferId) {
        this.expirationInfoOfferId = expirationInfoOfferId;
    }

    /**
     * Non-static inner class, so an instance needs an enclosing HomeRemainingItem (outer.new
     * ExtraPackage()), and Java serialisation of it also writes that enclosing item.
     */
    public class ExtraPackage implements Serializable {
        private static final long serialVersionUID = 7526471155622776109L;

        private String packageUrl;
        private String packageInfo;
        private String packageButtonName;

        public String getPackageUrl() {
            return packageUrl;
        }

        public void setPackageUrl(String packageUrl) {
            this.packageUrl = packageUrl;
        }

        public String getPackageInfo() {
            return packageInfo;
        }

        public void setPackageInfo(String packageInfo) {
            this.packageInfo = packageInfo;
        }

        public String getPackageButtonName() {
            return packageButtonName;
        }

        public void setPackageButtonName(String packageButtonName) {
            this.packageButtonName = packageButtonName;
        }
    }

}
