/*
 * Stand-in for SlidingMenu (not served): a left menu and a right (secondary) menu laid over the activity's
 * content; toggle() and showSecondaryMenu() slide one in, a second call or showContent() hides it.
 */
package com.jeremyfeinstein.slidingmenu.lib;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SlidingMenu extends FrameLayout {
    public static final int LEFT = 0, RIGHT = 1, LEFT_RIGHT = 2;
    public static final int TOUCHMODE_MARGIN = 0, TOUCHMODE_FULLSCREEN = 1, TOUCHMODE_NONE = 2;
    public static final int SLIDING_WINDOW = 0, SLIDING_CONTENT = 1;

    private int mode = LEFT;
    /**
     * Touch mode, shadow width and fade degree are only stored, so no swipe opens a menu and
     * nothing fades, unlike the library.
     */
    private int touchModeAbove = TOUCHMODE_MARGIN;
    private int shadowWidth, behindOffset;
    private float fadeDegree;
    private View menu, secondaryMenu;

    public SlidingMenu(Context context) {
        super(context);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setTouchModeAbove(int mode) {
        touchModeAbove = mode;
    }

    public void setShadowWidthRes(int resId) {
        shadowWidth = getResources().getDimensionPixelSize(resId);
    }

    public void setShadowDrawable(int resId) {
        // The drawable covers the whole frame as a foreground, where the library draws the shadow
        // only along the content's edge.
        setForeground(getContext().getDrawable(resId));
    }

    public void setBehindOffsetRes(int resId) {
        behindOffset = getResources().getDimensionPixelSize(resId);
    }

    public void setFadeDegree(float degree) {
        fadeDegree = degree;
    }

    /** Moves the activity's content into this frame, under the menus. */
    public void attachToActivity(Activity activity, int slideStyle) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        ViewGroup parent = (ViewGroup) content.getParent();
        parent.removeView(content);
        addView(content, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        parent.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private View addMenu(int layoutRes, int gravity) {
        View view = LayoutInflater.from(getContext()).inflate(layoutRes, this, false);
        LayoutParams lp = new LayoutParams(getResources().getDisplayMetrics().widthPixels - behindOffset,
                ViewGroup.LayoutParams.MATCH_PARENT, gravity);
        view.setVisibility(GONE);
        addView(view, lp);
        return view;
    }

    public void setMenu(int layoutRes) {
        menu = addMenu(layoutRes, Gravity.START);
    }

    public void setSecondaryMenu(int layoutRes) {
        secondaryMenu = addMenu(layoutRes, Gravity.END);
    }

    public boolean isMenuShowing() {
        return (menu != null && menu.getVisibility() == VISIBLE)
                || (secondaryMenu != null && secondaryMenu.getVisibility() == VISIBLE);
    }

    public void showMenu() {
        show(menu, secondaryMenu);
    }

    public void showSecondaryMenu() {
        show(secondaryMenu, menu);
    }

    public void showContent() {
        if (menu != null) menu.setVisibility(GONE);
        if (secondaryMenu != null) secondaryMenu.setVisibility(GONE);
    }

    public void toggle() {
        if (isMenuShowing()) {
            showContent();
        } else {
            showMenu();
        }
    }

    private void show(View shown, View other) {
        if (other != null) other.setVisibility(GONE);
        if (shown != null) {
            // The menu appears at once over the content with no slide, where the library moves the
            // content aside to show it.
            shown.setVisibility(VISIBLE);
            shown.bringToFront();
        }
    }
}
