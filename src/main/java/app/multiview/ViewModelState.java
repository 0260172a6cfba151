/*
 * Two shared instances, PRIMARY and SECONDARY, of a PlayerRecordingActions subclass that adds no
 * members.
 */
package app.multiview;

import app.player.coroutines.PlayerRecordingActions;

public final class ViewModelState extends PlayerRecordingActions {
    public static final ViewModelState PRIMARY = new ViewModelState();
    public static final ViewModelState SECONDARY = new ViewModelState();
}
