package com.sysabex.dssgate.client.model;

/**
 * The step the server asks for next (ResultStatusDto.flowType). NONE, EXIT and CONTINUE_LOGIN are
 * handled in place; every other step opens the web login with the url of the response.
 */
public enum FlowType {
    NONE,
    EXIT,
    CONTINUE_LOGIN,
    SHOW_LOGIN_PAGE,
    SHOW_PASSWORD_LOGIN,
    SHOW_MC_LOGIN,
    SHOW_MC_VERIFY,
    SHOW_FORGOTPASSWORD_REGISTERREQUIRED
}
