/*
 * Adds no fields to BaseResponseDto, so the outcome of logout is read only through the common
 * response fields.
 */
package com.sysabex.dssgate.client.dto.response;

import com.sysabex.dssgate.client.dto.base.BaseResponseDto;

/** Answer of logout. */
public class LogoutResponseDto extends BaseResponseDto {
    private static final long serialVersionUID = 1L;
}
