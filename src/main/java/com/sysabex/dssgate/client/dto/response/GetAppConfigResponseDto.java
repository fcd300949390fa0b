package com.sysabex.dssgate.client.dto.response;

import com.sysabex.dssgate.client.dto.base.BaseResponseDto;
import com.sysabex.dssgate.client.model.RegionCode;

import java.util.HashMap;
import java.util.List;

/**
 * Settings and texts of the native login screens. configMap holds the texts under
 * "<language>.<key>" (see AppConfig.getMessage); defaultRegion is the id of a region of
 * regionCodeList.
 */
public class GetAppConfigResponseDto extends BaseResponseDto {
    private static final long serialVersionUID = 1L;

    private HashMap<String, String> configMap;
    private List<RegionCode> regionCodeList;
    private int defaultRegion;
    private boolean rememberMeChecked;
    private boolean showRegion;
    private boolean showRegister;
    private boolean registerEmailOptional;

    public HashMap<String, String> getConfigMap() {
        return configMap;
    }

    public List<RegionCode> getRegionCodeList() {
        return regionCodeList;
    }

    public int getDefaultRegion() {
        return defaultRegion;
    }

    public boolean isRememberMeChecked() {
        return rememberMeChecked;
    }

    public boolean isShowRegion() {
        return showRegion;
    }

    public boolean isShowRegister() {
        return showRegister;
    }

    public boolean isRegisterEmailOptional() {
        return registerEmailOptional;
    }
}
