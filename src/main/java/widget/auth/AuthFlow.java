/*
 * Declares the widget's authorization calls: fetch context URLs, then authorize a client.
 */
package widget.auth;

import com.sysabex.dssgate.client.dto.request.AuthorizeRequestDto;

import base.AuthFlowBase;

public interface AuthFlow extends AuthFlowBase {
    void authorize(AuthorizeRequestDto authorizeRequestDto);

    void requestContextUrl();
}
