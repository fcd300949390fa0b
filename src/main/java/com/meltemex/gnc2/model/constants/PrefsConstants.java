/*
 * Declares an empty public class. It holds no members and needs no setup.
 */
package com.meltemex.gnc2.model.constants;

public class PrefsConstants {
}
