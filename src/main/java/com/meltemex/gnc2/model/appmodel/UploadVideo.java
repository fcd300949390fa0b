/*
 * Carries one uploaded video record for Gson, with user identity, media ids, URL, status, creation
 * time and a set of text fields. Gson fills it through the no-argument constructor and the field
 * names. The two constructors with arguments let code build a full or partial record directly.
 */
package com.meltemex.gnc2.model.appmodel;

import com.google.gson.annotations.SerializedName;

public class UploadVideo {

  private String msisdn;
  private String name;
  private String surname;
  /**
   * Gson binds the JSON keys "medianovaId" and "medianovaID" to two separate fields, so a payload
   * can carry both. The annotations pin those exact keys even if a field is renamed.
   */
  @SerializedName("medianovaId")
  private String medianovaId;
  @SerializedName("medianovaID")
  private String medianovaID;

  private String url;
  /**
   * Primitive int, so it reads 0 when the JSON has no status key or a partial constructor was
   * used.
   */
  private int status;
  private String created;
  private String educationStatus;
  private String educationDetail;
  private String explanation;
  @SerializedName("userMsisdn")
  private String userMsisdn;

  /**
   * No-argument constructor that Gson uses to create the object before it sets the fields.
   */
  public UploadVideo() {}

  /**
   * Every field is set from an argument. medianovaId comes before medianovaID and both are
   * Strings, so swapped arguments still compile and are stored in the wrong fields.
   */
  public UploadVideo(
          String msisdn,
          String name,
          String surname,
          String medianovaId,
          String medianovaID,
          String url,
          int status,
          String created,
          String educationStatus,
          String educationDetail,
          String explanation,
          String userMsisdn) {
    this.msisdn = msisdn;
    this.name = name;
    this.surname = surname;
    this.medianovaId = medianovaId;
    this.medianovaID = medianovaID;
    this.url = url;
    this.status = status;
    this.created = created;
    this.educationStatus = educationStatus;
    this.educationDetail = educationDetail;
    this.explanation = explanation;
    this.userMsisdn = userMsisdn;
  }

  /**
   * Partial constructor. surname, medianovaId, url and created stay null and status stays 0. Only
   * the capital-ID variant of the media id is set.
   */
  public UploadVideo(
          String msisdn,
          String name,
          String medianovaID,
          String educationStatus,
          String educationDetail,
          String explanation,
          String userMsisdn) {
    this.msisdn = msisdn;
    this.name = name;
    this.medianovaID = medianovaID;
    this.educationStatus = educationStatus;
    this.educationDetail = educationDetail;
    this.explanation = explanation;
    this.userMsisdn = userMsisdn;
  }

  public String getMsisdn() {
    return msisdn;
  }

  public void setMsisdn(String msisdn) {
    this.msisdn = msisdn;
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

  public String getMedianovaId() {
    return medianovaId;
  }

  public void setMedianovaId(String medianovaId) {
    this.medianovaId = medianovaId;
  }

  public String getUrl() {
    return url;
  }

  public void setUrl(String url) {
    this.url = url;
  }

  public int getStatus() {
    return status;
  }

  public void setStatus(int status) {
    this.status = status;
  }

  public String getCreated() {
    return created;
  }

  public void setCreated(String created) {
    this.created = created;
  }

  public String getEducationStatus() {
    return educationStatus;
  }

  public void setEducationStatus(String educationStatus) {
    this.educationStatus = educationStatus;
  }

  public String getEducationDetail() {
    return educationDetail;
  }

  public void setEducationDetail(String educationDetail) {
    this.educationDetail = educationDetail;
  }

  public String getExplanation() {
    return explanation;
  }

  public void setExplanation(String explanation) {
    this.explanation = explanation;
  }

  public String getMedianovaID() {
    return medianovaID;
  }

  public void setMedianovaID(String medianovaID) {
    this.medianovaID = medianovaID;
  }

  public String getUserMsisdn() {
    return userMsisdn;
  }

  public void setUserMsisdn(String userMsisdn) {
    this.userMsisdn = userMsisdn;
  }
}
