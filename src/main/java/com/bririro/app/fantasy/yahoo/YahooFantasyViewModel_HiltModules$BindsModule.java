/*
 * Hilt module installed in ViewModelComponent that binds YahooFantasyViewModel into Hilt's view
 * model map as a ViewModel.
 */
package com.bririro.app.fantasy.yahoo;

import androidx.lifecycle.ViewModel;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

@InstallIn(ViewModelComponent.class)
public abstract class YahooFantasyViewModel_HiltModules$BindsModule {
    @HiltViewModelMap
    public abstract ViewModel binds(YahooFantasyViewModel vm);
}
