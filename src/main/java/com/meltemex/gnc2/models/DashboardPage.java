/*
 * Gathers dashboard content into one serialisable bean that Jackson maps through its accessor
 * pairs: allowance summaries, last usage, bills, and recommended objects with their header. Each
 * setter keeps the reference it is given. A caller that changes a list after setting it therefore
 * changes this page too.
 */
package com.meltemex.gnc2.models;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;
import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class DashboardPage implements Serializable {

    private static final long serialVersionUID = 5386107543122931579L;
    /**
     * HomePage declares properties with the same names and types for this field and for
     * remainingAllowances, so both pages emit these values under matching JSON keys.
     */
    private RemainingAllowencesInfos remainingAllowanceInfos;
    /**
     * A null list leaves the key out, while an empty list is still written as [].
     */
    private List<RemainingAllowances> remainingAllowances;
    private LastUsage lastUsage;
    private List<Bill> bills;
    /**
     * Jackson writes the list in its iteration order, so the order the caller builds is the order
     * clients receive.
     */
    private List<RecommendedObject> recommendedObjects;
    private String recommendedObjectsHeader;

    public String getRecommendedObjectsHeader() {
        return recommendedObjectsHeader;
    }

    public void setRecommendedObjectsHeader(String recommendedObjectsHeader) {
        this.recommendedObjectsHeader = recommendedObjectsHeader;
    }

    public List<RecommendedObject> getRecommendedObjects() {
        return recommendedObjects;
    }

    public void setRecommendedObjects(List<RecommendedObject> recommendedObjects) {
        this.recommendedObjects = recommendedObjects;
    }

    public LastUsage getLastUsage() {
        return lastUsage;
    }

    public void setLastUsage(LastUsage lastUsage) {
        this.lastUsage = lastUsage;
    }

    public RemainingAllowencesInfos getRemainingAllowanceInfos() {
        return remainingAllowanceInfos;
    }

    public void setRemainingAllowanceInfos(RemainingAllowencesInfos remainingAllowanceInfos) {
        this.remainingAllowanceInfos = remainingAllowanceInfos;
    }

    public List<RemainingAllowances> getRemainingAllowances() {
        return remainingAllowances;
    }

    public void setRemainingAllowances(List<RemainingAllowances> remainingAllowances) {
        this.remainingAllowances = remainingAllowances;
    }

    public List<Bill> getBills() {
        return bills;
    }

    public void setBills(List<Bill> bills) {
        this.bills = bills;
    }

}
