package app.player.coroutines;

/**
 * Holds no members and is not used by the code here.
 */
public class PlayerUtils {
}
