/*
 * Holds the signed-in user's fields for JSON mapping and has only the default constructor. Only
 * name, surname, email, birthday, the login token and the social ids and tokens can be set from
 * code. The account fields have getters but no setters, so their values can only come in by
 * filling the fields directly, as a field-based JSON reader does.
 */
package com.meltemex.gnc2.model.appmodel;

/**
 * The signed-in user of the older version, kept as JSON in the preferences; also the body of profile updates.
 */
public class AppUser {
    private String id;
    private String msisdn;
    private String name;
    private String surname;
    private String email;
    private String birthday;
    private String type;
    private String paymentType;
    private String customerType;
    private String loginSDKToken;
    private String nprd;
    private String ncst;
    /**
     * This is a boxed Boolean, so isValidAge() returns null when the value is absent, and unboxing
     * that null throws a NullPointerException.
     */
    private Boolean validAge;
    private String fbId;
    private String fbAccessToken;
    private String twitterId;
    private String twitterToken;

    public String getId() {
        return id;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSurname() {
        return surname;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * Birthday can be written but has no getter, so it only leaves through the serialized body.
     */
    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getType() {
        return type;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public String getCustomerType() {
        return customerType;
    }

    public String getLoginSDKToken() {
        return loginSDKToken;
    }

    public void setLoginSDKToken(String loginSDKToken) {
        this.loginSDKToken = loginSDKToken;
    }

    public String getNprd() {
        return nprd;
    }

    public String getNcst() {
        return ncst;
    }

    public Boolean isValidAge() {
        return validAge;
    }

    /**
     * The social ids and tokens, like birthday, can be set but not read back through this class.
     */
    public void setFbId(String fbId) {
        this.fbId = fbId;
    }

    public void setFbAccessToken(String fbAccessToken) {
        this.fbAccessToken = fbAccessToken;
    }

    public void setTwitterId(String twitterId) {
        this.twitterId = twitterId;
    }

    public void setTwitterToken(String twitterToken) {
        this.twitterToken = twitterToken;
    }
}
