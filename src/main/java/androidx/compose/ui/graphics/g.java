/*
 * Static wrappers over platform calls: a media format's subsample offset, shortcut persons, and a
 * render node's camera distance and vertical offset, plus saving styleable attribute data for a
 * view pager.
 */
package androidx.compose.ui.graphics;

import android.app.Person;
import android.content.Context;
import android.content.pm.ShortcutInfo;
import android.content.res.TypedArray;
import android.media.MediaFormat;
import android.util.AttributeSet;

import androidx.viewpager2.widget.ViewPager2;

public final class g {
    public static long a(MediaFormat format) {
        // Returns Long.MAX_VALUE when the key is missing, so a caller can tell absence apart from
        // a real offset of zero.
        return format.getLong("subsample-offset-us-long", Long.MAX_VALUE);
    }

    public static void d(ShortcutInfo.Builder builder, Person[] persons) {
        builder.setPersons(persons);
    }

    public static void e(android.graphics.RenderNode node, float distanceValue) {
        node.setCameraDistance(distanceValue);
    }

    public static void f(android.graphics.RenderNode node, int offset) {
        node.offsetTopAndBottom(offset);
    }

    public static void i(
            ViewPager2 viewPager,
            Context context,
            int[] styleable,
            AttributeSet attrs,
            TypedArray attributeArray) {
        // Passes zero for both the default style attribute and the default style resource.
        viewPager.saveAttributeDataForStyleable(context, styleable, attrs, attributeArray, 0, 0);
    }
}
