/*
 * Captures the arguments of a composable call so it can be re-run with a composer. Depending on
 * kind, it calls either the QR-code composable or the seek-preview composable with the stored
 * object, size, modifier and flags. The object field is cast per kind, so the caller must pair
 * kind with the matching content type.
 */
package app.fantasy.ui2;

import app.player.coroutines.SeekPreviewState;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import app.ui.player.PlayerControlsOverlayKt;
import kotlin.Unit;

public final class QrCodeLambda implements Function2 {
    public final int changed;
    public final int flags;
    public final int kind;
    public final Modifier modifier;
    public final Object text;
    public final float size;

    /**
     * The constructor takes kind last, after the two flag ints, while invoke reads it first to
     * choose the target.
     */
    public QrCodeLambda(Object object, float f, Modifier modifier, int n, int n2, int n3) {
        this.kind = n3;
        this.text = object;
        this.size = f;
        this.modifier = modifier;
        this.changed = n;
        this.flags = n2;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Kinds 0 and 1 make the same call, and both expect text to be a String.
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer)object;
                ((Integer)object2).intValue();
                // The second argument is unboxed and otherwise ignored. changed | 1 goes through
                // updateChangedFlags so the call recomposes instead of skipping, while flags pass
                // unchanged.
                QrCodeKt.FantasyQrCode_uFdPcIQ((String)this.text, this.size, this.modifier, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.flags);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer)object;
                ((Integer)object2).intValue();
                QrCodeKt.FantasyQrCode_uFdPcIQ((String)this.text, this.size, this.modifier, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.flags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer)object;
                ((Integer)object2).intValue();
                // Here text must hold a SeekPreviewState, and 1 is ORed into changed as well.
                PlayerControlsOverlayKt.seekPreview((SeekPreviewState)this.text, this.size, this.modifier, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.flags);
                return Unit.INSTANCE;
            }
        }
    }
}
