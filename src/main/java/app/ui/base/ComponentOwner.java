package app.ui.base;

import state.IdleState;

import androidx.lifecycle.LifecycleOwner;

/**
 * Exposes an IdleState component to whatever holds this owner.
 */
public interface ComponentOwner extends LifecycleOwner {
    IdleState getComponent();
}
