package app.ui.base;

import androidx.savedstate.SavedStateRegistry;

import androidx.lifecycle.LifecycleOwner;

/**
 * Exposes a SavedStateRegistry component to whatever holds this owner.
 */
public interface ComponentOwner extends LifecycleOwner {
    SavedStateRegistry getComponent();
}
