package com.meltemex.gnc2.models;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * Holds only display texts. Any label the source does not send stays null and is left out when
 * this is written as JSON.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class RemainingAllowencesInfos implements Serializable {

	/**
	 * Kept fixed so that stored instances still deserialize. Changing it breaks reading all of
	 * them.
	 */
	private static final long serialVersionUID = 6407805640618939356L;

	/**
	 * Each label is an independent string with no fallback here. An unset label is returned as
	 * null.
	 */
	private String voiceLabel;

	private String smsLabel;

	private String dataLabel;

	private String otherLabel;

	private String unitLeftLabel;

	private String refreshDateLabel;

	private String limitlessLabel;

	private String title;

	/**
	 * @return label text in my assets page
	 */
	public String getVoiceLabel() {
		return voiceLabel;
	}

	/**
	 * @param voiceLabel label text in my assets page
	 */
	public void setVoiceLabel(String voiceLabel) {
		this.voiceLabel = voiceLabel;
	}

	/**
	 * @return label text in my assets page
	 */
	public String getSmsLabel() {
		return smsLabel;
	}

	/**
	 * @param smsLabel label text in my assets page
	 */
	public void setSmsLabel(String smsLabel) {
		this.smsLabel = smsLabel;
	}

	/**
	 * @return label text in my assets page
	 */
	public String getDataLabel() {
		return dataLabel;
	}

	/**
	 * @param dataLabel label text in my assets page
	 */
	public void setDataLabel(String dataLabel) {
		this.dataLabel = dataLabel;
	}

	/**
	 * @return label text in my assets page
	 */
	public String getOtherLabel() {
		return otherLabel;
	}

	/**
	 * @param otherLabel label text in my assets page
	 */
	public void setOtherLabel(String otherLabel) {
		this.otherLabel = otherLabel;
	}

	/**
	 * @return label text in my assets page
	 */
	public String getUnitLeftLabel() {
		return unitLeftLabel;
	}

	/**
	 * @param unitLeftLabel label text in my assets page
	 */
	public void setUnitLeftLabel(String unitLeftLabel) {
		this.unitLeftLabel = unitLeftLabel;
	}

	/**
	 * @return label text in my assets page
	 */
	public String getRefreshDateLabel() {
		return refreshDateLabel;
	}

	/**
	 * @param refreshDateLabel label text in my assets page
	 */
	public void setRefreshDateLabel(String refreshDateLabel) {
		this.refreshDateLabel = refreshDateLabel;
	}

	/**
	 * @return label text in my assets page
	 */
	public String getLimitlessLabel() {
		return limitlessLabel;
	}

	/**
	 * @param limitlessLabel label text in my assets page
	 */
	public void setLimitlessLabel(String limitlessLabel) {
		this.limitlessLabel = limitlessLabel;
	}

	/**
	 * @return title text in my assets page
	 */
	public String getTitle() {
		return title;
	}

	/**
	 * @param title title text in my assets page
	 */
	public void setTitle(String title) {
		this.title = title;
	}

}
