/*
 * Shadows backing PdfRenderer and its pages with one PDFBox document, which each page reads
 * through the renderer's shadow.
 */
package it.gemini.ponte.host

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import java.io.FileInputStream
import org.apache.pdfbox.Loader
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.rendering.PDFRenderer
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadow.api.Shadow
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/**
 * Stands in for the platform's native PDF library, which Robolectric does not carry: PdfRenderer
 * and its pages read and draw the document with Apache PDFBox. Registered in robolectric.properties.
 */
@Implements(PdfRenderer::class)
class ShadowPdfRenderer {
    @RealObject private lateinit var real: PdfRenderer
    internal lateinit var doc: PDDocument

    @Implementation
    protected fun __constructor__(input: ParcelFileDescriptor) {
        doc = Loader.loadPDF(FileInputStream(input.fileDescriptor).readBytes())
    }

    @Implementation protected fun getPageCount(): Int = doc.numberOfPages

    @Implementation
    protected fun openPage(index: Int): PdfRenderer.Page = ReflectionHelpers.callConstructor(
        PdfRenderer.Page::class.java,
        ClassParameter.from(PdfRenderer::class.java, real), ClassParameter.from(Int::class.javaPrimitiveType, index)
    )

    @Implementation protected fun close() = doc.close()
}

@Implements(PdfRenderer.Page::class)
class ShadowPdfRendererPage {
    private lateinit var doc: PDDocument
    private var index = 0

    @Implementation
    protected fun __constructor__(renderer: PdfRenderer, index: Int) {
        doc = Shadow.extract<ShadowPdfRenderer>(renderer).doc
        this.index = index
    }

    // Points (1/72 inch), as the platform reports them.
    @Implementation protected fun getWidth(): Int = doc.getPage(index).mediaBox.width.toInt()
    @Implementation protected fun getHeight(): Int = doc.getPage(index).mediaBox.height.toInt()

    /**
     * Clip, transform and mode are ignored here, unlike the platform, which applies them.
     */
    @Implementation
    protected fun render(dest: Bitmap, clip: Rect?, transform: Matrix?, mode: Int) {
        val img = PDFRenderer(doc).renderImage(index, dest.width / getWidth().toFloat())
        val w = minOf(img.width, dest.width)
        val h = minOf(img.height, dest.height)
        dest.setPixels(img.getRGB(0, 0, w, h, null, 0, w), 0, w, 0, 0, w, h)
    }

    @Implementation protected fun close() {}
}
