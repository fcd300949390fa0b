package com.meltemex.gnc2.models;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;
import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * Null fields are left out when this is written as JSON. The int counters are primitives, so they
 * are never null and are always written, as 0 when nothing set them.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class ProfilePage implements Serializable {

	/**
	 * Kept fixed so instances stored before a compatible field change still read back. Changing it
	 * makes every stored instance fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = -5404019559309694088L;

	/**
	 * The three invite texts are only held here. Nothing in this class fills placeholders or
	 * checks their length.
	 */
	private String inviteSmsBody;

	private String inviteEmailSubject;

	private String inviteEmailBody;

	/**
	 * Counters default to 0, so a 0 here cannot tell "none" apart from "not sent".
	 */
	private int trophyCount;

	private int badgeCount;

	/**
	 * Five fixed name/count slots instead of a list. The name in slot N belongs with
	 * behaviorCountN, slot 1 is the most frequent and slot 5 the fifth. A slot that is never
	 * filled keeps a null name and a 0 count.
	 */
	private String behaviorName1;

	private int behaviorCount1;

	private String behaviorName2;

	private int behaviorCount2;

	private String behaviorName3;

	private int behaviorCount3;

	private String behaviorName4;

	private int behaviorCount4;

	private String behaviorName5;

	private int behaviorCount5;

	/**
	 * Stored and returned by reference, not copied. A caller that changes the returned list
	 * changes this object's list. Null when the source sent none.
	 */
	private List<String> unansweredQuotes;

	/**
	 * Kept as the text received. Nothing here parses it or checks its date format.
	 */
	private String lastActive;

	private int friendCount;

	/**
	 * Retrieves the body of the message shared via sms to invite people for coming
	 * Traffic.
	 *
	 * @return Body of the message shared via sms to invite people for coming
	 *         Traffic.
	 */
	public String getInviteSmsBody() {
		return inviteSmsBody;
	}

	/**
	 * Sets the body of the message shared via sms to invite people for coming
	 * Traffic.
	 *
	 * @param inviteSmsBody
	 */
	public void setInviteSmsBody(String inviteSmsBody) {
		this.inviteSmsBody = inviteSmsBody;
	}

	/**
	 * Retrieves the subject of the message shared via e-mail to invite people for
	 * coming Traffic.
	 *
	 * @return Subject of the message shared via e-mail to invite people for coming
	 *         Traffic.
	 */
	public String getInviteEmailSubject() {
		return inviteEmailSubject;
	}

	/**
	 * Sets the subject of the message shared via e-mail to invite people for coming
	 * Traffic.
	 *
	 * @param inviteEmailSubject
	 */
	public void setInviteEmailSubject(String inviteEmailSubject) {
		this.inviteEmailSubject = inviteEmailSubject;
	}

	/**
	 * Retrieves the body of the message shared via e-mail to invite people for
	 * coming Traffic.
	 *
	 * @return Body of the message shared via e-mail to invite people for coming
	 *         Traffic.
	 */
	public String getInviteEmailBody() {
		return inviteEmailBody;
	}

	/**
	 * Sets the body of the message shared via e-mail to invite people for coming
	 * Traffic.
	 *
	 * @param inviteEmailBody
	 */
	public void setInviteEmailBody(String inviteEmailBody) {
		this.inviteEmailBody = inviteEmailBody;
	}

	/**
	 * Retrieves the number of trophies that the user gained.
	 *
	 * @return Number of trophies that the user gained.
	 */
	public int getTrophyCount() {
		return trophyCount;
	}

	/**
	 * Sets the number of trophies that the user gained.
	 *
	 * @param trophyCount
	 */
	public void setTrophyCount(int trophyCount) {
		this.trophyCount = trophyCount;
	}

	/**
	 * Retrieves the amount of badges that the user collected.
	 *
	 * @return Amount of badges that the user collected.
	 */
	public int getBadgeCount() {
		return badgeCount;
	}

	/**
	 * Sets the amount of badges that the user collected.
	 *
	 * @param badgeCount
	 */
	public void setBadgeCount(int badgeCount) {
		this.badgeCount = badgeCount;
	}

	/**
	 * Retrieves the name of the most doing behavior by the user.
	 *
	 * @return Name of the most doing behavior by the user.
	 */
	public String getBehaviorName1() {
		return behaviorName1;
	}

	/**
	 * Sets the name of the most doing behavior by the user.
	 *
	 * @param behaviorName1
	 */
	public void setBehaviorName1(String behaviorName1) {
		this.behaviorName1 = behaviorName1;
	}

	/**
	 * Retrieves the number of the most doing behavior by the user.
	 *
	 * @return Number of the most doing behavior by the user.
	 */
	public int getBehaviorCount1() {
		return behaviorCount1;
	}

	/**
	 * Sets the number of the most doing behavior by the user.
	 *
	 * @param behaviorCount1
	 */
	public void setBehaviorCount1(Integer behaviorCount1) {
		// Takes an Integer but stores an int, so a null argument is stored as 0. The same holds
		// for the other four count setters.
		this.behaviorCount1 = behaviorCount1 != null ? behaviorCount1 : 0;
	}

	/**
	 * Retrieves the name of the second behavior doing most by the user.
	 *
	 * @return Name of the second behavior doing most by the user.
	 */
	public String getBehaviorName2() {
		return behaviorName2;
	}

	/**
	 * Sets the name of the second behavior doing most by the user.
	 *
	 * @param behaviorName2
	 */
	public void setBehaviorName2(String behaviorName2) {
		this.behaviorName2 = behaviorName2;
	}

	/**
	 * Retrieves the number of the second behavior doing most by the user.
	 *
	 * @return Number of the second behavior doing most by the user.
	 */
	public int getBehaviorCount2() {
		return behaviorCount2;
	}

	/**
	 * Sets the number of the second behavior doing most by the user.
	 *
	 * @param behaviorCount2
	 */
	public void setBehaviorCount2(Integer behaviorCount2) {
		this.behaviorCount2 = behaviorCount2 != null ? behaviorCount2 : 0;
	}

	/**
	 * Retrieves the name of the third behavior doing most by the user.
	 *
	 * @return Name of the third behavior doing most by the user.
	 */
	public String getBehaviorName3() {
		return behaviorName3;
	}

	/**
	 * Sets the name of the third behavior doing most by the user.
	 *
	 * @param behaviorName3
	 */
	public void setBehaviorName3(String behaviorName3) {
		this.behaviorName3 = behaviorName3;
	}

	/**
	 * Retrieves the number of the third behavior doing most by the user.
	 *
	 * @return Number of the third behavior doing most by the user.
	 */
	public int getBehaviorCount3() {
		return behaviorCount3;
	}

	/**
	 * Sets the number of the third behavior doing most by the user.
	 *
	 * @param behaviorCount3
	 */
	public void setBehaviorCount3(Integer behaviorCount3) {
		this.behaviorCount3 = behaviorCount3 != null ? behaviorCount3 : 0;
	}

	/**
	 * Retrieves the name of the fourth behavior doing most by the user.
	 *
	 * @return Name of the fourth behavior doing most by the user.
	 */
	public String getBehaviorName4() {
		return behaviorName4;
	}

	/**
	 * Sets the name of the fourth behavior doing most by the user.
	 *
	 * @param behaviorName4
	 */
	public void setBehaviorName4(String behaviorName4) {
		this.behaviorName4 = behaviorName4;
	}

	/**
	 * Retrieves the number of the fourth behavior doing most by the user.
	 *
	 * @return Number of the fourth behavior doing most by the user.
	 */
	public int getBehaviorCount4() {
		return behaviorCount4;
	}

	/**
	 * Sets the number of the fourth behavior doing most by the user.
	 *
	 * @param behaviorCount4
	 */
	public void setBehaviorCount4(Integer behaviorCount4) {
		this.behaviorCount4 = behaviorCount4 != null ? behaviorCount4 : 0;
	}

	/**
	 * Retrieves the name of the fifth behavior doing most by the user.
	 *
	 * @return Name of the fifth behavior doing most by the user.
	 */
	public String getBehaviorName5() {
		return behaviorName5;
	}

	/**
	 * Sets the name of the fifth behavior doing most by the user.
	 *
	 * @param behaviorName5
	 */
	public void setBehaviorName5(String behaviorName5) {
		this.behaviorName5 = behaviorName5;
	}

	/**
	 * Retrieves the number of the fifth behavior doing most by the user.
	 *
	 * @return Number of the fifth behavior doing most by the user.
	 */
	public int getBehaviorCount5() {
		return behaviorCount5;
	}

	/**
	 * Sets the number of the fifth behavior doing most by the user.
	 *
	 * @param behaviorCount5
	 */
	public void setBehaviorCount5(Integer behaviorCount5) {
		this.behaviorCount5 = behaviorCount5 != null ? behaviorCount5 : 0;
	}

	/**
	 * Retrieves the dates of the quotes that the user has not answered.
	 *
	 * @return Dates of the not answered quotes that the user has not answered.
	 */
	public List<String> getUnansweredQuotes() {
		return unansweredQuotes;
	}

	/**
	 * Sets the dates of the quotes that the user has not answered.
	 *
	 * @param unansweredQuotes
	 */
	public void setUnansweredQuotes(List<String> unansweredQuotes) {
		this.unansweredQuotes = unansweredQuotes;
	}

	/**
	 * Retrieves the last completing response date of the quote by the user.
	 *
	 * @return Last completing response date of the quoted by the user.
	 */
	public String getLastActive() {
		return lastActive;
	}

	/**
	 * Sets the last completing response date of the quoted by the user.
	 *
	 * @param lastActive
	 */
	public void setLastActive(String lastActive) {
		this.lastActive = lastActive;
	}

	/**
	 * Retrieves number of friends of the user.
	 *
	 * @return Amount of friends of the user.
	 */
	public int getFriendCount() {
		return friendCount;
	}

	/**
	 * Sets number of friends of the user.
	 *
	 * @param friendCount
	 */
	public void setFriendCount(int friendCount) {
		this.friendCount = friendCount;
	}

}
