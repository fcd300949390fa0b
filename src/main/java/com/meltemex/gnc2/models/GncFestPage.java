/*
 * Holds a festival page's main menu items and two links as a Jackson-mapped serialisable bean,
 * with null fields left out of the output.
 */
package com.meltemex.gnc2.models;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;
import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class GncFestPage implements Serializable {

    private static final long serialVersionUID = 5370846426073328750L;
    /**
     * The setter stores the list reference directly, so the list's own order is the order written
     * to JSON.
     */
    private List<GncFestMenuItem> mainMenuItems;
    /**
     * Both URLs are kept as plain Strings, and nothing checks their format.
     */
    private String buyTicketUrl;
    private String watchCoskuUrl;

    public List<GncFestMenuItem> getMainMenuItems() {
        return mainMenuItems;
    }

    public void setMainMenuItems(List<GncFestMenuItem> mainMenuItems) {
        this.mainMenuItems = mainMenuItems;
    }

    public String getBuyTicketUrl() {
        return buyTicketUrl;
    }

    public void setBuyTicketUrl(String buyTicketUrl) {
        this.buyTicketUrl = buyTicketUrl;
    }

    public String getWatchCoskuUrl() {
        return watchCoskuUrl;
    }

    public void setWatchCoskuUrl(String watchCoskuUrl) {
        this.watchCoskuUrl = watchCoskuUrl;
    }

}
