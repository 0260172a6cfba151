/*
 * Picker state whose constructor always produces empty lists and an empty query. Its equals,
 * hashCode and toString follow the data-class pattern over its four fields. toString also prints
 * selectedCategory and isLoading, which are not fields here.
 */
package multiview;

import app.futures.DrawingHelpersKt;

import java.util.List;

import kotlin.collections.EmptyList;

public final class MultiViewPickerState {
    public final List categories;
    public final List channels;
    public final List filteredChannels;
    public final String searchQuery;

    public MultiViewPickerState() {
        EmptyList categories = EmptyList.INSTANCE;
        this.categories = categories;
        // All three lists start as the same EmptyList instance.
        this.channels = this.categories;
        this.filteredChannels = this.channels;
        this.searchQuery = "";
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MultiViewPickerState)) {
            return false;
        }
        MultiViewPickerState multiViewPickerState = (MultiViewPickerState) other;
        if (!this.categories.equals(multiViewPickerState.categories)) {
            return false;
        }
        if (!this.channels.equals(multiViewPickerState.channels)) {
            return false;
        }
        // Fields are compared in declaration order, and the first mismatch returns false.
        if (this.filteredChannels.equals(multiViewPickerState.filteredChannels) && this.searchQuery.equals(multiViewPickerState.searchQuery)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Starts from categories' hash times 961, which is 31 squared. It then passes the running
        // value, 31 and each further list to combineListHash in turn.
        int hash = DrawingHelpersKt.combineListHash(DrawingHelpersKt.combineListHash(this.categories.hashCode() * 961, 31, this.channels), 31, this.filteredChannels);
        // The constant 1237 is Boolean.hashCode(false), which matches the isLoading=false that
        // toString prints.
        return (this.searchQuery.hashCode() + hash) * 31 + 1237;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("MultiViewPickerState(categories=");
        sb.append(this.categories);
        sb.append(", selectedCategory=");
        sb.append((Object) null);
        sb.append(", channels=");
        sb.append(this.channels);
        sb.append(", filteredChannels=");
        sb.append(this.filteredChannels);
        sb.append(", searchQuery=");
        return sb.append(this.searchQuery).append(", isLoading=false)").toString();
    }
}
