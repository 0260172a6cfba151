// The panel's streams. /movie, /series and /timeshift addresses answer with a computed stream (a
// WAV file of a sine tone, 8 kHz mono 16-bit, made on the fly; no recording), with byte ranges for
// seeking. The live MPEG-TS stream (XtreamPanelServer.liveStream) takes its packets from [LiveTs]:
// PAT, PMT, one AAC (ADTS) audio stream whose frames carry headers and empty payloads (the
// decoder stand-in in stubs/servers/media-codecs turns them into silence) and an H.264 video stream
// that carries only its parameter sets (1920x1080), so players know the picture's size. A stream id the panel
// does not list or a wrong account is refused (404); an id in [offline] answers 503, as a stream
// that is down.
package stubs.servers.xtream

import com.sun.net.httpserver.HttpExchange
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Collections
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

class PanelStreams(private val data: PanelData) {
    /** Stream ids that answer 503 while listed here (a stream that is down). */
    val offline: MutableSet<String> = Collections.synchronizedSet(HashSet())

    /** Requests for stream addresses, in order (path only). */
    val requests: MutableList<String> = Collections.synchronizedList(ArrayList())

    /** True when the stream [id] is down: the caller answers 503. */
    fun refuse(ex: HttpExchange, id: String?): Boolean {
        requests.add(ex.requestURI.path)
        if (id == null || id !in offline) return false
        ex.sendResponseHeaders(503, -1)
        ex.close()
        return true
    }

    /** /movie|series/user/pass/id.ext and /timeshift/user/pass/minutes/start/id.ext */
    fun handle(ex: HttpExchange) {
        val parts = ex.requestURI.path.trim('/').split('/')
        val section = parts.firstOrNull()
        val id = parts.lastOrNull()?.substringBefore('.')
        if (refuse(ex, id)) return
        val account = data.accounts.any { it["username"]?.jsonPrimitive?.content == parts.getOrNull(1) && it["password"]?.jsonPrimitive?.content == parts.getOrNull(2) }
        val seconds = when {
            !account || id == null -> null
            section == "timeshift" -> if (listed("live", id)) (parts.getOrNull(3)?.toIntOrNull() ?: 60) * 60 else null
            section == "movie" -> if (listed("vod", id)) VOD_SECONDS else null
            section == "series" -> if (episodeListed(id)) VOD_SECONDS else null
            else -> null
        }
        if (id == null || seconds == null) {
            ex.sendResponseHeaders(404, -1)
            ex.close()
            return
        }
        val wav = tone(seconds, 220 + id.hashCode().mod(20) * 20)
        val range = ex.requestHeaders.getFirst("Range")?.removePrefix("bytes=")?.split('-')
        val from = range?.getOrNull(0)?.toLongOrNull()?.coerceIn(0L, wav.size.toLong()) ?: 0L
        val to = range?.getOrNull(1)?.toLongOrNull()?.coerceAtMost(wav.size - 1L) ?: (wav.size - 1L)
        val length = (to - from + 1).coerceAtLeast(0L)
        ex.responseHeaders.add("Content-Type", "audio/wav")
        ex.responseHeaders.add("Accept-Ranges", "bytes")
        if (range != null) {
            ex.responseHeaders.add("Content-Range", "bytes $from-$to/${wav.size}")
            ex.sendResponseHeaders(206, length)
        } else {
            ex.sendResponseHeaders(200, length)
        }
        try {
            ex.responseBody.use { it.write(wav, from.toInt(), length.toInt()) }
        } catch (_: java.io.IOException) {
            // The player closed the connection (a seek or a stop).
        }
    }

    private fun listed(section: String, id: String) = data.entries(section).any { it["id"]?.jsonPrimitive?.content == id }

    private fun episodeListed(id: String) = data.entries("series").any { s ->
        (s["seasons"] as? JsonArray).orEmpty().any { season ->
            (season.jsonObject["episodes"] as? JsonArray).orEmpty().any { it.jsonObject["id"]?.jsonPrimitive?.content == id }
        }
    }

    /**
     * The packets of one live MPEG-TS stream on [pid]: [next] gives the next 188-byte packet. Each
     * [tick] of [tickMs] holds a PAT, a PMT, the audio frames due by then (a PES each, with its
     * PTS) and null packets up to the tick's size; the first tick carries [burstMs] of audio, as
     * panels send a few seconds at once when a client joins.
     */
    class LiveTs(private val pid: Int, private val burstMs: Long = 3_000L) {
        private val counters = IntArray(0x2000)
        private var frames = 0L
        private var startedAt = -1L

        /** The packets of the tick at [nowMs]: exactly [packets] of them. */
        fun tick(nowMs: Long, packets: Int): List<ByteArray> {
            if (startedAt < 0) startedAt = nowMs
            val out = ArrayList<ByteArray>()
            out += section(0, pat())
            out += section(PMT_PID, pmt())
            out += videoParameterSets(frames * 1024 * 90_000 / SAMPLE_RATE_AAC)
            val dueFrames = (nowMs - startedAt + burstMs) * SAMPLE_RATE_AAC / 1024 / 1000
            while (frames < dueFrames && out.size < packets.coerceAtLeast(4) + 200) {
                out += pes(frames * 1024 * 90_000 / SAMPLE_RATE_AAC)
                frames++
            }
            while (out.size < packets) out += nullPacket()
            return out
        }

        /**
         * One HLS segment of the same stream: a PAT, a PMT, the video parameter sets and [frameCount]
         * audio frames from frame [firstFrame] on (their PTS continue from segment to segment).
         */
        fun segment(firstFrame: Long, frameCount: Int): ByteArray {
            val out = ArrayList<ByteArray>()
            out += section(0, pat())
            out += section(PMT_PID, pmt())
            out += videoParameterSets(firstFrame * 1024 * 90_000 / SAMPLE_RATE_AAC)
            for (frame in firstFrame until firstFrame + frameCount) out += pes(frame * 1024 * 90_000 / SAMPLE_RATE_AAC)
            return out.fold(ByteArray(0)) { all, packet -> all + packet }
        }

        private fun header(packetPid: Int, start: Boolean, adaptationLength: Int = -1): ByteBuffer {
            val b = ByteBuffer.allocate(188)
            b.put(0x47)
            b.put(((if (start) 0x40 else 0) or (packetPid shr 8)).toByte())
            b.put(packetPid.toByte())
            val counter = counters[packetPid]++ and 0x0F
            b.put(((if (adaptationLength >= 0) 0x30 else 0x10) or counter).toByte())
            if (adaptationLength >= 0) {
                b.put(adaptationLength.toByte())
                if (adaptationLength > 0) {
                    b.put(0)
                    repeat(adaptationLength - 1) { b.put(0xFF.toByte()) }
                }
            }
            return b
        }

        private fun section(packetPid: Int, body: ByteArray): ByteArray {
            val b = header(packetPid, true)
            b.put(0) // pointer field
            b.put(body)
            while (b.hasRemaining()) b.put(0xFF.toByte())
            return b.array()
        }

        private fun withCrc(bytes: ByteArray): ByteArray {
            var crc = 0xFFFFFFFF.toInt()
            for (byte in bytes) {
                crc = crc xor (byte.toInt() and 0xFF shl 24)
                repeat(8) { crc = if (crc < 0) (crc shl 1) xor 0x04C11DB7 else crc shl 1 }
            }
            return bytes + ByteBuffer.allocate(4).putInt(crc).array()
        }

        private fun pat() = withCrc(
            byteArrayOf(0x00, 0xB0.toByte(), 13, 0x00, 0x01, 0xC1.toByte(), 0x00, 0x00, 0x00, 0x01, (0xE0 or (PMT_PID shr 8)).toByte(), PMT_PID.toByte())
        )

        private fun pmt() = withCrc(
            byteArrayOf(
                0x02, 0xB0.toByte(), 23, 0x00, 0x01, 0xC1.toByte(), 0x00, 0x00,
                (0xE0 or (pid shr 8)).toByte(), pid.toByte(), 0xF0.toByte(), 0x00,
                0x0F, (0xE0 or (pid shr 8)).toByte(), pid.toByte(), 0xF0.toByte(), 0x00,
                0x1B, (0xE0 or (videoPid shr 8)).toByte(), videoPid.toByte(), 0xF0.toByte(), 0x00,
            )
        )

        private val videoPid = pid + 1

        /**
         * The video stream's parameter sets (H.264 baseline, 1920x1080, square pixels) in one PES:
         * they describe the picture; the stream carries no coded pictures.
         */
        private fun videoParameterSets(pts: Long): ByteArray {
            val sps = byteArrayOf(0x67, 0x42, 0xC0.toByte(), 0x28) + bits(
                "1" + "1" + "011" + "010" + "0" + "0000001111000" + "0000001000100" + "1" + "1" + "1" + "1" + "1" + "1" + "00101" + "0" + "1"
            )
            val pps = byteArrayOf(0x68) + bits("1" + "1" + "0" + "0" + "1" + "1" + "1" + "0" + "00" + "1" + "1" + "1" + "1" + "0" + "0" + "1")
            val start = byteArrayOf(0, 0, 0, 1)
            val es = start + sps + start + pps + start + byteArrayOf(0x09, 0xF0.toByte())
            val pes = byteArrayOf(
                0, 0, 1, 0xE0.toByte(), 0, 0, 0x80.toByte(), 0x80.toByte(), 5,
                (0x21 or ((pts shr 29).toInt() and 0x0E)).toByte(), (pts shr 22).toByte(), ((pts shr 14).toInt() or 1).toByte(),
                (pts shr 7).toByte(), ((pts shl 1).toInt() or 1).toByte(),
            ) + es
            val b = header(videoPid, true, 188 - 4 - 1 - pes.size)
            b.put(pes)
            return b.array()
        }

        /** A bit string as bytes, padded with zero bits. */
        private fun bits(text: String): ByteArray =
            text.padEnd((text.length + 7) / 8 * 8, '0').chunked(8).map { it.toInt(2).toByte() }.toByteArray()

        /** One PES of one ADTS frame (AAC LC, 48 kHz, stereo) at [pts] (90 kHz units). */
        private fun pes(pts: Long): ByteArray {
            val frameLength = 7 + AAC_PAYLOAD
            val adts = byteArrayOf(
                0xFF.toByte(), 0xF1.toByte(), (0x40 or (3 shl 2) or 0).toByte(),
                (0x80 or (frameLength shr 11)).toByte(), (frameLength shr 3).toByte(),
                ((frameLength and 7) shl 5 or 0x1F).toByte(), 0xFC.toByte(),
            ) + ByteArray(AAC_PAYLOAD)
            val pesLength = 8 + adts.size
            val pes = byteArrayOf(
                0, 0, 1, 0xC0.toByte(), (pesLength shr 8).toByte(), pesLength.toByte(), 0x80.toByte(), 0x80.toByte(), 5,
                (0x21 or ((pts shr 29).toInt() and 0x0E)).toByte(), (pts shr 22).toByte(), ((pts shr 14).toInt() or 1).toByte(),
                (pts shr 7).toByte(), ((pts shl 1).toInt() or 1).toByte(),
            ) + adts
            // One packet: the header, an adaptation field that stuffs it to 188 bytes, the PES.
            val b = header(pid, true, 188 - 4 - 1 - pes.size)
            b.put(pes)
            return b.array()
        }

        private fun nullPacket(): ByteArray {
            val b = header(0x1FFF, false)
            while (b.hasRemaining()) b.put(0xFF.toByte())
            return b.array()
        }
    }

    companion object {
        const val SAMPLE_RATE = 8_000
        const val SAMPLE_RATE_AAC = 48_000
        const val AAC_PAYLOAD = 16
        const val PMT_PID = 0x100
        const val VOD_SECONDS = 300

        /** A mono 16-bit PCM WAV of [seconds] of a sine tone at [frequency] Hz. */
        fun tone(seconds: Int, frequency: Int): ByteArray {
            val samples = SAMPLE_RATE * seconds
            val buffer = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN)
            buffer.put("RIFF".toByteArray()).putInt(36 + samples * 2).put("WAVE".toByteArray())
            buffer.put("fmt ".toByteArray()).putInt(16).putShort(1).putShort(1).putInt(SAMPLE_RATE)
                .putInt(SAMPLE_RATE * 2).putShort(2).putShort(16)
            buffer.put("data".toByteArray()).putInt(samples * 2)
            for (i in 0 until samples) {
                buffer.putShort((Math.sin(2 * Math.PI * frequency * i / SAMPLE_RATE) * 8_000).toInt().toShort())
            }
            return buffer.array()
        }
    }
}
