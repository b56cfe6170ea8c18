package it.gemini.ponte

import java.util.Locale

/**
 * localeFor also accepts "pt-BR", "pt_BR", "de-DE" and "tr-TR". Unknown codes keep the device
 * locale when it is English, otherwise Locale.US.
 */
object LocaleHelper {

    /** Lingua preferita, già mappata su un codice tra quelli supportati. */
    fun detectLanguage(): String {
        val loc = Locale.getDefault()
        // The result is always one of it, es, fr, pt, br, bg, tr, de or en. Only Portuguese looks
        // at the country.
        return when (loc.language) {
            "it" -> "it"
            // catalano, basco e galiziano usano lo spagnolo
            "es", "ca", "eu", "gl" -> "es"
            "fr" -> "fr"
            "pt" -> if (loc.country == "BR") "br" else "pt"
            "bg" -> "bg"
            "tr" -> "tr"
            "de" -> "de"
            else -> "en"
        }
    }

    /** Come detectLanguage, ma il portoghese brasiliano ("br") diventa "pt". */
    fun getLanguageCode(): String {
        val l = detectLanguage()
        return if (l == "br") "pt" else l
    }

    /** Locale corrispondente a un codice lingua (o, se manca, alla lingua del dispositivo). */
    fun localeFor(lang: String?): Locale = when ((lang?.ifBlank { null } ?: detectLanguage())) {
        "it" -> Locale.ITALY
        "fr" -> Locale.FRANCE
        "pt" -> Locale("pt", "PT")
        "br", "pt-BR", "pt_BR" -> Locale("pt", "BR")
        "es" -> Locale("es", "ES")
        "de", "de-DE" -> Locale.GERMANY
        "bg" -> Locale("bg", "BG")
        "tr", "tr-TR" -> Locale("tr", "TR")
        else -> if (Locale.getDefault().language == "en") Locale.getDefault() else Locale.US
    }
}
