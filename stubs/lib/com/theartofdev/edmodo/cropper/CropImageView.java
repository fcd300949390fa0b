/* Stand-in for Android-Image-Cropper (not served): the option values callers pass (see CropImage.java). */
package com.theartofdev.edmodo.cropper;

public class CropImageView {
    public enum Guidelines {
        OFF, ON_TOUCH, ON
    }
}
