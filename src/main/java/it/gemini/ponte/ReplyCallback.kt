/*
 * Wraps a string callback; dispatch forwards each text to it unchanged.
 */
package it.gemini.ponte

class ReplyCallback(private val callback: (String) -> Unit) {
    fun dispatch(t: String) {
        callback(t)
    }
}
