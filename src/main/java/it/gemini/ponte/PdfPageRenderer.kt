package it.gemini.ponte

import android.content.Context
import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import java.io.ByteArrayOutputStream

/** Renderizza una singola pagina di un PDF ricevuto in un JPEG in
 * memoria, senza salvarlo. */
object PdfPageRenderer {
    /** File PDF associato all'id, oppure null se non è presente. */
    private fun pdfFile(context: Context, fileId: String) = DocumentSummarizer.resolveDocumentFile(context, fileId, "pdf")

    class RenderedPdfPage(val jpg: ByteArray, val width: Int, val height: Int, val pageIndex: Int, val pageCount: Int)

    /** Renderizza la pagina [pageIndex] (0-based) a [targetWidthPx]
     * pixel di larghezza, mantenendo le proporzioni. null se il file non
     * esiste, non ha pagine o non si riesce a leggerlo. */
    fun renderPage(c: Context, id: String, pageIndex: Int, targetWidthPx: Int): RenderedPdfPage? {
        val file = pdfFile(c, id) ?: return null
        return try {
            ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY).use { pfd ->
                PdfRenderer(pfd).use { renderer ->
                    val count = renderer.pageCount
                    if (count == 0) return null
                    // An out-of-range index is clamped: asking for page 10 of a 4-page PDF renders
                    // index 3, and that clamped index is what gets returned.
                    val index = pageIndex.coerceIn(0, count - 1)
                    renderer.openPage(index).use { page ->
                        val ratio = page.height.toLong() * targetWidthPx / page.width.coerceAtLeast(1)
                        // Height is capped at three times the width, so at 1000 px it is at most
                        // 3000.
                        val height = ratio.toInt().coerceIn(1, targetWidthPx * 3)
                        val bmp = Bitmap.createBitmap(targetWidthPx, height, Bitmap.Config.ARGB_8888)
                        // riempire a bianco prima del rendering: il PDF può
                        // lasciare il canale alfa trasparente
                        bmp.eraseColor(android.graphics.Color.WHITE)
                        page.render(bmp, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                        val out = ByteArrayOutputStream()
                        bmp.compress(Bitmap.CompressFormat.JPEG, 80, out)
                        // The pixels are freed right after compressing, since only the JPEG bytes
                        // are kept.
                        bmp.recycle()
                        RenderedPdfPage(out.toByteArray(), targetWidthPx, height, index, count)
                    }
                }
            }
        } catch (e: Throwable) {
            // PDF protetto da password o danneggiato: si registra nel log
            PrefsStore.log("PDF: ${(e.message ?: e.javaClass.simpleName).take(100)}")
            null
        }
    }
}
