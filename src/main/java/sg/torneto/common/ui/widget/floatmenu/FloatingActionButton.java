/*
 * An image view that can paint a red circular badge in its top-right corner, with optional white
 * centered text. The public setters change the badge text, visibility, padding or text size, then
 * call calcSize and invalidate so that onDraw repaints using the new badgeWidth and badgeHeight.
 * Those sizes start at zero and are only filled in by calcSize, which setBadgeCount always runs
 * before it turns the badge on.
 */
package sg.torneto.common.ui.widget.floatmenu;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * 悬浮按钮
 * FloatingActionButton
 */
public class FloatingActionButton extends AppCompatImageView {
    private Paint circlePaint;
    private TextPaint textPaint;
    private boolean showBadge;
    private String badgeText;
    private int badgeWidth;
    private int badgeHeight;
    /**
     * The setters store this value as given, with no unit conversion, and it is used directly in
     * canvas pixel arithmetic.
     */
    private int padding = 8;

    public FloatingActionButton(Context context) {
        this(context, null);
    }

    public FloatingActionButton(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatingActionButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();

    }

    /**
     * Both dimensions are set to the same value, so the badge is always square. With no text it
     * uses a fixed base of 40: a padding of 8 gives 56.
     */
    private void calcSize() {
        if (!badgeText.isEmpty()) {
            float textLen = textPaint.measureText(badgeText);
            badgeWidth = (int) (textLen + 2 * padding);
            badgeHeight = (int) (textLen + 2 * padding);
        } else {
            badgeWidth = 2 * padding + 40;
            badgeHeight = 2 * padding + 40;
        }
    }

    private void init() {
        circlePaint = new Paint();
        circlePaint.setColor(Color.RED);
        circlePaint.setAntiAlias(true);

        textPaint = new TextPaint();
        textPaint.setColor(Color.WHITE); // Set the text color here
        textPaint.setAntiAlias(true); // Optional: enable anti-aliasing
        textPaint.setTextSize(30f); // Set the text size here
        textPaint.setTextAlign(Paint.Align.CENTER);

        showBadge = false;
        badgeText = "";
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (showBadge) {
            // Padding is added in calcSize and subtracted again here, so the diameter equals the
            // measured text width, or 40 when there is no text.
            int size = Math.min(badgeWidth, badgeHeight);
            // 画红点
            float radius = (size - 2f * padding) / 2f;
            // The circle touches the view's right and top edges.
            float x = this.getWidth() - radius;
            float y = radius;
            canvas.drawCircle(x, y, radius, circlePaint);

            // 画文字
            // Calculate the y-coordinate for centering text vertically
            if (!badgeText.isEmpty()) {
                // Ascent is negative and descent positive, so subtracting half their sum moves the
                // baseline down and centers the glyphs on y.
                float textHeight = textPaint.descent() + textPaint.ascent();
                float y2 = y - textHeight / 2;
                canvas.drawText(badgeText, x, y2, textPaint);
            }
        }
    }

    public void setBadgeCount(int count) {
        showBadge = true;
        // Counts above 99 show "99+". Zero hides the badge. A negative count shows a plain dot
        // with no text.
        if (count > 0) {
            if (count > 99) {
                badgeText = "99+";
            } else {
                badgeText = String.valueOf(count);
            }
        } else if (count == 0) {
            badgeText = "";
            showBadge = false;
        } else {
            badgeText = "";
        }
        calcSize();
        invalidate();
    }

    public void setPadding(int paddingInDP) {
        this.padding = paddingInDP;
        calcSize();
        invalidate();
    }

    public void setPaddingAndTextSize(int paddingInDP, int sp) {
        this.padding = paddingInDP;
        if (null != textPaint) {
            textPaint.setTextSize(sp);
        }
        calcSize();
        invalidate();
    }


    public void setRedDotTextSize(int sp) {
        if (null != textPaint) {
            textPaint.setTextSize(sp);
            calcSize();
            invalidate();
        }
    }
}
