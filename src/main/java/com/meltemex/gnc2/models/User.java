/*
 * Carries a logged-in user's profile, line and account flags as plain properties that Jackson
 * reads and writes, with null-valued properties omitted on output. The wrapper types (Boolean,
 * Double, Long) can stay null and so drop out of the JSON. The primitive booleans always have a
 * value and are always written.
 */
package com.meltemex.gnc2.models;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * Sysabex user object for sysabex login.
 * 
 *
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class User implements Serializable {

	private static final long serialVersionUID = -41478542963082151L;

	private String image;
	/**
	 * Primitive, so it defaults to false when the JSON has no such key, and the NON_NULL rule
	 * never omits it.
	 */
	private boolean facebookConnected;
	private boolean twitterConnected;
	private String email;
	/**
	 * Numeric amount; remainingAmountStr holds a separate text form, and nothing here keeps the
	 * two in step.
	 */
	private Double remainingAmount;
	private String unvan;
	private String msisdn;
	private String tariff;
	private String firstName;
	private String lastName;
	/**
	 * The getter is named getIsPostpaid, so Jackson's bean naming exposes this as the JSON key
	 * "isPostpaid".
	 */
	private Boolean isPostpaid;
	private Boolean dataProcessPermExist;
	private String remainingAmountStr;
	private Boolean isGnc;
	/**
	 * Starts as true, so a user built without this key has notifications on. The getter unboxes it
	 * and the setter takes a primitive, so through these accessors it never becomes null.
	 */
	private Boolean notificationEnabled = true;
	private Long productId;

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	/**
	 * The "is" prefix makes Jackson name the property "facebookConnected", matching the field.
	 */
	public boolean isFacebookConnected() {
		return facebookConnected;
	}

	public void setFacebookConnected(boolean facebookConnected) {
		this.facebookConnected = facebookConnected;
	}

	public boolean isTwitterConnected() {
		return twitterConnected;
	}

	public void setTwitterConnected(boolean twitterConnected) {
		this.twitterConnected = twitterConnected;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public Double getRemainingAmount() {
		return remainingAmount;
	}

	public void setRemainingAmount(Double remainingAmount) {
		this.remainingAmount = remainingAmount;
	}

	public String getUnvan() {
		return unvan;
	}

	public void setUnvan(String unvan) {
		this.unvan = unvan;
	}

	public String getMsisdn() {
		return msisdn;
	}

	public void setMsisdn(String msisdn) {
		this.msisdn = msisdn;
	}

	public String getTariff() {
		return tariff;
	}

	public void setTariff(String tariff) {
		this.tariff = tariff;
	}

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getLastName() {
		return lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public Boolean getIsPostpaid() {
		return isPostpaid;
	}

	public void setIsPostpaid(Boolean isPostpaid) {
		this.isPostpaid = isPostpaid;
	}

	public Boolean getDataProcessPermExist() {
		return dataProcessPermExist;
	}

	public void setDataProcessPermExist(Boolean dataProcessPermExist) {
		this.dataProcessPermExist = dataProcessPermExist;
	}

	public String getRemainingAmountStr() {
		return remainingAmountStr;
	}

	public void setRemainingAmountStr(String remainingAmountStr) {
		this.remainingAmountStr = remainingAmountStr;
	}

	public Boolean getIsGnc() {
		return isGnc;
	}

	public void setIsGnc(Boolean isGnc) {
		this.isGnc = isGnc;
	}

	public boolean isNotificationEnabled() {
		return notificationEnabled;
	}

	public void setNotificationEnabled(boolean notificationEnabled) {
		this.notificationEnabled = notificationEnabled;
	}

	public Long getProductId() {
		return productId;
	}

	public void setProductId(Long productId) {
		this.productId = productId;
	}
}
