/*
 * Gives toolbar screens a drawer that slides vertically. onCreate computes the closed and open y
 * positions from upDrawer's layout height and the toolbar height. The open and close methods
 * animate upDrawer's y between those two positions over 200 ms and record the state in
 * isPanelOpen.
 */
package com.meltemex.gnc2.view.activity;

import android.os.Bundle;
import androidx.annotation.Nullable;

import com.meltemex.gnc2.R;

public abstract class ToolbarBaseActivity extends BaseActivity {


    float drawerHeight;
    float startY;
    float finalY;
    float mainToolbarHeigth;
    boolean isPanelOpen;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutParams = upDrawer.getLayoutParams();
        // The height must be a fixed size; MATCH_PARENT and WRAP_CONTENT are negative constants
        // and would skew both positions.
        drawerHeight = layoutParams.height;
        mainToolbarHeigth   =   getResources().getDimension(R.dimen.main_toolbar_total_height);
        // When closed, the drawer's bottom meets the toolbar's bottom. For example, a 400 px
        // drawer under a 150 px toolbar closes at y -250 and opens at -125.
        startY = mainToolbarHeigth-drawerHeight;
        finalY = startY/2;
    }

    public void openDrawerAnimation(){
        upDrawer.animate().y(finalY).setDuration(200).start();
        // The flag changes as soon as the animation starts, not when it ends.
        isPanelOpen = true;
    }

    public void closeDrawerAnimation(){
        upDrawer.animate().y(startY).setDuration(200).start();
        isPanelOpen = false;
    }
}
