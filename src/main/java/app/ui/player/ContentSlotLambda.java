/*
 * Supplies BoxScope content for a notice slot. kind picks the renderer. 0 draws a notice banner
 * and any other value draws an error overlay, and both get the same stored PlayerNoticeAction, the
 * scope, the composer and the incoming changed value.
 */
package app.ui.player;

import androidx.compose.foundation.layout.BoxScope;

import androidx.compose.runtime.Composer;

import app.player.coroutines.PlayerNoticeAction;

import kotlin.jvm.functions.Function3;

public final class ContentSlotLambda implements Function3 {
    public final int kind;
    public final PlayerNoticeAction slot;

    public ContentSlotLambda(PlayerNoticeAction slot, int kind) {
        this.kind = kind;
        this.slot = slot;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        int kind = this.kind;
        BoxScope scope = (BoxScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // For example, kind 0 calls noticeBannerContent, while kind 1 or kind 5 falls into the
        // default and calls errorOverlayContent.
        switch (kind) {
            default: {
                PlayerNoticeAction slot = this.slot;
                return PlayerDialogs.errorOverlayContent(slot, scope, composer, changed);
            }
            case 0: {
                PlayerNoticeAction slot = this.slot;
                return PlayerDialogs.noticeBannerContent(slot, scope, composer, changed);
            }
        }
    }
}
