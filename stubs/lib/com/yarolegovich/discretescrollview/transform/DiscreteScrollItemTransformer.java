/* Stand-in for DiscreteScrollView (not served): see ../DiscreteScrollView.java. */
package com.yarolegovich.discretescrollview.transform;

import android.view.View;

public interface DiscreteScrollItemTransformer {
    /** position: -1 one item before the centre, 0 at the centre, 1 one item after. */
    void transformItem(View item, float position);
}
