/*
 * Coroutine body that compacts the owner's database with VACUUM, but only after a PASSIVE and then
 * a FULL WAL checkpoint both report no pages left; it returns Boolean.TRUE when VACUUM ran and
 * FALSE when the cycle was skipped.
 */
package app.sync;

import android.util.Log;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class VacuumContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DatabaseStats owner;

    public VacuumContinuation(DatabaseStats owner, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Builds a fresh instance bound to the same owner, so each invoke runs its own copy of the
        // body.
        return new VacuumContinuation(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be a CoroutineScope, or the cast throws ClassCastException.
        return ((VacuumContinuation) create((CoroutineScope)p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(obj);
        DatabaseStats owner = this.owner;
        androidx.sqlite.db.SupportSQLiteDatabase db = owner.database.getOpenHelper().getWritableDatabase();
        // PASSIVE does not wait on other connections, so a busy database is caught before the
        // blocking FULL mode; for example, 3 remaining pages returns FALSE and FULL is never
        // tried.
        int passive = DatabaseStats.walCheckpoint(owner, db, "PASSIVE");
        if (passive > 0) {
            Log.w("DbMaintenance", "wal_checkpoint(PASSIVE) still has " + passive + " WAL pages; VACUUM skipped this cycle");
            return Boolean.FALSE;
        }
        int full = DatabaseStats.walCheckpoint(owner, db, "FULL");
        if (full > 0) {
            Log.w("DbMaintenance", "wal_checkpoint(FULL) still has " + full + " WAL pages; VACUUM skipped this cycle");
            return Boolean.FALSE;
        }
        long start = System.currentTimeMillis();
        // Reached only when both checkpoints returned zero or less; the elapsed time covers VACUUM
        // alone.
        db.execSQL("VACUUM");
        Log.i("DbMaintenance", "Database VACUUM completed in " + (System.currentTimeMillis() - start) + "ms");
        return Boolean.TRUE;
    }
}
