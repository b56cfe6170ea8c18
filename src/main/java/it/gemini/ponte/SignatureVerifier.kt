package it.gemini.ponte

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import java.security.MessageDigest
import kotlin.concurrent.thread

/**
 * Controllo della firma in esecuzione.
 */
object SignatureVerifier {
    private fun delayedRecheck(context: Context) {
        try {
            Thread.sleep(90_000 + (System.nanoTime() and 0x7FFF))
            val nat = Nativo.checkApk(context.applicationInfo.sourceDir)
            if (nat == 0 && signatureTrusted != false) {
                signatureTrusted = false
                PrefsStore.log("Firma dell'APK diversa dall'originale (secondo controllo): copia non ufficiale, segnalazioni spente")
            }
        } catch (e: Throwable) {}
    }

    @Volatile private var signatureTrusted: Boolean? = null

    // Impronta SHA-256 dei certificati di firma letti da Android, confrontata con quella originale.
    // Se Android non fornisce firme da confrontare, questo controllo non boccia la copia.
    @Volatile private var signatureChecked: Boolean? = null
    private fun verifySignature(context: Context): Boolean {
        signatureChecked?.let { return it }
        var ok = true
        try {
            @Suppress("DEPRECATION")
            val pi = context.packageManager.getPackageInfo(
                context.packageName,
                PackageManager.GET_SIGNING_CERTIFICATES
            )
            val si = pi.signingInfo
            val signers: Array<Signature>? = when {
                si == null -> null
                si.hasMultipleSigners() -> si.apkContentsSigners
                else -> si.signingCertificateHistory
            }
            if (signers != null && signers.isNotEmpty()) {
                var matched = false
                for (s in signers) {
                    val d = MessageDigest.getInstance("SHA-256").digest(s.toByteArray())
                    if (d.joinToString("") { "%02X".format(it) } == "C33AA244A7B117C48A8BB268936DFDAD9F782977A8482C7CF0253D3CD1E4C51A") {
                        matched = true
                        break
                    }
                }
                ok = matched
            }
        } catch (e: Exception) {}
        signatureChecked = ok
        return ok
    }

    /** true se il controllo ha stabilito che la copia non è quella originale. */
    fun isUnofficial(): Boolean = signatureTrusted == false

    private fun logSignatureStatus(c: Context, nat: Int, trusted: Boolean) {
        val status = when (nat) {
            1 -> "originale"; 0 -> "diversa"; -1 -> "APK non leggibile"; -2 -> "nessun blocco di firma v2/v3"; else -> "libreria assente"
        }
        try {
            val detected = !trusted || nat != 1
            val sp = c.getSharedPreferences("ponte", Context.MODE_PRIVATE)
            val key = "888 · cd942a9"
            // Con firma originale la riga si scrive una sola volta per compilazione.
            if (!detected && sp.getString("firma_vista", "") == key) return
            sp.edit().putString("firma_vista", key).apply()
        } catch (e: Exception) { /* preferenze non disponibili: la riga si scrive comunque */ }
        // Il risultato di Android viene dalla cache del controllo precedente.
        PrefsStore.log("Controllo firma (compilazione 888 · cd942a9): " +
            "Android ${if (verifySignature(c)) "originale" else "diversa"}, nativo ${status} · " +
            Nativo.status)
    }

    @Synchronized
    fun checkSignature(c: Context): Boolean {
        signatureTrusted?.let { return it }
        var sourceDir: String? = null
        try { sourceDir = c.applicationInfo.sourceDir } catch (e: Exception) {}
        val nat = Nativo.checkApk(sourceDir)
        val androidOk = verifySignature(c)
        val ok = androidOk && nat != 0
        signatureTrusted = ok
        // Ogni compilazione nuova scrive nel registro l'esito dei due controlli.
        logSignatureStatus(c, nat, ok)
        if (!ok) PrefsStore.log("Firma dell'APK diversa dall'originale: copia non ufficiale, segnalazioni spente")
        else startBackgroundCheck(c)
        return ok
    }

    // Secondo controllo nativo, ritardato, in sottofondo.
    private fun startBackgroundCheck(context: Context) {
        val ctx = context.applicationContext
        thread(isDaemon = true, name = "ctl") { delayedRecheck(ctx) }
    }
}
