/*
 * Empty class with no fields or methods; it holds no state or behaviour.
 */
package com.meltemex.gnc2.utils;

public class AuthAPICaptcha {
}
