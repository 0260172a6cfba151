/*
 * Marker interface with no members. SeriesSourceRepository implements it, and the series
 * continuations here hold one as their owner.
 */
package app.data.query;

public interface SeriesSource {
}
