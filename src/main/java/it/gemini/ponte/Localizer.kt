/*
 * Picks one of the given translations using LocaleHelper.detectLanguage(), checked on every call.
 * Omitted translations fall back to en, and br falls back to pt.
 */
package it.gemini.ponte

object Localizer {
    fun localize(
        it: String,
        en: String,
        es: String,
        fr: String = en,
        pt: String = en,
        br: String = pt,
        bg: String = en,
        tr: String = en,
        de: String = en
    ): String {
        // Any unlisted code returns en.
        return when (LocaleHelper.detectLanguage()) {
            "it" -> it
            "es" -> es
            "fr" -> fr
            "pt" -> pt
            "br" -> br
            "bg" -> bg
            "tr" -> tr
            "de" -> de
            else -> en
        }
    }
}
