/*
 * Saves or clears the result of the last speed test in a preferences edit. Bitrate, timestamp and
 * transport are checked first, and the record is stored only when all three are usable; if any is
 * missing, all five speed-test entries are removed so no partial record remains. create parks the
 * editor in result for invokeSuspend.
 */
package app.settings;

import kotlin.text.StringsKt;
import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SaveStreamPlaybackSettings extends SuspendLambda implements Function2<MutablePreferences, Continuation<? super Unit>, Object> {
    public final Double $bitrate;
    public final boolean $estimated;
    public final Long $lastPosition;
    public final Integer $sourceIndex;
    public final String $sourceUrl;
    public Object result;

    public SaveStreamPlaybackSettings(Double d, Long l, String str, Integer num, boolean bool, Continuation continuation) {
        super(2, continuation);
        this.$bitrate = d;
        this.$lastPosition = l;
        this.$sourceUrl = str;
        this.$sourceIndex = num;
        this.$estimated = bool;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation<?> continuation) {
        SaveStreamPlaybackSettings saveStreamPlaybackSettings = new SaveStreamPlaybackSettings(this.$bitrate, this.$lastPosition, this.$sourceUrl, this.$sourceIndex, this.$estimated, continuation);
        saveStreamPlaybackSettings.result = obj;
        return saveStreamPlaybackSettings;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(MutablePreferences editPreferences, Continuation<? super Unit> continuation) {
        return ((SaveStreamPlaybackSettings) create(editPreferences, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        MutablePreferences editPreferences = (MutablePreferences) this.result;
        ResultKt.throwOnFailure(obj);
        Double bitrate = this.$bitrate;
        // Zero, negative and NaN bitrates all fail this test and count as absent.
        if (!(bitrate.doubleValue() > 0.0d)) {
            bitrate = null;
        }
        Long timestamp = this.$lastPosition;
        // A timestamp of zero or less counts as absent.
        if (!(timestamp.longValue() > 0)) {
            timestamp = null;
        }
        Integer recommendedHeight = null;
        // The transport string is trimmed and a blank result becomes null; e.g. " udp " is stored
        // as "udp", while "   " clears the whole record.
        String transportName = this.$sourceUrl == null ? null : StringsKt.trim(this.$sourceUrl).toString();
        String sourceUrl = transportName == null || StringsKt.isBlank(transportName) ? null : transportName;
        Integer num = this.$sourceIndex;
        // Only a positive index becomes the recommended height; null, zero or negative leaves it
        // unset.
        if (num != null && num.intValue() > 0) {
            recommendedHeight = num;
        }
        if (bitrate == null || timestamp == null || sourceUrl == null) {
            editPreferences.remove(SettingsKeys.lastSpeedTestMegabits);
            editPreferences.remove(SettingsKeys.lastSpeedTestTimestamp);
            editPreferences.remove(SettingsKeys.lastSpeedTestTransport);
            editPreferences.remove(SettingsKeys.lastSpeedTestRecommendedHeight);
            editPreferences.remove(SettingsKeys.lastSpeedTestEstimated);
        } else {
            // The bitrate is stored as its Double.toString text, e.g. 12.5 becomes "12.5".
            editPreferences.set(SettingsKeys.lastSpeedTestMegabits, bitrate.toString());
            editPreferences.set(SettingsKeys.lastSpeedTestTimestamp, timestamp);
            editPreferences.set(SettingsKeys.lastSpeedTestTransport, sourceUrl);
            // The height is optional: without it only the old height is removed while the rest of
            // the record is saved.
            if (recommendedHeight == null) {
                editPreferences.remove(SettingsKeys.lastSpeedTestRecommendedHeight);
            } else {
                editPreferences.set(SettingsKeys.lastSpeedTestRecommendedHeight, recommendedHeight);
            }
            // The estimated flag is written only as part of a complete record.
            editPreferences.set(SettingsKeys.lastSpeedTestEstimated, Boxing.boxBoolean(this.$estimated));
        }
        return Unit.INSTANCE;
    }
}
