package app.ui.base;

import state.IdleState;

import androidx.lifecycle.v_2;

/**
 * Exposes an IdleState component to whatever holds this owner.
 */
public interface ComponentOwner extends v_2 {
    IdleState getComponent();
}
