/*
 * Jackson response that groups rewards into three lists: my rewards, gnc rewards and used rewards.
 * The element type is the Reward class from the tapimodel package, not the appmodel Reward, so
 * these lists cannot hold appmodel Reward objects.
 */
package com.meltemex.gnc2.model.appmodel.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.meltemex.gnc2.model.tapimodel.Reward;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * NON_NULL leaves null lists out when Jackson writes the object. ignoreUnknown skips extra JSON
 * properties when Jackson reads it. A list that is missing from the input stays null, not empty.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class RewardResponse implements Serializable {

    /**
     * Pins the serialized form's version, so compatible changes do not break deserializing earlier
     * instances.
     */
    private static final long serialVersionUID = -57431298887502542L;

    private ArrayList<Reward> myRewards;
    private ArrayList<Reward> gncRewards;
    private ArrayList<Reward> usedRewards;

    public ArrayList<Reward> getMyRewards() {
        return myRewards;
    }

    public void setMyRewards(ArrayList<Reward> myRewards) {
        this.myRewards = myRewards;
    }

    public ArrayList<Reward> getGncRewards() {
        return gncRewards;
    }

    public void setGncRewards(ArrayList<Reward> gncRewards) {
        this.gncRewards = gncRewards;
    }

    public ArrayList<Reward> getUsedRewards() {
        return usedRewards;
    }

    public void setUsedRewards(ArrayList<Reward> usedRewards) {
        this.usedRewards = usedRewards;
    }
}
