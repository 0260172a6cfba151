/*
 * Bundles the arguments for one of two UI sections and draws it when invoked with a Composer. The
 * first constructor sets kind 0; invoke then calls ChannelPickerFunctions.MovieRatingsSection with
 * a Movie and ExternalRatings. The second sets kind 1; invoke then calls
 * DuckTrackSettingsKt.DuckTrackLibrarySyncSection with a ChannelSelectionCoroutine and a
 * Function1. target and payload hold different types per kind. Because only the constructors set
 * kind, the casts in invoke match what was stored.
 */
package app.ui.movies;

import com.bririro.domain.model.ExternalRatings;
import com.bririro.domain.model.Movie;
import app.auth.ChannelSelectionCoroutine;
import app.ui.settings.DuckTrackSettingsKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MovieActionInvoker implements Function2 {
    public final boolean enabled;
    /**
     * Forwarded unchanged as the final int argument of either section.
     */
    public final int index;
    public final Function0 onFirst;
    public final Function0 onSecond;
    /**
     * Holds ExternalRatings for kind 0 and a Function1 for kind 1.
     */
    public final Object payload;
    public final boolean selected;
    public final long timestamp;
    public final int kind;
    /**
     * Holds a Movie for kind 0 and a ChannelSelectionCoroutine for kind 1.
     */
    public final Object target;

    public MovieActionInvoker(Movie movie, boolean z, long j3, ExternalRatings externalRatings, boolean z3, Function0 onFirst, Function0 function02, int i) {
        this.kind = 0;
        this.target = movie;
        this.enabled = z;
        this.timestamp = j3;
        this.payload = externalRatings;
        this.selected = z3;
        this.onFirst = onFirst;
        this.onSecond = function02;
        this.index = i;
    }

    /**
     * Argument order differs from the first constructor: enabled comes before the target object,
     * and the Function1 is stored in payload.
     */
    public MovieActionInvoker(boolean z, ChannelSelectionCoroutine librarySyncState, long j3, boolean z3, Function1 function1, Function0 onFirst, Function0 function02, int i) {
        this.kind = 1;
        this.enabled = z;
        this.target = librarySyncState;
        this.timestamp = j3;
        this.selected = z3;
        this.payload = function1;
        this.onFirst = onFirst;
        this.onSecond = function02;
        this.index = i;
    }

    @Override
    public final Object invoke(Object p, Object q) {
        switch (this.kind) {
            case 0: {
                Composer $composer = (Composer) p;
                ((Integer) q).getClass();
                // The Integer argument is only checked for type and null by the line above. index,
                // not q, is what the section receives.
                Object obj = this.target;
                boolean z = this.enabled;
                long j3 = this.timestamp;
                Object obj2 = this.payload;
                boolean z3 = this.selected;
                Function0 onFirst = this.onFirst;
                Function0 function02 = this.onSecond;
                int i = this.index;
                ChannelPickerFunctions.MovieRatingsSection((Movie) obj, z, j3, (ExternalRatings) obj2, z3, onFirst, function02, $composer, i);
                return Unit.INSTANCE;
            }
            default: {
                Composer $composer2 = (Composer) p;
                ((Integer) q).getClass();
                boolean z = this.enabled;
                Object obj = this.target;
                long j3 = this.timestamp;
                boolean z3 = this.selected;
                Object obj3 = this.payload;
                Function0 onFirst = this.onFirst;
                Function0 function02 = this.onSecond;
                int i = this.index;
                DuckTrackSettingsKt.DuckTrackLibrarySyncSection(z, (ChannelSelectionCoroutine) obj, j3, z3, (Function1) obj3, onFirst, function02, $composer2, i);
                return Unit.INSTANCE;
            }
        }
    }
}
