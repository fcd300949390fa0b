/*
 * Jackson-mapped response grouping package balances into four lists with eight label strings, each
 * a plain field behind a getter and setter. Its fields match PackageBalanceValueEntity member for
 * member, but the types are unrelated, so moving data between them means copying each field.
 */
package com.meltemex.gnc2.model.tapimodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.List;

/**
 * Unknown JSON properties are skipped rather than causing a failure, and null fields are left out
 * when writing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class PackageBalanceResponse {



    /**
     * One declaration gives all four lists the same type and a null default, so a category missing
     * from the JSON stays null, not empty.
     */
    private List<PackageBalanceEntity> dataList, otherList, voiceList, smsList;
    private String otherLabel;
    private String title;
    private String refreshDateLabel;
    private String voiceLabel;
    private String unitLeftLabel;
    private String smsLabel;
    private String dataLabel;
    private String limitlessLabel;

    public void setDataList(List<PackageBalanceEntity> dataList) {
        this.dataList = dataList;
    }

    public void setOtherList(List<PackageBalanceEntity> otherList) {
        this.otherList = otherList;
    }

    public void setOtherLabel(String otherLabel) {
        this.otherLabel = otherLabel;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setRefreshDateLabel(String refreshDateLabel) {
        this.refreshDateLabel = refreshDateLabel;
    }

    public void setVoiceLabel(String voiceLabel) {
        this.voiceLabel = voiceLabel;
    }

    public void setUnitLeftLabel(String unitLeftLabel) {
        this.unitLeftLabel = unitLeftLabel;
    }

    public void setSmsLabel(String smsLabel) {
        this.smsLabel = smsLabel;
    }

    public void setDataLabel(String dataLabel) {
        this.dataLabel = dataLabel;
    }

    public void setLimitlessLabel(String limitlessLabel) {
        this.limitlessLabel = limitlessLabel;
    }

    /**
     * The getters return the stored lists themselves, so edits made by a caller change this
     * response.
     */
    public List<PackageBalanceEntity> getDataList() {
        return dataList;
    }

    public List<PackageBalanceEntity> getOtherList() {
        return otherList;
    }

    public String getOtherLabel() {
        return otherLabel;
    }

    public String getTitle() {
        return title;
    }

    public String getRefreshDateLabel() {
        return refreshDateLabel;
    }

    public String getVoiceLabel() {
        return voiceLabel;
    }

    public String getUnitLeftLabel() {
        return unitLeftLabel;
    }

    public String getSmsLabel() {
        return smsLabel;
    }

    public List<PackageBalanceEntity> getVoiceList() {
        return voiceList;
    }

    public void setVoiceList(List<PackageBalanceEntity> voiceList) {
        this.voiceList = voiceList;
    }

    public List<PackageBalanceEntity> getSmsList() {
        return smsList;
    }

    public void setSmsList(List<PackageBalanceEntity> smsList) {
        this.smsList = smsList;
    }

    public String getDataLabel() {
        return dataLabel;
    }

    public String getLimitlessLabel() {
        return limitlessLabel;
    }
}
