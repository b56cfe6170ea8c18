// Stands in for the phone's speech engine (the text-to-speech service behind TextToSpeech), which
// Robolectric lacks: the engine reports ready to the init listener, offers the app's languages, and
// synthesizeToFile writes a short WAV (16 kHz mono PCM, a tone of 80 ms a word) and reports the
// utterance done. No voice is synthesized here. Registered on the start host (AppHost).
package it.gemini.ponte.host

import android.content.Context
import android.os.Bundle
import android.speech.tts.TextToSpeech
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowTextToSpeech
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Locale
import kotlin.math.sin

@Implements(TextToSpeech::class)
class ShadowHostSpeech : ShadowTextToSpeech() {
    @Implementation
    override fun __constructor__(context: Context, listener: TextToSpeech.OnInitListener?, engine: String?,
                                 packageName: String?, useFallback: Boolean) {
        super.__constructor__(context, listener, engine, packageName, useFallback)
        // The languages of the app (Localizer), with the countries LocaleHelper gives them.
        listOf("it-IT", "en-US", "en-GB", "es-ES", "fr-FR", "pt-PT", "pt-BR", "bg-BG", "tr-TR", "de-DE")
            .forEach { addLanguageAvailability(Locale.forLanguageTag(it)) }
        // The engine binds on its own thread and then reports ready.
        Thread { listener?.onInit(TextToSpeech.SUCCESS) }.start()
    }

    @Implementation
    override fun synthesizeToFile(text: CharSequence, params: Bundle?, file: File, utteranceId: String): Int {
        val rate = 16000
        val samples = rate * 80 / 1000 * text.split(Regex("\\s+")).count { it.isNotEmpty() }.coerceAtLeast(1)
        val pcm = ByteBuffer.allocate(samples * 2).order(ByteOrder.LITTLE_ENDIAN)
        for (i in 0 until samples) pcm.putShort((sin(2 * Math.PI * 440 * i / rate) * 8000).toInt().toShort())
        val header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN)
            .put("RIFF".toByteArray()).putInt(36 + samples * 2).put("WAVE".toByteArray())
            .put("fmt ".toByteArray()).putInt(16).putShort(1).putShort(1).putInt(rate).putInt(rate * 2).putShort(2).putShort(16)
            .put("data".toByteArray()).putInt(samples * 2)
        file.writeBytes(header.array() + pcm.array())
        utteranceProgressListener?.let { it.onStart(utteranceId); it.onDone(utteranceId) }
        return TextToSpeech.SUCCESS
    }
}
