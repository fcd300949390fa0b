/*
 * Declares an empty public class with no fields, methods or explicit constructor.
 */
package com.meltemex.gnc2.model.constants;

public class Const {
}
