/*
 * Enumerates button design kinds, each passing a string identical to its name.
 */
package com.sysabex.data.network.dto.button

enum class ButtonDesignType(designType: String){
    PRIMARY("PRIMARY"),
    SECONDARY("SECONDARY"),
    SLIDE("SLIDE"),
    SLIDEQR("SLIDEQR"),
    APP2GALRATOR("APP2GALRATOR")
}
