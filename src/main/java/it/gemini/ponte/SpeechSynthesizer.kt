/*
 * Turns text into WAV bytes with a single shared Android TextToSpeech engine and hands back the
 * audio as a byte array. synthesize gets the engine and its startup deferred from acquireTts and
 * waits up to 8 seconds for startup. It then sets the language, registers a per-utterance deferred
 * in pendingRequests and asks the engine to write a cache file. The shared listener completes that
 * deferred, and synthesize reads the file and then deletes it. The engine fields are guarded by
 * the object's monitor, while pendingRequests is guarded by its own monitor.
 */
package it.gemini.ponte

import android.content.Context
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import java.io.File
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.withTimeoutOrNull

// === VOCE — sintesi vocale ===
//
// Si usa il "text-to-speech" di Android e l'audio viene scritto in un file WAV.
//
// Il motore TTS si inizializza una volta sola, in modo asincrono: ogni richiesta
// aspetta (con tetto) che sia pronto. Se non c'è nessuna voce installata, esce un
// messaggio chiaro invece di un audio muto.
object SpeechSynthesizer {
    /**
     * Maps an utterance id to the deferred its caller awaits. The listener removes the entry and
     * completes it with true on onDone and false on either onError, and listener callbacks can
     * arrive on a thread other than the caller's.
     */
    private val pendingRequests = HashMap<String, CompletableDeferred<Boolean>>()

    // Il motore e la sua "inizializzazione" vanno consegnati insieme, quindi la coppia
    // è creata e letta solo sotto lock.
    private var tts: TextToSpeech? = null
    private var initDeferred: CompletableDeferred<Boolean>? = null

    /**
     * This locks the SpeechSynthesizer object itself, the same monitor as synchronized(this) in
     * synthesize, so creating the engine and resetting it after a failed startup cannot
     * interleave.
     */
    @Synchronized
    private fun acquireTts(context: Context): Pair<TextToSpeech, CompletableDeferred<Boolean>> {
        val t = tts
        val i = initDeferred
        // Reuses the engine whether its startup deferred is still pending or already completed.
        if (t != null && i != null) return t to i
        val d = CompletableDeferred<Boolean>()
        // The application context is kept by the long-lived singleton engine instead of the
        // caller's context, and the startup deferred is true only for SUCCESS.
        val engine = TextToSpeech(context.applicationContext) { status ->
            d.complete(status == TextToSpeech.SUCCESS)
        }
        // This one listener serves every request for the engine's lifetime and routes each
        // callback by utterance id.
        engine.setOnUtteranceProgressListener(
            object : UtteranceProgressListener() {
                override fun onDone(utteranceId: String) {
                    // The entry is removed before it is completed, so each id completes at most
                    // once, and an id already dropped by synthesize's finally block yields null
                    // and is ignored.
                    val request = synchronized(pendingRequests) { pendingRequests.remove(utteranceId) }
                    request?.complete(true)
                }
                @Suppress("DEPRECATION")
                override fun onError(utteranceId: String) {
                    val request = synchronized(pendingRequests) { pendingRequests.remove(utteranceId) }
                    request?.complete(false)
                }
                override fun onStart(utteranceId: String) {}
                override fun onError(utteranceId: String, errorCode: Int) {
                    val request = synchronized(pendingRequests) { pendingRequests.remove(utteranceId) }
                    request?.complete(false)
                }
            }
        )
        tts = engine
        initDeferred = d
        return engine to d
    }

    // Sintetizza `text` in WAV. Solleva un'Exception se la voce non è disponibile.
    suspend fun synthesize(context: Context, text: String, language: String): ByteArray {
        val (engine, initD) = acquireTts(context)

        // A timeout returns null, which is treated the same as a failed startup.
        val initOk = withTimeoutOrNull(8_000) { initD.await() } ?: false
        if (!initOk) {
            // The fields are cleared only if they still hold this engine, since another caller may
            // already have replaced them, and the next acquireTts call then builds a fresh engine.
            synchronized(this) {
                if (tts === engine) {
                    tts = null
                    initDeferred = null
                }
            }
            engine.shutdown()
            throw Exception(
                Localizer.localize(
                    "sintesi vocale del telefono non disponibile",
                    "phone text-to-speech not available",
                    "síntesis de voz del teléfono no disponible",
                    "synthèse vocale du téléphone non disponible",
                    "síntese de voz do telemóvel não disponível",
                    "síntese de voz do celular não disponível",
                    "синтезът на реч на телефона не е наличен",
                    "telefonun metin okuma özelliği kullanılamıyor",
                    "Sprachausgabe des Telefons nicht verfügbar"
                )
            )
        }

        val setLang = engine.setLanguage(LocaleHelper.localeFor(language))
        if (setLang == TextToSpeech.LANG_MISSING_DATA ||
            setLang == TextToSpeech.LANG_NOT_SUPPORTED) {
            throw Exception(
                Localizer.localize(
                    "voce non installata per questa lingua: Impostazioni Android → Sintesi vocale",
                    "voice not installed for this language: Android Settings → Text-to-speech",
                    "voz no instalada para este idioma: Ajustes de Android → Síntesis de voz",
                    "voix non installée pour cette langue : Paramètres Android → Synthèse vocale",
                    "voz não instalada para esta língua: Definições do Android → Texto para voz",
                    "voz não instalada para este idioma: Configurações do Android → Conversão de texto em voz",
                    "няма инсталиран глас за този език: Настройки на Android → Синтез на реч",
                    "bu dil için ses yüklü değil: Android Ayarları → Metin okuma",
                    "Stimme für diese Sprache nicht installiert: Android-Einstellungen → Sprachausgabe"
                )
            )
        }

        // This id is both the utterance key and part of the file name, for example
        // "voce_v123456.wav" in the cache directory.
        val id = "v" + System.nanoTime()
        val done = CompletableDeferred<Boolean>()
        // The deferred is registered before synthesizeToFile so that a fast onDone callback still
        // finds it.
        synchronized(pendingRequests) {
            pendingRequests[id] = done
        }

        val file = File(context.cacheDir, "voce_$id.wav")
        try {
            // Text is cut to one character below the engine's maximum input length, so with a
            // limit of 4000 at most 3999 characters are spoken, and the empty Bundle passes no
            // extra parameters.
            val res = engine.synthesizeToFile(
                text.take(TextToSpeech.getMaxSpeechInputLength() - 1),
                Bundle(),
                file,
                id
            )
            if (res != TextToSpeech.SUCCESS) {
                throw Exception(
                    Localizer.localize(
                        "sintesi vocale rifiutata",
                        "text-to-speech refused",
                        "síntesis de voz rechazada",
                        "synthèse vocale refusée",
                        "síntese de voz recusada",
                        "síntese de voz recusada",
                        "синтезът на реч е отказан",
                        "metin okuma reddedildi",
                        "Sprachausgabe abgelehnt"
                    )
                )
            }
            // A timeout gives null and an error callback gives false, and both lead to the
            // exception, as does a missing output file.
            val ok = withTimeoutOrNull(30_000) { done.await() }
            if (ok != true || !file.exists()) {
                throw Exception(
                    Localizer.localize(
                        "sintesi vocale non completata",
                        "text-to-speech not completed",
                        "síntesis de voz no completada",
                        "synthèse vocale non terminée",
                        "síntese de voz não concluída",
                        "síntese de voz não concluída",
                        "синтезът на реч не е завършен",
                        "metin okuma tamamlanmadı",
                        "Sprachausgabe nicht abgeschlossen"
                    )
                )
            }
            return file.readBytes()
        } finally {
            // This cleanup runs on success and on every exception, dropping an id whose callback
            // never came and deleting the WAV file after its bytes were read or the attempt
            // failed.
            synchronized(pendingRequests) {
                pendingRequests.remove(id)
            }
            file.delete()
        }
    }
}
