/*
 * Executes a parameterised SQLite statement, chosen by an integer kind, on the connection it is
 * given, and returns either a list of entities or Unit. The object holds the kind, the SQL text
 * and the argument list, and nothing else is shared between invocations. Each branch prepares the
 * statement, binds the arguments by position, reads columns by index into an entity constructor,
 * and closes the statement in a finally block. The SQL must select its columns in exactly the
 * order the matching branch reads them, or values land in the wrong fields or the read fails.
 */
package app.data.query

import androidx.sqlite.SQLiteConnection
import com.bririro.data.local.entity.ChannelBrowseEntity
import com.bririro.data.local.entity.ChannelGuideLookupEntity
import com.bririro.data.local.entity.MovieBrowseEntity
import com.bririro.data.local.entity.SeriesBrowseEntity

// Runs one prepared query per kind: binds args in order, then maps rows or just steps once.
internal class BrowseQuery4(
    private val kind: Int,
    private val sql: String,
    private val args: List<Any?>,
) : (SQLiteConnection) -> Any {

    /**
     * The return type is Any, so callers cast by kind. Kinds 0 and 2 give
     * List<ChannelBrowseEntity>, kind 1 gives List<ChannelGuideLookupEntity>, kind 4 gives
     * List<MovieBrowseEntity>, and kinds 3 and 5 give Unit. Every other value, negatives included,
     * gives List<SeriesBrowseEntity>.
     */
    override fun invoke(connection: SQLiteConnection): Any {
        return when (kind) {
            // Binds every argument as text. A non-String or null argument fails the cast and
            // throws before the query runs.
            0 -> {
                val statement = connection.prepare(sql)
                try {
                    // SQLite parameters are numbered from 1, so list element 0 fills the first
                    // placeholder. Any placeholder left without an argument stays NULL.
                    args.forEachIndexed { index, arg ->
                        statement.bindText(index + 1, arg as String)
                    }
                    val result = mutableListOf<ChannelBrowseEntity>()
                    // step() returns true while a row is available, so an empty result gives an
                    // empty list, never null.
                    while (statement.step()) {
                        // Reads eighteen columns by position. Nullable columns are checked with
                        // isNull first, so SQL NULL stays null instead of becoming 0. Integer
                        // flags become Boolean by comparing with zero, so a stored 1 or 2 gives
                        // true and 0 gives false.
                        result += ChannelBrowseEntity(
                            statement.getLong(0),
                            statement.getLong(1),
                            statement.getText(2),
                            if (statement.isNull(3)) null else statement.getText(3),
                            if (statement.isNull(4)) null else statement.getText(4),
                            if (statement.isNull(5)) null else statement.getLong(5),
                            if (statement.isNull(6)) null else statement.getText(6),
                            statement.getText(7),
                            if (statement.isNull(8)) null else statement.getText(8),
                            statement.getLong(9).toInt(),
                            statement.getLong(10).toInt() != 0,
                            statement.getLong(11).toInt(),
                            if (statement.isNull(12)) null else statement.getText(12),
                            statement.getLong(13),
                            statement.getLong(14).toInt() != 0,
                            statement.getLong(15).toInt() != 0,
                            statement.getText(16),
                            statement.getLong(17).toInt(),
                        )
                    }
                    result
                } finally {
                    // Runs whether binding, stepping or mapping throws, so the statement is
                    // released on every path and any exception still reaches the caller.
                    statement.close()
                }
            }
            // Binds every argument as a Long through Number, so Int or Long values are accepted,
            // but a String or null argument throws.
            1 -> {
                val statement = connection.prepare(sql)
                try {
                    args.forEachIndexed { index, arg ->
                        statement.bindLong(index + 1, (arg as Number).toLong())
                    }
                    val result = mutableListOf<ChannelGuideLookupEntity>()
                    while (statement.step()) {
                        // Reads three columns: two non-null longs and one nullable text.
                        result += ChannelGuideLookupEntity(
                            statement.getLong(0),
                            statement.getLong(1),
                            if (statement.isNull(2)) null else statement.getText(2),
                        )
                    }
                    result
                } finally {
                    statement.close()
                }
            }
            // Reads the same eighteen columns into the same entity as kind 0; only the binding
            // differs, with numeric arguments bound as longs.
            2 -> {
                val statement = connection.prepare(sql)
                try {
                    args.forEachIndexed { index, arg ->
                        statement.bindLong(index + 1, (arg as Number).toLong())
                    }
                    val result = mutableListOf<ChannelBrowseEntity>()
                    while (statement.step()) {
                        result += ChannelBrowseEntity(
                            statement.getLong(0),
                            statement.getLong(1),
                            statement.getText(2),
                            if (statement.isNull(3)) null else statement.getText(3),
                            if (statement.isNull(4)) null else statement.getText(4),
                            if (statement.isNull(5)) null else statement.getLong(5),
                            if (statement.isNull(6)) null else statement.getText(6),
                            statement.getText(7),
                            if (statement.isNull(8)) null else statement.getText(8),
                            statement.getLong(9).toInt(),
                            statement.getLong(10).toInt() != 0,
                            statement.getLong(11).toInt(),
                            if (statement.isNull(12)) null else statement.getText(12),
                            statement.getLong(13),
                            statement.getLong(14).toInt() != 0,
                            statement.getLong(15).toInt() != 0,
                            statement.getText(16),
                            statement.getLong(17).toInt(),
                        )
                    }
                    result
                } finally {
                    statement.close()
                }
            }
            // Steps once and ignores the returned flag, so no rows are read. The branch yields
            // Unit only after the statement has been closed.
            3 -> {
                val statement = connection.prepare(sql)
                try {
                    args.forEachIndexed { index, arg ->
                        statement.bindLong(index + 1, (arg as Number).toLong())
                    }
                    statement.step()
                } finally {
                    statement.close()
                }
                Unit
            }
            4 -> {
                val statement = connection.prepare(sql)
                try {
                    args.forEachIndexed { index, arg ->
                        statement.bindLong(index + 1, (arg as Number).toLong())
                    }
                    val result = mutableListOf<MovieBrowseEntity>()
                    while (statement.step()) {
                        // Reads twenty columns. Column 11 is read as a double and narrowed to
                        // Float, which keeps only about seven significant digits.
                        result += MovieBrowseEntity(
                            statement.getLong(0),
                            statement.getLong(1),
                            statement.getText(2),
                            if (statement.isNull(3)) null else statement.getText(3),
                            if (statement.isNull(4)) null else statement.getLong(4),
                            if (statement.isNull(5)) null else statement.getText(5),
                            statement.getText(6),
                            if (statement.isNull(7)) null else statement.getText(7),
                            if (statement.isNull(8)) null else statement.getText(8),
                            if (statement.isNull(9)) null else statement.getText(9),
                            statement.getLong(10).toInt(),
                            statement.getDouble(11).toFloat(),
                            if (statement.isNull(12)) null else statement.getText(12),
                            if (statement.isNull(13)) null else statement.getLong(13),
                            statement.getLong(14),
                            statement.getLong(15),
                            statement.getLong(16),
                            statement.getLong(17).toInt() != 0,
                            statement.getLong(18).toInt() != 0,
                            statement.getLong(19),
                        )
                    }
                    result
                } finally {
                    statement.close()
                }
            }
            // Has the same single-step shape as kind 3; only the SQL text tells them apart.
            5 -> {
                val statement = connection.prepare(sql)
                try {
                    args.forEachIndexed { index, arg ->
                        statement.bindLong(index + 1, (arg as Number).toLong())
                    }
                    statement.step()
                } finally {
                    statement.close()
                }
                Unit
            }
            else -> {
                // Any kind not matched above lands here, so an unexpected kind runs its SQL as a
                // series query instead of failing.
                val statement = connection.prepare(sql)
                try {
                    args.forEachIndexed { index, arg ->
                        statement.bindLong(index + 1, (arg as Number).toLong())
                    }
                    val result = mutableListOf<SeriesBrowseEntity>()
                    while (statement.step()) {
                        // Reads fifteen columns. Column 9 is narrowed from double to Float, and
                        // columns 13 and 14 become Booleans by comparing with zero.
                        result += SeriesBrowseEntity(
                            statement.getLong(0),
                            statement.getLong(1),
                            if (statement.isNull(2)) null else statement.getText(2),
                            statement.getText(3),
                            if (statement.isNull(4)) null else statement.getText(4),
                            if (statement.isNull(5)) null else statement.getLong(5),
                            if (statement.isNull(6)) null else statement.getText(6),
                            if (statement.isNull(7)) null else statement.getText(7),
                            if (statement.isNull(8)) null else statement.getText(8),
                            statement.getDouble(9).toFloat(),
                            if (statement.isNull(10)) null else statement.getLong(10),
                            statement.getLong(11),
                            statement.getLong(12),
                            statement.getLong(13).toInt() != 0,
                            statement.getLong(14).toInt() != 0,
                        )
                    }
                    result
                } finally {
                    statement.close()
                }
            }
        }
    }
}
