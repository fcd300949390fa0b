package app.core;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputLayout;
import com.sysabex.dssgate.DGSessionManager;
import com.sysabex.dssgate.DGTheme;
import com.sysabex.dssgate.R;
import com.sysabex.dssgate.view.DGButton;

import java.lang.reflect.Field;

public final class ThemeStyler {
    public Context context = null;

    public ThemeStyler(@NonNull Context context) {
        this.context = context;
    }

    public final int resolveColor(@ColorRes int id) {
        // From API 23 the color comes from ContextCompat. Older versions use Resources.getColor(int), which
        // became deprecated in 23.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return ContextCompat.getColor(context, id);
        }
        return context.getResources().getColor(id);
    }

    /**
     * Applies title color to a specified TextView
     *
     * @param textView to apply title color to.
     */
    public final void applyTitleColor(@NonNull TextView textView) {
        // Theme colors are resource ids read from the session theme on every call, so they must be
        // resolved before use.
        textView.setTextColor(resolveColor(DGSessionManager.getInstance().getTheme(context).getTitleLabelColor()));
    }

    /**
     * Applies description color to a specified TextView
     *
     * @param textView to apply description style to.
     */
    public final void applyDescriptionColor(@NonNull TextView textView) {
        textView.setTextColor(resolveColor(DGSessionManager.getInstance().getTheme(context).getDescriptionTextColor()));
    }

    /**
     * Sets a border and background to a specified button
     *
     * @param button to apply style to.
     */
    public final void applyRoundedStyle(@NonNull DGButton button, boolean transparent) {
        DGTheme theme = DGSessionManager.getInstance().getTheme(context);

        // Assumes dg_bg_rounded is a GradientDrawable. Any other type makes this cast throw
        // ClassCastException.
        GradientDrawable gradientDrawable = (GradientDrawable) context.getDrawable(R.drawable.dg_bg_rounded).mutate();
        int backgroundColorRes = android.R.color.transparent;
        int borderColorRes;
        int textColorRes;
        // A transparent button keeps a transparent fill. A filled button uses its background color
        // for both the border and the fill.
        if (transparent) {
            borderColorRes = theme.getRoundedTransparentButtonBorderColor();
            textColorRes = theme.getRoundedTransparentButtonTextColor();
        } else {
            borderColorRes = theme.getRoundedFillButtonBackgroundColor();
            textColorRes = theme.getRoundedFillButtonTextColor();
            backgroundColorRes = theme.getRoundedFillButtonBackgroundColor();
        }
        gradientDrawable.setColor(resolveColor(backgroundColorRes));
        // The stroke width is the dg_margin_ultra_tiny dimension converted to whole pixels.
        gradientDrawable.setStroke(context.getResources().getDimensionPixelOffset(R.dimen.dg_margin_ultra_tiny), resolveColor(borderColorRes));
        button.setBackgroundDrawable(gradientDrawable);
        button.setTextColor(resolveColor(textColorRes));
    }


    /**
     * Applies the title color to the hint of a TextInputLayout and the description color to its EditText
     *
     * @param textInputLayout that contains the EditText to color
     */
    public final void tintInputLayout(@NonNull TextInputLayout textInputLayout) {
        final EditText editText = textInputLayout.getEditText();

        final int titleColor = resolveColor(DGSessionManager.getInstance().getTheme(context).getTitleLabelColor());
        try {
            ColorStateList colorStateList;
            // These are private TextInputLayout fields. If they are missing, the exception is
            // printed and the EditText is still colored below.
            Field field = TextInputLayout.class.getDeclaredField("mDefaultTextColor");
            field.setAccessible(true);
            // A single state spec of {0} matches every state, so the hint shows titleColor whether
            // or not it is focused.
            colorStateList = new ColorStateList(new int[][]{new int[]{0}}, new int[]{titleColor});
            field.set(textInputLayout, colorStateList);

            field = TextInputLayout.class.getDeclaredField("mFocusedTextColor");
            field.setAccessible(true);
            colorStateList = new ColorStateList(new int[][]{new int[]{0}}, new int[]{titleColor});

            field.set(textInputLayout, colorStateList);

        } catch (final Exception e) {
            e.printStackTrace();
        }

        // getEditText may return null. Then only the hint colors are changed.
        if (editText != null) {
            DGTheme theme = DGSessionManager.getInstance().getTheme(context);
            editText.setTextColor(resolveColor(theme.getDescriptionTextColor()));
            ColorStateList.valueOf(resolveColor(theme.getDescriptionTextColor()));

        }
    }

    /**
     * Styles the positive button a specified button
     *
     * @param button to apply style to.
     */
    public final void applyPositiveStyle(@NonNull DGButton button) {
        DGTheme theme = DGSessionManager.getInstance().getTheme(context);
        int backgroundColorRes = theme.getPositiveButtonBackgroundColor();
        int foregroundColorRes = theme.getPositiveButtonTextColor();
        // SRC_ATOP tints the existing background, so the button must already have a background
        // drawable.
        button.getBackground().setColorFilter(ContextCompat.getColor(context, backgroundColorRes), PorterDuff.Mode.SRC_ATOP);
        button.setTextColor(resolveColor(foregroundColorRes));
    }

    /**
     * Styles the negative button a specified button
     *
     * @param button to apply style to.
     */
    public final void applyNegativeStyle(@NonNull DGButton button) {
        DGTheme theme = DGSessionManager.getInstance().getTheme(context);
        int backgroundColorRes = theme.getNegativeButtonBackgroundColor();
        int foregroundColorRes = theme.getNegativeButtonTextColor();
        button.getBackground().setColorFilter(ContextCompat.getColor(context, backgroundColorRes), PorterDuff.Mode.SRC_ATOP);
        button.setTextColor(resolveColor(foregroundColorRes));
    }

    /**
     * Leaves context null, so every styling method fails until context is set.
     */
    public ThemeStyler() {}

}
