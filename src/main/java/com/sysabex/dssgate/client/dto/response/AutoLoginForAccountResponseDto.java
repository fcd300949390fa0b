package com.sysabex.dssgate.client.dto.response;

import com.sysabex.dssgate.client.dto.base.BaseResponseDto;

/** Answer of an auto login with a saved account. */
public class AutoLoginForAccountResponseDto extends BaseResponseDto {
    private static final long serialVersionUID = 1L;
}
