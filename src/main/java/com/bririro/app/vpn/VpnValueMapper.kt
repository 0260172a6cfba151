/*
 * Implements one function type whose behavior is fixed by the integer kind given at construction.
 * Invoke casts its argument to the type that kind expects and returns the derived value, so a
 * mismatched or null argument throws. Kinds cover trimming and hex formatting, key/value splitting
 * and encoding, masking regex matches, converting between Offset and AnimationVector2D, building
 * row keys, clearing a View's focusability, and parsing or ranking sports games by time.
 */
package com.bririro.app.vpn

import android.view.View
import com.bririro.data.remote.xtream.XtreamUrlBuilder
import com.bririro.domain.model.Channel
import com.bririro.domain.model.sports.F1ConstructorStanding
import com.bririro.domain.model.sports.F1DriverStanding
import com.bririro.domain.model.sports.F1Race
import com.bririro.domain.model.sports.GameState
import com.bririro.domain.model.sports.LeagueRef
import com.bririro.domain.model.sports.SportsGame
import androidx.compose.ui.geometry.Offset
import androidx.compose.animation.core.AnimationVector2D
import java.time.DayOfWeek
import java.time.Instant
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import listing.ListItem
import com.bririro.app.ui.screens.sports.SportsSection
import com.bririro.app.ui.screens.sports.SportsTimes

/**
 * Small value transforms and callbacks, the one applied being chosen by [kind].
 */
class VpnValueMapper(@JvmField val kind: Int) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> (value as String).trim()
        // Masks to 0..255 so negative bytes print unsigned, e.g. byte -1 gives "FF" and byte 10
        // gives "0A".
        1 -> String.format("%02X", (value as Byte).toInt() and 0xff)
        2 -> {
            val part = value as String
            // Splits at the first '=', so "a=b=c" gives ("a", "b=c"). With no '=', both halves
            // fall back to empty strings.
            Pair(part.substringBefore('=', ""), part.substringAfter('=', ""))
        }
        // Yields null when the throwable has no cause.
        3 -> (value as Throwable).cause
        // Keeps the first captured group and replaces the rest of the match with a redaction
        // marker. The regex must define at least one group.
        4 -> (value as MatchResult).groupValues[1] + "<redacted>"
        5 -> {
            val groups = (value as MatchResult).groupValues
            // Keeps groups 1 and 2 as the leading path and group 3 as the tail, masking the two
            // segments between them. Needs three capture groups.
            groups[1] + "/" + groups[2] + "/<redacted>/<redacted>" + groups[3]
        }
        6 -> {
            val groups = (value as MatchResult).groupValues
            // Same masking for timeshift paths: group 1 is kept as the prefix and group 2 as the
            // suffix.
            groups[1] + "/timeshift/<redacted>/<redacted>" + groups[2]
        }
        7 -> {
            val groups = (value as MatchResult).groupValues
            groups[1] + "/timeshifts/<redacted>/<redacted>" + groups[2]
        }
        8 -> {
            val (key, param) = value as Pair<*, *>
            // Each half is passed through XtreamUrlBuilder.encode separately before joining, so
            // the '=' separator itself is never encoded.
            XtreamUrlBuilder.encode(key as String) + "=" + XtreamUrlBuilder.encode(param as String)
        }
        9 -> {
            val offset = value as Offset
            // Puts x's raw bits in the high 32 bits and y's in the low 32 bits. Masking y stops
            // its sign extension from overwriting x.
            val packed = (offset.x.toRawBits().toLong() shl 32) or (0xffffffffL and offset.y.toRawBits().toLong())
            // Unpacks the two floats unless the packed value is the unspecified marker
            if ((0x7fffffff7fffffffL and packed) != 9205357640488583168L) {
                AnimationVector2D(Float.fromBits((packed shr 32).toInt()), Float.fromBits((0xffffffffL and packed).toInt()))
            } else {
                // Unspecified offsets become a NaN vector rather than two arbitrary floats.
                AnimationVector2D(Float.NaN, Float.NaN)
            }
        }
        10 -> {
            val vector = value as AnimationVector2D
            val high = vector.v1.toRawBits().toLong()
            // Packs v1 high and v2 low, then unpacks, so the result is just Offset(v1, v2).
            val packed = (0xffffffffL and vector.v2.toRawBits().toLong()) or (high shl 32)
            Offset(Float.fromBits((packed shr 32).toInt()), Float.fromBits(packed.toInt()))
        }
        11 -> (value as ListItem).key
        // One key per race round, e.g. round 5 gives "sched-5".
        12 -> "sched-" + (value as F1Race).round
        13 -> {
            val standing = value as F1DriverStanding
            "drv-" + standing.position + "-" + standing.driverCode
        }
        14 -> {
            val standing = value as F1ConstructorStanding
            "con-" + standing.position + "-" + standing.constructorName
        }
        15 -> {
            value as Channel
            Unit
        }
        // Reads a numeric pair component as Int, truncating fractions, so 2.9 gives 2.
        16 -> ((value as Pair<*, *>).first as Number).toInt()
        17 -> ((value as Pair<*, *>).second as Number).toInt()
        18 -> {
            val view = value as View
            // Clears both flags so the view takes focus neither from keys nor in touch mode.
            view.isFocusable = false
            view.isFocusableInTouchMode = false
            Unit
        }
        19 -> {
            value as SportsSection
            Unit
        }
        20 -> (value as SportsSection).key()
        21 -> {
            value as SportsGame
            Unit
        }
        22 -> {
            val view = value as View
            view.isFocusable = false
            view.isFocusableInTouchMode = false
            Unit
        }
        23 -> {
            value as Channel
            Unit
        }
        24 -> (value as SportsGame).league == LeagueRef.NFL
        25 -> (value as SportsGame).status.state == GameState.PRE
        26 -> {
            val startTimeIso = (value as SportsGame).startTimeIso
            if (startTimeIso == null) {
                null
            } else {
                // Tries a plain instant string first, then an offset form. If both parses fail,
                // the result is null instead of an exception.
                runCatching { Instant.parse(startTimeIso) }.getOrNull()
                    ?: runCatching {
                        OffsetDateTime.parse(startTimeIso, DateTimeFormatter.ISO_OFFSET_DATE_TIME).toInstant()
                    }.getOrNull()
            }
        }
        27 -> {
            val time = (value as Instant).atZone(SportsTimes.zone)
            // True only from 13:00 to 17:59 on Sunday in SportsTimes.zone; e.g. 18:00 is excluded
            // because hour 18 fails hour < 18.
            time.dayOfWeek == DayOfWeek.SUNDAY && time.hour >= 13 && time.hour < 18
        }
        28 -> {
            val game = value as SportsGame
            when {
                // Sort rank: live games come before upcoming ones, and the rest come last. isLive
                // wins when both flags are set.
                game.isLive -> 0
                game.isUpcoming -> 1
                else -> 2
            }
        }
        else -> (value as SportsGame).startTimeIso ?: ""
    }
}
