/*
 * Builds a QR-style symbol from an already encoded codeword stream. interleave splits the data
 * into blocks, appends Reed-Solomon check bytes computed with gfMultiply, and interleaves the
 * blocks column by column. buildSymbol draws the fixed patterns, zigzags the bits into free
 * modules, and scores all eight applyMask patterns with the run, 2x2 and balance penalties,
 * keeping the lowest. Grids are flat BooleanArrays indexed y*size+x, and a parallel reserved array
 * filled by setModule keeps placement and masking off fixed patterns. getSlotIndex stands apart
 * and maps slot labels to integer indices.
 */
package app.fantasy.ui2

import java.util.Locale
import kotlin.math.abs
import kotlin.math.max

internal object QrEncoder {

    /**
     * Read by interleave as the check bytes per block, indexed directly by version, so index 0 is
     * filler and versions above 10 throw.
     */
    val ecCodewords = intArrayOf(0, 10, 16, 26, 18, 24, 16, 18, 22, 22, 26)

    // Block counts per version (index 1..10)
    val blockCounts = intArrayOf(0, 1, 1, 1, 2, 2, 4, 4, 4, 5, 5)

    /**
     * data must hold every block's data bytes in order, or copyOfRange throws; the result has
     * exactly totalData codewords.
     */
    fun interleave(data: ByteArray, version: Int): ByteArray {
        val totalBlocks = blockCounts[version]
        val ecPerBlock = ecCodewords[version]
        val totalData = rawDataModuleCount(version) / 8
        // Blocks with shortDataLen-ecPerBlock data bytes come first and the rest carry one more;
        // for version 5, 134 codewords over 2 blocks gives 2 short blocks of 43 data plus 24 check
        // bytes.
        val shortBlocks = totalBlocks - totalData % totalBlocks
        val shortDataLen = totalData / totalBlocks

        // Calculate generator once for all EC computations
        val generator = ByteArray(ecPerBlock)
        // Each pass multiplies the polynomial by (x - root) with root doubling in the field,
        // leaving the product for roots 1,2,4,... without its implicit leading 1.
        generator[ecPerBlock - 1] = 1
        var root = 1
        for (i in 0 until ecPerBlock) {
            for (j in 0 until ecPerBlock) {
                generator[j] = gfMultiply(generator[j].toInt() and 0xFF, root).toByte()
                if (j + 1 < ecPerBlock) generator[j] = (generator[j].toInt() xor generator[j + 1].toInt()).toByte()
            }
            root = gfMultiply(root, 2)
        }

        val blocks = ArrayList<ByteArray>(totalBlocks)
        var offset = 0

        for (b in 0 until totalBlocks) {
            // Version 1: shortDataLen 26 minus 10 check bytes gives one block of 16 data bytes.
            val blockLen = shortDataLen - ecPerBlock + (if (b < shortBlocks) 0 else 1)
            val blockDataSlice = data.copyOfRange(offset, offset + blockLen)

            // Padded copy with room for the EC bytes at the end
            val blockData = blockDataSlice.copyOf(shortDataLen + 1)

            // Calculate EC using the shared generator
            val ec = ByteArray(ecPerBlock)
            for (byte in blockDataSlice) {
                // Polynomial long division: the leading remainder coefficient xor the next byte
                // picks the generator multiple to subtract, so ec ends as the remainder of the
                // data times x^ecPerBlock.
                val factor = (byte.toInt() xor ec[0].toInt()) and 0xFF
                // Shift left by one
                ec.copyInto(ec, 0, 1, ecPerBlock)
                ec[ecPerBlock - 1] = 0
                for (j in 0 until ecPerBlock) {
                    ec[j] = (ec[j].toInt() xor gfMultiply(generator[j].toInt() and 0xFF, factor)).toByte()
                }
            }

            // Check bytes always sit at the end of the shortDataLen+1 buffer, so in short blocks
            // the zero slot just before them is padding.
            ec.copyInto(blockData, blockData.size - ecPerBlock)
            blocks.add(blockData)
            offset += blockLen
        }

        val size = totalData // Total codewords for version
        val result = ByteArray(size)
        var resultIndex = 0

        for (c in 0..shortDataLen) {
            for ((b, block) in blocks.withIndex()) {
                // Skips that padding slot in short blocks, so version 1 emits indices 0..15 and
                // 17..26, which is 26 codewords.
                if (c == shortDataLen - ecPerBlock && b < shortBlocks) continue
                result[resultIndex++] = block[c]
            }
        }
        return result
    }

    /**
     * buffer[0] holds the newest run; when it is zero, as in a fresh buffer, the run is widened by
     * borderSize to stand for the light area before the row. The oldest run drops off the end.
     */
    fun pushRunLength(length: Int, borderSize: Int, buffer: IntArray) {
        val adjustedRun = if (buffer[0] == 0) length + borderSize else length
        buffer.copyInto(buffer, 1, 0, buffer.size - 1)
        buffer[0] = adjustedRun
    }

    /**
     * Only unreserved modules flip; pattern values outside 0..6 all use the last condition.
     */
    fun applyMask(size: Int, modules: BooleanArray, reserved: BooleanArray, pattern: Int) {
        for (y in 0 until size) for (x in 0 until size) {
            val index = y * size + x
            if (reserved[index]) continue
            val flip = when (pattern) {
                0 -> (x + y) % 2 == 0
                1 -> y % 2 == 0
                2 -> x % 3 == 0
                3 -> (x + y) % 3 == 0
                4 -> (x / 3 + y / 2) % 2 == 0
                5 -> (x * y) % 3 + (x * y) % 2 == 0
                6 -> ((x * y) % 3 + (x * y) % 2) % 2 == 0
                else -> ((x + y) % 2 + (x * y) % 3) % 2 == 0
            }
            if (flip) modules[index] = !modules[index]
        }
    }

    fun buildSymbol(streams: ByteArray, version: Int): SelectionState {
        val sizeBase = 4 * version
        val size = sizeBase + 17
        val modules = BooleanArray(size * size)
        val reserved = BooleanArray(size * size)

        // Later calls overwrite earlier ones, so finders drawn after timing win where they
        // overlap.
        fun set(x: Int, y: Int, black: Boolean) = modules.setModule(size, reserved, x, y, black)

        // Timing
        for (i in 0 until size) {
            set(6, i, i % 2 == 0)
            set(i, 6, i % 2 == 0)
        }

        // Finders
        val finders = listOf(Pair(3, 3), Pair(sizeBase + 13, 3), Pair(3, sizeBase + 13))
        for (v in finders) {
            val (x0, y0) = v
            // Chebyshev distance from the centre: rings 0, 1 and 3 dark, 2 light, 4 the light
            // separator; cells off the grid are dropped at the corners.
            for (dy in -4..4) for (dx in -4..4) {
                val d = max(abs(dx), abs(dy))
                if (x0 + dx >= 0 && x0 + dx < size && y0 + dy >= 0 && y0 + dy < size)
                    set(x0 + dx, y0 + dy, d != 2 && d != 4)
            }
        }

        // Alignment
        val alignPositions = if (version == 1) intArrayOf() else {
            val num = version / 7 + 2
            // For example, version 7 gives num=3 and step=(28+6+1)/4*2=16. With size 45 the
            // positions are 6, 22 and 38.
            val step = (sizeBase + 2 * num + 1) / (2 * num - 2) * 2
            IntArray(num).apply {
                set(0, 6)
                var pos = size - 7
                for (k in num - 1 downTo 1) {
                    set(k, pos)
                    pos -= step
                }
            }
        }
        for (y in alignPositions.indices) for (x in alignPositions.indices) {
            // Skips the three alignment positions that would land on finder patterns.
            if ((x == 0 && y == 0) || (x == 0 && y == alignPositions.size - 1) || (x == alignPositions.size - 1 && y == 0)) continue
            // Dark centre and outer ring, light ring at distance 1.
            for (dy in -2..2) for (dx in -2..2) set(
                alignPositions[x] + dx,
                alignPositions[y] + dy,
                max(abs(dx), abs(dy)) != 1
            )
        }

        // Format info placeholders (Dark modules and reserved areas)
        for (i in 0..5) set(8, i, false)
        set(8, 7, false)
        set(8, 8, false)
        set(7, 8, false)
        // Row-8 cells at x 5 down to 0; these positions must match drawFormatInfo bit for bit.
        for (i in 9..14) set(14 - i, 8, false)
        for (i in 0..7) set(size - 1 - i, 8, false)
        for (i in 8..14) set(8, size - 15 + i, false)
        set(8, size - 8, true)

        // Version info (v7+)
        if (version >= 7) {
            var rem = version
            // Twelve shift-and-reduce rounds leave a 12-bit remainder appended below the 6 version
            // bits, giving 18 bits.
            repeat(12) { rem = (rem shl 1) xor ((rem ushr 11) * 0x1F25) }
            val bits = (version shl 12) or rem
            for (i in 0..17) {
                // Bit i goes to row i/3, column offset i%3 in the top-right block, and transposed
                // in the bottom-left block.
                val b = ((bits ushr i) and 1) != 0
                set(sizeBase + 6 + i % 3, i / 3, b)
                set(i / 3, (sizeBase + 6 + i % 3), b)
            }
        }

        // Data placement (zigzag)
        var dataIndex = 0
        // Bits beyond the free modules are dropped; free modules left over stay light.
        val totalBits = streams.size * 8
        var x = size - 1
        while (x >= 1) {
            // Jumps past the timing column so column pairs stay aligned.
            if (x == 6) x = 5
            for (y in 0 until size) {
                // Direction alternates per pair: size 21 starts at x=20, where (21 and 2)==0, so
                // it goes bottom to top.
                val yy = if (((x + 1) and 2) == 0) size - 1 - y else y
                for (xx in 0..1) {
                    val cx = x - xx
                    val index = yy * size + cx
                    if (!reserved[index] && dataIndex < totalBits) {
                        // Bits are read most significant first within each byte.
                        modules[index] = ((streams[dataIndex ushr 3].toInt() ushr (7 - (dataIndex and 7))) and 1) != 0
                        dataIndex++
                    }
                }
            }
            x -= 2
        }

        // Mask selection
        val temp = modules.copyOf(modules.size)
        var bestScore = Int.MAX_VALUE
        var bestMask = 0
        for (mask in 0..7) {
            // Each candidate starts from the unmasked grid, so masks never stack.
            modules.copyInto(temp) // Reset mask bits (use temp buffer)
            applyMask(size, temp, reserved, mask)
            drawFormatInfo(size, temp, mask)
            var score = 0

            // Penalty 1: runs and finder-like patterns in rows and columns
            for (y in 0 until size) {
                // Fresh zeroed buffer per line, so the first push adds the light border.
                val runBuffer = IntArray(7)
                var runColor = false
                var runLen = 0
                for (x in 0 until size) {
                    val index = y * size + x
                    if (temp[index] == runColor) {
                        // A run of 5 scores 3 and each module past 5 adds 1.
                        runLen++; if (runLen == 5) score += 3 else if (runLen > 5) score++;
                    } else {
                        pushRunLength(runLen, size, runBuffer)
                        // Only checked when the run just ended is light, the only point where a
                        // finder-like sequence can be closed by a light border.
                        if (!runColor) score += countFinderPatterns(runBuffer) * 40
                        runColor = temp[index]; runLen = 1
                    }
                }
                // A trailing dark run is pushed first so the final push can be a light run widened
                // by size as the right border.
                if (runColor) {
                    pushRunLength(runLen, size, runBuffer); runLen = 0
                }
                pushRunLength(runLen + size, size, runBuffer)
                score += countFinderPatterns(runBuffer) * 40
            }
            for (x in 0 until size) {
                val runBuffer = IntArray(7)
                var runLen = 0
                var runColor = false
                for (y in 0 until size) {
                    val index = y * size + x
                    if (temp[index] == runColor) {
                        runLen++; if (runLen == 5) score += 3 else if (runLen > 5) score++;
                    } else {
                        pushRunLength(runLen, size, runBuffer)
                        if (!runColor) score += countFinderPatterns(runBuffer) * 40
                        runColor = temp[index]; runLen = 1
                    }
                }
                if (runColor) {
                    pushRunLength(runLen, size, runBuffer); runLen = 0
                }
                pushRunLength(runLen + size, size, runBuffer)
                score += countFinderPatterns(runBuffer) * 40
            }

            // Penalty 2: 2x2 Blocks
            for (y in 0 until size - 1) for (x in 0 until size - 1) {
                // Every 2x2 same-colour square scores 3, overlaps counted separately, so a uniform
                // 3x3 patch adds 12.
                val color = temp[y * size + x]
                if (color == temp[y * size + x + 1] && color == temp[(y + 1) * size + x] && color == temp[(y + 1) * size + x + 1])
                    score += 3
            }

            // Penalty 3: Dark Module Balance
            val dark = temp.count { it }
            // Ceiling of the dark-share deviation in 5% steps, minus 1, times 10: size 21 with 300
            // dark gives (1590+440)/441-1 = 3, so 30; 220 dark gives 0.
            score += ((abs(dark * 20 - modules.size * 10) + modules.size - 1) / modules.size - 1) * 10

            // Strict comparison keeps the lowest-numbered mask on ties.
            if (score < bestScore) {
                bestScore = score; bestMask = mask
            }
        }
        applyMask(size, modules, reserved, bestMask)
        drawFormatInfo(size, modules, bestMask)
        return SelectionState(modules, size)
    }

    /**
     * Marking reserved keeps the module out of data placement and masking.
     */
    fun BooleanArray.setModule(size: Int, reserved: BooleanArray, x: Int, y: Int, black: Boolean) {
        val index = y * size + x
        this[index] = black
        reserved[index] = true
    }

    // Runs-based QR scoring: count 1:1:3:1:1 finder-like sequences
    fun countFinderPatterns(runs: IntArray): Int {
        var count = 0
        val u = runs[1]
        if (u > 0 && runs[2] == u && runs[3] == u * 3 && runs[4] == u && runs[5] == u) {
            // runs[1..5] hold the 1:1:3:1:1 core; runs[0] and runs[6] are the light borders
            if (runs[0] >= u * 4 && runs[6] >= u) count++
            if (runs[6] >= u * 4 && runs[0] >= u) count++
        }
        return count
    }

    /**
     * Carry-less multiply over y's bits from high to low, reducing by the constant whenever the
     * doubled value passes 8 bits; 3 times 3 gives 5 without reduction.
     */
    fun gfMultiply(x: Int, y: Int): Int {
        var z = 0
        for (i in 7 downTo 0) {
            z = (z shl 1) xor ((z ushr 7) * 0x11D)
            z = z xor (((y ushr i) and 1) * x)
        }
        return z and 0xFF
    }

    // Number of data modules available at this version
    fun rawDataModuleCount(version: Int): Int {
        val size = version * 4 + 17
        // Version 1: 441 - 223 - 10 = 208 modules, 26 codewords.
        var result = size * size - 64 * 3 - 31          // finder patterns and format info
        result -= (size - 16) * 2                        // reserved timing
        if (version >= 2) {
            val numAlign = version / 7 + 1
            result -= 25 * numAlign * numAlign + 40 * (version / 7)
            if (version >= 7) result -= 18 * 2
        }
        return result
    }

    /**
     * Input is trimmed and upper-cased with Locale.US, so case and spaces do not matter; null and
     * unknown labels both give 50.
     */
    fun getSlotIndex(value: String?): Int {
        val slot = value?.trim()?.uppercase(Locale.US).orEmpty()
        return when (slot) {
            "QB" -> 0; "RB" -> 1; "WR" -> 2; "TE" -> 3
            "W/R/T", "W/R", "R/T", "W/T" -> 4
            "Q/W/R/T", "Q/W/R/T/K" -> 5
            "K" -> 6; "D", "DEF", "D/ST", "DP" -> 7
            "IR", "IR+", "IR-R", "NA" -> 91; "BN" -> 90
            else -> 50
        }
    }

    fun drawFormatInfo(size: Int, modules: BooleanArray, mask: Int) {
        var rem = mask
        // Ten rounds leave a 10-bit remainder after the mask bits; the 15-bit word is then xored
        // with a fixed constant.
        repeat(10) { rem = (rem shl 1) xor ((rem ushr 9) * 0x537) }
        val bits = ((mask shl 10) or rem) xor 0x5412
        fun b(i: Int): Boolean = ((bits ushr i) and 1) != 0
        // Writes go straight to modules without touching reserved, in the same positions
        // buildSymbol reserved, so both layouts must change together.
        for (i in 0..5) modules[i * size + 8] = b(i)
        modules[7 * size + 8] = b(6); modules[8 * size + 8] = b(7); modules[8 * size + 7] = b(8)
        for (i in 9..14) modules[8 * size + 14 - i] = b(i)
        for (i in 0..7) modules[(8) * size + size - 1 - i] = b(i)
        for (i in 8..14) modules[(size - 15 + i) * size + 8] = b(i)
        modules[(size - 8) * size + 8] = true
    }
}
