package com.meltemex.gnc2.models;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * 
 * Second screen push json object.
 * 
 */

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class SecondScreenJsonObject implements Serializable {

	/**
	 * Fields are protected, so subclasses read and set them directly. Every field, timeStamp
	 * included, is kept as a plain String and stored exactly as given, with no parsing or format
	 * check. Under NON_NULL, a field left null is dropped from serialised output rather than
	 * written as null.
	 */
	protected String buttonText;
	protected String contentID;
	protected String description;
	protected String gamificationEngineParameter;
	protected String imageUrl;
	protected String localPushText;
	protected String redirectUrl;
	/**
	 * timeStamp stays text. Comparing two values as strings orders them correctly only if the
	 * sender's format happens to sort that way.
	 */
	protected String timeStamp;

	/**
	 * 
	 * @return The buttonText
	 */
	public String getButtonText() {
		return buttonText;
	}

	/**
	 * 
	 * @param buttonText
	 *            The buttonText
	 */
	public void setButtonText(String buttonText) {
		this.buttonText = buttonText;
	}

	/**
	 * 
	 * @return The contentID
	 */
	public String getContentID() {
		return contentID;
	}

	/**
	 * 
	 * @param contentID
	 *            The contentID
	 */
	public void setContentID(String contentID) {
		this.contentID = contentID;
	}

	/**
	 * 
	 * @return The description
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * 
	 * @param description
	 *            The description
	 */
	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * 
	 * @return The gamificationEngineParameter
	 */
	public String getGamificationEngineParameter() {
		return gamificationEngineParameter;
	}

	/**
	 * 
	 * @param gamificationEngineParameter
	 *            The gamificationEngineParameter
	 */
	public void setGamificationEngineParameter(
			String gamificationEngineParameter) {
		this.gamificationEngineParameter = gamificationEngineParameter;
	}

	/**
	 * 
	 * @return The imageUrl
	 */
	public String getImageUrl() {
		return imageUrl;
	}

	/**
	 * 
	 * @param imageUrl
	 *            The imageUrl
	 */
	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	/**
	 * 
	 * @return The localPushText
	 */
	public String getLocalPushText() {
		return localPushText;
	}

	/**
	 * 
	 * @param localPushText
	 *            The localPushText
	 */
	public void setLocalPushText(String localPushText) {
		this.localPushText = localPushText;
	}

	/**
	 * 
	 * @return The redirectUrl
	 */
	public String getRedirectUrl() {
		return redirectUrl;
	}

	/**
	 * 
	 * @param redirectUrl
	 *            The redirectUrl
	 */
	public void setRedirectUrl(String redirectUrl) {
		this.redirectUrl = redirectUrl;
	}

	/**
	 * 
	 * @return The timeStamp
	 */
	public String getTimeStamp() {
		return timeStamp;
	}

	/**
	 * 
	 * @param timeStamp
	 *            The timeStamp
	 */
	public void setTimeStamp(String timeStamp) {
		this.timeStamp = timeStamp;
	}

}
