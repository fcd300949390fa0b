/*
 * Declares the dispatcher screen's authorization calls: fetch context URLs, authorize a client,
 * and submit an authorize result.
 */
package dispatcher.auth;

import com.sysabex.dssgate.client.dto.request.AuthorizeRequestDto;

import base.AuthFlowBase;

public interface DispatcherAuthFlow extends AuthFlowBase {
    void authorize(AuthorizeRequestDto authorizeRequestDto);

    void authorizeResult(AuthorizeRequestDto authorizeRequestDto);

    void requestContextUrl();
}
