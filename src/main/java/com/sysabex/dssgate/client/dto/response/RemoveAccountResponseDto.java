package com.sysabex.dssgate.client.dto.response;

import com.sysabex.dssgate.client.dto.base.BaseResponseDto;

/** Answer of removing a saved account. */
public class RemoveAccountResponseDto extends BaseResponseDto {
    private static final long serialVersionUID = 1L;
}
