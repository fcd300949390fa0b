/* Stand-in for MagicIndicator's LinePagerIndicator (see net.lucode.hackware.magicindicator.MagicIndicator): a line under the selected tab. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

public class LinePagerIndicator extends View implements IPagerIndicator {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float position;
    private int count;

    public LinePagerIndicator(Context context) {
        super(context);
        paint.setStrokeWidth(4 * context.getResources().getDisplayMetrics().density);
    }

    /**
     * This stub paints with the first colour only; MagicIndicator's LinePagerIndicator blends
     * between its colours as the pager scrolls.
     */
    public void setColors(Integer... colors) {
        if (colors != null && colors.length > 0 && colors[0] != null) paint.setColor(colors[0]);
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int count) {
        this.position = position + positionOffset;
        this.count = count;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (count <= 0) return;
        float tab = (float) getWidth() / count;
        float y = getHeight() - paint.getStrokeWidth() / 2;
        canvas.drawLine(position * tab, y, (position + 1) * tab, y, paint);
    }
}
