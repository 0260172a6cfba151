/*
 * Acts as a one-argument callback that either paints a baseball base diamond or reads programs
 * from SQLite, depending on kind. For kind 0 the argument must be a DrawScope, providerId is used
 * as the packed line colour and payload must be a LiveSituation. For other kinds the argument must
 * be an SQLiteConnection, payload is the channel id, and windowStart and windowEnd bound the time
 * range. Only the query branch returns something other than Unit.
 */
package app.sports.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.sqlite.SQLiteConnection
import com.bririro.data.local.entity.ProgramBrowseEntity
import com.bririro.domain.model.sports.LiveSituation

/**
 * [kind] 0 draws the live bases diamond on a canvas; any other kind loads a channel's
 * programs overlapping the given time window.
 */
class LiveBasesOrProgramQuery(val providerId: Long, val payload: Any, val windowStart: Long, val windowEnd: Long, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (this.kind) {
            0 -> {
                val s = p1 as DrawScope
                val cx = s.size.width / 2f
                // Also sizes the home-plate circle: at height 100, top is 11 and the radius is
                // 5.5.
                val top = s.size.height * 0.11f
                // Positions are fractions of the canvas: apex and third are centred horizontally
                // at 14% and 86% of the height, and first and second sit at mid-height near the
                // right and left edges.
                val apex = Offset(cx, s.size.height * 0.14f)
                val first = Offset(s.size.width * 0.84f, s.size.height * 0.5f)
                val third = Offset(cx, s.size.height * 0.86f)
                val second = Offset(s.size.width * 0.16f, s.size.height * 0.5f)
                val line = Stroke(width = s.size.height * 0.02f)

                // Diamond.
                val diamond = Path().apply {
                    moveTo(apex.x, apex.y)
                    lineTo(first.x, first.y)
                    lineTo(third.x, third.y)
                    lineTo(second.x, second.y)
                    close()
                }
                s.drawPath(diamond, Color(providerId.toULong()), style = line)

                // One marker per base; the flag tells whether a runner is on it.
                val situation = payload as LiveSituation
                // The three calls differ only in centre and flag: the right point gets onFirst,
                // apex gets onSecond and the left point gets onThird.
                GameDetailSections.drawCrossLines(s, windowStart, top, windowEnd, line, first, situation.onFirst)
                GameDetailSections.drawCrossLines(s, windowStart, top, windowEnd, line, apex, situation.onSecond)
                GameDetailSections.drawCrossLines(s, windowStart, top, windowEnd, line, second, situation.onThird)

                // Circle at home plate.
                s.drawCircle(Color(providerId.toULong()), radius = top * 0.5f, center = third, style = line)
                return Unit
            }
            else -> {
                val provider = this@LiveBasesOrProgramQuery.providerId as Long
                val channelId = payload as String
                val start = this@LiveBasesOrProgramQuery.windowStart as Long
                val end = this@LiveBasesOrProgramQuery.windowEnd as Long
                val conn = p1 as SQLiteConnection
                // A program is kept when it overlaps the open window: for 100..200, one running
                // 150..250 is kept, but one ending exactly at 100 is not. Descriptions longer than
                // 600 characters are cut to 600 plus three dots, and rating, image, genre and
                // category are always selected as NULL.
                val stmt = conn.prepare(
                    """
        SELECT
            id,
            provider_id,
            channel_id,
            title,
            CASE
                WHEN LENGTH(description) > 600 THEN SUBSTR(description, 1, 600) || '...'
                ELSE description
            END AS description,
            start_time,
            end_time,
            lang,
            NULL AS rating,
            NULL AS image_url,
            NULL AS genre,
            NULL AS category,
            has_archive
        FROM programs
        WHERE provider_id = ?
          AND channel_id = ?
          AND end_time > ?
          AND start_time < ?
        ORDER BY start_time ASC
        """,
                )
                val result = ArrayList<ProgramBrowseEntity>()
                try {
                    // Binding indexes start at 1 and follow placeholder order, while the column
                    // reads below start at 0.
                    stmt.bindLong(1, provider)
                    stmt.bindText(2, channelId)
                    stmt.bindLong(3, start)
                    stmt.bindLong(4, end)
                    while (stmt.step()) {
                        // Rows arrive in ascending start time. Any non-zero has_archive becomes
                        // true, and the four NULL columns always become null.
                        result.add(
                            ProgramBrowseEntity(
                                id = stmt.getLong(0),
                                providerId = stmt.getLong(1),
                                channelId = stmt.getText(2),
                                title = stmt.getText(3),
                                description = stmt.getText(4),
                                startTime = stmt.getLong(5),
                                endTime = stmt.getLong(6),
                                lang = stmt.getText(7),
                                rating = if (!stmt.isNull(8)) stmt.getText(8) else null,
                                imageUrl = if (!stmt.isNull(9)) stmt.getText(9) else null,
                                genre = if (!stmt.isNull(10)) stmt.getText(10) else null,
                                category = if (!stmt.isNull(11)) stmt.getText(11) else null,
                                hasArchive = stmt.getLong(12).toInt() != 0,
                            ),
                        )
                    }
                } finally {
                    // Runs even when binding or reading throws; the connection stays open for the
                    // caller.
                    stmt.close()
                }
                // Empty when nothing overlaps the window.
                return result
            }
        }
    }
}
