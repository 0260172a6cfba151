/*
 * Holds the result of one database maintenance run as an immutable value: how many rows of each
 * kind were deleted, whether vacuum ran, three byte figures and the row counts of eight tables.
 * All seventeen fields are set once in the constructor and exposed through getters. equals,
 * hashCode and toString each cover all seventeen fields in constructor order, so two models built
 * from the same arguments are equal and hash alike.
 */
package app.ui.settings;

public final class DatabaseMaintenanceUiModel {
    /**
     * Records when the run happened; getTimestamp returns it under that other name, and it is the
     * first field that equals and hashCode compare.
     */
    public final long ranAt;
    public final int deletedPrograms;
    public final int deletedExternalProgrammes;
    public final int deletedOrphanEpisodes;
    public final int deletedStaleFavorites;
    /**
     * In hashCode this flag contributes 1231 when true and 1237 when false, the same values
     * Boolean.hashCode uses.
     */
    public final boolean vacuumRan;
    /**
     * mainDbBytes, walBytes and reclaimableBytes are longs, as are all eight row counts, while the
     * four deleted counters are ints.
     */
    public final long mainDbBytes;
    public final long walBytes;
    public final long reclaimableBytes;
    public final long channelRows;
    public final long movieRows;
    public final long seriesRows;
    public final long episodeRows;
    public final long programRows;
    public final long epgProgrammeRows;
    public final long playbackHistoryRows;
    public final long favoriteRows;

    /**
     * Takes the values by position in field order, with the four int counters and the boolean
     * between ranAt and the long fields. No argument is checked, so negative counts or sizes are
     * kept as given.
     */
    public DatabaseMaintenanceUiModel(long ranAt, int deletedPrograms, int deletedExternalProgrammes, int deletedOrphanEpisodes, int deletedStaleFavorites, boolean vacuumRan, long mainDbBytes, long walBytes, long reclaimableBytes, long channelRows, long movieRows, long seriesRows, long episodeRows, long programRows, long epgProgrammeRows, long playbackHistoryRows, long favoriteRows) {
        this.ranAt = ranAt;
        this.deletedPrograms = deletedPrograms;
        this.deletedExternalProgrammes = deletedExternalProgrammes;
        this.deletedOrphanEpisodes = deletedOrphanEpisodes;
        this.deletedStaleFavorites = deletedStaleFavorites;
        this.vacuumRan = vacuumRan;
        this.mainDbBytes = mainDbBytes;
        this.walBytes = walBytes;
        this.reclaimableBytes = reclaimableBytes;
        this.channelRows = channelRows;
        this.movieRows = movieRows;
        this.seriesRows = seriesRows;
        this.episodeRows = episodeRows;
        this.programRows = programRows;
        this.epgProgrammeRows = epgProgrammeRows;
        this.playbackHistoryRows = playbackHistoryRows;
        this.favoriteRows = favoriteRows;
    }

    // The run's values as SaveSyncSettings stores them under the lastMaintenance* keys (ranAt is its timestamp).
    public final long getTimestamp() { return this.ranAt; }
    public final int getDeletedPrograms() { return this.deletedPrograms; }
    public final int getDeletedExternalProgrammes() { return this.deletedExternalProgrammes; }
    public final int getDeletedOrphanEpisodes() { return this.deletedOrphanEpisodes; }
    public final int getDeletedStaleFavorites() { return this.deletedStaleFavorites; }
    public final boolean getVacuumRan() { return this.vacuumRan; }
    public final long getMainDbBytes() { return this.mainDbBytes; }
    public final long getWalBytes() { return this.walBytes; }
    public final long getReclaimableBytes() { return this.reclaimableBytes; }
    public final long getChannelRows() { return this.channelRows; }
    public final long getMovieRows() { return this.movieRows; }
    public final long getSeriesRows() { return this.seriesRows; }
    public final long getEpisodeRows() { return this.episodeRows; }
    public final long getProgramRows() { return this.programRows; }
    public final long getEpgProgrammeRows() { return this.epgProgrammeRows; }
    public final long getPlaybackHistoryRows() { return this.playbackHistoryRows; }
    public final long getFavoriteRows() { return this.favoriteRows; }

    /**
     * instanceof rejects null and any other type before the cast; the fields are then compared one
     * by one with primitive equality, and the first mismatch returns false.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DatabaseMaintenanceUiModel)) return false;
        DatabaseMaintenanceUiModel that = (DatabaseMaintenanceUiModel) other;
        if (this.ranAt != that.ranAt) return false;
        if (this.deletedPrograms != that.deletedPrograms) return false;
        if (this.deletedExternalProgrammes != that.deletedExternalProgrammes) return false;
        if (this.deletedOrphanEpisodes != that.deletedOrphanEpisodes) return false;
        if (this.deletedStaleFavorites != that.deletedStaleFavorites) return false;
        if (this.vacuumRan != that.vacuumRan) return false;
        if (this.mainDbBytes != that.mainDbBytes) return false;
        if (this.walBytes != that.walBytes) return false;
        if (this.reclaimableBytes != that.reclaimableBytes) return false;
        if (this.channelRows != that.channelRows) return false;
        if (this.movieRows != that.movieRows) return false;
        if (this.seriesRows != that.seriesRows) return false;
        if (this.episodeRows != that.episodeRows) return false;
        if (this.programRows != that.programRows) return false;
        if (this.epgProgrammeRows != that.epgProgrammeRows) return false;
        if (this.playbackHistoryRows != that.playbackHistoryRows) return false;
        return this.favoriteRows == that.favoriteRows;
    }

    @Override
    public final int hashCode() {
        // Builds the usual hash with a multiplier of 31, folding each long to an int as (int)(j ^
        // (j >>> 32)), the same as Long.hashCode; for ranAt = 4294967301 (1 << 32 plus 5) the fold
        // gives 5 ^ 1 = 4.
        long j = this.ranAt;
        // The trailing * 31 already scales the first six terms, which is why mainDbBytes is added
        // without another multiply on the return line.
        int i = (((((((int) (j ^ (j >>> 32))) * 31 + this.deletedPrograms) * 31 + this.deletedExternalProgrammes) * 31 + this.deletedOrphanEpisodes) * 31 + this.deletedStaleFavorites) * 31 + (this.vacuumRan ? 1231 : 1237)) * 31;
        long j2 = this.mainDbBytes;
        long j3 = this.walBytes;
        long j4 = this.reclaimableBytes;
        long j5 = this.channelRows;
        long j6 = this.movieRows;
        long j7 = this.seriesRows;
        long j8 = this.episodeRows;
        long j9 = this.programRows;
        long j10 = this.epgProgrammeRows;
        long j11 = this.playbackHistoryRows;
        long j12 = this.favoriteRows;
        // int multiplication wraps silently, so large counts overflow into the hash. The result is
        // still the same for the same values and agrees with equals, since every field that equals
        // compares is mixed in.
        return ((((((((((i + ((int) (j2 ^ (j2 >>> 32)))) * 31 + ((int) (j3 ^ (j3 >>> 32)))) * 31 + ((int) (j4 ^ (j4 >>> 32)))) * 31 + ((int) (j5 ^ (j5 >>> 32)))) * 31 + ((int) (j6 ^ (j6 >>> 32)))) * 31 + ((int) (j7 ^ (j7 >>> 32)))) * 31 + ((int) (j8 ^ (j8 >>> 32)))) * 31 + ((int) (j9 ^ (j9 >>> 32)))) * 31 + ((int) (j10 ^ (j10 >>> 32)))) * 31 + ((int) (j11 ^ (j11 >>> 32)))) * 31 + ((int) (j12 ^ (j12 >>> 32)));
    }

    @Override
    public final String toString() {
        // Produces DatabaseMaintenanceUiModel(ranAt=..., deletedPrograms=..., ...) with each field
        // under its own name in declaration order, closed by a parenthesis; for example, a run
        // without vacuum prints vacuumRan=false in the sixth position.
        StringBuilder sb = new StringBuilder("DatabaseMaintenanceUiModel(ranAt=");
        sb.append(this.ranAt);
        sb.append(", deletedPrograms=");
        sb.append(this.deletedPrograms);
        sb.append(", deletedExternalProgrammes=");
        sb.append(this.deletedExternalProgrammes);
        sb.append(", deletedOrphanEpisodes=");
        sb.append(this.deletedOrphanEpisodes);
        sb.append(", deletedStaleFavorites=");
        sb.append(this.deletedStaleFavorites);
        sb.append(", vacuumRan=");
        sb.append(this.vacuumRan);
        sb.append(", mainDbBytes=");
        sb.append(this.mainDbBytes);
        sb.append(", walBytes=");
        sb.append(this.walBytes);
        sb.append(", reclaimableBytes=");
        sb.append(this.reclaimableBytes);
        sb.append(", channelRows=");
        sb.append(this.channelRows);
        sb.append(", movieRows=");
        sb.append(this.movieRows);
        sb.append(", seriesRows=");
        sb.append(this.seriesRows);
        sb.append(", episodeRows=");
        sb.append(this.episodeRows);
        sb.append(", programRows=");
        sb.append(this.programRows);
        sb.append(", epgProgrammeRows=");
        sb.append(this.epgProgrammeRows);
        sb.append(", playbackHistoryRows=");
        sb.append(this.playbackHistoryRows);
        sb.append(", favoriteRows=");
        return sb.append(this.favoriteRows).append(")").toString();
    }
}
