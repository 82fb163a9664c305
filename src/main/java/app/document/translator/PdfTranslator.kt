package app.document.translator

import android.content.Context
import android.net.Uri
import kotlinx.coroutines.tasks.await
import java.io.File
import kotlin.math.abs

object PdfTranslator {

    data class Line(
        val text: String,
        val x: Float,
        val y: Float,
        val fontSize: Float,
        val fontSizeInPt: Float
    )

    data class Paragraph(
        val lines: List<Line>
    )

    class LineCollector : Ga.b_2() {

        val lines = mutableListOf<Line>()

        /**
         * Each call adds at most one Line, placed at its first glyph's position. Calls with no
         * positions add nothing.
         */
        override fun K0(string: String?, positions: List<Ga.c_2>) {
            if (positions.isNotEmpty()) {
                val x = positions.first().q()
                val y = positions.first().t()
                val fontSize = positions.first().f()
                val fontSizeInPt = positions.first().g()

                val lineText = positions.joinToString(separator = "") { it.k() }.trim()

                lines.add(Line(lineText, x, y, fontSize, fontSizeInPt))
            }
        }
    }

    suspend fun translatePdf(
        context: Context,
        fileUri: Uri,
        outputPath: String,
        sourceLang: String,
        targetLang: String
    ) {
        val translateOptions = F8.g_2.a_2()
            .b(sourceLang)
            .c(targetLang)
            .a()
        val translator = F8.e_2.a(translateOptions)

        translator.V().await()

        ga.b_2.b(context.applicationContext)

        val inputStream = context.contentResolver.openInputStream(fileUri)
        val document = qa.b_2.y(inputStream!!)
        val doc = qa.b_2()

        // Languages not listed fall back to the default font. fa and ur reuse the ar font file.
        val fontFileName = when (targetLang) {
            "ar" -> "noto_sans_ar.ttf"
            "ja" -> "noto_sans_ja.ttf"
            "he" -> "noto_sans_he.ttf"
            "ka" -> "noto_sans_ka.ttf"
            "ta" -> "noto_sans_ta.ttf"
            "gu" -> "noto_sans_gu.ttf"
            "te" -> "noto_sans_te.ttf"
            "zh" -> "noto_sans_zh.ttf"
            "fa" -> "noto_sans_ar.ttf"
            "ur" -> "noto_sans_ar.ttf"
            "bn" -> "noto_sans_bn.ttf"
            "th" -> "noto_sans_th.ttf"
            else -> "noto_sans.ttf"
        }
        val font = ua.A_2.K(doc, context.assets.open(fontFileName))

        for (pageIndex in 0 until document.n()) {
            val originalPage = document.o(pageIndex)
            val originalMediaBox = originalPage.h()
            val newPage = qa.d_2(ra.g_2(originalMediaBox.h(), originalMediaBox.c()))
            doc.a(newPage)

            val stripper = LineCollector().apply {
                // Both bounds are set to the same 1-based page number, so only this page's text is
                // collected.
                w0(pageIndex + 1)
                v0(pageIndex + 1)
            }
            stripper.g0(document)
            // Sorting by descending y makes neighbouring list entries vertical neighbours before
            // grouping.
            val lines = stripper.lines.sortedWith(LineYComparator())

            // A vertical gap larger than 1.5x the line's font size starts a new paragraph
            val paragraphs = mutableListOf<Paragraph>()
            var currentParagraph = mutableListOf<Line>()
            // -1 means there is no previous line yet, so the first line never starts a split. With
            // fontSize 10, a gap above 15 splits.
            var previousY = -1f
            lines.forEach { line ->
                if (previousY != -1f && abs(line.y - previousY) > (line.fontSize * 1.5f)) {
                    if (currentParagraph.isNotEmpty()) {
                        paragraphs.add(Paragraph(currentParagraph.toList()))
                        currentParagraph.clear()
                    }
                }
                currentParagraph.add(line)
                previousY = line.y
            }
            if (currentParagraph.isNotEmpty()) {
                paragraphs.add(Paragraph(currentParagraph.toList()))
            }

            val contentStream = qa.e_2(
                doc,
                newPage,
                qa.e_2.a_2.APPEND,
                true,
                true
            )

            val pageHeight = originalMediaBox.c()

            for (paragraph in paragraphs) {
                val paragraphText =
                    paragraph.lines.joinToString("\n") { it.text }
                if (paragraphText.isNotBlank()) {
                    val translatedText = translator.t0(paragraphText).await()

                    // max() would throw on an empty list, but every Paragraph is built from a
                    // non-empty line list. For example, 12pt gives 10.
                    val maxFontSize = paragraph.lines.map { it.fontSizeInPt / 1.2f }.max()

                    val paragraphX = paragraph.lines.minOf { it.x }
                    // The largest y among the lines is where the first wrapped line is drawn.
                    val paragraphY = paragraph.lines.maxOf { it.y }

                    // This leaves a 20-unit right margin. For example, a width of 612 with x at 72
                    // gives 520.
                    val maxWidth = originalMediaBox.h() - paragraphX - 20f

                    val wrappedLines = wrapText(translatedText, font, maxFontSize, maxWidth)

                    contentStream.d()
                    contentStream.o(font, maxFontSize)
                    contentStream.p(0f)
                    contentStream.l(paragraphX, paragraphY)

                    wrappedLines.forEach { wrappedLine ->
                        contentStream.s(wrappedLine)
                        // Each line moves down by the font size plus 2. For example, size 10 steps
                        // 12 units.
                        contentStream.l(0f, -maxFontSize - 2f)
                    }

                    contentStream.h()
                }
            }

            contentStream.close()
        }

        doc.S(File(outputPath))

        doc.close()
        document.close()
        translator.close()
    }

    private fun wrapText(text: String, font: ua.r_2, fontSize: Float, maxWidth: Float): List<String> {
        val lines = mutableListOf<String>()
        var currentLine = ""

        // Only single spaces split words, so the newlines joined in above stay inside words. A
        // word wider than maxWidth still gets its own line, unbroken.
        for (word in text.split(" ")) {
            val newLine = if (currentLine.isEmpty()) word else "$currentLine $word"
            // Font widths are in thousandths of the font size
            val lineWidth = font.q(newLine) / 1000 * fontSize
            if (lineWidth > maxWidth) {
                if (currentLine.isNotEmpty()) {
                    lines.add(currentLine)
                }
                currentLine = word
            } else {
                currentLine = newLine
            }
        }

        if (currentLine.isNotEmpty()) {
            lines.add(currentLine)
        }

        return lines
    }

    // Orders lines by y, highest first
    internal class LineYComparator : Comparator<Line> {
        override fun compare(p1: Line, p2: Line): Int {
            // The arguments are swapped to give descending y order.
            return compareValues(p2.y, p1.y)
        }
    }
}
