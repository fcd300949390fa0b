/*
 * Configuration payload returned by the SDK config request and delivered to the getSdkConfig
 * listener. The top level holds app identity, language, default theme name and a crash-check flag,
 * plus lists of themes and menu entries. Nested types describe game center, feature switches,
 * themes, menus and localised titles. All fields are public and filled by JSON mapping.
 */
package sg.torneto.common.network.api.bean;

import java.util.List;

public class SdkInfo {
    public String appId;
    public String appCode;
    public String appName;
    public String appIcon;
    public String lang;
    public String defaultTheme;
    public boolean checkAndroidCrash;
    public List<Theme> theme;
    public List<Menu> menu;
    public GameCenter gameCenter;
    public Feature feature;


    /**
     * Only talk is a field here; Share and UC are nested types with no field in Feature that holds
     * them.
     */
    public static class Feature {
        public static class Talk {
            public boolean enabled;
            public String key;
            public String secret;
        }

        public static class Share {
            public boolean enabled;
        }

        public static class UC {
            public boolean enabled;
            public boolean appLoginEnabled;
        }

        public Talk talk;
    }

    /**
     * One localised string: lang names the language and values holds the text, used by the title
     * lists of GameCenter and Menu.
     */
    public static class Title {
        public String lang;
        public String values;
    }

    /**
     * Colours are kept as strings, exactly as received, with no parsing here.
     */
    public static class Theme {
        public String name;
        public String primaryColor;
        public String statusBarColor;
        public String statusTitleColor;
        public String textColor;
    }

    public static class GameCenter {
        public String url;
        public List<Title> title;
    }

    /**
     * TYPE_H5 and TYPE_IM are the values that type is compared against.
     */
    public static class Menu {
        public static final String TYPE_H5 = "h5";
        public static final String TYPE_IM = "im";
        public String type; // 类型，目前仅支持 h5和im
        public String icon; // 图标
        public String url; // 对应的url
        public List<Title> title; // 标题

        public String yimAppKey;
        public String yimSecretKey;

        /**
         * Sets only type and url, leaving icon, title and both key fields null.
         */
        public Menu(String type, String url) {
            this.type = type;
            this.url = url;
        }

        public Menu() {}
    }

}
