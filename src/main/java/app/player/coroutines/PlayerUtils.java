package app.player.coroutines;

/**
 * Holds no members and is not used by the code here.
 */
public class PlayerUtils {

    /** Closes every overlay over the picture (the given PlayerAutoplayAction calls it by this name). */
    public static void resetAllOverlayFlags(com.bririro.app.ui.screens.player.PlayerViewModel viewModel) {
        PlayerUtils2.resetAllOverlayFlags(viewModel);
    }

    /** The info overlay closes (the given PlayerUtils2's step; its timeout stays while another overlay shows). */
    public static void resetAfterPlayback(com.bririro.app.ui.screens.player.PlayerViewModel viewModel) {
        PlayerUtils2.resetAfterPlayback(viewModel);
    }

    /** Opens the guide overlay on the channel playing (the given PlayerUtils2's step). */
    public static void openEpgOverlay(com.bririro.app.ui.screens.player.PlayerViewModel viewModel, boolean preserveLoadedList) {
        PlayerUtils2.openEpgOverlay(viewModel, preserveLoadedList);
    }

    /** Shows or hides the live overlay (the given PlayerUtils2's step). */
    public static void toggleLiveOverlay(com.bririro.app.ui.screens.player.PlayerViewModel viewModel) {
        PlayerUtils2.toggleLiveOverlay(viewModel);
    }

    /** From the channel list back to the category list (the given PlayerUtils2's step). */
    public static void closeChannelListOverlay(com.bririro.app.ui.screens.player.PlayerViewModel viewModel) {
        PlayerUtils2.closeChannelListOverlay(viewModel);
    }

    // Members that ViewModelCollector / PlayerActionLambda call
    /** Restarts the player's flow collection (the given PlayerUtils2's step; PlayerActionLambda's case 13). */
    public static void restartPlaybackJob(com.bririro.app.ui.screens.player.PlayerViewModel viewModel) {
        PlayerUtils2.restartPlaybackJob(viewModel);
    }
}
