/*
 * Lazy Function0 that picks one of two factory calls by an integer fixed at construction.
 */
package app.ui.suppliers;

import com.galrator.extensions.GalratorExtensions;
import com.galrator.ui.home.DetailPageFragment;

import kotlin.jvm.functions.Function0;

/**
 * Selector 0 returns GalratorExtensions.create(). Every other value returns the user error info
 * model.
 */
public final class GalratorOrDetailSupplier implements Function0 {
    public final int selector;

    public GalratorOrDetailSupplier(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        // Only 0 has its own case, so a new selector needs its own case above default, or it would
        // return the error info model.
        switch (selector) {
            case 0:
                return GalratorExtensions.create();
            default:
                return DetailPageFragment.createUserErrorInfoModel();
        }
    }
}
