/*
 * Holds seven independent text values for a remaining-usage view, each behind a getter and setter
 * that store and return the given String unchanged, starting null until set.
 */
package com.meltemex.gnc2.model.appmodel;

public class RemainingUsages {

private String remainingUsagesInternet;
private String remainingUsagesVoice;
private String remainingUsagesSms;
/**
 * The two add-package fields keep the spelling remainginUsages. Under JavaBeans naming their
 * property names come from these accessor names exactly, so renaming a getter or setter changes
 * the property name any bean-based reader sees.
 */
private String remainginUsagesAddPackagesButtonTitle;
private String remainginUsagesAddPackagesButtonUrl;
/**
 * remainingUsagesStartEndTime holds one String, not two times, so any split into start and end, or
 * any date parsing, happens outside this class.
 */
private String remainingUsagesStartEndTime;
private String remainingUsagesOther;

public String getRemainingUsagesInternet() {
return remainingUsagesInternet;
}

public void setRemainingUsagesInternet(String remainingUsagesInternet) {
this.remainingUsagesInternet = remainingUsagesInternet;
}

public String getRemainingUsagesVoice() {
return remainingUsagesVoice;
}

public void setRemainingUsagesVoice(String remainingUsagesVoice) {
this.remainingUsagesVoice = remainingUsagesVoice;
}

public String getRemainingUsagesSms() {
return remainingUsagesSms;
}

public void setRemainingUsagesSms(String remainingUsagesSms) {
this.remainingUsagesSms = remainingUsagesSms;
}

public String getRemainginUsagesAddPackagesButtonTitle() {
return remainginUsagesAddPackagesButtonTitle;
}

public void setRemainginUsagesAddPackagesButtonTitle(String remainginUsagesAddPackagesButtonTitle) {
this.remainginUsagesAddPackagesButtonTitle = remainginUsagesAddPackagesButtonTitle;
}

public String getRemainginUsagesAddPackagesButtonUrl() {
return remainginUsagesAddPackagesButtonUrl;
}

public void setRemainginUsagesAddPackagesButtonUrl(String remainginUsagesAddPackagesButtonUrl) {
this.remainginUsagesAddPackagesButtonUrl = remainginUsagesAddPackagesButtonUrl;
}

public String getRemainingUsagesStartEndTime() {
return remainingUsagesStartEndTime;
}

public void setRemainingUsagesStartEndTime(String remainingUsagesStartEndTime) {
this.remainingUsagesStartEndTime = remainingUsagesStartEndTime;
}

public String getRemainingUsagesOther() {
return remainingUsagesOther;
}

public void setRemainingUsagesOther(String remainingUsagesOther) {
this.remainingUsagesOther = remainingUsagesOther;
}

}
