package com.sysabex.dssgate.client.dto.response;

import com.sysabex.dssgate.client.dto.base.BaseResponseDto;

/** Answer of a password reset start. */
public class PasswordResetStartResponseDto extends BaseResponseDto {
    private static final long serialVersionUID = 1L;
}
