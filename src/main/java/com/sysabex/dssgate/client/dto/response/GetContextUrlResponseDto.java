/*
 * Answer of the getContextUrl GET call. Besides the BaseResponseDto fields it holds one list,
 * which is null if the server sends none.
 */
package com.sysabex.dssgate.client.dto.response;

import com.sysabex.dssgate.client.dto.base.BaseResponseDto;

import java.util.List;

/** The service context of each app. */
public class GetContextUrlResponseDto extends BaseResponseDto {
    private static final long serialVersionUID = 1L;

    private List<ContextUrlAppIdContext> contextUrlAppIdContextList;

    public List<ContextUrlAppIdContext> getContextUrlAppIdContextList() {
        return contextUrlAppIdContextList;
    }
}
