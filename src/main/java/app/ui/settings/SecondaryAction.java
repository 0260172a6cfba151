package app.ui.settings;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Replays one of two ActionRowComposables rows, primaryActionRow or secondaryActionRow, with the
 * captured title, content and onClick. Both rows receive identical arguments, so kind is the only
 * thing that decides which row is drawn.
 */
public final class SecondaryAction implements Function2 {
    public final int kind;
    public final String title;
    public final String content;
    public final Function0 onClick;
    /**
     * Despite its name, key is used only as the changed flags of the row call; it is not a
     * composition key.
     */
    public final int key;

    /**
     * kind is the last parameter and comes after key. Both are int, so reversing them compiles and
     * swaps the flags with the row choice.
     */
    public SecondaryAction(String title, String content, Function0 onClick, int key, int kind) {
        this.kind = kind;
        this.title = title;
        this.content = content;
        this.onClick = onClick;
        this.key = key;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        int kind = this.kind;
        Composer composerArg = (Composer) composer;
        ((Integer) changedArg).getClass();
        Function0 onClick = this.onClick;
        // Kind 0 draws the primary row and any other kind the secondary row; key is forwarded as
        // their changed flags, with the force bit set.
        switch (kind) {
            case 0:
                {
                    int key = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.key | 1);
                    ActionRowComposables.primaryActionRow(this.title, this.content, onClick, composerArg, key);
                    return Unit.INSTANCE;
                }
            default:
                {
                    int key = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.key | 1);
                    ActionRowComposables.secondaryActionRow(this.title, this.content, onClick, composerArg, key);
                    return Unit.INSTANCE;
                }
        }
    }
}
