/*
 * Declares an empty class with no fields or methods.
 */
package com.meltemex.gnc2.model.loginmodel.response;

public class LogoutResponse {
}
