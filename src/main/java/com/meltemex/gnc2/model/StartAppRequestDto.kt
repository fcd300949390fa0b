/*
 * Declares a class with no properties or methods, so its instances carry no state.
 */
package com.meltemex.gnc2.model

class StartAppRequestDto {
}
