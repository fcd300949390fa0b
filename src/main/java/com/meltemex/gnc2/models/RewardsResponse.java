package com.meltemex.gnc2.models;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;
import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * Each of the three lists is null when the source omits it, and is left out when this is written
 * as JSON.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class RewardsResponse implements Serializable {

	private static final long serialVersionUID = -57431298887502542L;

	/**
	 * Package-private, so other classes in this package can read and replace the lists without the
	 * setters.
	 */
	List<Reward> gncRewards;

	List<Reward> myRewards;

	List<Reward> usedRewards;

	/**
	 * @return List of used Rewards
	 */
	public List<Reward> getUsedRewards() {
		return usedRewards;
	}

	/**
	 * @param usedRewards List of used Rewards
	 */
	public void setUsedRewards(List<Reward> usedRewards) {
		this.usedRewards = usedRewards;
	}

	/**
	 * @return Retrieve rewards redeemed by change user
	 */
	public List<Reward> getMyRewards() {
		return myRewards;
	}

	/**
	 * @param myRewards Rewards redeemed by change user
	 */
	public void setMyRewards(List<Reward> myRewards) {
		this.myRewards = myRewards;
	}

	/**
	 * @return Rewards retrieved by GNC2
	 */
	public List<Reward> getGncRewards() {
		return gncRewards;
	}

	/**
	 * @param gncRewards Rewards retrieved by GNC2
	 */
	public void setGncRewards(List<Reward> gncRewards) {
		this.gncRewards = gncRewards;
	}
}
