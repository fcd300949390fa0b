/*
 * Enumerates home page section designs; Jackson maps each constant to and from the JSON string in
 * its @JsonProperty.
 */
package com.sysabex.data.network.dto.homePage

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * value holds the same string as each constant's JSON name.
 */
enum class HomePageDesignType(val value: String) {
    @JsonProperty("HeroBanner")
    HERO_BANNER("HeroBanner"),

    @JsonProperty("News")
    NEWS("News"),

    @JsonProperty("BottomBar")
    BOTTOM_BAR("BottomBar"),

    @JsonProperty("Highlights")
    HIGHLIGHTS("Highlights"),

    @JsonProperty("Advantages")
    ADVANTAGES("Advantages"),

    @JsonProperty("CrackBall")
    CRACK_BALL("CrackBall");
}
