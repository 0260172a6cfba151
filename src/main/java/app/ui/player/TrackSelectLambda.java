/*
 * Click action that sends the stored track's id to one of three callbacks chosen by the track
 * type's ordinal, then calls onDismiss. The choice goes through TrackTypeSwitchMap, whose case
 * numbers do not follow ordinal order. A null or unmapped type throws KotlinNothingValueException
 * before any callback or dismiss runs.
 */
package app.ui.player;

import kotlin.KotlinNothingValueException;
import kotlin.Unit;
import app.playback.ItemType;
import app.playback.PlayerTrack;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TrackSelectLambda implements Function0 {

    public final ItemType trackType;

    public final Function1 selectFirstKind;

    public final PlayerTrack track;

    public final Function1 selectThirdKind;

    public final Function1 selectSecondKind;

    public final Function0 onDismiss;

    public TrackSelectLambda(ItemType trackType, Function1 selectFirstKind, PlayerTrack track, Function1 selectThirdKind, Function1 selectSecondKind, Function0 onDismiss) {
        this.trackType = trackType;
        this.selectFirstKind = selectFirstKind;
        this.track = track;
        this.selectThirdKind = selectThirdKind;
        this.selectSecondKind = selectSecondKind;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke() {
        ItemType itemType = this.trackType;
        PlayerTrack playerTrack = this.track;
        // A null type throws before the switch map is consulted.
        if (itemType == null) {
            throw new KotlinNothingValueException();
        }
        // Ordinal 0 maps to case 1 and selectFirstKind, ordinal 1 to case 3 and selectSecondKind,
        // and ordinal 2 to case 2 and selectThirdKind. Any other ordinal maps to 0 and throws.
        switch (TrackTypeSwitchMap.$SwitchMap$app$playback$ItemType[itemType.ordinal()]) {
            case 1:
                this.selectFirstKind.invoke(playerTrack.id);
                break;
            case 2:
                this.selectThirdKind.invoke(playerTrack.id);
                break;
            case 3:
                this.selectSecondKind.invoke(playerTrack.id);
                break;
            default:
                throw new KotlinNothingValueException();
        }
        // Reached only after one of the callbacks has received the track id.
        this.onDismiss.invoke();
        return Unit.INSTANCE;
    }
}
