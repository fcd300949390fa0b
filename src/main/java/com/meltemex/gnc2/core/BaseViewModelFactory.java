package com.meltemex.gnc2.core;

import component.GeneratedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

/**
 * This class declares no members. ViewModelFactory extends it and overrides a() to supply the
 * class-name-to-provider map.
 */
public abstract class BaseViewModelFactory implements HiltViewModelFactory.c, GeneratedComponent {
}
