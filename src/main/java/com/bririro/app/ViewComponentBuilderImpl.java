package com.bririro.app;

import android.view.View;

import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.internal.Preconditions;

/**
 * Builder of the view components (with or without a fragment); no view binds anything here, so
 * each build gives the member-less view component.
 */
public final class ViewComponentBuilderImpl implements ViewComponentBuilder, ViewWithFragmentComponentBuilder {
  public View view;

  @Override
  public ViewComponentBuilderImpl view(View view) {
    this.view = Preconditions.checkNotNull(view);
    return this;
  }

  @Override
  public HiltViewComponentStub build() {
    Preconditions.checkBuilderRequirement(view, View.class);
    return new HiltViewComponentStub();
  }
}
