package com.meltemex.gnc2.core;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

/**
 * This class declares no members. ViewModelComponentImpl extends it and overrides getHiltViewModelMap() to supply the
 * class-name-to-provider map.
 */
public abstract class ViewModelC implements HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent, ViewModelComponent {
}
