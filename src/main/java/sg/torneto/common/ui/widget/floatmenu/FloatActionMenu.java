package sg.torneto.common.ui.widget.floatmenu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The game page's floating menu: a column of FloatingActionButtons. With one drawable it is a single button (index
 * 0). With more, the first two drawables are the menu button's closed and open images; the menu button (index 0)
 * opens and closes the items, which take the remaining drawables and the indexes 1, 2, ...
 */
public class FloatActionMenu extends LinearLayout {

    public interface OnItemClick {
        void itemClick(int idx);
    }

    private final List<FloatingActionButton> buttons = new ArrayList<>();
    private List<Integer> drawables = new ArrayList<>();
    private OnItemClick itemClick;
    private boolean isOpen;

    public FloatActionMenu(Context context) {
        this(context, null);
    }

    public FloatActionMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
    }

    public void setItemClick(OnItemClick itemClick) {
        this.itemClick = itemClick;
    }

    public void setMenuDrawable(List<Integer> list) {
        removeAllViews();
        buttons.clear();
        isOpen = false;
        drawables = new ArrayList<>();
        if (list != null) {
            for (Integer d : list) if (d != null) drawables.add(d);
        }
        boolean hasMenu = drawables.size() > 1;
        int count = hasMenu ? drawables.size() - 1 : drawables.size();
        for (int i = 0; i < count; i++) {
            final int idx = i;
            FloatingActionButton button = new FloatingActionButton(getContext());
            button.setImageResource(drawables.get(hasMenu && i > 0 ? i + 1 : i));
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onButtonClick(idx);
                }
            });
            if (hasMenu && i > 0) button.setVisibility(GONE);
            buttons.add(button);
            addView(button, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    private void onButtonClick(int idx) {
        boolean hasMenu = drawables.size() > 1;
        if (hasMenu && idx == 0) {
            setOpen(!isOpen);
            return;
        }
        if (hasMenu) setOpen(false);
        if (itemClick != null) itemClick.itemClick(idx);
    }

    private void setOpen(boolean open) {
        isOpen = open;
        buttons.get(0).setImageResource(drawables.get(open ? 1 : 0));
        for (int i = 1; i < buttons.size(); i++) buttons.get(i).setVisibility(open ? VISIBLE : GONE);
    }

    /**
     * Badge of the button at idx: a count, a plain dot for a negative count, none for 0 (see FloatingActionButton).
     */
    public void setBadgeCount(int idx, int count) {
        if (idx >= 0 && idx < buttons.size()) {
            FloatingActionButton button = buttons.get(idx);
            button.setBadgeCount(count);
            button.invalidate();
        }
    }
}
