/*
 * Request body of autoLoginForAccount. Its only field, id, is a primitive long, so an unset id
 * goes out as 0.
 */
package com.sysabex.dssgate.client.dto.request;

import com.sysabex.dssgate.client.dto.base.BaseDto;

/** A saved account of this device. */
public class AutoLoginForAccountRequestDto extends BaseDto {
    private static final long serialVersionUID = 1L;

    private long id;

    public void setId(long id) {
        this.id = id;
    }
}
