/*
 * Data for an in-app share item: icon URL, link URL, title and type.
 */
package sg.torneto.common.network.api.bean;

public class SdkShareInApp {
    public String iconUrl;
    public String url;
    public String title;
    public String type;
}
