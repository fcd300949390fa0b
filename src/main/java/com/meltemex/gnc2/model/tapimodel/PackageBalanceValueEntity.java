/*
 * Jackson-mapped holder with the same four PackageBalanceEntity lists and eight labels as
 * PackageBalanceResponse. The two classes share no supertype, so converting between them needs
 * field-by-field copying.
 */
package com.meltemex.gnc2.model.tapimodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.List;

/**
 * Unknown JSON keys are ignored, and null members are dropped when serializing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)

public class PackageBalanceValueEntity {

    /**
     * All four lists start null, and JSON lacking a list leaves it null, so iterate only after a
     * null check.
     */
    private List<PackageBalanceEntity> dataList, otherList, voiceList, smsList;
    private String otherLabel;
    private String title;
    private String refreshDateLabel;
    private String voiceLabel;
    private String unitLeftLabel;
    private String smsLabel;
    private String dataLabel;
    /**
     * The labels are plain Strings with no link to their lists, so a label can be set while its
     * list is null.
     */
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
     * The list getters hand back the stored lists, so a caller's edits change this object.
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

    /**
     * Each list setter replaces the list reference rather than merging with the old list.
     */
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
