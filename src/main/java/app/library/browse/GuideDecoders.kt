package app.library.browse

import app.xmltv.XmltvParser
import com.bririro.domain.model.Program
import java.io.BufferedInputStream
import java.io.InputStream
import java.util.zip.GZIPInputStream

/**
 * The guide import's decoders (EpgImportJob's `session.decoders`): [wrap] unpacks a gzip guide that came without a
 * gzip Content-Encoding (known by its first two bytes), [parse] reads the XMLTV programmes into the batch writer.
 */
class GuideDecoders(private val xmltvParser: XmltvParser) {
    fun wrap(@Suppress("UNUSED_PARAMETER") sourceName: String, input: InputStream): InputStream {
        val buffered = BufferedInputStream(input)
        buffered.mark(2)
        val gzip = buffered.read() == 0x1f && buffered.read() == 0x8b
        buffered.reset()
        return if (gzip) GZIPInputStream(buffered) else buffered
    }

    internal suspend fun parse(input: InputStream, writer: ProgramBatchWriter): Int =
        xmltvParser.parse(input, { }) { p ->
            writer(
                Program(
                    channelId = p.channelId, title = p.title, description = p.description, startTime = p.startTime, endTime = p.endTime,
                    language = p.lang, rating = p.rating, imageUrl = p.imageUrl, category = p.category,
                ),
            )
        }
}
