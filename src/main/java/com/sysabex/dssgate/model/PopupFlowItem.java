/*
 * The constants carry no fields, so any text or layout of a popup has to be chosen by the code
 * that switches on them.
 */
package com.sysabex.dssgate.model;

/** Which popup DGPopupFlowActivity shows. */
public enum PopupFlowItem {
    LOGIN_REGISTERREQUIRED,
    FORGOTPASSWORD_REGISTERREQUIRED,
    DIGITAL_ID_REGISTERREQUIRED,
    DIGITAL_ID_VERIFY_EMAIL_WARN,
    DIGITAL_ID_VERIFY_EMAIL_ERROR
}
