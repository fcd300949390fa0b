/*
 * Region entry that Jackson fills from the app config. As a BaseDto it is Serializable, and
 * Jackson reads its fields directly. There are setters for regionCode, countryName and
 * countryIsoCode but none for id or countryNameEn, so a RegionCode built by hand keeps id at 0 and
 * countryNameEn at null.
 */
package com.sysabex.dssgate.client.model;

import com.sysabex.dssgate.client.dto.base.BaseDto;

/** A country dialling code of the app config's region list. */
public class RegionCode extends BaseDto {
    private static final long serialVersionUID = 1L;

    private int id;
    private String regionCode;
    private String countryName;
    private String countryNameEn;
    private String countryIsoCode;

    public int getId() {
        return id;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getCountryNameEn() {
        return countryNameEn;
    }

    public String getCountryIsoCode() {
        return countryIsoCode;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setCountryIsoCode(String countryIsoCode) {
        this.countryIsoCode = countryIsoCode;
    }
}
