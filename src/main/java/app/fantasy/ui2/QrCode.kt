package app.fantasy.ui2

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/** The pairing link as a QR code (black modules on white, with a quiet zone), for a phone to scan off the TV. */
@Composable
@JvmName("FantasyQrCode_uFdPcIQ")
fun FantasyQrCode(text: String, size: Dp, modifier: Modifier = Modifier) {
    val symbol = remember(text) { encodeQr(text) } ?: return
    Canvas(modifier.size(size).background(Color.White)) {
        val quiet = 2
        val cell = this.size.minDimension / (symbol.index + 2 * quiet)
        for (y in 0 until symbol.index) for (x in 0 until symbol.index) {
            if (symbol.flags[y * symbol.index + x]) {
                drawRect(Color.Black, Offset((x + quiet) * cell, (y + quiet) * cell), Size(cell, cell))
            }
        }
    }
}

/**
 * Encodes [text] as UTF-8 bytes in byte mode, in the smallest version (1..10) of QrEncoder's tables that holds it:
 * mode and count, the bytes, the terminator and the 0xEC/0x11 pad, then QrEncoder's error correction and symbol.
 * Null when the text is too long for version 10.
 */
internal fun encodeQr(text: String): SelectionState? {
    val bytes = text.toByteArray(Charsets.UTF_8)
    for (version in 1..10) {
        val capacity = QrEncoder.rawDataModuleCount(version) / 8 - QrEncoder.ecCodewords[version] * QrEncoder.blockCounts[version]
        val countBits = if (version < 10) 8 else 16
        if (4 + countBits + bytes.size * 8 > capacity * 8) continue
        val bits = ArrayList<Boolean>(capacity * 8)
        fun put(value: Int, length: Int) { for (i in length - 1 downTo 0) bits.add((value ushr i) and 1 != 0) }
        put(4, 4)
        put(bytes.size, countBits)
        for (b in bytes) put(b.toInt() and 0xFF, 8)
        put(0, minOf(4, capacity * 8 - bits.size))
        while (bits.size % 8 != 0) bits.add(false)
        val data = ByteArray(capacity)
        for (i in 0 until bits.size / 8) {
            var v = 0
            for (j in 0 until 8) v = (v shl 1) or (if (bits[i * 8 + j]) 1 else 0)
            data[i] = v.toByte()
        }
        for (i in bits.size / 8 until capacity) data[i] = (if ((i - bits.size / 8) % 2 == 0) 0xEC else 0x11).toByte()
        return QrEncoder.buildSymbol(QrEncoder.interleave(data, version), version)
    }
    return null
}
