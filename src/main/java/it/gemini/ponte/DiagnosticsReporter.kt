/*
 * Builds plain-text diagnostic reports about the phone, the gateway app and its watches from
 * PrefsStore values, WatchLocationStore entries, build fields and package info, then saves one to
 * the app cache and opens the system share chooser. Each share entry point picks a builder and a
 * base file name and passes both to saveAndShare. buildReport covers three cases through a
 * nullable flag: null gives the full gateway diary, true the Huawei report and false the Amazfit
 * report, while Wear OS and HarmonyOS have their own builders. The builders take the timestamp as
 * a parameter and need only a Context, so they can run without an Activity.
 */
package it.gemini.ponte

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.widget.Toast
import androidx.core.content.FileProvider
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DiagnosticsReporter {

    /**
     * The flag picks both the report and the file name: null gives "diario-gateway", true
     * "diagnostica-huawei" and false "diagnostica-amazfit".
     */
    fun shareDiagnostics(activity: Activity, huawei: Boolean?) {
        val now = Date()
        saveAndShare(activity, buildReport(activity, huawei, now), if (huawei == null) "diario-gateway" else "diagnostica-${if (huawei) "huawei" else "amazfit"}")
    }

    /**
     * The gateway diary is the null case of shareDiagnostics.
     */
    fun shareGatewayDiary(activity: Activity) = shareDiagnostics(activity, null)

    fun shareHarmonyDiagnostics(activity: Activity) {
        saveAndShare(activity, buildHarmonyReport(activity), "diario-harmony")
    }

    fun buildHarmonyReport(context: Context, now: Date = Date()): String {
        // Any exception from the package lookup falls back to "?", so the header is always
        // written.
        val version = try {
            @Suppress("DEPRECATION")
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (e: Exception) {
            "?"
        }
        return buildString {
            appendLine("Diario Live Assistant – orologio HarmonyOS")
            appendLine("Data: ${SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.ITALY).format(now)}")
            // The build and revision text on this line is a fixed literal, not read at runtime.
            appendLine("Gateway Assistant: $version · compilazione 888 · cd942a9")
            appendLine("Telefono: ${Build.MANUFACTURER} ${Build.MODEL} (Android ${Build.VERSION.RELEASE})")
            // The watch line is opened with append so the optional model can follow on the same
            // line; the next appendLine ends it and the one after leaves a blank line.
            append("App sull'orologio: Live Assistant ${PrefsStore.harmonyVersion.ifBlank { "?" }}")
            if (PrefsStore.harmonyModel.isNotBlank()) append(" · ${PrefsStore.harmonyModel}")
            appendLine()
            appendLine()
            appendLine("=== Orologio HarmonyOS (la riga più recente in alto) ===")
            // Unlike the Huawei, Amazfit and Wear OS sections, this text is printed as stored,
            // with no removal of repeated lines.
            appendLine(PrefsStore.harmonyDiag.ifBlank { "(vuoto)" })
            appendLine()
            appendLine("=== Diario di Gateway Assistant ===")
            // Only the first 300 lines of the log are kept, and "(vuoto)" appears only when the
            // whole joined result is blank.
            appendLine(PrefsStore.logText.lines().take(300).joinToString("\n").ifBlank { "(vuoto)" })
        }
    }

    private fun saveAndShare(activity: Activity, text: String, baseName: String) {
        try {
            val now = Date()
            // The result of mkdirs is ignored; if the folder cannot be made, writeText throws and
            // the catch below reports it.
            val dir = File(activity.cacheDir, "diagnostica").apply { mkdirs() }
            // Every earlier file in the folder is deleted before the new one is written, so the
            // folder keeps only the latest report.
            dir.listFiles()?.forEach { it.delete() }
            // Names follow baseName-yyyyMMdd-HHmm.txt at minute resolution, so two shares of the
            // same kind within one minute reuse the same name.
            val file = File(dir, "$baseName-${SimpleDateFormat("yyyyMMdd-HHmm", Locale.ITALY).format(now)}.txt")
            file.writeText(text)
            // The authority is the package name plus ".files" and must match a FileProvider
            // declared for this cache folder, or getUriForFile throws and the catch shows the
            // toast.
            val uri = FileProvider.getUriForFile(activity, "${activity.packageName}.files", file)
            val send = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_STREAM, uri)
                putExtra(Intent.EXTRA_SUBJECT, file.name)
                // The read grant lets the app the user picks open the content URI without any
                // storage permission.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            activity.startActivity(Intent.createChooser(send, Localizer.localize(
                "Condividi la diagnostica", "Share the diagnostics", "Compartir el diagnóstico",
                "Partager le diagnostic", "Partilhar o diagnóstico", "Compartilhar o diagnóstico",
                "Сподели диагностиката", "Tanılamayı paylaş", "Diagnose teilen")))
        } catch (e: Exception) {
            // Any failure in the block above ends here; the toast shows the exception message, or
            // the class name when the message is null.
            Toast.makeText(activity, Localizer.localize("File non creato: ", "File not created: ", "Archivo no creado: ", "Fichier non créé : ", "Ficheiro não criado: ", "Arquivo não criado: ", "Файлът не е създаден: ", "Dosya oluşturulmadı: ", "Datei nicht erstellt: ") + (e.message ?: e.javaClass.simpleName), Toast.LENGTH_LONG).show()
        }
    }

    fun buildReport(context: Context, huawei: Boolean?, now: Date = Date()): String {
        val version = try {
            @Suppress("DEPRECATION")
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (e: Exception) {
            "?"
        }
        val text = buildString {
            // A null flag titles the report as the gateway diary, otherwise as watch diagnostics
            // for Huawei or Amazfit.
            appendLine(if (huawei == null) "Diario di Gateway Assistant" else "Diagnostica Live Assistant – ${if (huawei) "orologio Huawei" else "orologio Amazfit"}")
            appendLine("Data: ${SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.ITALY).format(now)}")
            appendLine("Gateway Assistant: $version · compilazione 888 · cd942a9")
            appendLine("Telefono: ${Build.MANUFACTURER} ${Build.MODEL} (Android ${Build.VERSION.RELEASE})")
            if (huawei == null) {
                try {
                    val short = SimpleDateFormat("dd/MM HH:mm", Locale.ITALY)
                    // The whole watch listing shares one try with an empty catch, so an exception
                    // drops the remaining watches silently while lines already written stay and
                    // the report goes on.
                    WatchLocationStore.listWatches(context).forEach { item ->
                        append("Orologio ").append(WatchLocationStore.getTypeLabel(item.tipo).ifBlank { "?" }).append(": ").append(item.displayName)
                        if (item.ver.isNotBlank()) append(" · Live ").append(item.ver)
                        if (item.build.isNotBlank()) append(" · compilazione ").append(item.build)
                        // A visto of zero or less is taken to mean never seen and is left out;
                        // positive values are formatted as epoch milliseconds.
                        if (item.visto > 0L) append(" · visto ").append(short.format(Date(item.visto)))
                        if (item.hasPosition) {
                            append(" · posizione ").append(short.format(Date(item.tempoPosizione)))
                            // A non-empty vicino means the watch was placed beside the phone;
                            // otherwise the accuracy prec is shown in metres.
                            append(if (item.vicino.isNotEmpty()) " (vicino al telefono, ${item.vicino})" else " (± ${item.prec} m)")
                        }
                        appendLine()
                    }
                } catch (e: Exception) {
                }
                // Each platform line is written only when a version for it is stored.
                if (PrefsStore.huaweiVersion.isNotBlank()) appendLine("Orologio Huawei: Live Assistant ${PrefsStore.huaweiVersion}${if (PrefsStore.huaweiModel.isNotBlank()) " · ${PrefsStore.huaweiModel}" else ""}")
                if (PrefsStore.watchVersion.isNotBlank()) appendLine("Orologio Amazfit: Live Assistant ${PrefsStore.watchVersion}")
                if (PrefsStore.wearVersion.isNotBlank()) appendLine("Orologio Wear OS: Live Assistant ${PrefsStore.wearVersion}${if (PrefsStore.wearModel.isNotBlank()) " · ${PrefsStore.wearModel}" else ""}")
                if (PrefsStore.harmonyVersion.isNotBlank()) appendLine("Orologio HarmonyOS: Live Assistant ${PrefsStore.harmonyVersion}${if (PrefsStore.harmonyModel.isNotBlank()) " · ${PrefsStore.harmonyModel}" else ""}")
            } else if (huawei) {
                append("App sull'orologio: Live Assistant ${PrefsStore.huaweiVersion.ifBlank { "?" }}")
                if (PrefsStore.huaweiModel.isNotBlank()) append(" · ${PrefsStore.huaweiModel}")
                if (PrefsStore.huaweiSeen > 0L) append(" · ultimo contatto ").append(SimpleDateFormat("dd/MM HH:mm", Locale.ITALY).format(Date(PrefsStore.huaweiSeen)))
            } else {
                append("App sull'orologio: Live Assistant ${PrefsStore.watchVersion.ifBlank { "?" }}")
                // The model name is preferred, with the raw model as fallback.
                val model = PrefsStore.watchModelName.ifBlank { PrefsStore.watchModel }
                if (model.isNotBlank()) append(" · $model")
            }
            if (huawei == null) {
                try {
                    // Up to 3,000 characters of the stored crash file are added, headed by its
                    // modification time; read errors are ignored.
                    val crash = File(context.filesDir, "ultimo-arresto.txt")
                    if (crash.exists()) {
                        appendLine("Ultimo arresto improvviso (${SimpleDateFormat("dd/MM HH:mm", Locale.ITALY).format(Date(crash.lastModified()))}):")
                        appendLine(crash.readText().take(3_000))
                    }
                } catch (e: Exception) {
                }
                appendLine()
                appendLine("=== Diario di Gateway Assistant (la riga più recente in alto) ===")
                // The full diary keeps 500 log lines, against 300 in the single-watch reports.
                appendLine(PrefsStore.logText.lines().take(500).joinToString("\n").ifBlank { "(vuoto)" })
                // Splitting and distinct drop repeated lines but keep the first occurrence, so
                // "a\nb\na" becomes "a\nb"; an empty store yields "" and the section is skipped.
                val huaweiDiag = PrefsStore.huaweiDiag.split("\n").distinct().joinToString("\n")
                val watchDiag = PrefsStore.zeppDiag.split("\n").distinct().joinToString("\n")
                if (huaweiDiag.isNotBlank()) {
                    appendLine()
                    appendLine("=== Orologio Huawei ===")
                    appendLine(huaweiDiag)
                }
                if (watchDiag.isNotBlank()) {
                    appendLine()
                    appendLine("=== Orologio Amazfit ===")
                    appendLine(watchDiag)
                }
                val wearDiag = PrefsStore.wearDiag.split("\n").distinct().joinToString("\n")
                if (wearDiag.isNotBlank()) {
                    appendLine()
                    appendLine("=== Orologio Wear OS ===")
                    appendLine(wearDiag)
                }
                // The HarmonyOS text is added as stored, with no removal of repeated lines.
                val harmonyDiag = PrefsStore.harmonyDiag
                if (harmonyDiag.isNotBlank()) {
                    appendLine()
                    appendLine("=== Orologio HarmonyOS ===")
                    appendLine(harmonyDiag)
                }
            } else {
                // The first appendLine ends the watch line left open by the Huawei or Amazfit
                // branch above, and the second leaves a blank line.
                appendLine()
                appendLine()
                appendLine("=== Orologio (la riga più recente in alto) ===")
                // The flag picks the Huawei or the Amazfit log, which is then reduced to its
                // distinct lines like the sections above.
                val diag = (if (huawei) PrefsStore.huaweiDiag else PrefsStore.zeppDiag).split("\n").distinct().joinToString("\n")
                appendLine(diag.ifBlank { "(vuota)" })
                appendLine()
                appendLine("=== Diario di Gateway Assistant ===")
                appendLine(PrefsStore.logText.lines().take(300).joinToString("\n").ifBlank { "(vuoto)" })
            }
        }
        return text
    }

    fun shareWearOsDiagnostics(activity: Activity) {
        saveAndShare(activity, buildWearOsReport(activity), "diagnostica-wearos")
    }

    fun buildWearOsReport(context: Context, now: Date = Date()): String {
        val version = try {
            @Suppress("DEPRECATION")
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (e: Exception) {
            "?"
        }

        return buildString {
            appendLine("Diagnostica Live Assistant – orologio Wear OS")
            appendLine("Data: ${SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.ITALY).format(now)}")
            appendLine("Gateway Assistant: $version · compilazione 888 · cd942a9")
            appendLine("Telefono: ${Build.MANUFACTURER} ${Build.MODEL} (Android ${Build.VERSION.RELEASE})")
            append("App sull'orologio: Live Assistant ${PrefsStore.wearVersion.ifBlank { "?" }}")
            // A stored hardware name wins over the model, and the watch's Android release and last
            // contact time follow only when set.
            val model = PrefsStore.wearHw.ifBlank { PrefsStore.wearModel }
            if (model.isNotBlank()) append(" · $model")
            if (PrefsStore.wearAndroid.isNotBlank()) append(" · Android ${PrefsStore.wearAndroid}")
            if (PrefsStore.wearSeen > 0L) append(" · ultimo contatto ").append(SimpleDateFormat("dd/MM HH:mm", Locale.ITALY).format(Date(PrefsStore.wearSeen)))
            appendLine()
            appendLine()
            appendLine("=== Orologio Wear OS (la riga più recente in alto) ===")
            // Repeated lines are removed as in the Huawei and Amazfit sections, and "(vuota)"
            // appears when nothing remains.
            appendLine(PrefsStore.wearDiag.split("\n").distinct().joinToString("\n").ifBlank { "(vuota)" })
            appendLine()
            appendLine("=== Diario di Gateway Assistant ===")
            appendLine(PrefsStore.logText.lines().take(300).joinToString("\n").ifBlank { "(vuoto)" })
        }
    }
}
