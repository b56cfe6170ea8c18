/*
 * Checks two readers. PdfPageRenderer.renderPage runs on a one-page PDF that PDFBox writes into
 * the cache under a Telegram document key. DocumentSummarizer.extractXlsxSheets runs on a minimal
 * workbook zipped by hand. The render test checks page numbering, output size, and that the dark
 * and light halves survive JPEG encoding.
 */
package it.gemini.ponte

import android.graphics.BitmapFactory
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.apache.pdfbox.pdmodel.PDPageContentStream
import org.apache.pdfbox.pdmodel.common.PDRectangle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PdfPageRendererTest {
    @Test
    fun pdfPageRendersToAJpeg() {
        val c = RuntimeEnvironment.getApplication()
        PrefsStore.init(c)
        // A Telegram document already in the cache (tgd|chat|message): a 200x100 pt page, left half black.
        val pdf = File(c.cacheDir, "pdf").apply { mkdirs() }.resolve("tg_5_7.pdf")
        PDDocument().use { d ->
            val page = PDPage(PDRectangle(200f, 100f)).also { d.addPage(it) }
            // Fills the left 100 pt of the 200 pt width with the default fill colour, black.
            PDPageContentStream(d, page).use { it.addRect(0f, 0f, 100f, 100f); it.fill() }
            d.save(pdf)
        }

        // Asking for page 3 of a one-page document returns index 0. The 400-pixel width scales the
        // 2:1 page to 200 pixels high.
        val r = PdfPageRenderer.renderPage(c, "tgd|5|7", 3, 400)!!
        assertEquals(0, r.pageIndex)
        assertEquals(1, r.pageCount)
        assertEquals(200, r.height)
        val jpg = BitmapFactory.decodeByteArray(r.jpg, 0, r.jpg.size)
        assertEquals(400, jpg.width)
        // and 0xFF keeps the blue channel, and the loose bounds allow for JPEG noise. x 50 lies in
        // the black half, while x 350 is past 200, in the unfilled half.
        assert(jpg.getPixel(50, 100) and 0xFF < 40 && jpg.getPixel(350, 100) and 0xFF > 215)
    }

    @Test
    fun spreadsheetCellsWithoutAReferenceFillTheirRowInOrder() {
        val xlsx = File.createTempFile("foglio", ".xlsx")
        ZipOutputStream(xlsx.outputStream()).use { z ->
            fun put(name: String, xml: String) { z.putNextEntry(ZipEntry(name)); z.write(xml.toByteArray()); z.closeEntry() }
            // Only the workbook, its relationships and one sheet are written; the text cell is
            // inline, so no shared strings part is needed.
            put("xl/workbook.xml", """<workbook><sheets><sheet name="Spese" r:id="rId1"/></sheets></workbook>""")
            put("xl/_rels/workbook.xml.rels", """<Relationships><Relationship Id="rId1" Target="worksheets/sheet1.xml"/></Relationships>""")
            // Neither cell has an r reference, so their columns come from their order in the row.
            put("xl/worksheets/sheet1.xml", """<worksheet><sheetData><row><c t="inlineStr"><is><t>Affitto</t></is></c><c><v>800</v></c></row></sheetData></worksheet>""")
        }
        val rows = DocumentSummarizer.extractXlsxSheets(xlsx).getJSONObject(0).getJSONArray("righe")
        // The inline string comes from its t element and the number from its v element, both
        // returned as strings.
        assertEquals("""[["Affitto","800"]]""", rows.toString())
    }
}
