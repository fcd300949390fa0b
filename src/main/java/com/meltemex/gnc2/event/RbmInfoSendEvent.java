/*
 * Carries three string ids and a button index as one value. The constructor sets all four
 * together, and each can then be read or replaced through its own getter and setter. No check or
 * conversion is applied, so nulls and any index pass through unchanged.
 */
package com.meltemex.gnc2.event;

public class RbmInfoSendEvent {

	
	String detailId,campaignRequestId,deliveryNodeId;
	/**
	 * Stored exactly as given; no range is enforced.
	 */
	int buttonIndex;


	public RbmInfoSendEvent(String detailId, String campaignRequestId,
			String deliveryNodeId, int buttonIndex) {
		
		this.detailId = detailId;
		this.campaignRequestId = campaignRequestId;
		this.deliveryNodeId = deliveryNodeId;
		this.buttonIndex = buttonIndex;
	}



	public String getDetailId() {
		return detailId;
	}


	public void setDetailId(String detailId) {
		this.detailId = detailId;
	}


	public String getCampaignRequestId() {
		return campaignRequestId;
	}


	public void setCampaignRequestId(String campaignRequestId) {
		this.campaignRequestId = campaignRequestId;
	}


	public String getDeliveryNodeId() {
		return deliveryNodeId;
	}


	public void setDeliveryNodeId(String deliveryNodeId) {
		this.deliveryNodeId = deliveryNodeId;
	}


	public int getButtonIndex() {
		return buttonIndex;
	}


	public void setButtonIndex(int buttonIndex) {
		this.buttonIndex = buttonIndex;
	}
	
}
