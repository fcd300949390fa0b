/*
 * RemainingUsageFragment implements these callbacks: showUsage fills its list, and
 * showTeasyResponse shows a floating notification on success.
 */
package com.meltemex.gnc2.view.viewinterface;

import com.meltemex.gnc2.model.appmodel.response.TeasyResponse;
import com.meltemex.gnc2.model.tapimodel.PackageBalanceResponse;

public interface RemainingUsageView extends BaseView {

    void showUsage(PackageBalanceResponse usageList);
    void showTeasyResponse(TeasyResponse teasyResponse);
}
