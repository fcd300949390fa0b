/*
 * Carries the three parent components and makes a new FragmentComponentImpl from them on each
 * build call. Every component built through one builder shares the same parents.
 */
package com.meltemex.gnc2.core;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

/**
 * Bundles the application, activity-retained and activity components. ActivityComponentImpl.fragmentComponentBuilder() passes
 * itself last.
 */
public final class FragmentCBuilder implements FragmentComponentBuilder {

    /**
     * The activity component arrives here as the self field of ActivityComponentImpl.
     */
    public FragmentCBuilder(AppComponent appComponent, ActivityRetainedComponentImpl activityRetainedComponent, ActivityComponentImpl activityComponent) {
        this.appComponent = appComponent;
        this.activityRetainedComponent = activityRetainedComponent;
        this.activityComponent = activityComponent;
    }

    public final ActivityComponentImpl activityComponent;

    public final ActivityRetainedComponentImpl activityRetainedComponent;

    public final AppComponent appComponent;

    /**
     * Stored by fragment(), which returns this for chaining. build does not pass it on to the
     * component it makes.
     */
    public Fragment fragment;

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
        this.fragment = fragment;
        return this;
    }

    @Override
    public FragmentComponent build() {
        return new FragmentComponentImpl(appComponent, activityRetainedComponent, activityComponent);
    }
}
