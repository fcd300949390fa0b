/*
 * Holds thirty-one independent text values for one screen group, each read and written through its
 * own getter and setter pair. No method touches any field but its own, so values can be set in any
 * order and no call depends on another having run first. Nothing is computed or combined here;
 * each getter hands back exactly what its setter last stored.
 */
package com.meltemex.gnc2.model.appmodel;

/**
 * Plain holder of Galrator screen texts. Every field is a String that starts null. No setter checks
 * its input, so a value that is never set stays null, and callers must handle that before showing
 * it.
 */
public class GalratorManager {

/**
 * No equals, hashCode or toString is overridden, so two instances holding the same texts are
 * unequal under equals, and printing one shows only the class name and a hash code.
 */
private String tabOne;
private String tabTwo;
private String gsmDescription;
private String gsmTextbox;
private String contactListButton;
private String transferButton;
private String approveText;
private String approveTitle;
/**
 * approveAmount, totalAmount, transactionAmount and currentBalance are held as String rather than
 * as a number. This class therefore does no parsing, rounding or currency formatting, and any
 * numeric check or comparison between these values has to happen outside it.
 */
private String approveAmount;
private String totalAmount;
private String selectedCreditCardTitle;
private String transactionAmount;
private String payWithSelectedCardButton;
/**
 * The warning is stored as text only; nothing in this class blocks or confirms an action, so
 * showing it before the action is left to the caller.
 */
private String galratorNonReversableActionWarning;
private String galratorCellTabGalratorCards;
private String galratorVirtualCards;
private String galratorCreateCustomerButton;
private String galratorCellDescription;
private String currentBalance;
private String sendMoneyButton;
private String galratorCardInformation;
private String galratorCardInfoTitle;
private String galratorCardInfoDescription;
private String howToUploadMoneyToGalratorInfo;
private String moneyUploadAlternatives;
private String seeMoreAboutGalratorCardButtonTitle;
private String galratorAdvertiseLinkTitle;
/**
 * The min and max warnings are plain text and no numeric limit is held in this class, so a limit
 * changed elsewhere is not reflected in these strings unless they are set again.
 */
private String galratorMinWarning;
private String galratorMaxWarning;
private String galratorSuccessDetailTitle;
/**
 * Though named as a link, this is an ordinary String with no URL checking or encoding, so whatever
 * text is set is returned as is.
 */
private String galratorSuccessDetailsUrl;

/**
 * Each getter returns the stored reference itself. As String is immutable, a caller cannot alter
 * the held text through it and can only replace it with the matching setter.
 */
public String getTabOne() {
return tabOne;
}

/**
 * Each setter overwrites the previous value outright, with no trimming, merging or change
 * notification, and passing null returns the field to its starting state.
 */
public void setTabOne(String tabOne) {
this.tabOne = tabOne;
}

public String getTabTwo() {
return tabTwo;
}

public void setTabTwo(String tabTwo) {
this.tabTwo = tabTwo;
}

public String getGsmDescription() {
return gsmDescription;
}

public void setGsmDescription(String gsmDescription) {
this.gsmDescription = gsmDescription;
}

public String getGsmTextbox() {
return gsmTextbox;
}

public void setGsmTextbox(String gsmTextbox) {
this.gsmTextbox = gsmTextbox;
}

public String getContactListButton() {
return contactListButton;
}

public void setContactListButton(String contactListButton) {
this.contactListButton = contactListButton;
}

public String getTransferButton() {
return transferButton;
}

public void setTransferButton(String transferButton) {
this.transferButton = transferButton;
}

/**
 * approveText and approveTitle are independent, so setting the title does not supply any body
 * text; either can be null while the other is set.
 */
public String getApproveText() {
return approveText;
}

public void setApproveText(String approveText) {
this.approveText = approveText;
}

public String getApproveTitle() {
return approveTitle;
}

public void setApproveTitle(String approveTitle) {
this.approveTitle = approveTitle;
}

public String getApproveAmount() {
return approveAmount;
}

public void setApproveAmount(String approveAmount) {
this.approveAmount = approveAmount;
}

public String getTotalAmount() {
return totalAmount;
}

public void setTotalAmount(String totalAmount) {
this.totalAmount = totalAmount;
}

public String getSelectedCreditCardTitle() {
return selectedCreditCardTitle;
}

public void setSelectedCreditCardTitle(String selectedCreditCardTitle) {
this.selectedCreditCardTitle = selectedCreditCardTitle;
}

public String getTransactionAmount() {
return transactionAmount;
}

public void setTransactionAmount(String transactionAmount) {
this.transactionAmount = transactionAmount;
}

public String getPayWithSelectedCardButton() {
return payWithSelectedCardButton;
}

public void setPayWithSelectedCardButton(String payWithSelectedCardButton) {
this.payWithSelectedCardButton = payWithSelectedCardButton;
}

public String getGalratorNonReversableActionWarning() {
return galratorNonReversableActionWarning;
}

public void setGalratorNonReversableActionWarning(String galratorNonReversableActionWarning) {
this.galratorNonReversableActionWarning = galratorNonReversableActionWarning;
}

public String getGalratorCellTabGalratorCards() {
return galratorCellTabGalratorCards;
}

public void setGalratorCellTabGalratorCards(String galratorCellTabGalratorCards) {
this.galratorCellTabGalratorCards = galratorCellTabGalratorCards;
}

public String getGalratorVirtualCards() {
return galratorVirtualCards;
}

public void setGalratorVirtualCards(String galratorVirtualCards) {
this.galratorVirtualCards = galratorVirtualCards;
}

public String getGalratorCreateCustomerButton() {
return galratorCreateCustomerButton;
}

public void setGalratorCreateCustomerButton(String galratorCreateCustomerButton) {
this.galratorCreateCustomerButton = galratorCreateCustomerButton;
}

public String getGalratorCellDescription() {
return galratorCellDescription;
}

public void setGalratorCellDescription(String galratorCellDescription) {
this.galratorCellDescription = galratorCellDescription;
}

public String getCurrentBalance() {
return currentBalance;
}

public void setCurrentBalance(String currentBalance) {
this.currentBalance = currentBalance;
}

public String getSendMoneyButton() {
return sendMoneyButton;
}

public void setSendMoneyButton(String sendMoneyButton) {
this.sendMoneyButton = sendMoneyButton;
}

public String getGalratorCardInformation() {
return galratorCardInformation;
}

public void setGalratorCardInformation(String galratorCardInformation) {
this.galratorCardInformation = galratorCardInformation;
}

public String getGalratorCardInfoTitle() {
return galratorCardInfoTitle;
}

public void setGalratorCardInfoTitle(String galratorCardInfoTitle) {
this.galratorCardInfoTitle = galratorCardInfoTitle;
}

public String getGalratorCardInfoDescription() {
return galratorCardInfoDescription;
}

public void setGalratorCardInfoDescription(String galratorCardInfoDescription) {
this.galratorCardInfoDescription = galratorCardInfoDescription;
}

public String getHowToUploadMoneyToGalratorInfo() {
return howToUploadMoneyToGalratorInfo;
}

public void setHowToUploadMoneyToGalratorInfo(String howToUploadMoneyToGalratorInfo) {
this.howToUploadMoneyToGalratorInfo = howToUploadMoneyToGalratorInfo;
}

public String getMoneyUploadAlternatives() {
return moneyUploadAlternatives;
}

public void setMoneyUploadAlternatives(String moneyUploadAlternatives) {
this.moneyUploadAlternatives = moneyUploadAlternatives;
}

public String getSeeMoreAboutGalratorCardButtonTitle() {
return seeMoreAboutGalratorCardButtonTitle;
}

public void setSeeMoreAboutGalratorCardButtonTitle(String seeMoreAboutGalratorCardButtonTitle) {
this.seeMoreAboutGalratorCardButtonTitle = seeMoreAboutGalratorCardButtonTitle;
}

public String getGalratorAdvertiseLinkTitle() {
return galratorAdvertiseLinkTitle;
}

public void setGalratorAdvertiseLinkTitle(String galratorAdvertiseLinkTitle) {
this.galratorAdvertiseLinkTitle = galratorAdvertiseLinkTitle;
}

public String getGalratorMinWarning() {
return galratorMinWarning;
}

public void setGalratorMinWarning(String galratorMinWarning) {
this.galratorMinWarning = galratorMinWarning;
}

public String getGalratorMaxWarning() {
return galratorMaxWarning;
}

public void setGalratorMaxWarning(String galratorMaxWarning) {
this.galratorMaxWarning = galratorMaxWarning;
}

public String getGalratorSuccessDetailTitle() {
return galratorSuccessDetailTitle;
}

public void setGalratorSuccessDetailTitle(String galratorSuccessDetailTitle) {
this.galratorSuccessDetailTitle = galratorSuccessDetailTitle;
}

/**
 * The success title and the success link are separate fields set by separate calls, so a screen
 * showing both must null-check each one on its own.
 */
public String getGalratorSuccessDetailsUrl() {
return galratorSuccessDetailsUrl;
}

public void setGalratorSuccessDetailsUrl(String galratorSuccessDetailsUrl) {
this.galratorSuccessDetailsUrl = galratorSuccessDetailsUrl;
}

}
