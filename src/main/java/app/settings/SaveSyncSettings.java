/*
 * Stores or clears a summary of the last database maintenance run in a preferences edit, one entry
 * per field of a DatabaseMaintenanceUiModel. A null model removes every maintenance entry, and a
 * non-null one overwrites all of them, so a single write never mixes fields from two runs. create
 * parks the MutablePreferences in result, and invokeSuspend reads it back before checking the
 * resume value.
 */
package app.settings;

import androidx.datastore.preferences.core.MutablePreferences;
import app.ui.settings.DatabaseMaintenanceUiModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SaveSyncSettings extends SuspendLambda implements Function2<MutablePreferences, Continuation<? super Unit>, Object> {
    /**
     * Summary to save, or null to wipe the stored one.
     */
    public final DatabaseMaintenanceUiModel syncSettings;
    /**
     * Editor handed to create; invokeSuspend casts it back to MutablePreferences.
     */
    public Object result;

    public SaveSyncSettings(DatabaseMaintenanceUiModel categoryListState, Continuation continuation) {
        super(2, continuation);
        this.syncSettings = categoryListState;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation<?> continuation) {
        SaveSyncSettings saveSyncSettings = new SaveSyncSettings(this.syncSettings, continuation);
        saveSyncSettings.result = obj;
        return saveSyncSettings;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(MutablePreferences editPreferences, Continuation<? super Unit> continuation) {
        return ((SaveSyncSettings) create(editPreferences, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        MutablePreferences editPreferences = (MutablePreferences) this.result;
        ResultKt.throwOnFailure(obj);
        DatabaseMaintenanceUiModel categoryListState = this.syncSettings;
        // The remove list matches the set list key for key, 17 keys in each; a new field has to be
        // added to both branches, or clearing the summary would leave a stale value behind.
        if (categoryListState == null) {
            editPreferences.remove(SettingsKeys.lastMaintenanceAt);
            editPreferences.remove(SettingsKeys.lastMaintenanceDeletedPrograms);
            editPreferences.remove(SettingsKeys.lastMaintenanceDeletedExternalProgrammes);
            editPreferences.remove(SettingsKeys.lastMaintenanceDeletedOrphanEpisodes);
            editPreferences.remove(SettingsKeys.lastMaintenanceDeletedStaleFavorites);
            editPreferences.remove(SettingsKeys.lastMaintenanceVacuumRan);
            editPreferences.remove(SettingsKeys.lastMaintenanceMainDbBytes);
            editPreferences.remove(SettingsKeys.lastMaintenanceWalBytes);
            editPreferences.remove(SettingsKeys.lastMaintenanceReclaimableBytes);
            editPreferences.remove(SettingsKeys.lastMaintenanceChannelRows);
            editPreferences.remove(SettingsKeys.lastMaintenanceMovieRows);
            editPreferences.remove(SettingsKeys.lastMaintenanceSeriesRows);
            editPreferences.remove(SettingsKeys.lastMaintenanceEpisodeRows);
            editPreferences.remove(SettingsKeys.lastMaintenanceProgramRows);
            editPreferences.remove(SettingsKeys.lastMaintenanceEpgProgrammeRows);
            editPreferences.remove(SettingsKeys.lastMaintenancePlaybackHistoryRows);
            editPreferences.remove(SettingsKeys.lastMaintenanceFavoriteRows);
        } else {
            // Time of the run, boxed as a Long.
            editPreferences.set(SettingsKeys.lastMaintenanceAt, Boxing.boxLong(categoryListState.getTimestamp()));
            // The four deletion counts are Int values; e.g. 120 deleted programs is saved as 120
            // under lastMaintenanceDeletedPrograms.
            editPreferences.set(SettingsKeys.lastMaintenanceDeletedPrograms, Boxing.boxInt(categoryListState.getDeletedPrograms()));
            editPreferences.set(SettingsKeys.lastMaintenanceDeletedExternalProgrammes, Boxing.boxInt(categoryListState.getDeletedExternalProgrammes()));
            editPreferences.set(SettingsKeys.lastMaintenanceDeletedOrphanEpisodes, Boxing.boxInt(categoryListState.getDeletedOrphanEpisodes()));
            editPreferences.set(SettingsKeys.lastMaintenanceDeletedStaleFavorites, Boxing.boxInt(categoryListState.getDeletedStaleFavorites()));
            // Whether a vacuum ran is kept as a Boolean.
            editPreferences.set(SettingsKeys.lastMaintenanceVacuumRan, Boxing.boxBoolean(categoryListState.getVacuumRan()));
            // Sizes of the main database, the WAL and reclaimable space are Long values, so sizes
            // above 2 GiB fit without overflow.
            editPreferences.set(SettingsKeys.lastMaintenanceMainDbBytes, Boxing.boxLong(categoryListState.getMainDbBytes()));
            editPreferences.set(SettingsKeys.lastMaintenanceWalBytes, Boxing.boxLong(categoryListState.getWalBytes()));
            editPreferences.set(SettingsKeys.lastMaintenanceReclaimableBytes, Boxing.boxLong(categoryListState.getReclaimableBytes()));
            // Row counts per table follow as Long values, from channels through favorites.
            editPreferences.set(SettingsKeys.lastMaintenanceChannelRows, Boxing.boxLong(categoryListState.getChannelRows()));
            editPreferences.set(SettingsKeys.lastMaintenanceMovieRows, Boxing.boxLong(categoryListState.getMovieRows()));
            editPreferences.set(SettingsKeys.lastMaintenanceSeriesRows, Boxing.boxLong(categoryListState.getSeriesRows()));
            editPreferences.set(SettingsKeys.lastMaintenanceEpisodeRows, Boxing.boxLong(categoryListState.getEpisodeRows()));
            editPreferences.set(SettingsKeys.lastMaintenanceProgramRows, Boxing.boxLong(categoryListState.getProgramRows()));
            editPreferences.set(SettingsKeys.lastMaintenanceEpgProgrammeRows, Boxing.boxLong(categoryListState.getEpgProgrammeRows()));
            editPreferences.set(SettingsKeys.lastMaintenancePlaybackHistoryRows, Boxing.boxLong(categoryListState.getPlaybackHistoryRows()));
            editPreferences.set(SettingsKeys.lastMaintenanceFavoriteRows, Boxing.boxLong(categoryListState.getFavoriteRows()));
        }
        return Unit.INSTANCE;
    }
}
