/*
 * Turns one Bill into the values a home-screen pie chart needs. These are a formatted due date, a
 * float total, a paid label and, for each ratio in the bill, a slice angle in degrees and a color.
 * All the work happens once in the constructor, and the getters then hand back the stored values
 * and lists.
 */
package com.meltemex.gnc2.models.sysabex;

import android.graphics.Color;

import com.meltemex.gnc2.models.Bill;
import com.meltemex.gnc2.utils.CommonFunctions;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Sysabex chart object related bill item
 * 
 * 
 */

public class HomeMyBillsItem implements Serializable {

	private static final long serialVersionUID = 7526471155622776104L;
	private String invoiceId;
	private boolean isActual;
	private String paidStatus;
	private String untilDate;
	private float totalBill;
	private String title;
	/**
	 * The constructor does not fill it; it stays null unless setAmountList is called.
	 */
	private ArrayList<Integer> amountList;
	private ArrayList<Integer> colorList;
	private ArrayList<Float> angleList;
	private String payUrl;

	/**
	 * Builds one angle and one color per entry in the bill's ratio list, so a bill with an empty
	 * list yields empty angle and color lists.
	 */
	public HomeMyBillsItem(Bill item) {
		this.setInvoiceId(item.getInvoiceId());
		this.setUntilDate(CommonFunctions.dateFormatter(item.getDueDate()));
		this.setTotalBill(item.getTotalAmount().floatValue());
		if (this.getInvoiceId() != null && !this.getInvoiceId().equalsIgnoreCase(""))
			this.setActual(false);
		else
			this.setActual(true);

		// getPaid decides the label: false gives "UNPAID" and true gives "PAID".
		if (!item.getPaid()) {
			this.setPaidStatus("UNPAID");
		} else if (item.getPaid()) {
			this.setPaidStatus("PAID");
		} else
			this.setPaidStatus("");

		// Assigned after the invoice-id check above, so the bill's current flag is what isActual
		// holds once the constructor returns.
		this.isActual = item.getCurrent();
		boolean usedAmountControl = false;
		// Starts at -1, which no loop index equals, so every slice takes its color from
		// getColorValue.
		int usedAmountIndex = -1;
		colorList = new ArrayList<Integer>();
		ArrayList<Float> angleList = new ArrayList<Float>();

		for (int i = 0; i < item.getRatios().size(); i++) {
			if (usedAmountIndex == i) {
				colorList.add(Color.rgb(175, 0, 86)); // Color of used amount
			} else {
				colorList.add(getColorValue(i, usedAmountControl));
			}
			// Converts a fraction of the whole into degrees; for example, a ratio of 0.25 gives
			// 90.0 and 0.5 gives 180.0.
			Double angle = 360 * item.getRatios().get(i);
			angleList.add(angle.floatValue());
		}
		this.setAngleList(angleList);
		this.setColorList(colorList);
		this.title = item.getTitle();
	}

	public String getInvoiceId() {
		return invoiceId;
	}

	public void setInvoiceId(String invoiceId) {
		this.invoiceId = invoiceId;
	}

	/**
	 * Builds the palette on each call and picks by index modulo the palette size, so colors repeat
	 * once the slices outnumber it. With usedAmountControl false the palette has seven entries,
	 * and index 8 gives 8 % 7 = 1, the second color. With true the magenta entry is left out, and
	 * index 8 gives 8 % 6 = 2, the third color.
	 */
	private int getColorValue(int index, boolean usedAmountControl) {
		ArrayList<Integer> colors = new ArrayList<Integer>();
		colors.add(Color.rgb(18, 57, 99));
		colors.add(Color.rgb(54, 174, 237));
		colors.add(Color.rgb(118, 204, 248));
		colors.add(Color.rgb(255, 224, 0));
		colors.add(Color.rgb(255, 181, 0));
		if (!usedAmountControl)
			colors.add(Color.rgb(175, 0, 86));
		colors.add(Color.rgb(204, 223, 251));
		if (!usedAmountControl)
			return colors.get(index % 7);
		else
			return colors.get(index % 6);
	}

	public String getPayUrl() {
		return payUrl;
	}

	public void setPayUrl(String payUrl) {
		this.payUrl = payUrl;
	}

	public boolean isActual() {
		return isActual;
	}

	public void setActual(boolean isActual) {
		this.isActual = isActual;
	}

	public String getPaidStatus() {
		return paidStatus;
	}

	public void setPaidStatus(String paidStatus) {
		this.paidStatus = paidStatus;
	}

	public String getUntilDate() {
		return untilDate;
	}

	public void setUntilDate(String untilDate) {
		this.untilDate = untilDate;
	}

	public ArrayList<Integer> getColorList() {
		return colorList;
	}

	public void setColorList(ArrayList<Integer> colorList) {
		this.colorList = colorList;
	}

	public ArrayList<Integer> getAmountList() {
		return amountList;
	}

	public void setAmountList(ArrayList<Integer> amountList) {
		this.amountList = amountList;
	}

	public float getTotalBill() {
		return totalBill;
	}

	public void setTotalBill(float totalBill) {
		this.totalBill = totalBill;
	}

	public ArrayList<Float> getAngleList() {
		return angleList;
	}

	public void setAngleList(ArrayList<Float> angleList) {
		this.angleList = angleList;
	}

	public String getTitle() {
		return this.title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

}
