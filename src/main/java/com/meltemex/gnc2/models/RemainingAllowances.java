package com.meltemex.gnc2.models;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * Null fields are omitted from JSON output. The two booleans are primitives, so they are always
 * written, as false by default.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class RemainingAllowances implements Serializable {

	/**
	 * Kept fixed so that stored instances still deserialize. Changing it breaks reading all of
	 * them.
	 */
	private static final long serialVersionUID = 7086949666586546546L;

	/**
	 * The amounts are boxed Doubles, so an absent value stays null. The setters take a primitive
	 * double, though, so a set value cannot be cleared back to null through its setter. Callers
	 * must check a getter's result for null before unboxing it.
	 */
	private Double balance;

	/**
	 * Kept as the text received and not parsed here.
	 */
	private String refreshDate;

	private Double balancePercentage;

	private String balancePackageName;

	private String unitType;

	private String zoneType;

	private Double grantedBalance;

	/**
	 * The accessors are isLimitless() and setLimitless(), so the bean-style property name is
	 * limitless, not isLimitless. The same pattern applies to isFreePackage.
	 */
	private boolean isLimitless;

	private boolean isFreePackage;

	/**
	 * Null when absent. Unboxing it without a check throws NullPointerException.
	 */
	private Integer type;

	/**
	 * The four expirationInfo fields are separate strings. Nothing here ties them together or
	 * requires one when another is set.
	 */
	private String expirationInfoText;

	private String expirationInfoRefillUrl;

	private String expirationInfoOfferId;

	private String expirationInfoButtonText;

	/**
	 * @return units of remaining usage authorization
	 */
	public Double getBalance() {
		return balance;
	}

	/**
	 * @param balance units of remaining usage authorization
	 */
	public void setBalance(double balance) {
		this.balance = balance;
	}

	/**
	 * @return refresh date of remaining usage authorization
	 */
	public String getRefreshDate() {
		return refreshDate;
	}

	/**
	 * @param refreshDate Refresh date of remaining usage authorization
	 */
	public void setRefreshDate(String refreshDate) {
		this.refreshDate = refreshDate;
	}

	/**
	 * @return percentage of the granted balance that left
	 */
	public Double getBalancePercentage() {
		return balancePercentage;
	}

	/**
	 * @param balancePercentage percentage of the granted balance that left
	 */
	public void setBalancePercentage(double balancePercentage) {
		this.balancePercentage = balancePercentage;
	}

	/**
	 * @return name of the remaining usage authorization
	 */
	public String getBalancePackageName() {
		return balancePackageName;
	}

	/**
	 * @param balancePackageName Name of the remaining usage authorization
	 */
	public void setBalancePackageName(String balancePackageName) {
		this.balancePackageName = balancePackageName;
	}

	/**
	 * @return Type of the remaining usage authorization
	 */
	public String getUnitType() {
		return unitType;
	}

	/**
	 * @param unitType Type of the remaining usage authorization
	 */
	public void setUnitType(String unitType) {
		this.unitType = unitType;
	}

	/**
	 * @return zone type of the remaining usage authorization
	 */
	public String getZoneType() {
		return zoneType;
	}

	/**
	 * @param zoneType zone type of the remaining usage authorization
	 */
	public void setZoneType(String zoneType) {
		this.zoneType = zoneType;
	}

	/**
	 * @return started amount of the remaining usage authorization
	 */
	public Double getGrantedBalance() {
		return grantedBalance;
	}

	/**
	 * @param grantedBalance started amount of the remaining usage authorization
	 */
	public void setGrantedBalance(double grantedBalance) {
		this.grantedBalance = grantedBalance;
	}

	/**
	 * @return limit structure of the remaining usage authorization
	 */
	public boolean isLimitless() {
		return isLimitless;
	}

	/**
	 * @param isLimitless limit structure of the remaining usage authorization
	 */
	public void setLimitless(boolean isLimitless) {
		this.isLimitless = isLimitless;
	}

	/**
	 * @return cost structure of the remaining usage authorization
	 */
	public boolean isFreePackage() {
		return isFreePackage;
	}

	/**
	 * @param isFreePackage cost structure of the remaining usage authorization
	 */
	public void setFreePackage(boolean isFreePackage) {
		this.isFreePackage = isFreePackage;
	}

	/**
	 * @return type id of the remaining usage authorization
	 */
	public Integer getType() {
		return type;
	}

	/**
	 * @param type type id of the remaining usage authorization
	 */
	public void setType(Integer type) {
		this.type = type;
	}

	/**
	 * @return expriration Text of the remaining usage authorization
	 */
	public String getExpirationInfoText() {
		return expirationInfoText;
	}

	/**
	 * @param expirationInfoText expriration Text of the remaining usage authorization
	 */
	public void setExpirationInfoText(String expirationInfoText) {
		this.expirationInfoText = expirationInfoText;
	}

	/**
	 * @return expriration refill url of the remaining usage authorization
	 */
	public String getExpirationInfoRefillUrl() {
		return expirationInfoRefillUrl;
	}

	/**
	 * @param expirationInfoRefillUrl expriration refill url of the remaining usage authorization
	 */
	public void setExpirationInfoRefillUrl(String expirationInfoRefillUrl) {
		this.expirationInfoRefillUrl = expirationInfoRefillUrl;
	}

	/**
	 * @return expriration offer id of the remaining usage authorization
	 */
	public String getExpirationInfoOfferId() {
		return expirationInfoOfferId;
	}

	/**
	 * @param expirationInfoOfferId expriration offer id of the remaining usage authorization
	 */
	public void setExpirationInfoOfferId(String expirationInfoOfferId) {
		this.expirationInfoOfferId = expirationInfoOfferId;
	}

	/**
	 * @return expriration button text of the remaining usage authorization
	 */
	public String getExpirationInfoButtonText() {
		return expirationInfoButtonText;
	}

	/**
	 * @param expirationInfoButtonText expriration button text of the remaining usage authorization
	 */
	public void setExpirationInfoButtonText(String expirationInfoButtonText) {
		this.expirationInfoButtonText = expirationInfoButtonText;
	}

}
