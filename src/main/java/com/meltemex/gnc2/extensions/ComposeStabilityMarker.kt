/*
 * Declares an empty class with no fields, constructor parameters or methods.
 */
package com.meltemex.gnc2.extensions

class ComposeStabilityMarker
