/*
 * Wraps a string callback; dispatch passes each text straight to it.
 */
package it.gemini.ponte

class EventReplyCallback(private val callback: (String) -> Unit) {
    fun dispatch(t: String) {
        callback(t)
    }
}
