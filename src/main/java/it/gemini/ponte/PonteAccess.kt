package it.gemini.ponte

import android.accessibilityservice.AccessibilityService
import android.accessibilityservice.GestureDescription
import android.graphics.Path
import android.graphics.Rect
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

    override fun onAccessibilityEvent(event: AccessibilityEvent?) {}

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
}
