/*
 * Returned by mcVerifyResult. It holds only the resultStatus, loginToken, clientSecret and url of
 * BaseResponseDto.
 */
package com.sysabex.dssgate.client.dto.response;

import com.sysabex.dssgate.client.dto.base.BaseResponseDto;

/** Result of a mobile-connect verification. */
public class McVerifyResultResponseDto extends BaseResponseDto {
    private static final long serialVersionUID = 1L;
}
