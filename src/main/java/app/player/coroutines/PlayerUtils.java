package app.player.coroutines;

/**
 * Holds no members and is not used by the code here.
 */
public class PlayerUtils {

    /** Closes every overlay over the picture (the given PlayerAutoplayAction calls it by this name). */
    public static void resetAllOverlayFlags(com.bririro.app.ui.screens.player.PlayerViewModel viewModel) {
        PlayerOverlayActions.resetAllOverlayFlags(viewModel);
    }
}
