/*
 * Value type wrapping one tmdb id, with equality, hash code and text form all derived from that
 * single id.
 */
package app.data.query;

public final class TmdbIdMapping {
   public final long tmdbId;

   public TmdbIdMapping(long tmdbId) {
      this.tmdbId = tmdbId;
   }

   @Override
   public final boolean equals(Object other) {
      long tmdbId = this.tmdbId;
      if (this != other) {
         if (other instanceof TmdbIdMapping) {
            TmdbIdMapping mapping = (TmdbIdMapping)other;
            // Two mappings are equal exactly when their ids match.
            if (tmdbId == mapping.tmdbId) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      long tmdbId = this.tmdbId;
      // Folds the high 32 bits into the low 32, as Long.hashCode does. For example, 2^32 + 1
      // hashes to 0.
      return (int) (tmdbId ^ tmdbId >>> 32);
   }

   @Override
   public final String toString() {
      return new StringBuilder("TmdbIdMapping(tmdbId=").append(this.tmdbId).append(")").toString();
   }
}
