package it.gemini.ponte

import java.util.concurrent.CopyOnWriteArrayList

// Live stream of the log lines for a screen that shows them while it is open.
object LiveLog {
    val listeners = CopyOnWriteArrayList<(String) -> Unit>()

    fun push(line: String) {
        for (l in listeners) l(line)
    }
}
