/*
 * Describes one crowdsource entry for JSON and Java serialization, mixing nullable wrapper and
 * String fields with a single primitive flag. No accessor checks counts against the limit or keeps
 * any other rule between fields. Each accessor stores or returns exactly what it is given.
 */
package com.meltemex.gnc2.models;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class CrowdSource implements Serializable {

	private static final long serialVersionUID = -8172264415607524248L;
	private String badgeId;
        /**
         * The remaining time is kept as a String, so no time arithmetic happens here.
         */
        private String remainingTime;
        /**
         * This is a primitive boolean, so it is always written, as false when never set. Jackson
         * takes the key closed from isClosed.
         */
        private boolean closed;
	/**
	 * The Integer wrappers let a missing value stay null rather than read as 0, and NON_NULL then
	 * omits it from the output.
	 */
	private Integer alreadyJoinedOrder;
	/**
	 * crowdLimit, committersCount, image and availableTo share names and types with
	 * CrowdsourceBadgeForClient, so both classes produce the same JSON keys for these four.
	 */
	private Integer crowdLimit;
	private Integer committersCount;
	private String image;
	private String availableTo;
        private String name;
	private String behaviorKey;
	private String tip;

        public String getRemainingTime() {
            return remainingTime;
        }

        public void setRemainingTime(String remainingTime) {
            this.remainingTime = remainingTime;
        }
        
        public boolean isClosed() {
            return closed;
        }

        public void setClosed(boolean closed) {
            this.closed = closed;
        }

        public String getBadgeId() {
            return badgeId;
        }

        public void setBadgeId(String badgeId) {
            this.badgeId = badgeId;
        }
        
	public Integer getAlreadyJoinedOrder() {
		return alreadyJoinedOrder;
	}

	public void setAlreadyJoinedOrder(Integer alreadyJoinedOrder) {
		this.alreadyJoinedOrder = alreadyJoinedOrder;
	}

	public Integer getCrowdLimit() {
		return crowdLimit;
	}

	public void setCrowdLimit(Integer crowdLimit) {
		this.crowdLimit = crowdLimit;
	}

	public Integer getCommittersCount() {
		return committersCount;
	}

	public void setCommittersCount(Integer committersCount) {
		this.committersCount = committersCount;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getAvailableTo() {
		return availableTo;
	}

	public void setAvailableTo(String availableTo) {
		this.availableTo = availableTo;
	}

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

	public String getBehaviorKey() {
		return behaviorKey;
	}

	public void setBehaviorKey(String behaviorKey) {
		this.behaviorKey = behaviorKey;
	}

	public String getTip() {
		return tip;
	}

	public void setTip(String tip) {
		this.tip = tip;
	}
            
        
        
}
