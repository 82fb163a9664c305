/*
 * Translates a PDF by rebuilding every page on a blank page of the same size. Text lines are
 * pulled from each original page along with their position and font size, grouped into paragraphs
 * by vertical gaps, and translated with ML Kit. Each translation is then drawn word-wrapped at its
 * paragraph's top-left corner in a Noto font chosen for the target language, so only text reaches
 * the output. The translator model is downloaded and PDFBox's Android resources are initialised
 * before the input is loaded.
 */
package app.document.translator

import android.content.Context
import android.net.Uri
import com.google.mlkit.nl.translate.Translation
import com.google.mlkit.nl.translate.TranslatorOptions
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.pdmodel.PDPage
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle
import com.tom_roush.pdfbox.pdmodel.font.PDFont
import com.tom_roush.pdfbox.pdmodel.font.PDType0Font
import com.tom_roush.pdfbox.text.PDFTextStripper
import com.tom_roush.pdfbox.text.TextPosition
import kotlinx.coroutines.tasks.await
import java.io.File
import kotlin.math.abs

object PdfTranslator {

    /**
     * One chunk of text reported by the stripper; x and y come from its first glyph, and fontSize
     * and fontSizeInPt keep both of that glyph's size values.
     */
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

    /**
     * Overrides writeString, which the stripper calls for each chunk of text it emits, so that
     * every chunk is recorded with its position instead of only being added to the plain-text
     * output.
     */
    class LineCollector : PDFTextStripper() {

        val lines = mutableListOf<Line>()

        override fun writeString(string: String?, positions: List<TextPosition>) {
            if (positions.isNotEmpty()) {
                val x = positions.first().xDirAdj
                val y = positions.first().endY
                val fontSize = positions.first().fontSize
                val fontSizeInPt = positions.first().fontSizeInPt

                // The string argument is ignored; the text is rebuilt from each glyph's unicode
                // and trimmed.
                val lineText = positions.joinToString(separator = "") { it.unicode }.trim()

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
        val translateOptions = TranslatorOptions.Builder()
            .setSourceLanguage(sourceLang)
            .setTargetLanguage(targetLang)
            .build()
        val translator = Translation.getClient(translateOptions)

        translator.downloadModelIfNeeded().await()

        PDFBoxResourceLoader.init(context.applicationContext)

        val inputStream = context.contentResolver.openInputStream(fileUri)
        val document = PDDocument.load(inputStream!!)
        val translatedDocument = PDDocument()

        // Picks an asset font by target language code so the translated glyphs can be drawn.
        // Persian and Urdu share the Arabic file because they use Arabic script, and any unlisted
        // code, such as "fr", gets noto_sans.ttf.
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
        // Loading the font against translatedDocument embeds it in the output file.
        val font = PDType0Font.load(translatedDocument, context.assets.open(fontFileName))

        for (pageIndex in 0 until document.numberOfPages) {
            val originalPage = document.getPage(pageIndex)
            val originalMediaBox = originalPage.mediaBox
            val newPage = PDPage(PDRectangle(originalMediaBox.width, originalMediaBox.height))
            translatedDocument.addPage(newPage)

            // Page numbers here are 1-based, so pageIndex + 1 limits stripping to this one page,
            // and a fresh collector keeps each page's lines separate.
            val stripper = LineCollector().apply {
                startPage = pageIndex + 1
                endPage = pageIndex + 1
            }
            stripper.getText(document)
            // Sorting top to bottom lets the grouping below compare only neighbouring lines.
            val lines = stripper.lines.sortedWith(LineYComparator())

            // A vertical gap larger than 1.5x the line's font size starts a new paragraph
            val paragraphs = mutableListOf<Paragraph>()
            var currentParagraph = mutableListOf<Line>()
            // A previousY of -1 marks that no line has been seen yet, so the first line never
            // splits.
            var previousY = -1f
            // Example: with fontSize 12 the threshold is 18, so lines at y 700 and 686 stay
            // together, while lines at 700 and 670 split.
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

            val contentStream = PDPageContentStream(
                translatedDocument,
                newPage,
                PDPageContentStream.AppendMode.APPEND,
                true,
                true
            )

            val pageHeight = originalMediaBox.height

            for (paragraph in paragraphs) {
                val paragraphText =
                    paragraph.lines.joinToString("\n") { it.text }
                if (paragraphText.isNotBlank()) {
                    val translatedText = translator.translate(paragraphText).await()

                    // The whole paragraph is drawn at one size, the largest line size divided by
                    // 1.2; for lines at 12pt and 10pt this gives 10.
                    val maxFontSize = paragraph.lines.map { it.fontSizeInPt / 1.2f }.max()

                    val paragraphX = paragraph.lines.minOf { it.x }
                    // The code treats a larger y as higher on the page, so the maximum y places
                    // the paragraph's first line.
                    val paragraphY = paragraph.lines.maxOf { it.y }

                    // Example: a media box 612 wide with the paragraph at x 72 leaves 520 units
                    // for wrapping.
                    val maxWidth = originalMediaBox.width - paragraphX - 20f

                    val wrappedLines = wrapText(translatedText, font, maxFontSize, maxWidth)

                    contentStream.beginText()
                    contentStream.setFont(font, maxFontSize)
                    contentStream.setLeading(0f)
                    // This is the first move in a new text block, so the offset positions the text
                    // absolutely on the page.
                    contentStream.newLineAtOffset(paragraphX, paragraphY)

                    wrappedLines.forEach { wrappedLine ->
                        contentStream.showText(wrappedLine)
                        // Each wrapped line moves down by the font size plus 2; at size 10 that is
                        // 12 units per line.
                        contentStream.newLineAtOffset(0f, -maxFontSize - 2f)
                    }

                    contentStream.endText()
                }
            }

            contentStream.close()
        }

        // The file is written only after every page has been drawn; the three closes then release
        // both documents and the translator.
        translatedDocument.save(File(outputPath))

        translatedDocument.close()
        document.close()
        translator.close()
    }

    /**
     * Wraps greedily: each word joins the current line until the measured width would pass
     * maxWidth, and then starts a new line. Blank text gives an empty list.
     */
    private fun wrapText(text: String, font: PDFont, fontSize: Float, maxWidth: Float): List<String> {
        val lines = mutableListOf<String>()
        var currentLine = ""

        // Any whitespace splits words, so the newlines joined in above separate words as spaces do
        // (the fonts have no glyph for a newline). A word wider than maxWidth still gets its own
        // line, unbroken.
        for (word in text.split(Regex("\\s+")).filter { it.isNotEmpty() }) {
            val newLine = if (currentLine.isEmpty()) word else "$currentLine $word"
            // Font widths are in thousandths of the font size
            val lineWidth = font.getStringWidth(newLine) / 1000 * fontSize
            // Example: at size 10 with maxWidth 100, a candidate measuring 11000 font units is 110
            // wide, so the current line is stored and the word starts the next one.
            if (lineWidth > maxWidth) {
                if (currentLine.isNotEmpty()) {
                    lines.add(currentLine)
                }
                currentLine = word
            } else {
                currentLine = newLine
            }
        }

        // Stores the last line, which the loop never adds on its own.
        if (currentLine.isNotEmpty()) {
            lines.add(currentLine)
        }

        return lines
    }

    // Orders lines by y, highest first
    internal class LineYComparator : Comparator<Line> {
        override fun compare(p1: Line, p2: Line): Int {
            return compareValues(p2.y, p1.y)
        }
    }
}
