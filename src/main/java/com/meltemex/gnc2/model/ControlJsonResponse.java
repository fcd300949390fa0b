/*
 * Holds a per-platform control document as a tree of mutable beans: the root carries one Android
 * and one iOS branch, and each branch carries three independent update flags, the parameters for a
 * forced update and the texts for three popups. Every class has an implicit no-argument
 * constructor and getter/setter pairs over private fields. Every nested class is static, so each
 * level can be created and filled without an enclosing instance. Unset booleans read false, the
 * Android version code reads 0 and unset references read null, so a caller walking from the root
 * to a popup title must handle null at each step.
 */
package com.meltemex.gnc2.model;

public class ControlJsonResponse {

    /**
     * Either branch may be null when it was never set; the two branch types share no supertype, so
     * code handling both has to read each one separately.
     */
    private AndroidBean android;
    private IosBean ios;

    public AndroidBean getAndroid() {
        return android;
    }

    /**
     * Returns the stored iOS branch, or null if setIos was never called.
     */
    public IosBean getIos() {
        return ios;
    }

    /**
     * Setters store the given reference directly, so later changes made through the passed bean
     * show through this root.
     */
    public void setAndroid(AndroidBean android) {
        this.android = android;
    }

    public void setIos(IosBean ios) {
        this.ios = ios;
    }

    /**
     * The three flags are separate booleans and nothing here keeps them exclusive, so all three
     * can be true at once, and a flag can be true while the matching popup or parameters object is
     * null.
     */
    public static class AndroidBean {

        private ForceUpdateParametersBean forceUpdateParameters;
        private PopupsBean popups;
        private boolean isForceUpdate;

        public ForceUpdateParametersBean getForceUpdateParameters() {
            return forceUpdateParameters;
        }

        public PopupsBean getPopups() {
            return popups;
        }

        /**
         * The getter names repeat the is prefix because the fields themselves start with is;
         * renaming either side changes the property names derived from these accessors.
         */
        public boolean isIsForceUpdate() {
            return isForceUpdate;
        }

        public boolean isIsNormalUpdate() {
            return isNormalUpdate;
        }

        /**
         * These two fields are declared after the getters that read them, which Java allows
         * because field scope covers the whole class body.
         */
        private boolean isNormalUpdate;
        private boolean isUnderConstruction;

        public boolean isIsUnderConstruction() {
            return isUnderConstruction;
        }

        public void setForceUpdateParameters(ForceUpdateParametersBean forceUpdateParameters) {
            this.forceUpdateParameters = forceUpdateParameters;
        }

        public void setPopups(PopupsBean popups) {
            this.popups = popups;
        }

        /**
         * Setting one flag touches only that flag; it neither clears the others nor checks that
         * popups are present.
         */
        public void setIsForceUpdate(boolean isForceUpdate) {
            this.isForceUpdate = isForceUpdate;
        }

        public void setIsNormalUpdate(boolean isNormalUpdate) {
            this.isNormalUpdate = isNormalUpdate;
        }

        public void setIsUnderConstruction(boolean isUnderConstruction) {
            this.isUnderConstruction = isUnderConstruction;
        }

        /**
         * Target data for a forced update on Android; the version code is an int that reads 0 when
         * unset, so a comparison cannot tell an absent value from zero.
         */
        public static class ForceUpdateParametersBean {

            private int androidAppVersionCode;
            private String packageName;
            private String targetPackageUrl;

            public int getAndroidAppVersionCode() {
                return androidAppVersionCode;
            }

            public String getPackageName() {
                return packageName;
            }

            public String getTargetPackageUrl() {
                return targetPackageUrl;
            }

            /**
             * Any int is accepted, including zero and negatives; no range is checked.
             */
            public void setAndroidAppVersionCode(int androidAppVersionCode) {
                this.androidAppVersionCode = androidAppVersionCode;
            }

            public void setPackageName(String packageName) {
                this.packageName = packageName;
            }

            /**
             * The URL is kept as a raw string with no format check.
             */
            public void setTargetPackageUrl(String targetPackageUrl) {
                this.targetPackageUrl = targetPackageUrl;
            }
        }

        /**
         * Popup texts, one bean per update case; each is a separate reference and may be null
         * independently of the flag that selects it.
         */
        public static class PopupsBean {

            private ForceUpdateBean forceUpdate;
            private NormalUpdateBean normalUpdate;
            private UnderConsBean underCons;

            public ForceUpdateBean getForceUpdate() {
                return forceUpdate;
            }

            public NormalUpdateBean getNormalUpdate() {
                return normalUpdate;
            }

            public UnderConsBean getUnderCons() {
                return underCons;
            }

            public void setForceUpdate(ForceUpdateBean forceUpdate) {
                this.forceUpdate = forceUpdate;
            }

            public void setNormalUpdate(NormalUpdateBean normalUpdate) {
                this.normalUpdate = normalUpdate;
            }

            /**
             * Setting one popup leaves the other two untouched.
             */
            public void setUnderCons(UnderConsBean underCons) {
                this.underCons = underCons;
            }

            /**
             * Forced-update popup with a single button title, unlike the normal-update popup,
             * which offers both an action and a skip label.
             */
            public static class ForceUpdateBean {

                private String buttonTitle;
                private String description;
                private String title;

                public String getButtonTitle() {
                    return buttonTitle;
                }

                public String getDescription() {
                    return description;
                }

                public String getTitle() {
                    return title;
                }

                public void setButtonTitle(String buttonTitle) {
                    this.buttonTitle = buttonTitle;
                }

                public void setDescription(String description) {
                    this.description = description;
                }

                public void setTitle(String title) {
                    this.title = title;
                }
            }

            /**
             * Normal-update popup carries two button labels, buttonTitleAction and
             * buttonTitleSkip, the only popup type here with a second choice.
             */
            public static class NormalUpdateBean {

                private String buttonTitleAction;
                private String buttonTitleSkip;
                private String description;
                private String title;

                public String getButtonTitleAction() {
                    return buttonTitleAction;
                }

                public String getButtonTitleSkip() {
                    return buttonTitleSkip;
                }

                public String getDescription() {
                    return description;
                }

                public String getTitle() {
                    return title;
                }

                public void setButtonTitleAction(String buttonTitleAction) {
                    this.buttonTitleAction = buttonTitleAction;
                }

                public void setButtonTitleSkip(String buttonTitleSkip) {
                    this.buttonTitleSkip = buttonTitleSkip;
                }

                public void setDescription(String description) {
                    this.description = description;
                }

                public void setTitle(String title) {
                    this.title = title;
                }
            }

            /**
             * Under-construction popup text: the same three fields as the forced-update popup but
             * a distinct type, so the two are not interchangeable.
             */
            public static class UnderConsBean {

                private String buttonTitle;
                private String description;
                private String title;

                public String getButtonTitle() {
                    return buttonTitle;
                }

                public String getDescription() {
                    return description;
                }

                public String getTitle() {
                    return title;
                }

                public void setButtonTitle(String buttonTitle) {
                    this.buttonTitle = buttonTitle;
                }

                public void setDescription(String description) {
                    this.description = description;
                }

                public void setTitle(String title) {
                    this.title = title;
                }
            }
        }
    }

    /**
     * The iOS branch mirrors the Android one field for field, but every nested type carries an X
     * suffix, so Android and iOS beans are distinct types and cannot be assigned to each other.
     */
    public static class IosBean {

        private ForceUpdateParametersBeanX forceUpdateParameters;
        private PopupsBeanX popups;
        private boolean isForceUpdate;

        public ForceUpdateParametersBeanX getForceUpdateParameters() {
            return forceUpdateParameters;
        }

        public PopupsBeanX getPopups() {
            return popups;
        }

        /**
         * Same doubled is prefix as on the Android side; each of the three flags reads false until
         * set.
         */
        public boolean isIsForceUpdate() {
            return isForceUpdate;
        }

        public boolean isIsNormalUpdate() {
            return isNormalUpdate;
        }

        /**
         * Declared after their getters, as in the Android branch.
         */
        private boolean isNormalUpdate;
        private boolean isUnderConstruction;

        public boolean isIsUnderConstruction() {
            return isUnderConstruction;
        }

        public void setForceUpdateParameters(ForceUpdateParametersBeanX forceUpdateParameters) {
            this.forceUpdateParameters = forceUpdateParameters;
        }

        public void setPopups(PopupsBeanX popups) {
            this.popups = popups;
        }

        public void setIsForceUpdate(boolean isForceUpdate) {
            this.isForceUpdate = isForceUpdate;
        }

        public void setIsNormalUpdate(boolean isNormalUpdate) {
            this.isNormalUpdate = isNormalUpdate;
        }

        public void setIsUnderConstruction(boolean isUnderConstruction) {
            this.isUnderConstruction = isUnderConstruction;
        }

        /**
         * Here the version code is a String rather than an int, so it reads null when unset and
         * has to be parsed or compared as text, not numerically as on Android.
         */
        public static class ForceUpdateParametersBeanX {

            private String iosAppVersionCode;
            private String packageName;
            private String targetPackageUrl;

            public String getIosAppVersionCode() {
                return iosAppVersionCode;
            }

            public String getPackageName() {
                return packageName;
            }

            public String getTargetPackageUrl() {
                return targetPackageUrl;
            }

            /**
             * Stores any string, including null or empty, without checking that it holds a number.
             */
            public void setIosAppVersionCode(String iosAppVersionCode) {
                this.iosAppVersionCode = iosAppVersionCode;
            }

            public void setPackageName(String packageName) {
                this.packageName = packageName;
            }

            public void setTargetPackageUrl(String targetPackageUrl) {
                this.targetPackageUrl = targetPackageUrl;
            }
        }

        /**
         * The same three popup slots as on Android, each nullable on its own.
         */
        public static class PopupsBeanX {

            private ForceUpdateBeanX forceUpdate;
            private NormalUpdateBeanX normalUpdate;
            private UnderConsBeanX underCons;

            public ForceUpdateBeanX getForceUpdate() {
                return forceUpdate;
            }

            public NormalUpdateBeanX getNormalUpdate() {
                return normalUpdate;
            }

            public UnderConsBeanX getUnderCons() {
                return underCons;
            }

            public void setForceUpdate(ForceUpdateBeanX forceUpdate) {
                this.forceUpdate = forceUpdate;
            }

            public void setNormalUpdate(NormalUpdateBeanX normalUpdate) {
                this.normalUpdate = normalUpdate;
            }

            public void setUnderCons(UnderConsBeanX underCons) {
                this.underCons = underCons;
            }

            /**
             * Single-button forced-update popup for iOS; its field set matches ForceUpdateBean
             * exactly.
             */
            public static class ForceUpdateBeanX {

                private String buttonTitle;
                private String description;
                private String title;

                public String getButtonTitle() {
                    return buttonTitle;
                }

                public String getDescription() {
                    return description;
                }

                public String getTitle() {
                    return title;
                }

                public void setButtonTitle(String buttonTitle) {
                    this.buttonTitle = buttonTitle;
                }

                public void setDescription(String description) {
                    this.description = description;
                }

                public void setTitle(String title) {
                    this.title = title;
                }
            }

            /**
             * Two-button normal-update popup for iOS, with separate action and skip labels.
             */
            public static class NormalUpdateBeanX {

                private String buttonTitleAction;
                private String buttonTitleSkip;
                private String description;
                private String title;

                public String getButtonTitleAction() {
                    return buttonTitleAction;
                }

                public String getButtonTitleSkip() {
                    return buttonTitleSkip;
                }

                public String getDescription() {
                    return description;
                }

                public String getTitle() {
                    return title;
                }

                public void setButtonTitleAction(String buttonTitleAction) {
                    this.buttonTitleAction = buttonTitleAction;
                }

                public void setButtonTitleSkip(String buttonTitleSkip) {
                    this.buttonTitleSkip = buttonTitleSkip;
                }

                public void setDescription(String description) {
                    this.description = description;
                }

                public void setTitle(String title) {
                    this.title = title;
                }
            }

            /**
             * Under-construction popup for iOS with a title, a description and one button title,
             * each null until set.
             */
            public static class UnderConsBeanX {

                private String buttonTitle;
                private String description;
                private String title;

                public String getButtonTitle() {
                    return buttonTitle;
                }

                public String getDescription() {
                    return description;
                }

                public String getTitle() {
                    return title;
                }

                public void setButtonTitle(String buttonTitle) {
                    this.buttonTitle = buttonTitle;
                }

                public void setDescription(String description) {
                    this.description = description;
                }

                public void setTitle(String title) {
                    this.title = title;
                }
            }
        }
    }
}
