/*
 * Clips every draw to the largest circle centred in the view, so any drawable appears round,
 * including one that Picasso loads.
 */
package com.meltemex.gnc2.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

/**
 * ImageView drawn inside a circle.
 */
public class RoundedImageView extends ImageView {
    private final Path clip = new Path();

    public RoundedImageView(Context context) {
        super(context);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Loads the image at the url into the circle. */
    public void setImageUrlRounded(String url) {
        // A null or empty url leaves the current image unchanged.
        if (url != null && !url.isEmpty()) {
            Picasso.with(getContext()).load(url).into(this);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        clip.reset();
        // The radius is half the shorter side: a 200x100 view gets a circle of radius 50 centred
        // at (100, 50).
        clip.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        canvas.clipPath(clip);
        super.onDraw(canvas);
    }
}
