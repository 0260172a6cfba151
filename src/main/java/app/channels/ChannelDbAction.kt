package app.channels

import D.g2_2
import P.s0_2
import app.data.query.ChannelIdPair
import app.data.query.EpgResolutionStatRow
import com.bririro.data.local.entity.CategoryCount
import com.bririro.data.local.entity.ChannelBrowseEntity
import com.bririro.data.local.entity.ChannelEntity
import com.bririro.data.local.entity.ChannelEpgMappingEntity
import com.bririro.data.local.entity.ChannelGuideSyncEntity
import com.bririro.data.local.entity.CombinedM3uProfileEntity

/**
 * One Function1 type serves many callbacks: opcode picks the branch and providerKey is the single
 * Long each branch uses, as a row id, channel id or provider id, or in branches 0 to 3 as the
 * value passed where a colour would go. Branches other than 4 cast p1 to the type they expect and
 * fail with ClassCastException on anything else.
 */
public final class ChannelDbAction(public val providerKey: Long, public val opcode: Int) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        // Any opcode not listed, including negative ones, falls to the else branch and deletes a
        // combined M3U profile, so a new opcode must get its own branch before it is handed out.
        return when (opcode) {
            0 -> {
                val drawScope = p1 as C0.d_2
                // The high 32 bits of the packed size hold the width as float bits, so radius is
                // half the width; a 48-wide size gives radius 24.
                val radius = Float.fromBits((drawScope.n.c() shr 32).toInt()) / 2.0f
                val brush = d0.f_2.d(drawScope, radius)
                drawScope.b(g2_2(radius, brush, F0.m_2(providerKey, 5), 2))
            }
            1 -> {
                (p1 as g1.y_2).c(
                    d0.J_2.c,
                    d0.I_2(
                        s0_2.Cursor,
                        providerKey,
                        d0.H_2.Middle,
                        true
                    )
                )
                Unit
            }
            2 -> {
                val canvasScope = p1 as H0.d_2
                // The radius is half the canvas width, taken from the high 32 bits of the packed
                // size, so the arrow is centred horizontally.
                val radius = Float.fromBits((canvasScope.c() shr 32).toInt()) / 2.0f
                val arrowHeight = canvasScope.B(5f)
                val arrowHalfWidth = canvasScope.B(3.5f)
                val path = F0.l.a()
                // The triangle spans radius ± arrowHalfWidth at the top edge and meets at radius,
                // arrowHeight; with radius 24 and a half width of 3.5 units the base runs from
                // 20.5 to 27.5 before B scales it.
                path.d(radius - arrowHalfWidth, 0.0f)
                path.c(radius + arrowHalfWidth, 0.0f)
                path.c(radius, arrowHeight)
                path.a()
                A1.a_2.n(canvasScope, path, providerKey, null, 60)
                val width = canvasScope.B(1f)
                // The line starts one stroke width above the triangle tip so the line and the
                // triangle overlap and leave no gap between them.
                val neckTopY = arrowHeight - width
                // Offsets are packed with x in the high and y in the low 32 bits
                val start = (radius.toRawBits().toLong() shl 32) or (neckTopY.toRawBits().toLong() and 0xffffffffL)
                // The low 32 bits of the packed size hold the height, so the line runs down to the
                // bottom edge of the canvas.
                val height = Float.fromBits((canvasScope.c() and 0xffffffffL).toInt())
                // The same packing is used here, with y as the canvas height, so the line is
                // vertical at x = radius.
                val end = (height.toRawBits().toLong() and 0xffffffffL) or (radius.toRawBits().toLong() shl 32)
                A1.a_2.l(canvasScope, providerKey, start, end, width, 0, 496)
                Unit
            }
            3 -> {
                val canvasScope = p1 as H0.d_2
                // All proportions are fractions of the canvas: the circle radius is 18% of the
                // value E0.e_2.c gives for the size, and the centre sits at 45% of the width and
                // 26% of the height.
                val r = E0.e_2.c(canvasScope.c()) * 0.18f
                val x = Float.fromBits((canvasScope.c() shr 32).toInt()) * 0.45f
                val y = Float.fromBits((canvasScope.c() and 0xffffffffL).toInt()) * 0.26f
                // Offsets are packed with x in the high and y in the low 32 bits
                val center = (y.toRawBits().toLong() and 0xffffffffL) or (x.toRawBits().toLong() shl 32)
                A1.a_2.i(canvasScope, providerKey, r, center, null, 120)
                // The stem starts 0.6 r below the circle centre, inside the circle, so the stem
                // joins the circle with no visible gap; with r 10 and y 26 it starts at y 32.
                val stemStart = (x.toRawBits().toLong() shl 32) or ((r * 0.6f + y).toRawBits().toLong() and 0xffffffffL)
                // The stem ends at 80% of the height, directly under the circle centre because x
                // is reused.
                val stemEndY = Float.fromBits((canvasScope.c() and 0xffffffffL).toInt()) * 0.8f
                A1.a_2.l(
                    canvasScope,
                    providerKey,
                    stemStart,
                    (x.toRawBits().toLong() shl 32) or (stemEndY.toRawBits().toLong() and 0xffffffffL),
                    E0.e_2.c(canvasScope.c()) * 0.12f,
                    0,
                    496
                )
                // The arm is a horizontal line at 38% of the height, running from 18% to 72% of
                // the width.
                val armStartX = Float.fromBits((canvasScope.c() shr 32).toInt()) * 0.18f
                val armStartY = Float.fromBits((canvasScope.c() and 0xffffffffL).toInt()) * 0.38f
                val armStart = (armStartY.toRawBits().toLong() and 0xffffffffL) or (armStartX.toRawBits().toLong() shl 32)
                val armEndX = Float.fromBits((canvasScope.c() shr 32).toInt()) * 0.72f
                val armEndY = Float.fromBits((canvasScope.c() and 0xffffffffL).toInt()) * 0.38f
                A1.a_2.l(
                    canvasScope,
                    providerKey,
                    armStart,
                    (armEndX.toRawBits().toLong() shl 32) or (armEndY.toRawBits().toLong() and 0xffffffffL),
                    0.14f * E0.e_2.c(canvasScope.c()),
                    0,
                    496
                )
                Unit
            }
            4 -> {
                val continuationHolder = p1 as k0.d_2
                // Nothing happens unless both the block and the continuation are set, so calling
                // this on a holder that was not filled in resumes nothing.
                val block = continuationHolder.b
                if (block != null) {
                    val continuation = continuationHolder.a
                    if (continuation != null) {
                        // Any Throwable from the block is caught and handed to the continuation as
                        // a failure, so it reaches the waiting caller and is not thrown here.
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
                val db = p1 as Z3.a_2
                // The four import_stage deletes differ only in the table name; each clears one
                // provider's staged rows and closes the statement in finally even when the step
                // throws.
                val statement = db.s0("DELETE FROM channel_import_stage WHERE provider_id = ?")
                try {
                    statement.h(1, providerKey)
                    statement.j0()
                } finally {
                    statement.close()
                }
                Unit
            }
            6 -> {
                val db = p1 as Z3.a_2
                val statement = db.s0("DELETE FROM category_import_stage WHERE provider_id = ?")
                try {
                    statement.h(1, providerKey)
                    statement.j0()
                } finally {
                    statement.close()
                }
                Unit
            }
            7 -> {
                val db = p1 as Z3.a_2
                val statement = db.s0("DELETE FROM series_import_stage WHERE provider_id = ?")
                try {
                    statement.h(1, providerKey)
                    statement.j0()
                } finally {
                    statement.close()
                }
                Unit
            }
            8 -> {
                val db = p1 as Z3.a_2
                val statement = db.s0("DELETE FROM movie_import_stage WHERE provider_id = ?")
                try {
                    statement.h(1, providerKey)
                    statement.j0()
                } finally {
                    statement.close()
                }
                Unit
            }
            9 -> {
                val db = p1 as Z3.a_2
                // The lookup is by channel id, so providerKey holds a channel id here even though
                // the name says provider.
                val sql = "SELECT * FROM channels WHERE id = ?"
                val statement = db.s0(sql)
                try {
                    statement.h(1, providerKey)
                    // Columns are found by name, so they can be in any order in the table; name,
                    // stream_url, logical_group_id and sync_fingerprint are read without a null
                    // check.
                    val cursorIndex = U3.r_2.g(statement, "id")
                    val cursorIndex2 = U3.r_2.g(statement, "stream_id")
                    val cursorIndex3 = U3.r_2.g(statement, "name")
                    val cursorIndex4 = U3.r_2.g(statement, "logo_url")
                    val cursorIndex5 = U3.r_2.g(statement, "group_title")
                    val cursorIndex6 = U3.r_2.g(statement, "category_id")
                    val cursorIndex7 = U3.r_2.g(statement, "category_name")
                    val cursorIndex8 = U3.r_2.g(statement, "stream_url")
                    val cursorIndex9 = U3.r_2.g(statement, "epg_channel_id")
                    val cursorIndex10 = U3.r_2.g(statement, "number")
                    val cursorIndex11 = U3.r_2.g(statement, "catch_up_supported")
                    val cursorIndex12 = U3.r_2.g(statement, "catch_up_days")
                    val cursorIndex13 = U3.r_2.g(statement, "catchUpSource")
                    val cursorIndex14 = U3.r_2.g(statement, "provider_id")
                    val cursorIndex15 = U3.r_2.g(statement, "is_adult")
                    val cursorIndex16 = U3.r_2.g(statement, "is_user_protected")
                    val cursorIndex17 = U3.r_2.g(statement, "logical_group_id")
                    val cursorIndex18 = U3.r_2.g(statement, "error_count")
                    val cursorIndex19 = U3.r_2.g(statement, "quality_options_json")
                    val cursorIndex20 = U3.r_2.g(statement, "sync_fingerprint")
                    // The lookup returns null when no row matches; id is the key, so at most the
                    // first row is read.
                    if (statement.j0()) {
                        val id = statement.P(cursorIndex)
                        val streamId = statement.P(cursorIndex2)
                        val name = statement.q(cursorIndex3)
                        val logoUrl = if (statement.d0(cursorIndex4)) null else statement.q(cursorIndex4)
                        val groupTitle = if (statement.d0(cursorIndex5)) null else statement.q(cursorIndex5)
                        val categoryId = if (statement.d0(cursorIndex6)) null else statement.P(cursorIndex6)
                        val categoryName = if (statement.d0(cursorIndex7)) null else statement.q(cursorIndex7)
                        val streamUrl = statement.q(cursorIndex8)
                        val epgChannelId = if (statement.d0(cursorIndex9)) null else statement.q(cursorIndex9)
                        val number = statement.P(cursorIndex10).toInt()
                        val catchUpSupported = statement.P(cursorIndex11).toInt() != 0
                        val catchUpDays = statement.P(cursorIndex12).toInt()
                        val catchUpSource = if (statement.d0(cursorIndex13)) null else statement.q(cursorIndex13)
                        val providerId = statement.P(cursorIndex14)
                        val isAdult = statement.P(cursorIndex15).toInt() != 0
                        val isUserProtected = statement.P(cursorIndex16).toInt() != 0
                        val logicalGroupId = statement.q(cursorIndex17)
                        val errorCount = statement.P(cursorIndex18).toInt()
                        val qualityOptionsJson = if (statement.d0(cursorIndex19)) null else statement.q(cursorIndex19)
                        val syncFingerprint = statement.q(cursorIndex20)
                        ChannelEntity(id, streamId, name, logoUrl, groupTitle, categoryId, categoryName, streamUrl, epgChannelId, number, catchUpSupported, catchUpDays, catchUpSource, providerId, isAdult, isUserProtected, logicalGroupId, errorCount, qualityOptionsJson, syncFingerprint)
                    } else {
                        null
                    }
                } finally {
                    statement.close()
                }
            }
            10 -> {
                val db = p1 as Z3.a_2
                // This fills in only blank or NULL logos. It copies the first non-empty EPG icon
                // of a mapped channel, and LIMIT 1 with no ORDER BY leaves the choice among
                // several icons to SQLite. Where no icon is found the subquery yields NULL, so a
                // channel whose logo was '' becomes NULL.
                val sql = "\n        UPDATE channels SET logo_url = (\n            SELECT ec.icon_url\n            FROM channel_epg_mappings cem\n            JOIN epg_channels ec ON ec.epg_source_id = cem.epg_source_id\n                AND ec.xmltv_channel_id = cem.xmltv_channel_id\n            WHERE cem.provider_channel_id = channels.id\n                AND cem.provider_id = ?\n                AND ec.icon_url IS NOT NULL AND ec.icon_url != ''\n            LIMIT 1\n        )\n        WHERE provider_id = ? AND (logo_url IS NULL OR logo_url = '')\n    "
                val statement = db.s0(sql)
                try {
                    // The same provider id is bound twice: once for the mapping filter inside the
                    // subquery and once for the outer WHERE.
                    statement.h(1, providerKey)
                    statement.h(2, providerKey)
                    statement.j0()
                } finally {
                    statement.close()
                }
                Unit
            }
            11 -> {
                val db = p1 as Z3.a_2
                // Channels with no category are left out; a category with no channels gets no row
                // rather than a row with count zero.
                val sql = "SELECT category_id, COUNT(*) as item_count FROM channels WHERE provider_id = ? AND category_id IS NOT NULL GROUP BY category_id"
                val statement = db.s0(sql)
                val list = ArrayList<CategoryCount>()
                try {
                    statement.h(1, providerKey)
                    while (statement.j0()) {
                        list.add(CategoryCount(
                            statement.P(0),
                            statement.P(1).toInt()
                        ))
                    }
                } finally {
                    statement.close()
                }
                list
            }
            12 -> {
                val db = p1 as Z3.a_2
                val sql = "SELECT * FROM channels WHERE provider_id = ?"
                val statement = db.s0(sql)
                val list = ArrayList<ChannelEntity>()
                try {
                    statement.h(1, providerKey)
                    val cursorIndex = U3.r_2.g(statement, "id")
                    val cursorIndex2 = U3.r_2.g(statement, "stream_id")
                    val cursorIndex3 = U3.r_2.g(statement, "name")
                    val cursorIndex4 = U3.r_2.g(statement, "logo_url")
                    val cursorIndex5 = U3.r_2.g(statement, "group_title")
                    val cursorIndex6 = U3.r_2.g(statement, "category_id")
                    val cursorIndex7 = U3.r_2.g(statement, "category_name")
                    val cursorIndex8 = U3.r_2.g(statement, "stream_url")
                    val cursorIndex9 = U3.r_2.g(statement, "epg_channel_id")
                    val cursorIndex10 = U3.r_2.g(statement, "number")
                    val cursorIndex11 = U3.r_2.g(statement, "catch_up_supported")
                    val cursorIndex12 = U3.r_2.g(statement, "catch_up_days")
                    val cursorIndex13 = U3.r_2.g(statement, "catchUpSource")
                    val cursorIndex14 = U3.r_2.g(statement, "provider_id")
                    val cursorIndex15 = U3.r_2.g(statement, "is_adult")
                    val cursorIndex16 = U3.r_2.g(statement, "is_user_protected")
                    val cursorIndex17 = U3.r_2.g(statement, "logical_group_id")
                    val cursorIndex18 = U3.r_2.g(statement, "error_count")
                    val cursorIndex19 = U3.r_2.g(statement, "quality_options_json")
                    val cursorIndex20 = U3.r_2.g(statement, "sync_fingerprint")
                    while (statement.j0()) {
                        list.add(ChannelEntity(
                            statement.P(cursorIndex),
                            statement.P(cursorIndex2),
                            statement.q(cursorIndex3),
                            if (statement.d0(cursorIndex4)) null else statement.q(cursorIndex4),
                            if (statement.d0(cursorIndex5)) null else statement.q(cursorIndex5),
                            if (statement.d0(cursorIndex6)) null else statement.P(cursorIndex6),
                            if (statement.d0(cursorIndex7)) null else statement.q(cursorIndex7),
                            statement.q(cursorIndex8),
                            if (statement.d0(cursorIndex9)) null else statement.q(cursorIndex9),
                            statement.P(cursorIndex10).toInt(),
                            statement.P(cursorIndex11).toInt() != 0,
                            statement.P(cursorIndex12).toInt(),
                            if (statement.d0(cursorIndex13)) null else statement.q(cursorIndex13),
                            statement.P(cursorIndex14),
                            statement.P(cursorIndex15).toInt() != 0,
                            statement.P(cursorIndex16).toInt() != 0,
                            statement.q(cursorIndex17),
                            statement.P(cursorIndex18).toInt(),
                            if (statement.d0(cursorIndex19)) null else statement.q(cursorIndex19),
                            statement.q(cursorIndex20)
                        ))
                    }
                } finally {
                    statement.close()
                }
                list
            }
            13 -> {
                val sql7 = p1 as Z3.a_2
                val sql = "SELECT COUNT(*) FROM channels WHERE provider_id = ?"
                val statement = sql7.s0(sql)
                try {
                    statement.h(1, providerKey)
                    // COUNT(*) always gives one row; the 0 fallback only covers a step that finds
                    // no row.
                    if (statement.j0()) statement.P(0).toInt() else 0
                } finally {
                    statement.close()
                }
            }
            14 -> {
                val db = p1 as Z3.a_2
                // Each pair is the local row id and the provider's stream_id.
                val sql = "SELECT id, stream_id AS remote_id FROM channels WHERE provider_id = ?"
                val statement = db.s0(sql)
                val list = ArrayList<ChannelIdPair>()
                try {
                    statement.h(1, providerKey)
                    while (statement.j0()) {
                        list.add(ChannelIdPair(
                            statement.P(0),
                            statement.P(1)
                        ))
                    }
                } finally {
                    statement.close()
                }
                list
            }
            15 -> {
                val db = p1 as Z3.a_2
                // Only channels with error_count 0 are listed, sorted by number, and at most 60
                // are returned because of the bound limit.
                val sql = "\n        SELECT id, stream_id, name, logo_url, group_title, category_id, category_name, stream_url,\n               epg_channel_id, number, catch_up_supported, catch_up_days, catchUpSource,\n               provider_id, is_adult, is_user_protected, logical_group_id, error_count\n        FROM channels\n        WHERE provider_id = ? AND error_count = 0\n        ORDER BY number ASC\n        LIMIT ?\n        "
                val statement = db.s0(sql)
                // The columns are read by position, so their order in this SELECT must match the
                // order of the ChannelBrowseEntity constructor arguments.
                val list = ArrayList<ChannelBrowseEntity>()
                try {
                    statement.h(1, providerKey)
                    statement.h(2, 60)
                    while (statement.j0()) {
                        list.add(ChannelBrowseEntity(
                            statement.P(0),
                            statement.P(1),
                            statement.q(2),
                            if (statement.d0(3)) null else statement.q(3),
                            if (statement.d0(4)) null else statement.q(4),
                            if (statement.d0(5)) null else statement.P(5),
                            if (statement.d0(6)) null else statement.q(6),
                            statement.q(7),
                            if (statement.d0(8)) null else statement.q(8),
                            statement.P(9).toInt(),
                            statement.P(10).toInt() != 0,
                            statement.P(11).toInt(),
                            if (statement.d0(12)) null else statement.q(12),
                            statement.P(13),
                            statement.P(14).toInt() != 0,
                            statement.P(15).toInt() != 0,
                            statement.q(16),
                            statement.P(17).toInt()
                        ))
                    }
                } finally {
                    statement.close()
                }
                list
            }
            16 -> {
                val db = p1 as Z3.a_2
                // providerKey is a channel id here and in the increment branch; a missing id
                // updates no rows and gives no error.
                val sql2 = "UPDATE channels SET error_count = 0 WHERE id = ?"
                val statement = db.s0(sql2)
                try {
                    statement.h(1, providerKey)
                    statement.j0()
                } finally {
                    statement.close()
                }
                Unit
            }
            17 -> {
                val db = p1 as Z3.a_2
                // Ordering by id after number keeps the order fixed when several channels share a
                // number.
                val sql = "\n        SELECT name, stream_id, epg_channel_id\n        FROM channels\n        WHERE provider_id = ?\n        ORDER BY number ASC, id ASC\n        "
                val statement = db.s0(sql)
                val list = ArrayList<ChannelGuideSyncEntity>()
                try {
                    statement.h(1, providerKey)
                    while (statement.j0()) {
                        list.add(ChannelGuideSyncEntity(
                            statement.q(0),
                            statement.P(1),
                            if (statement.d0(2)) null else statement.q(2)
                        ))
                    }
                } finally {
                    statement.close()
                }
                list
            }
            18 -> {
                val db2 = p1 as Z3.a_2
                val sql2 = "UPDATE channels SET error_count = error_count + 1 WHERE id = ?"
                val statement2 = db2.s0(sql2)
                try {
                    statement2.h(1, providerKey)
                    statement2.j0()
                } finally {
                    statement2.close()
                }
                Unit
            }
            19 -> {
                val db3 = p1 as Z3.a_2
                // Channels with the same non-empty logical_group_id count once; a channel with no
                // group counts alone, by its id as text. For example, a category holding two
                // channels in group A and one with no group counts 2.
                val sql3 = "\n        SELECT\n            category_id,\n            COUNT(\n                DISTINCT CASE\n                    WHEN logical_group_id IS NOT NULL AND logical_group_id != '' THEN logical_group_id\n                    ELSE CAST(id AS TEXT)\n                END\n            ) AS item_count\n        FROM channels\n        WHERE provider_id = ?\n          AND category_id IS NOT NULL\n        GROUP BY category_id\n        "
                val statement3 = db3.s0(sql3)
                val list3 = ArrayList<CategoryCount>()
                try {
                    statement3.h(1, providerKey)
                    while (statement3.j0()) {
                        list3.add(CategoryCount(
                            statement3.P(0),
                            statement3.P(1).toInt()
                        ))
                    }
                } finally {
                    statement3.close()
                }
                list3
            }
            20 -> {
                val db4 = p1 as Z3.a_2
                val sql4 = "\n        SELECT id, stream_id, name, logo_url, group_title, category_id, category_name, stream_url,\n               epg_channel_id, number, catch_up_supported, catch_up_days, catchUpSource,\n               provider_id, is_adult, is_user_protected, logical_group_id, error_count\n        FROM channels\n        WHERE provider_id = ?\n        ORDER BY number ASC\n        "
                val statement4 = db4.s0(sql4)
                val list4 = ArrayList<ChannelBrowseEntity>()
                try {
                    statement4.h(1, providerKey)
                    while (statement4.j0()) {
                        list4.add(ChannelBrowseEntity(
                            statement4.P(0),
                            statement4.P(1),
                            statement4.q(2),
                            if (statement4.d0(3)) null else statement4.q(3),
                            if (statement4.d0(4)) null else statement4.q(4),
                            if (statement4.d0(5)) null else statement4.P(5),
                            if (statement4.d0(6)) null else statement4.q(6),
                            statement4.q(7),
                            if (statement4.d0(8)) null else statement4.q(8),
                            statement4.P(9).toInt(),
                            statement4.P(10).toInt() != 0,
                            statement4.P(11).toInt(),
                            if (statement4.d0(12)) null else statement4.q(12),
                            statement4.P(13),
                            statement4.P(14).toInt() != 0,
                            statement4.P(15).toInt() != 0,
                            statement4.q(16),
                            statement4.P(17).toInt()
                        ))
                    }
                } finally {
                    statement4.close()
                }
                list4
            }
            21 -> {
                val db5 = p1 as Z3.a_2
                val sql5 = "DELETE FROM channel_epg_mappings WHERE provider_id = ?"
                val statement5 = db5.s0(sql5)
                try {
                    statement5.h(1, providerKey)
                    statement5.j0()
                } finally {
                    statement5.close()
                }
                Unit
            }
            22 -> {
                val db6 = p1 as Z3.a_2
                val sql6 = "SELECT * FROM channel_epg_mappings WHERE provider_id = ?"
                val statement6 = db6.s0(sql6)
                val list6 = ArrayList<ChannelEpgMappingEntity>()
                try {
                    statement6.h(1, providerKey)
                    val cursorIndex = U3.r_2.g(statement6, "id")
                    val cursorIndex2 = U3.r_2.g(statement6, "provider_channel_id")
                    val cursorIndex3 = U3.r_2.g(statement6, "provider_id")
                    val cursorIndex4 = U3.r_2.g(statement6, "source_type")
                    val cursorIndex5 = U3.r_2.g(statement6, "epg_source_id")
                    val cursorIndex6 = U3.r_2.g(statement6, "xmltv_channel_id")
                    val cursorIndex7 = U3.r_2.g(statement6, "match_type")
                    val cursorIndex8 = U3.r_2.g(statement6, "confidence")
                    val cursorIndex9 = U3.r_2.g(statement6, "matched_at")
                    val cursorIndex10 = U3.r_2.g(statement6, "failed_attempts")
                    val cursorIndex11 = U3.r_2.g(statement6, "source")
                    val cursorIndex12 = U3.r_2.g(statement6, "is_manual_override")
                    val cursorIndex13 = U3.r_2.g(statement6, "updated_at")
                    while (statement6.j0()) {
                        list6.add(ChannelEpgMappingEntity(
                            statement6.P(cursorIndex),
                            statement6.P(cursorIndex2),
                            statement6.P(cursorIndex3),
                            statement6.q(cursorIndex4),
                            if (statement6.d0(cursorIndex5)) null else statement6.P(cursorIndex5),
                            if (statement6.d0(cursorIndex6)) null else statement6.q(cursorIndex6),
                            if (statement6.d0(cursorIndex7)) null else statement6.q(cursorIndex7),
                            statement6.I(cursorIndex8).toFloat(),
                            statement6.P(cursorIndex9),
                            statement6.P(cursorIndex10).toInt(),
                            if (statement6.d0(cursorIndex11)) null else statement6.q(cursorIndex11),
                            statement6.P(cursorIndex12).toInt() != 0,
                            statement6.P(cursorIndex13)
                        ))
                    }
                } finally {
                    statement6.close()
                }
                list6
            }
            23 -> {
                val db7 = p1 as Z3.a_2
                val sql7 = "\n        SELECT source_type, match_type, COUNT(*) as cnt\n        FROM channel_epg_mappings\n        WHERE provider_id = ?\n        GROUP BY source_type, match_type\n    "
                val statement7 = db7.s0(sql7)
                val list7 = ArrayList<EpgResolutionStatRow>()
                try {
                    statement7.h(1, providerKey)
                    while (statement7.j0()) {
                        // The constructor takes the count first, so its arguments are read out of
                        // SELECT order: column 2, then 0, then 1.
                        list7.add(EpgResolutionStatRow(
                            statement7.P(2).toInt(),
                            statement7.q(0),
                            if (statement7.d0(1)) null else statement7.q(1)
                        ))
                    }
                } finally {
                    statement7.close()
                }
                list7
            }
            24 -> {
                val db8 = p1 as Z3.a_2
                val sql8 = "\n        SELECT COUNT(*) FROM channel_epg_mappings\n        WHERE provider_id = ?\n          AND confidence > 0\n          AND confidence < ?\n        "
                val statement8 = db8.s0(sql8)
                try {
                    statement8.h(1, providerKey)
                    // A confidence above 0 but below 0.7 counts as a weak match; zero is left out.
                    statement8.a(0.7f, 2)
                    if (statement8.j0()) statement8.P(0).toInt() else 0
                } finally {
                    statement8.close()
                }
            }
            25 -> {
                val db9 = p1 as Z3.a_2
                // A mapping counts as retryable when it has fewer than 6 failed attempts and
                // either has no source or a weak match. These limits are bound here and must stay
                // the same as in the weak-match count.
                val sql9 = "\n        SELECT COUNT(*) FROM channel_epg_mappings\n        WHERE provider_id = ?\n          AND failed_attempts < ?\n          AND (\n              source_type = 'NONE'\n              OR (confidence > 0 AND confidence < ?)\n          )\n        "
                val statement9 = db9.s0(sql9)
                try {
                    statement9.h(1, providerKey)
                    statement9.h(2, 6)
                    statement9.a(0.7f, 3)
                    if (statement9.j0()) statement9.P(0).toInt() else 0
                } finally {
                    statement9.close()
                }
            }
            26 -> {
                val db10 = p1 as Z3.a_2
                val sql10 = "SELECT aspect_ratio FROM channel_preferences WHERE channel_id = ? LIMIT 1"
                val statement10 = db10.s0(sql10)
                try {
                    statement10.h(1, providerKey)
                    // Both a missing row and a NULL column give null, so the caller cannot tell
                    // the two apart.
                    if (statement10.j0()) {
                        if (statement10.d0(0)) null else statement10.q(0)
                    } else {
                        null
                    }
                } finally {
                    statement10.close()
                }
            }
            27 -> {
                val db11 = p1 as Z3.a_2
                val sql11 = "SELECT audio_video_offset_ms FROM channel_preferences WHERE channel_id = ? LIMIT 1"
                val statement11 = db11.s0(sql11)
                try {
                    statement11.h(1, providerKey)
                    if (statement11.j0()) {
                        // A NULL offset gives null instead of 0, so "not set" stays different from
                        // a zero offset.
                        if (statement11.d0(0)) null else Integer.valueOf(statement11.P(0).toInt())
                    } else {
                        null
                    }
                } finally {
                    statement11.close()
                }
            }
            28 -> {
                val db12 = p1 as Z3.a_2
                // providerKey is the profile id here and in the delete that follows.
                val sql12 = "SELECT * FROM combined_m3u_profiles WHERE id = ? LIMIT 1"
                val statement12 = db12.s0(sql12)
                try {
                    statement12.h(1, providerKey)
                    val cursorIndex = U3.r_2.g(statement12, "id")
                    val cursorIndex2 = U3.r_2.g(statement12, "name")
                    val cursorIndex3 = U3.r_2.g(statement12, "enabled")
                    val cursorIndex4 = U3.r_2.g(statement12, "created_at")
                    val cursorIndex5 = U3.r_2.g(statement12, "updated_at")
                    if (statement12.j0()) {
                        val id = statement12.P(cursorIndex)
                        val name = statement12.q(cursorIndex2)
                        val enabled = statement12.P(cursorIndex3).toInt() != 0
                        val createdAt = statement12.P(cursorIndex4)
                        val updatedAt = statement12.P(cursorIndex5)
                        CombinedM3uProfileEntity(id, name, enabled, createdAt, updatedAt)
                    } else {
                        null
                    }
                } finally {
                    statement12.close()
                }
            }
            else -> {
                val db13 = p1 as Z3.a_2
                val sql13 = "DELETE FROM combined_m3u_profiles WHERE id = ?"
                val statement13 = db13.s0(sql13)
                try {
                    statement13.h(1, providerKey)
                    statement13.j0()
                } finally {
                    statement13.close()
                }
                Unit
            }
        }
    }
}
