/*
 * The two-argument constructor derives the remaining fields: it copies visible into isSyncing and
 * label into statusText, and leaves the error, retry, progress and detail fields unset. The
 * eight-argument constructor takes every field. DEFAULT is a hidden state with an empty label, and
 * hashing and the text form cover only visible and label.
 */
package app.ui.sync;

import java.util.Objects;


/**
 * Immutable snapshot of whether the sync indicator shows and what label it carries; equality is by
 * all fields.
 */
public final class SyncIndicatorUiState {
    public static final SyncIndicatorUiStateCompanion Companion;
    public static final SyncIndicatorUiState DEFAULT;
    public final String label;
    public final boolean visible;
    /** What the indicator's view model reports (SyncIndicatorUiStates.kt): the chip shows while a sync runs or failed. */
    public final boolean isSyncing;
    public final boolean isError;
    public final boolean canRetry;
    public final Integer progressPercent;
    public final String statusText;
    public final String detailText;

    static {
        Companion = new SyncIndicatorUiStateCompanion();
        // DEFAULT is built with the two-argument constructor, so it also has isSyncing false and
        // statusText equal to its label.
        DEFAULT = new SyncIndicatorUiState(false, "");
    }

    public SyncIndicatorUiState(boolean visible, String label) {
        this.visible = visible;
        this.label = label;
        this.isSyncing = visible;
        this.isError = false;
        this.canRetry = false;
        this.progressPercent = null;
        this.statusText = label;
        this.detailText = null;
    }

    public SyncIndicatorUiState(boolean visible, String label, boolean isSyncing, boolean isError, boolean canRetry,
                                Integer progressPercent, String statusText, String detailText) {
        this.visible = visible;
        this.label = label;
        this.isSyncing = isSyncing;
        this.isError = isError;
        this.canRetry = canRetry;
        this.progressPercent = progressPercent;
        this.statusText = statusText;
        this.detailText = detailText;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SyncIndicatorUiState) {
                SyncIndicatorUiState syncIndicatorUiState = (SyncIndicatorUiState) obj;
                // label is dereferenced directly, so a null label here throws
                // NullPointerException, while the three nullable fields go through Objects.equals.
                if (visible == syncIndicatorUiState.visible && label.equals(syncIndicatorUiState.label)
                        && isSyncing == syncIndicatorUiState.isSyncing && isError == syncIndicatorUiState.isError
                        && canRetry == syncIndicatorUiState.canRetry
                        && Objects.equals(progressPercent, syncIndicatorUiState.progressPercent)
                        && Objects.equals(statusText, syncIndicatorUiState.statusText)
                        && Objects.equals(detailText, syncIndicatorUiState.detailText)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        boolean isVisible = visible;
        // Only visible and label feed the hash, which stays consistent with equals because equal
        // states share both. For example, visible true with label "A" gives 1231*31+65 = 38226.
        return label.hashCode() + (((isVisible ? 1231 : 1237) * 31) + 0);
    }

    public final String toString() {
        // Prints only visible and label, so two unequal states can print the same text.
        return new StringBuilder("SyncIndicatorUiState(visible=").append(visible).append(", label=").append(label).append(")").toString();
    }
}
