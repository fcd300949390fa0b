package com.sysabex.dssgate.client.dto.response;

import com.sysabex.dssgate.client.dto.base.BaseResponseDto;

/** Result of a login step that the server finished (mobile connect, register, e-mail or digital identity). */
public class McLoginResultResponseDto extends BaseResponseDto {
    private static final long serialVersionUID = 1L;
}
