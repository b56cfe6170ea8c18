package it.gemini.ponte

import android.app.Notification
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.Icon
import android.os.Build
import android.os.Parcelable
import androidx.core.app.NotificationCompat
import java.io.ByteArrayOutputStream
import java.io.File
import kotlin.math.max

object NotificationPhotos {

    /** Si toglie l'etichetta nf| e, se il nome è valido, si legge il file dal disco; altrimenti ritorna null. */
    fun loadPhoto(c: Context, id: String): ByteArray? {
        val nome = id.removePrefix("nf|")
        // Names from savePhoto always fit this pattern: Long.toString(36) yields only digits and
        // lowercase letters.
        if (!nome.matches(Regex("[0-9a-z]{1,40}"))) return null  // solo nomi prodotti nostri, niente percorsi a caso
        val f = File(getPhotoDir(c), "$nome.jpg")
        return if (f.exists()) f.readBytes() else null
    }

    /** Cancella le foto notifica più vecchie di 26 ore. */
    fun deleteOldPhotos(dir: File) {
        // 93_600_000 ms = 26 h × 3_600_000 ms.
        val limite = System.currentTimeMillis() - 93_600_000L
        // listFiles() returns null when the directory can't be read, and then nothing is deleted.
        dir.listFiles()?.forEach { if (it.lastModified() < limite) it.delete() }
    }

    fun getPhotoDir(c: Context): File = File(c.filesDir, "notif_foto").also { it.mkdirs() }


    fun drawableToBitmap(d: Drawable): Bitmap? {
        val w = d.intrinsicWidth; val h = d.intrinsicHeight
        if (w <= 0 || h <= 0) return null              // grandezza sconosciuta
        // Images are only shrunk, never enlarged. Example: 2560×1440 gives r = 0.5, so the bitmap
        // is 1280×720.
        val r = minOf(1f, 1280f / max(w, h))           // al massimo 1280 px sul lato lungo
        // max(1, …) keeps very thin images valid. Example: 5000×2 would otherwise scale to 1280×0.
        val bmp = Bitmap.createBitmap(
            max(1, (w * r).toInt()), max(1, (h * r).toInt()), Bitmap.Config.ARGB_8888
        )
        d.setBounds(0, 0, bmp.width, bmp.height)
        d.draw(Canvas(bmp))
        return bmp
    }
    /** Cerca nella notifica una fotografia (bigPicture, pictureIcon o immagine dell'ultimo messaggio). Nessuna fotografia -> null. */
    fun extractNotificationBitmap(c: Context, n: Notification): Bitmap? {
        val x = n.extras
        try {
            // Each source has its own try, so one that throws falls through to the next.
            x.getParcelable<Bitmap>(Notification.EXTRA_PICTURE)?.let { return it }
        }
        catch (_: Throwable) {}
        // EXTRA_PICTURE_ICON is only read on API 31 and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) try {
            (x.getParcelable<Parcelable>(Notification.EXTRA_PICTURE_ICON) as? Icon)?.loadDrawable(c)
                ?.let { return drawableToBitmap(it) }
        }
        catch (_: Throwable) {}
        try {
            // immagine allegata all'ultimo messaggio (MessagingStyle)
            val foto = NotificationCompat.MessagingStyle.extractMessagingStyleFromNotification(n)
                ?.messages?.lastOrNull()
                ?.takeIf { it.dataMimeType?.startsWith("image/") == true }?.dataUri
                ?: return null
            return c.contentResolver.openInputStream(foto)?.use { BitmapFactory.decodeStream(it) }
        }
        catch (_: Throwable) {}
        return null
    }

    /**
     * Riduce la foto (al massimo 1280 px), la salva come JPEG e ritorna "nf|id";
     * ritorna "" se la foto è troppo piccola o il salvataggio non riesce.
     */
    fun savePhoto(c: Context, src: Bitmap): String = runCatching {
        if (src.width < 32 || src.height < 32) return@runCatching ""

        val r = minOf(1f, 1280f / max(src.width, src.height))
        // Example: 4000×3000 gives r = 0.32, so the image is 1280×960.
        val img = if (r < 1f) Bitmap.createScaledBitmap(src, (src.width * r).toInt(), (src.height * r).toInt(), true) else src
        val out = Bitmap.createBitmap(img.width, img.height, Bitmap.Config.RGB_565)
        // RGB_565 has no alpha. Painting white first makes transparent areas white instead of
        // black.
        Canvas(out).apply { drawColor(Color.WHITE); drawBitmap(img, 0f, 0f, null) }
        val buf = ByteArrayOutputStream().also { out.compress(Bitmap.CompressFormat.JPEG, 85, it) }
        val id = System.currentTimeMillis().toString(36) + (Math.random() * 1e6).toLong().toString(36)
        val dir = getPhotoDir(c)
        File(dir, "$id.jpg").writeBytes(buf.toByteArray())
        // Pruning runs after the write, so the new file, with a current lastModified, always
        // survives.
        deleteOldPhotos(dir)
        "nf|$id"
    }.getOrDefault("")

}
