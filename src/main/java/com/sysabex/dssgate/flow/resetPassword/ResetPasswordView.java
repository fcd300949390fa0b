/*
 * Empty type that the fragment implements and the presenter stores it as.
 */
package com.sysabex.dssgate.flow.resetPassword;

public interface ResetPasswordView {
}
