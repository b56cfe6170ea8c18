package it.gemini.ponte

import android.accessibilityservice.AccessibilityService
import android.accessibilityservice.GestureDescription
import android.graphics.Path
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo

/**
 * Accessibilità del ponte: tocca i tasti della sveglia e dell'assistente del telefono, legge le
 * finestre aperte.
 */
class PonteAccess : AccessibilityService() {
    companion object {
        @Volatile var instance: PonteAccess? = null
            private set
    }

    private val handler = Handler(Looper.getMainLooper())

    override fun onServiceConnected() {
        instance = this
    }

    override fun onDestroy() {
        instance = null
        super.onDestroy()
    }

    /** Le schermate dell'app dell'orologio: le sveglie che mostra si salvano per l'elenco dell'orologio. */
    override fun onAccessibilityEvent(event: AccessibilityEvent?) {
        val pkg = event?.packageName?.toString() ?: return
        if (AlarmController.isClockPackage(pkg)) AlarmReader.saveScreenAlarms(this, rootInActiveWindow, pkg)
    }

    override fun onInterrupt() {}

    fun mainHandler(): Handler = handler

    fun goHome() { performGlobalAction(GLOBAL_ACTION_HOME) }

    fun lockScreenNow() { performGlobalAction(GLOBAL_ACTION_LOCK_SCREEN) }

    /** Radici di tutte le finestre visibili (o almeno di quella attiva). */
    fun windowRoots(): List<AccessibilityNodeInfo> =
        windows.mapNotNull { it.root }.ifEmpty { listOfNotNull(rootInActiveWindow) }

    /** Primo nodo con uno degli id (nome dopo ":id/") o col testo/descrizione che corrisponde a [regex]. */
    private fun findButton(regex: Regex, ids: List<String>): AccessibilityNodeInfo? {
        val all = windowRoots().flatMap { flatten(it) }
        return all.firstOrNull { n -> n.viewIdResourceName?.substringAfter(":id/") in ids }
            ?: all.firstOrNull { n -> listOfNotNull(n.text, n.contentDescription).any { regex.containsMatchIn(it) } }
    }

    private fun flatten(n: AccessibilityNodeInfo, depth: Int = 0): List<AccessibilityNodeInfo> {
        if (depth > 40) return emptyList()
        val out = arrayListOf(n)
        for (i in 0 until n.childCount) n.getChild(i)?.let { out += flatten(it, depth + 1) }
        return out
    }

    private fun click(n: AccessibilityNodeInfo): Boolean {
        var cur: AccessibilityNodeInfo? = n
        while (cur != null && !cur.isClickable) cur = cur.parent
        return (cur ?: n).performAction(AccessibilityNodeInfo.ACTION_CLICK)
    }

    /** Tocca il tasto; all'ultimo tentativo scrive nel registro che cosa c'era sullo schermo. */
    fun clickMatching(regex: Regex, ids: List<String>, last: Boolean): Boolean {
        val n = findButton(regex, ids)
        if (n != null && click(n)) return true
        if (last) PrefsStore.log("Accessibilità: tasto non trovato tra " + windowRoots().flatMap { flatten(it) }
            .mapNotNull { it.text?.toString()?.takeIf(String::isNotBlank) }.take(12).joinToString(", "))
        return false
    }

    /** Trascina il tasto verso destra (tasti della sveglia che non rispondono al tocco). */
    fun clickByIds(regex: Regex, ids: List<String>) {
        val n = findButton(regex, ids) ?: return
        val r = Rect().also { n.getBoundsInScreen(it) }
        val path = Path().apply { moveTo(r.exactCenterX(), r.exactCenterY()); lineTo(r.exactCenterX() + 600f, r.exactCenterY()) }
        dispatchGesture(GestureDescription.Builder().addStroke(GestureDescription.StrokeDescription(path, 0, 400)).build(), null, null)
    }

    /**
     * Nell'app dell'assistente: scrive la frase nel campo di testo se manca e tocca "invia",
     * riprovando ogni 700 ms per al più 10 volte; poi segna [p] come fatto. Se lo schermo era
     * spento prima, lo rispegne.
     */
    fun scheduleSendAttempts(phrase: String, screenInteractive: Boolean, p: PhoneCommands.PendingCommand, method: Int) {
        val send = Regex("invia|send|enviar|envoyer|senden|gönder|изпрати", RegexOption.IGNORE_CASE)
        fun attempt(n: Int) {
            val field = windowRoots().flatMap { flatten(it) }.firstOrNull { it.isEditable }
            if (field != null && field.text?.toString() != phrase) field.performAction(AccessibilityNodeInfo.ACTION_SET_TEXT,
                Bundle().apply { putCharSequence(AccessibilityNodeInfo.ACTION_ARGUMENT_SET_TEXT_CHARSEQUENCE, phrase) })
            val sent = field != null && clickMatching(send, listOf("send", "send_button", "send_icon"), n == 9)
            // Con i metodi che portano già la frase nell'intent basta che l'app sia aperta.
            if (sent || (n == 9 && method != 4)) {
                p.result = if (sent) "inviato" else "aperto"
                p.done = true
                if (!screenInteractive) handler.postDelayed({ lockScreenNow() }, 8000)
            } else if (n < 9) handler.postDelayed({ attempt(n + 1) }, 700)
            else { p.result = "non inviato"; p.done = true }
        }
        handler.postDelayed({ attempt(0) }, 700)
    }
}
