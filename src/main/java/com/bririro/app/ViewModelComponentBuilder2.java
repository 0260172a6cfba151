/*
 * Hilt builder for the view-model component. Callers set a SavedStateHandle and a
 * ViewModelLifecycle, then build creates a ViewModelMapComponent from the singleton component, the
 * activity-retained component and the handle.
 */
package com.bririro.app;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Preconditions;

import java.util.Objects;

public final class ViewModelComponentBuilder2 implements ViewModelComponentBuilder {
  /**
   * The two components are fixed at construction; only the handle and the lifecycle are set
   * afterwards.
   */
  public final SingletonComponentImpl singletonComponent;

  public final ActivityRetainedComponentImpl activityRetainedComponent;

  public SavedStateHandle savedStateHandle;

  public ViewModelLifecycle viewModelLifecycle;

  public ViewModelComponentBuilder2(SingletonComponentImpl singletonComponent,
      ActivityRetainedComponentImpl activityRetainedComponent) {
    this.singletonComponent = singletonComponent;
    this.activityRetainedComponent = activityRetainedComponent;
  }

  @Override
  public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
    // requireNonNull throws NullPointerException at once, so a null handle fails at this setter
    // rather than later in build.
    this.savedStateHandle = Objects.requireNonNull(handle);
    return this;
  }

  @Override
  public ViewModelComponentBuilder viewModelLifecycle(
      ViewModelLifecycle viewModelLifecycle) {
    this.viewModelLifecycle = Objects.requireNonNull(viewModelLifecycle);
    return this;
  }

  @Override
  public ViewModelComponent build() {
    // build throws IllegalStateException if either setter was never called, so both setters must
    // run before it.
    Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
    Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
    return new ViewModelMapComponent(singletonComponent, activityRetainedComponent, savedStateHandle);
  }
}
