/*
 * Holds the resource ids that style the flow's screens and carries them across process and screen
 * boundaries as a Parcelable. Instances come either from Builder, which starts every field at a
 * library default and lets callers override single values before build copies them in, or from a
 * Parcel written by writeToParcel. Fields are set only in these two constructors and read through
 * getters, so a built theme does not change. The popup title, description and top colours have no
 * builder default and are resolved at build time from the main colours, so a parcel carries
 * already-resolved values.
 */
package com.sysabex.dssgate;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;

public class DGTheme implements Parcelable {

	@DrawableRes
	private int backButtonIcon;

	@ColorRes
	private int backgroundColor;
	@DrawableRes
	private int checkBoxActiveIcon;
	@DrawableRes
	private int checkBoxPassiveIcon;
	@DrawableRes
	private int crossButtonIcon;
	@ColorRes
	private int descriptionTextColor;
	@DrawableRes
	private int errorPopupImage;
	@DrawableRes
	private int infoPopupImage;

	@ColorRes
	private int negativeButtonBackgroundColor;
	@ColorRes
	private int negativeButtonTextColor;
	@ColorRes
	private int popUpBottomColor;
	@ColorRes
	private int popUpTopColor;
	@ColorRes
	private int popupDescriptionTextColor;
	@ColorRes
	private int popupTitleLabelColor;
	@ColorRes
	private int positiveButtonBackgroundColor;
	@ColorRes
	private int positiveButtonTextColor;

	@DrawableRes
	private int regionSelectIcon;

	@DrawableRes
	private int registerIcon;
	@ColorRes
	private int roundedFillButtonBackgroundColor;
	@ColorRes
	private int roundedFillButtonTextColor;
	@ColorRes
	private int roundedTransparentButtonBorderColor;
	@ColorRes
	private int roundedTransparentButtonTextColor;
	@ColorRes
	private int textFieldSeperatorColor;
	@ColorRes
	private int titleLabelColor;

	/**
	 * Private, so themes are made only through Builder.build or unparcelling. Each builder value
	 * is copied as is, except the three popup colours resolved at the end.
	 */
	private DGTheme(Builder builder) {
		backgroundColor = builder.backgroundColor;
		titleLabelColor = builder.titleLabelColor;
		descriptionTextColor = builder.descriptionTextColor;
		textFieldSeperatorColor = builder.textFieldSeperatorColor;
		positiveButtonBackgroundColor = builder.positiveButtonBackgroundColor;
		positiveButtonTextColor = builder.positiveButtonTextColor;
		negativeButtonBackgroundColor = builder.negativeButtonBackgroundColor;
		negativeButtonTextColor = builder.negativeButtonTextColor;
		backButtonIcon = builder.backButtonIcon;
		checkBoxActiveIcon = builder.checkBoxActiveIcon;
		checkBoxPassiveIcon = builder.checkBoxPassiveIcon;
		crossButtonIcon = builder.crossButtonIcon;
		errorPopupImage = builder.errorPopupImage;
		infoPopupImage = builder.infoPopupImage;
		regionSelectIcon = builder.regionSelectIcon;
		registerIcon = builder.registerIcon;
		roundedFillButtonTextColor = builder.roundedFillButtonTextColor;
		roundedFillButtonBackgroundColor = builder.roundedFillButtonBackgroundColor;
		roundedTransparentButtonTextColor = builder.roundedTransparentButtonTextColor;
		roundedTransparentButtonBorderColor = builder.roundedTransparentButtonBorderColor;

		// Unset popup colours fall back to the main screen colours
		popUpTopColor = builder.popUpTopColor != 0 ? builder.popUpTopColor : builder.backgroundColor;
		popUpBottomColor = builder.popUpBottomColor;
		// For example, a builder given setBackgroundColor(A) and no setPopUpTopColor call builds
		// popUpTopColor A. Calling setBackgroundColor(B) on the same builder and building again
		// gives B for the second theme, while the first keeps A because plain ints were copied. A
		// value of 0 counts as unset, so setPopupTitleLabelColor(0) also picks titleLabelColor.
		popupTitleLabelColor = builder.popupTitleLabelColor != 0 ? builder.popupTitleLabelColor : builder.titleLabelColor;
		popupDescriptionTextColor = builder.popupDescriptionTextColor != 0 ? builder.popupDescriptionTextColor : builder.descriptionTextColor;
	}

	/**
	 * Reads 24 ints in exactly the order writeToParcel writes them, which differs from the field
	 * declaration order. A new field has to go in at the same position in both methods, or every
	 * value after it lands in the wrong field. No fallback runs here, because the popup colours
	 * arrive already resolved.
	 */
	public DGTheme(Parcel in) {
		backButtonIcon = in.readInt();
		errorPopupImage = in.readInt();
		infoPopupImage = in.readInt();
		checkBoxActiveIcon = in.readInt();
		checkBoxPassiveIcon = in.readInt();
		crossButtonIcon = in.readInt();
		backgroundColor = in.readInt();
		titleLabelColor = in.readInt();
		descriptionTextColor = in.readInt();
		textFieldSeperatorColor = in.readInt();
		positiveButtonBackgroundColor = in.readInt();
		negativeButtonBackgroundColor = in.readInt();
		positiveButtonTextColor = in.readInt();
		negativeButtonTextColor = in.readInt();
		roundedFillButtonTextColor = in.readInt();
		roundedFillButtonBackgroundColor = in.readInt();
		roundedTransparentButtonTextColor = in.readInt();
		roundedTransparentButtonBorderColor = in.readInt();
		popUpTopColor = in.readInt();
		popUpBottomColor = in.readInt();
		popupTitleLabelColor = in.readInt();
		popupDescriptionTextColor = in.readInt();
		registerIcon = in.readInt();
		regionSelectIcon = in.readInt();
	}

	/**
	 * A raw Creator, so createFromParcel returns Object and the caller casts it to DGTheme.
	 * newArray returns a DGTheme[] of the requested size with null slots.
	 */
	public static final Creator CREATOR = new Creator() {
		@Override
		public final Object createFromParcel(Parcel in) {
			return new DGTheme(in);
		}

		@Override
		public final Object[] newArray(int size) {
			return new DGTheme[size];
		}
	};

	/**
	 * Returns 0 because the theme holds only ints and no file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	public int getBackButtonIcon() {
		return backButtonIcon;
	}

	/**
	 * Getters return resource ids, not ARGB values. Resolve them with ContextCompat.getColor or
	 * getDrawable before use, as BaseActivity does.
	 */
	public int getBackgroundColor() {
		return backgroundColor;
	}

	public int getCheckBoxActiveIcon() {
		return checkBoxActiveIcon;
	}

	public int getCheckBoxPassiveIcon() {
		return checkBoxPassiveIcon;
	}

	public int getCrossButtonIcon() {
		return crossButtonIcon;
	}

	public int getDescriptionTextColor() {
		return descriptionTextColor;
	}

	public int getErrorPopupImage() {
		return errorPopupImage;
	}

	public int getInfoPopupImage() {
		return infoPopupImage;
	}

	public int getNegativeButtonBackgroundColor() {
		return negativeButtonBackgroundColor;
	}

	public int getNegativeButtonTextColor() {
		return negativeButtonTextColor;
	}

	/**
	 * Always the builder's value: either its dg_c_white default or whatever setPopUpBottomColor
	 * stored, including 0.
	 */
	public int getPopUpBottomColor() {
		return popUpBottomColor;
	}

	/**
	 * Never 0 after build unless backgroundColor was also 0, since build falls back to it. After
	 * unparcelling it is whatever was written.
	 */
	public int getPopUpTopColor() {
		return popUpTopColor;
	}

	/**
	 * Falls back to descriptionTextColor at build time when the builder left it 0.
	 */
	public int getPopupDescriptionTextColor() {
		return popupDescriptionTextColor;
	}

	/**
	 * Falls back to titleLabelColor at build time when the builder left it 0.
	 */
	public int getPopupTitleLabelColor() {
		return popupTitleLabelColor;
	}

	public int getPositiveButtonBackgroundColor() {
		return positiveButtonBackgroundColor;
	}

	public int getPositiveButtonTextColor() {
		return positiveButtonTextColor;
	}

	public int getRegionSelectIcon() {
		return regionSelectIcon;
	}

	public int getRegisterIcon() {
		return registerIcon;
	}

	public int getRoundedFillButtonBackgroundColor() {
		return roundedFillButtonBackgroundColor;
	}

	public int getRoundedFillButtonTextColor() {
		return roundedFillButtonTextColor;
	}

	public int getRoundedTransparentButtonBorderColor() {
		return roundedTransparentButtonBorderColor;
	}

	public int getRoundedTransparentButtonTextColor() {
		return roundedTransparentButtonTextColor;
	}

	public int getTextFieldSeperatorColor() {
		return textFieldSeperatorColor;
	}

	public int getTitleLabelColor() {
		return titleLabelColor;
	}

	/**
	 * flags is ignored. The 24 ints go out in the order the Parcel constructor reads them back,
	 * with popup colours already resolved.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(backButtonIcon);
		dest.writeInt(errorPopupImage);
		dest.writeInt(infoPopupImage);
		dest.writeInt(checkBoxActiveIcon);
		dest.writeInt(checkBoxPassiveIcon);
		dest.writeInt(crossButtonIcon);
		dest.writeInt(backgroundColor);
		dest.writeInt(titleLabelColor);
		dest.writeInt(descriptionTextColor);
		dest.writeInt(textFieldSeperatorColor);
		dest.writeInt(positiveButtonBackgroundColor);
		dest.writeInt(negativeButtonBackgroundColor);
		dest.writeInt(positiveButtonTextColor);
		dest.writeInt(negativeButtonTextColor);
		dest.writeInt(roundedFillButtonTextColor);
		dest.writeInt(roundedFillButtonBackgroundColor);
		dest.writeInt(roundedTransparentButtonTextColor);
		dest.writeInt(roundedTransparentButtonBorderColor);
		dest.writeInt(popUpTopColor);
		dest.writeInt(popUpBottomColor);
		dest.writeInt(popupTitleLabelColor);
		dest.writeInt(popupDescriptionTextColor);
		dest.writeInt(registerIcon);
		dest.writeInt(regionSelectIcon);
	}

	/**
	 * Starts every field from a library default except the three popup colours left at 0, which
	 * build resolves. Setters return this for chaining and can be called in any order, because
	 * fallbacks read the builder's values only when build runs. build does not reset the builder,
	 * so one builder can produce several themes.
	 */
	public static class Builder {
		@DrawableRes
		private int backButtonIcon = R.drawable.dg_icon_ustbar_back;
		@ColorRes
		private int backgroundColor = R.color.dg_c_1ca1e4;
		@DrawableRes
		private int checkBoxActiveIcon = R.drawable.dg_checkbox_active;
		@DrawableRes
		private int checkBoxPassiveIcon = R.drawable.dg_checkbox_normal;
		@DrawableRes
		private int crossButtonIcon = R.drawable.dg_icon_ustbar_close;
		@ColorRes
		private int descriptionTextColor = R.color.dg_c_white_60;
		@DrawableRes
		private int errorPopupImage = R.drawable.dg_icon_dialog_emocan;
		@DrawableRes
		private int infoPopupImage = R.drawable.dg_icon_dialog_emocan_info;

		@ColorRes
		private int negativeButtonBackgroundColor = R.color.dg_c_e6e6e8;

		@ColorRes
		private int negativeButtonTextColor = R.color.dg_c_131631;
		/**
		 * Unlike the other popup colours this one has a default, so build copies it without any
		 * fallback.
		 */
		@ColorRes
		private int popUpBottomColor = R.color.dg_c_white;
		/**
		 * Left at 0, which build reads as unset and replaces with backgroundColor.
		 */
		@ColorRes
		private int popUpTopColor;

		/**
		 * Left at 0, which build reads as unset and replaces with descriptionTextColor.
		 */
		@ColorRes
		private int popupDescriptionTextColor;

		/**
		 * Left at 0, which build reads as unset and replaces with titleLabelColor.
		 */
		@ColorRes
		private int popupTitleLabelColor;

		@ColorRes
		private int positiveButtonBackgroundColor = R.color.dg_c_0f042c;
		@ColorRes
		private int positiveButtonTextColor = R.color.dg_c_white;
		@DrawableRes
		private int regionSelectIcon = R.drawable.dg_icon_toggleon;
		@DrawableRes
		private int registerIcon = R.drawable.dg_icon_register;
		@ColorRes
		private int roundedFillButtonBackgroundColor = R.color.dg_c_fedf32;
		@ColorRes
		private int roundedFillButtonTextColor = R.color.dg_c_0f0729;
		@ColorRes
		private int roundedTransparentButtonBorderColor = R.color.dg_c_white;
		@ColorRes
		private int roundedTransparentButtonTextColor = R.color.dg_c_white;
		@ColorRes
		private int textFieldSeperatorColor = R.color.dg_c_white_30;
		@ColorRes
		private int titleLabelColor = R.color.dg_c_white;

		/**
		 * Each call makes a new theme from the builder's current values, and later setter calls do
		 * not reach themes already built.
		 */
		public DGTheme build() {
			return new DGTheme(this);
		}

		public Builder setBackButtonIcon(@DrawableRes int backButtonIcon) {
			this.backButtonIcon = backButtonIcon;
			return this;
		}

		/**
		 * Also feeds popUpTopColor when that is unset. BaseActivity paints its root layout and
		 * toolbar with this colour.
		 */
		public Builder setBackgroundColor(@ColorRes int backgroundColor) {
			this.backgroundColor = backgroundColor;
			return this;
		}

		public Builder setCheckBoxActiveIcon(@DrawableRes int checkBoxActiveIcon) {
			this.checkBoxActiveIcon = checkBoxActiveIcon;
			return this;
		}

		public Builder setCheckBoxPassiveIcon(@DrawableRes int checkBoxPassiveIcon) {
			this.checkBoxPassiveIcon = checkBoxPassiveIcon;
			return this;
		}

		public Builder setCrossButtonIcon(@DrawableRes int crossButtonIcon) {
			this.crossButtonIcon = crossButtonIcon;
			return this;
		}

		/**
		 * Also feeds popupDescriptionTextColor when that is unset.
		 */
		public Builder setDescriptionTextColor(@ColorRes int descriptionTextColor) {
			this.descriptionTextColor = descriptionTextColor;
			return this;
		}

		public Builder setErrorPopupImage(@DrawableRes int errorPopupImage) {
			this.errorPopupImage = errorPopupImage;
			return this;
		}

		public Builder setInfoPopupImage(@DrawableRes int infoPopupImage) {
			this.infoPopupImage = infoPopupImage;
			return this;
		}

		public Builder setNegativeButtonBackgroundColor(@ColorRes int negativeButtonBackgroundColor) {
			this.negativeButtonBackgroundColor = negativeButtonBackgroundColor;
			return this;
		}

		public Builder setNegativeButtonTextColor(@ColorRes int negativeButtonTextColor) {
			this.negativeButtonTextColor = negativeButtonTextColor;
			return this;
		}

		/**
		 * Stored as is, with 0 too, since this colour has no fallback.
		 */
		public Builder setPopUpBottomColor(int popUpBottomColor) {
			this.popUpBottomColor = popUpBottomColor;
			return this;
		}

		/**
		 * Passing 0, or never calling this, makes build use whatever backgroundColor holds at
		 * build time, not at this call.
		 */
		public Builder setPopUpTopColor(int popUpTopColor) {
			this.popUpTopColor = popUpTopColor;
			return this;
		}

		/**
		 * Passing 0 makes build use descriptionTextColor instead.
		 */
		public Builder setPopupDescriptionTextColor(int popupDescriptionTextColor) {
			this.popupDescriptionTextColor = popupDescriptionTextColor;
			return this;
		}

		/**
		 * Passing 0 makes build use titleLabelColor instead.
		 */
		public Builder setPopupTitleLabelColor(int popupTitleLabelColor) {
			this.popupTitleLabelColor = popupTitleLabelColor;
			return this;
		}

		public Builder setPositiveButtonBackgroundColor(@ColorRes int positiveButtonBackgroundColor) {
			this.positiveButtonBackgroundColor = positiveButtonBackgroundColor;
			return this;
		}

		public Builder setPositiveButtonTextColor(@ColorRes int positiveButtonTextColor) {
			this.positiveButtonTextColor = positiveButtonTextColor;
			return this;
		}

		public Builder setRegionSelectIcon(@DrawableRes int regionSelectIcon) {
			this.regionSelectIcon = regionSelectIcon;
			return this;
		}

		public Builder setRegisterIcon(@DrawableRes int registerIcon) {
			this.registerIcon = registerIcon;
			return this;
		}

		public Builder setRoundedFillButtonBackgroundColor(@ColorRes int roundedFillButtonBackgroundColor) {
			this.roundedFillButtonBackgroundColor = roundedFillButtonBackgroundColor;
			return this;
		}

		public Builder setRoundedFillButtonTextColor(@ColorRes int roundedFillButtonTextColor) {
			this.roundedFillButtonTextColor = roundedFillButtonTextColor;
			return this;
		}

		public Builder setRoundedTransparentButtonBorderColor(@ColorRes int roundedTransparentButtonBorderColor) {
			this.roundedTransparentButtonBorderColor = roundedTransparentButtonBorderColor;
			return this;
		}

		public Builder setRoundedTransparentButtonTextColor(@ColorRes int roundedTransparentButtonTextColor) {
			this.roundedTransparentButtonTextColor = roundedTransparentButtonTextColor;
			return this;
		}

		public Builder setTextFieldSeperatorColor(@ColorRes int textFieldSeperatorColor) {
			this.textFieldSeperatorColor = textFieldSeperatorColor;
			return this;
		}

		/**
		 * Also feeds popupTitleLabelColor when that is unset.
		 */
		public Builder setTitleLabelColor(@ColorRes int titleLabelColor) {
			this.titleLabelColor = titleLabelColor;
			return this;
		}
	}
}
