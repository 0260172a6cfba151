/*
 * Runs one of 29 operations, picked by opcode, against a single argument: drawing a selection
 * handle, tagging semantics, drawing two small icons, resuming a frame waiter, or running one SQL
 * statement on a SQLite connection. The constructor value providerKey is the only input besides
 * the argument. Depending on the branch it is read as packed colour bits, a packed offset, a frame
 * time, or the id bound into the query. Each database branch prepares its own statement, binds
 * providerKey, steps it, and closes it in a finally block, so no statement outlives the call. The
 * instance holds only the two immutable constructor values, so calls need no particular order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.channels

import androidx.compose.foundation.text.Handle
import androidx.compose.foundation.text.selection.SelectionHandleAnchor
import androidx.compose.foundation.text.selection.SelectionHandleInfo
import androidx.compose.foundation.text.selection.SelectionHandleInfoKey
import androidx.compose.foundation.text.selection.createHandleImage
import androidx.compose.runtime.BroadcastFrameClock
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.BlendModeColorFilter
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.unit.Dp
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.data.query.ChannelIdPair
import app.data.query.EpgResolutionStatRow
import com.bririro.data.local.entity.CategoryCount
import com.bririro.data.local.entity.ChannelBrowseEntity
import com.bririro.data.local.entity.ChannelEntity
import com.bririro.data.local.entity.ChannelEpgMappingEntity
import com.bririro.data.local.entity.ChannelGuideSyncEntity
import com.bririro.data.local.entity.CombinedM3uProfileEntity

/**
 * A Function1 whose behaviour is set once by opcode at construction. providerKey is reinterpreted
 * per branch, so the same number means a colour in the drawing branches and a row id in the SQL
 * branches. The argument must be of the type each branch casts to, otherwise the cast throws
 * ClassCastException before any work is done.
 */
public final class ChannelDbAction(public val providerKey: Long, public val opcode: Int) : Function1<Any?, Any?> {

    /**
     * The result type depends on the branch: Unit for draws and writes, a DrawResult for opcode 0,
     * a list, an entity or null for single-row reads, an Int for counts. Callers must cast to the
     * type their opcode produces.
     */
    override fun invoke(p1: Any?): Any? {
        // Opcodes 0 to 28 are matched explicitly. Any other value, including negatives and
        // anything above 28, falls into the final delete branch.
        return when (opcode) {
            0 -> {
                // Opcode 0 builds a cached draw for a selection handle. The image and colour
                // filter are created once per cache pass, not once per frame.
                val drawScope = p1 as CacheDrawScope
                // The high 32 bits of the packed size hold the width as float bits, so the radius
                // is half the width. For example, a width of 40px gives a radius of 20px.
                val radius = Float.fromBits((drawScope.size.packedValue shr 32).toInt()) / 2.0f
                // The handle image is sized from this radius, so it scales with the layout width.
                val brush = drawScope.createHandleImage(radius)
                // providerKey is taken as packed colour bits. SrcIn paints the image shape in that
                // single colour and keeps the image's alpha.
                val colorFilter = BlendModeColorFilter(Color(providerKey.toULong()), BlendMode.SrcIn)
                // The content is drawn first and the handle image goes on top of it.
                drawScope.onDrawWithContent {
                    drawContent()
                    // The order of steps matters: the canvas is shifted right by the radius, then
                    // rotated 45 degrees about that shifted origin, and only then is the image
                    // drawn in that turned frame.
                    translate(left = radius) {
                        rotate(degrees = 45f, pivot = Offset.Zero) {
                            drawImage(image = brush, colorFilter = colorFilter)
                        }
                    }
                }
            }
            // Opcode 1 records on the semantics node a cursor handle at the offset packed in
            // providerKey, with a middle anchor and the trailing flag set to true.
            1 -> {
                (p1 as SemanticsPropertyReceiver).set(
                    SelectionHandleInfoKey,
                    SelectionHandleInfo(
                        Handle.Cursor,
                        Offset(providerKey),
                        SelectionHandleAnchor.Middle,
                        true
                    )
                )
                Unit
            }
            2 -> {
                // Opcode 2 draws a downward arrowhead at the top centre of the canvas, with a thin
                // stem running to the bottom edge.
                val canvasScope = p1 as DrawScope
                // This is the horizontal centre, taken as half the width from the high 32 bits of
                // the packed size.
                val radius = Float.fromBits((canvasScope.size.packedValue shr 32).toInt()) / 2.0f
                // Dp values are converted with the scope's density. At density 2, the arrow is
                // 10px tall and 7px wide on each side.
                val arrowHeight = with(canvasScope) { Dp(5f).toPx() }
                val arrowHalfWidth = with(canvasScope) { Dp(3.5f).toPx() }
                val path = Path()
                // The triangle's base lies on the top edge, centred on the radius, and its tip
                // points down at arrowHeight.
                path.moveTo(radius - arrowHalfWidth, 0.0f)
                path.lineTo(radius + arrowHalfWidth, 0.0f)
                path.lineTo(radius, arrowHeight)
                path.close()
                // The triangle is filled in the colour carried by providerKey.
                canvasScope.drawPath(path, Color(providerKey.toULong()))
                // The stem is 1dp wide. Its start is raised by one stroke width, so it overlaps
                // the triangle's tip and leaves no gap. At density 2 that is a 2px line starting
                // at y 8 under a tip at y 10.
                val width = with(canvasScope) { Dp(1f).toPx() }
                val neckTopY = arrowHeight - width
                // Offsets are packed with x in the high and y in the low 32 bits
                val start = (radius.toRawBits().toLong() shl 32) or (neckTopY.toRawBits().toLong() and 0xffffffffL)
                // The low 32 bits of the packed size hold the height, so the stem ends at the
                // bottom edge.
                val height = Float.fromBits((canvasScope.size.packedValue and 0xffffffffL).toInt())
                // This packs x into the high bits and y into the low bits, the same layout as
                // start, even though the operands of the or are written in the other order.
                val end = (height.toRawBits().toLong() and 0xffffffffL) or (radius.toRawBits().toLong() shl 32)
                canvasScope.drawLine(Color(providerKey.toULong()), Offset(start), Offset(end), width)
                Unit
            }
            3 -> {
                // Opcode 3 draws a small figure: a filled circle, a vertical stem below it, and a
                // horizontal bar across it, all scaled to the canvas.
                val canvasScope = p1 as DrawScope
                // All proportions are fractions of the canvas: the circle radius is 18% of the
                // minDimension of the size, and the centre sits at 45% of the width and
                // 26% of the height.
                val r = canvasScope.size.minDimension * 0.18f
                // Worked through on a 100 by 200 canvas: r is 18, x is 45 and y is 52.
                val x = Float.fromBits((canvasScope.size.packedValue shr 32).toInt()) * 0.45f
                val y = Float.fromBits((canvasScope.size.packedValue and 0xffffffffL).toInt()) * 0.26f
                // Offsets are packed with x in the high and y in the low 32 bits
                val center = (y.toRawBits().toLong() and 0xffffffffL) or (x.toRawBits().toLong() shl 32)
                canvasScope.drawCircle(Color(providerKey.toULong()), r, Offset(center))
                // The stem starts 0.6 of a radius below the circle centre, inside the circle, so
                // the two shapes join. In the example that is y 62.8.
                val stemStart = (x.toRawBits().toLong() shl 32) or ((r * 0.6f + y).toRawBits().toLong() and 0xffffffffL)
                // The stem ends at 80% of the height, which is 160 in the example. Its stroke is
                // 12% of minDimension, so 12.
                val stemEndY = Float.fromBits((canvasScope.size.packedValue and 0xffffffffL).toInt()) * 0.8f
                canvasScope.drawLine(
                    Color(providerKey.toULong()),
                    Offset(stemStart),
                    Offset((x.toRawBits().toLong() shl 32) or (stemEndY.toRawBits().toLong() and 0xffffffffL)),
                    canvasScope.size.minDimension * 0.12f
                )
                // The bar runs from 18% to 72% of the width at 38% of the height. In the example
                // that is (18, 76) to (72, 76), drawn 14 wide.
                val armStartX = Float.fromBits((canvasScope.size.packedValue shr 32).toInt()) * 0.18f
                val armStartY = Float.fromBits((canvasScope.size.packedValue and 0xffffffffL).toInt()) * 0.38f
                val armStart = (armStartY.toRawBits().toLong() and 0xffffffffL) or (armStartX.toRawBits().toLong() shl 32)
                val armEndX = Float.fromBits((canvasScope.size.packedValue shr 32).toInt()) * 0.72f
                val armEndY = Float.fromBits((canvasScope.size.packedValue and 0xffffffffL).toInt()) * 0.38f
                canvasScope.drawLine(
                    Color(providerKey.toULong()),
                    Offset(armStart),
                    Offset((armEndX.toRawBits().toLong() shl 32) or (armEndY.toRawBits().toLong() and 0xffffffffL)),
                    0.14f * canvasScope.size.minDimension
                )
                Unit
            }
            4 -> {
                // Opcode 4 completes one waiter from a frame clock, passing providerKey as the
                // frame time.
                val continuationHolder = p1 as BroadcastFrameClock.FrameAwaiter<Any?>
                val block = continuationHolder.onFrame
                // If either the frame callback or the continuation is null, nothing runs and
                // nothing is resumed.
                if (block != null) {
                    val continuation = continuationHolder.continuation
                    if (continuation != null) {
                        // Any throwable from the callback is captured as a failure and handed to
                        // the waiting coroutine, so it is not thrown back to the caller of invoke.
                        val invoke = try {
                            Result.success(block.invoke(providerKey))
                        } catch (t: Throwable) {
                            Result.failure(t)
                        }
                        continuation.resumeWith(invoke)
                    }
                }
                Unit
            }
            5 -> {
                // Opcodes 5 to 8 each clear one provider's rows from one staging table, with
                // providerKey as provider_id. They differ only in the table.
                val db = p1 as SQLiteConnection
                val statement = db.prepare("DELETE FROM channel_import_stage WHERE provider_id = ?")
                try {
                    statement.bindLong(1, providerKey)
                    // A DELETE gives no rows, so the result of step is not needed. A provider with
                    // no staged rows deletes nothing and raises no error.
                    statement.step()
                } finally {
                    // Closing in finally releases the statement even when bind or step throws.
                    statement.close()
                }
                Unit
            }
            6 -> {
                val db = p1 as SQLiteConnection
                val statement = db.prepare("DELETE FROM category_import_stage WHERE provider_id = ?")
                try {
                    statement.bindLong(1, providerKey)
                    statement.step()
                } finally {
                    statement.close()
                }
                Unit
            }
            7 -> {
                val db = p1 as SQLiteConnection
                val statement = db.prepare("DELETE FROM series_import_stage WHERE provider_id = ?")
                try {
                    statement.bindLong(1, providerKey)
                    statement.step()
                } finally {
                    statement.close()
                }
                Unit
            }
            8 -> {
                val db = p1 as SQLiteConnection
                val statement = db.prepare("DELETE FROM movie_import_stage WHERE provider_id = ?")
                try {
                    statement.bindLong(1, providerKey)
                    statement.step()
                } finally {
                    statement.close()
                }
                Unit
            }
            9 -> {
                // Opcode 9 loads one channel whose id equals providerKey, or returns null if there
                // is none.
                val db = p1 as SQLiteConnection
                val sql = "SELECT * FROM channels WHERE id = ?"
                val statement = db.prepare(sql)
                try {
                    statement.bindLong(1, providerKey)
                    // Columns are looked up by name before stepping, so a missing column throws
                    // before any row is read. Note the exact spelling catchUpSource, which is used
                    // for that column in every query here.
                    val cursorIndex = getColumnIndexOrThrow(statement, "id")
                    val cursorIndex2 = getColumnIndexOrThrow(statement, "stream_id")
                    val cursorIndex3 = getColumnIndexOrThrow(statement, "name")
                    val cursorIndex4 = getColumnIndexOrThrow(statement, "logo_url")
                    val cursorIndex5 = getColumnIndexOrThrow(statement, "group_title")
                    val cursorIndex6 = getColumnIndexOrThrow(statement, "category_id")
                    val cursorIndex7 = getColumnIndexOrThrow(statement, "category_name")
                    val cursorIndex8 = getColumnIndexOrThrow(statement, "stream_url")
                    val cursorIndex9 = getColumnIndexOrThrow(statement, "epg_channel_id")
                    val cursorIndex10 = getColumnIndexOrThrow(statement, "number")
                    val cursorIndex11 = getColumnIndexOrThrow(statement, "catch_up_supported")
                    val cursorIndex12 = getColumnIndexOrThrow(statement, "catch_up_days")
                    val cursorIndex13 = getColumnIndexOrThrow(statement, "catchUpSource")
                    val cursorIndex14 = getColumnIndexOrThrow(statement, "provider_id")
                    val cursorIndex15 = getColumnIndexOrThrow(statement, "is_adult")
                    val cursorIndex16 = getColumnIndexOrThrow(statement, "is_user_protected")
                    val cursorIndex17 = getColumnIndexOrThrow(statement, "logical_group_id")
                    val cursorIndex18 = getColumnIndexOrThrow(statement, "error_count")
                    val cursorIndex19 = getColumnIndexOrThrow(statement, "quality_options_json")
                    val cursorIndex20 = getColumnIndexOrThrow(statement, "sync_fingerprint")
                    // Only the first row is read. Because the match is on id, at most one row is
                    // expected.
                    if (statement.step()) {
                        val id = statement.getLong(cursorIndex)
                        val streamId = statement.getLong(cursorIndex2)
                        val name = statement.getText(cursorIndex3)
                        // Nullable columns are checked with isNull first. Non-nullable columns are
                        // read directly, so a NULL in them yields whatever the getter returns for
                        // NULL.
                        val logoUrl = if (statement.isNull(cursorIndex4)) null else statement.getText(cursorIndex4)
                        val groupTitle = if (statement.isNull(cursorIndex5)) null else statement.getText(cursorIndex5)
                        val categoryId = if (statement.isNull(cursorIndex6)) null else statement.getLong(cursorIndex6)
                        val categoryName = if (statement.isNull(cursorIndex7)) null else statement.getText(cursorIndex7)
                        val streamUrl = statement.getText(cursorIndex8)
                        val epgChannelId = if (statement.isNull(cursorIndex9)) null else statement.getText(cursorIndex9)
                        // toInt keeps only the low 32 bits of the stored Long.
                        val number = statement.getLong(cursorIndex10).toInt()
                        // Booleans are stored as integers, and any nonzero value reads as true.
                        // For example, 2 reads as true.
                        val catchUpSupported = statement.getLong(cursorIndex11).toInt() != 0
                        val catchUpDays = statement.getLong(cursorIndex12).toInt()
                        val catchUpSource = if (statement.isNull(cursorIndex13)) null else statement.getText(cursorIndex13)
                        val providerId = statement.getLong(cursorIndex14)
                        val isAdult = statement.getLong(cursorIndex15).toInt() != 0
                        val isUserProtected = statement.getLong(cursorIndex16).toInt() != 0
                        val logicalGroupId = statement.getText(cursorIndex17)
                        val errorCount = statement.getLong(cursorIndex18).toInt()
                        val qualityOptionsJson = if (statement.isNull(cursorIndex19)) null else statement.getText(cursorIndex19)
                        val syncFingerprint = statement.getText(cursorIndex20)
                        // The arguments are positional, so their order must follow the
                        // ChannelEntity constructor exactly.
                        ChannelEntity(id, streamId, name, logoUrl, groupTitle, categoryId, categoryName, streamUrl, epgChannelId, number, catchUpSupported, catchUpDays, catchUpSource, providerId, isAdult, isUserProtected, logicalGroupId, errorCount, qualityOptionsJson, syncFingerprint)
                    } else {
                        null
                    }
                } finally {
                    statement.close()
                }
            }
            10 -> {
                // Opcode 10 fills in missing logos for one provider from the icon of a mapped EPG
                // channel.
                val db = p1 as SQLiteConnection
                // Only channels whose logo_url is NULL or empty are updated. The subquery takes
                // the first non-empty icon of a mapping for that channel. If there is no such
                // mapping, it yields NULL, so an empty-string logo becomes NULL rather than
                // staying empty.
                val sql = "\n        UPDATE channels SET logo_url = (\n            SELECT ec.icon_url\n            FROM channel_epg_mappings cem\n            JOIN epg_channels ec ON ec.epg_source_id = cem.epg_source_id\n                AND ec.xmltv_channel_id = cem.xmltv_channel_id\n            WHERE cem.provider_channel_id = channels.id\n                AND cem.provider_id = ?\n                AND ec.icon_url IS NOT NULL AND ec.icon_url != ''\n            LIMIT 1\n        )\n        WHERE provider_id = ? AND (logo_url IS NULL OR logo_url = '')\n    "
                val statement = db.prepare(sql)
                try {
                    // Both placeholders get the same provider id: the first filters mappings
                    // inside the subquery, the second filters the channels being updated.
                    statement.bindLong(1, providerKey)
                    statement.bindLong(2, providerKey)
                    statement.step()
                } finally {
                    statement.close()
                }
                Unit
            }
            11 -> {
                // Opcode 11 counts channel rows per category for one provider. Rows with a NULL
                // category_id are left out.
                val db = p1 as SQLiteConnection
                val sql = "SELECT category_id, COUNT(*) as item_count FROM channels WHERE provider_id = ? AND category_id IS NOT NULL GROUP BY category_id"
                val statement = db.prepare(sql)
                val list = ArrayList<CategoryCount>()
                try {
                    statement.bindLong(1, providerKey)
                    // Columns are read by position: 0 is category_id and 1 is item_count. A
                    // provider with no channels gives an empty list, not null.
                    while (statement.step()) {
                        list.add(CategoryCount(
                            statement.getLong(0),
                            statement.getLong(1).toInt()
                        ))
                    }
                } finally {
                    statement.close()
                }
                list
            }
            12 -> {
                // Opcode 12 loads every full channel row for one provider. Rows are mapped the
                // same way as in opcode 9.
                val db = p1 as SQLiteConnection
                val sql = "SELECT * FROM channels WHERE provider_id = ?"
                val statement = db.prepare(sql)
                val list = ArrayList<ChannelEntity>()
                try {
                    statement.bindLong(1, providerKey)
                    val cursorIndex = getColumnIndexOrThrow(statement, "id")
                    val cursorIndex2 = getColumnIndexOrThrow(statement, "stream_id")
                    val cursorIndex3 = getColumnIndexOrThrow(statement, "name")
                    val cursorIndex4 = getColumnIndexOrThrow(statement, "logo_url")
                    val cursorIndex5 = getColumnIndexOrThrow(statement, "group_title")
                    val cursorIndex6 = getColumnIndexOrThrow(statement, "category_id")
                    val cursorIndex7 = getColumnIndexOrThrow(statement, "category_name")
                    val cursorIndex8 = getColumnIndexOrThrow(statement, "stream_url")
                    val cursorIndex9 = getColumnIndexOrThrow(statement, "epg_channel_id")
                    val cursorIndex10 = getColumnIndexOrThrow(statement, "number")
                    val cursorIndex11 = getColumnIndexOrThrow(statement, "catch_up_supported")
                    val cursorIndex12 = getColumnIndexOrThrow(statement, "catch_up_days")
                    val cursorIndex13 = getColumnIndexOrThrow(statement, "catchUpSource")
                    val cursorIndex14 = getColumnIndexOrThrow(statement, "provider_id")
                    val cursorIndex15 = getColumnIndexOrThrow(statement, "is_adult")
                    val cursorIndex16 = getColumnIndexOrThrow(statement, "is_user_protected")
                    val cursorIndex17 = getColumnIndexOrThrow(statement, "logical_group_id")
                    val cursorIndex18 = getColumnIndexOrThrow(statement, "error_count")
                    val cursorIndex19 = getColumnIndexOrThrow(statement, "quality_options_json")
                    val cursorIndex20 = getColumnIndexOrThrow(statement, "sync_fingerprint")
                    // Every row is collected. The list order is whatever SQLite returns, since the
                    // query has no ORDER BY.
                    while (statement.step()) {
                        list.add(ChannelEntity(
                            statement.getLong(cursorIndex),
                            statement.getLong(cursorIndex2),
                            statement.getText(cursorIndex3),
                            if (statement.isNull(cursorIndex4)) null else statement.getText(cursorIndex4),
                            if (statement.isNull(cursorIndex5)) null else statement.getText(cursorIndex5),
                            if (statement.isNull(cursorIndex6)) null else statement.getLong(cursorIndex6),
                            if (statement.isNull(cursorIndex7)) null else statement.getText(cursorIndex7),
                            statement.getText(cursorIndex8),
                            if (statement.isNull(cursorIndex9)) null else statement.getText(cursorIndex9),
                            statement.getLong(cursorIndex10).toInt(),
                            statement.getLong(cursorIndex11).toInt() != 0,
                            statement.getLong(cursorIndex12).toInt(),
                            if (statement.isNull(cursorIndex13)) null else statement.getText(cursorIndex13),
                            statement.getLong(cursorIndex14),
                            statement.getLong(cursorIndex15).toInt() != 0,
                            statement.getLong(cursorIndex16).toInt() != 0,
                            statement.getText(cursorIndex17),
                            statement.getLong(cursorIndex18).toInt(),
                            if (statement.isNull(cursorIndex19)) null else statement.getText(cursorIndex19),
                            statement.getText(cursorIndex20)
                        ))
                    }
                } finally {
                    statement.close()
                }
                list
            }
            13 -> {
                // Opcode 13 counts one provider's channels.
                val sql7 = p1 as SQLiteConnection
                val sql = "SELECT COUNT(*) FROM channels WHERE provider_id = ?"
                val statement = sql7.prepare(sql)
                try {
                    statement.bindLong(1, providerKey)
                    // COUNT(*) returns a row even for no matches, which reads as 0. The else
                    // branch only guards against step finding no row.
                    if (statement.step()) statement.getLong(0).toInt() else 0
                } finally {
                    statement.close()
                }
            }
            14 -> {
                // Opcode 14 returns (id, stream_id) pairs for one provider's channels, unordered.
                val db = p1 as SQLiteConnection
                val sql = "SELECT id, stream_id AS remote_id FROM channels WHERE provider_id = ?"
                val statement = db.prepare(sql)
                val list = ArrayList<ChannelIdPair>()
                try {
                    statement.bindLong(1, providerKey)
                    while (statement.step()) {
                        list.add(ChannelIdPair(
                            statement.getLong(0),
                            statement.getLong(1)
                        ))
                    }
                } finally {
                    statement.close()
                }
                list
            }
            15 -> {
                // Opcode 15 returns browse rows for channels with no recorded errors, lowest
                // number first.
                val db = p1 as SQLiteConnection
                // The column list leaves out quality_options_json and sync_fingerprint. Values are
                // read by position, so this SELECT order must match the ChannelBrowseEntity
                // constructor.
                val sql = "\n        SELECT id, stream_id, name, logo_url, group_title, category_id, category_name, stream_url,\n               epg_channel_id, number, catch_up_supported, catch_up_days, catchUpSource,\n               provider_id, is_adult, is_user_protected, logical_group_id, error_count\n        FROM channels\n        WHERE provider_id = ? AND error_count = 0\n        ORDER BY number ASC\n        LIMIT ?\n        "
                val statement = db.prepare(sql)
                val list = ArrayList<ChannelBrowseEntity>()
                try {
                    statement.bindLong(1, providerKey)
                    // The LIMIT is bound as 60, so at most 60 rows come back.
                    statement.bindLong(2, 60)
                    while (statement.step()) {
                        list.add(ChannelBrowseEntity(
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
                            statement.getLong(17).toInt()
                        ))
                    }
                } finally {
                    statement.close()
                }
                list
            }
            16 -> {
                // Opcode 16 resets error_count to 0 for the one channel whose id equals
                // providerKey.
                val db = p1 as SQLiteConnection
                val sql2 = "UPDATE channels SET error_count = 0 WHERE id = ?"
                val statement = db.prepare(sql2)
                try {
                    statement.bindLong(1, providerKey)
                    statement.step()
                } finally {
                    statement.close()
                }
                Unit
            }
            17 -> {
                // Opcode 17 returns name, stream id and EPG id for one provider's channels.
                val db = p1 as SQLiteConnection
                // Ordering by id after number makes channels with equal numbers come out in a
                // stable order.
                val sql = "\n        SELECT name, stream_id, epg_channel_id\n        FROM channels\n        WHERE provider_id = ?\n        ORDER BY number ASC, id ASC\n        "
                val statement = db.prepare(sql)
                val list = ArrayList<ChannelGuideSyncEntity>()
                try {
                    statement.bindLong(1, providerKey)
                    while (statement.step()) {
                        list.add(ChannelGuideSyncEntity(
                            statement.getText(0),
                            statement.getLong(1),
                            if (statement.isNull(2)) null else statement.getText(2)
                        ))
                    }
                } finally {
                    statement.close()
                }
                list
            }
            18 -> {
                // Opcode 18 adds one to error_count for the channel whose id equals providerKey.
                // Opcode 15 excludes any channel whose count is above 0.
                val db2 = p1 as SQLiteConnection
                val sql2 = "UPDATE channels SET error_count = error_count + 1 WHERE id = ?"
                val statement2 = db2.prepare(sql2)
                try {
                    statement2.bindLong(1, providerKey)
                    statement2.step()
                } finally {
                    statement2.close()
                }
                Unit
            }
            19 -> {
                // Opcode 19 counts items per category, merging channels that share a logical
                // group.
                val db3 = p1 as SQLiteConnection
                // A non-empty logical_group_id counts once per category. Otherwise the row's own
                // id, cast to text, counts alone. For example, two rows in group g1 plus one row
                // with an empty group give 2.
                val sql3 = "\n        SELECT\n            category_id,\n            COUNT(\n                DISTINCT CASE\n                    WHEN logical_group_id IS NOT NULL AND logical_group_id != '' THEN logical_group_id\n                    ELSE CAST(id AS TEXT)\n                END\n            ) AS item_count\n        FROM channels\n        WHERE provider_id = ?\n          AND category_id IS NOT NULL\n        GROUP BY category_id\n        "
                val statement3 = db3.prepare(sql3)
                val list3 = ArrayList<CategoryCount>()
                try {
                    statement3.bindLong(1, providerKey)
                    while (statement3.step()) {
                        list3.add(CategoryCount(
                            statement3.getLong(0),
                            statement3.getLong(1).toInt()
                        ))
                    }
                } finally {
                    statement3.close()
                }
                list3
            }
            20 -> {
                // Opcode 20 returns the same browse rows as opcode 15, but without the error
                // filter or row limit.
                val db4 = p1 as SQLiteConnection
                val sql4 = "\n        SELECT id, stream_id, name, logo_url, group_title, category_id, category_name, stream_url,\n               epg_channel_id, number, catch_up_supported, catch_up_days, catchUpSource,\n               provider_id, is_adult, is_user_protected, logical_group_id, error_count\n        FROM channels\n        WHERE provider_id = ?\n        ORDER BY number ASC\n        "
                val statement4 = db4.prepare(sql4)
                val list4 = ArrayList<ChannelBrowseEntity>()
                try {
                    statement4.bindLong(1, providerKey)
                    while (statement4.step()) {
                        list4.add(ChannelBrowseEntity(
                            statement4.getLong(0),
                            statement4.getLong(1),
                            statement4.getText(2),
                            if (statement4.isNull(3)) null else statement4.getText(3),
                            if (statement4.isNull(4)) null else statement4.getText(4),
                            if (statement4.isNull(5)) null else statement4.getLong(5),
                            if (statement4.isNull(6)) null else statement4.getText(6),
                            statement4.getText(7),
                            if (statement4.isNull(8)) null else statement4.getText(8),
                            statement4.getLong(9).toInt(),
                            statement4.getLong(10).toInt() != 0,
                            statement4.getLong(11).toInt(),
                            if (statement4.isNull(12)) null else statement4.getText(12),
                            statement4.getLong(13),
                            statement4.getLong(14).toInt() != 0,
                            statement4.getLong(15).toInt() != 0,
                            statement4.getText(16),
                            statement4.getLong(17).toInt()
                        ))
                    }
                } finally {
                    statement4.close()
                }
                list4
            }
            21 -> {
                // Opcode 21 removes every EPG mapping for one provider.
                val db5 = p1 as SQLiteConnection
                val sql5 = "DELETE FROM channel_epg_mappings WHERE provider_id = ?"
                val statement5 = db5.prepare(sql5)
                try {
                    statement5.bindLong(1, providerKey)
                    statement5.step()
                } finally {
                    statement5.close()
                }
                Unit
            }
            22 -> {
                // Opcode 22 loads every EPG mapping row for one provider, resolving columns by
                // name.
                val db6 = p1 as SQLiteConnection
                val sql6 = "SELECT * FROM channel_epg_mappings WHERE provider_id = ?"
                val statement6 = db6.prepare(sql6)
                val list6 = ArrayList<ChannelEpgMappingEntity>()
                try {
                    statement6.bindLong(1, providerKey)
                    val cursorIndex = getColumnIndexOrThrow(statement6, "id")
                    val cursorIndex2 = getColumnIndexOrThrow(statement6, "provider_channel_id")
                    val cursorIndex3 = getColumnIndexOrThrow(statement6, "provider_id")
                    val cursorIndex4 = getColumnIndexOrThrow(statement6, "source_type")
                    val cursorIndex5 = getColumnIndexOrThrow(statement6, "epg_source_id")
                    val cursorIndex6 = getColumnIndexOrThrow(statement6, "xmltv_channel_id")
                    val cursorIndex7 = getColumnIndexOrThrow(statement6, "match_type")
                    val cursorIndex8 = getColumnIndexOrThrow(statement6, "confidence")
                    val cursorIndex9 = getColumnIndexOrThrow(statement6, "matched_at")
                    val cursorIndex10 = getColumnIndexOrThrow(statement6, "failed_attempts")
                    val cursorIndex11 = getColumnIndexOrThrow(statement6, "source")
                    val cursorIndex12 = getColumnIndexOrThrow(statement6, "is_manual_override")
                    val cursorIndex13 = getColumnIndexOrThrow(statement6, "updated_at")
                    // The confidence column is read as a double and narrowed to a float. Booleans
                    // follow the nonzero-is-true rule.
                    while (statement6.step()) {
                        list6.add(ChannelEpgMappingEntity(
                            statement6.getLong(cursorIndex),
                            statement6.getLong(cursorIndex2),
                            statement6.getLong(cursorIndex3),
                            statement6.getText(cursorIndex4),
                            if (statement6.isNull(cursorIndex5)) null else statement6.getLong(cursorIndex5),
                            if (statement6.isNull(cursorIndex6)) null else statement6.getText(cursorIndex6),
                            if (statement6.isNull(cursorIndex7)) null else statement6.getText(cursorIndex7),
                            statement6.getDouble(cursorIndex8).toFloat(),
                            statement6.getLong(cursorIndex9),
                            statement6.getLong(cursorIndex10).toInt(),
                            if (statement6.isNull(cursorIndex11)) null else statement6.getText(cursorIndex11),
                            statement6.getLong(cursorIndex12).toInt() != 0,
                            statement6.getLong(cursorIndex13)
                        ))
                    }
                } finally {
                    statement6.close()
                }
                list6
            }
            23 -> {
                // Opcode 23 returns one row per (source_type, match_type) pair with its mapping
                // count.
                val db7 = p1 as SQLiteConnection
                val sql7 = "\n        SELECT source_type, match_type, COUNT(*) as cnt\n        FROM channel_epg_mappings\n        WHERE provider_id = ?\n        GROUP BY source_type, match_type\n    "
                val statement7 = db7.prepare(sql7)
                val list7 = ArrayList<EpgResolutionStatRow>()
                try {
                    statement7.bindLong(1, providerKey)
                    while (statement7.step()) {
                        // The constructor takes the count first, even though it is column 2.
                        // source_type is column 0 and the nullable match_type is column 1.
                        list7.add(EpgResolutionStatRow(
                            statement7.getLong(2).toInt(),
                            statement7.getText(0),
                            if (statement7.isNull(1)) null else statement7.getText(1)
                        ))
                    }
                } finally {
                    statement7.close()
                }
                list7
            }
            24 -> {
                // Opcode 24 counts mappings whose confidence is above 0 and below the bound.
                val db8 = p1 as SQLiteConnection
                val sql8 = "\n        SELECT COUNT(*) FROM channel_epg_mappings\n        WHERE provider_id = ?\n          AND confidence > 0\n          AND confidence < ?\n        "
                val statement8 = db8.prepare(sql8)
                try {
                    statement8.bindLong(1, providerKey)
                    // The bound is 0.7f widened to double, about 0.69999999, not the double 0.7. A
                    // confidence equal to that widened value is not counted.
                    statement8.bindDouble(2, 0.7f.toDouble())
                    if (statement8.step()) statement8.getLong(0).toInt() else 0
                } finally {
                    statement8.close()
                }
            }
            25 -> {
                // Opcode 25 counts mappings with fewer than 6 failed attempts whose source_type is
                // NONE or whose confidence is in the same open range as opcode 24.
                val db9 = p1 as SQLiteConnection
                val sql9 = "\n        SELECT COUNT(*) FROM channel_epg_mappings\n        WHERE provider_id = ?\n          AND failed_attempts < ?\n          AND (\n              source_type = 'NONE'\n              OR (confidence > 0 AND confidence < ?)\n          )\n        "
                val statement9 = db9.prepare(sql9)
                try {
                    statement9.bindLong(1, providerKey)
                    // The placeholders are bound in SQL order: provider id, the attempt bound,
                    // then the confidence bound.
                    statement9.bindLong(2, 6)
                    statement9.bindDouble(3, 0.7f.toDouble())
                    if (statement9.step()) statement9.getLong(0).toInt() else 0
                } finally {
                    statement9.close()
                }
            }
            26 -> {
                // Opcode 26 reads one channel's aspect_ratio preference.
                val db10 = p1 as SQLiteConnection
                val sql10 = "SELECT aspect_ratio FROM channel_preferences WHERE channel_id = ? LIMIT 1"
                val statement10 = db10.prepare(sql10)
                try {
                    statement10.bindLong(1, providerKey)
                    if (statement10.step()) {
                        // Both a missing row and a NULL column give null, so the caller cannot
                        // tell them apart.
                        if (statement10.isNull(0)) null else statement10.getText(0)
                    } else {
                        null
                    }
                } finally {
                    statement10.close()
                }
            }
            27 -> {
                // Opcode 27 reads one channel's audio/video offset as a boxed Int. It returns null
                // for a missing row or a NULL value.
                val db11 = p1 as SQLiteConnection
                val sql11 = "SELECT audio_video_offset_ms FROM channel_preferences WHERE channel_id = ? LIMIT 1"
                val statement11 = db11.prepare(sql11)
                try {
                    statement11.bindLong(1, providerKey)
                    if (statement11.step()) {
                        if (statement11.isNull(0)) null else Integer.valueOf(statement11.getLong(0).toInt())
                    } else {
                        null
                    }
                } finally {
                    statement11.close()
                }
            }
            28 -> {
                // Opcode 28 loads one combined M3U profile by id, or returns null if there is
                // none.
                val db12 = p1 as SQLiteConnection
                val sql12 = "SELECT * FROM combined_m3u_profiles WHERE id = ? LIMIT 1"
                val statement12 = db12.prepare(sql12)
                try {
                    statement12.bindLong(1, providerKey)
                    val cursorIndex = getColumnIndexOrThrow(statement12, "id")
                    val cursorIndex2 = getColumnIndexOrThrow(statement12, "name")
                    val cursorIndex3 = getColumnIndexOrThrow(statement12, "enabled")
                    val cursorIndex4 = getColumnIndexOrThrow(statement12, "created_at")
                    val cursorIndex5 = getColumnIndexOrThrow(statement12, "updated_at")
                    // The enabled flag is true for any nonzero stored value. The timestamps are
                    // returned as raw Longs.
                    if (statement12.step()) {
                        val id = statement12.getLong(cursorIndex)
                        val name = statement12.getText(cursorIndex2)
                        val enabled = statement12.getLong(cursorIndex3).toInt() != 0
                        val createdAt = statement12.getLong(cursorIndex4)
                        val updatedAt = statement12.getLong(cursorIndex5)
                        CombinedM3uProfileEntity(id, name, enabled, createdAt, updatedAt)
                    } else {
                        null
                    }
                } finally {
                    statement12.close()
                }
            }
            else -> {
                // Every opcode not matched above runs this branch and deletes the combined M3U
                // profile whose id equals providerKey. A missing id deletes nothing.
                val db13 = p1 as SQLiteConnection
                val sql13 = "DELETE FROM combined_m3u_profiles WHERE id = ?"
                val statement13 = db13.prepare(sql13)
                try {
                    statement13.bindLong(1, providerKey)
                    statement13.step()
                } finally {
                    statement13.close()
                }
                Unit
            }
        }
    }
}
