/*
 * Builds a settings screen entirely in code where the two API keys are typed, stored in
 * PrefsStore, or removed by long-pressing the matching save button, with links that open
 * key-creation pages and a guide in a browser. onCreate assembles a vertical column of labels,
 * masked input fields, buttons and links inside a ScrollView. The save and remove actions write
 * PrefsStore first and then rebuild the field hint from it, so the hint always reflects what is
 * stored. The companion object reads the same two PrefsStore keys so other screens can open this
 * one and show a status line and card colour.
 */
package it.gemini.ponte

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.text.InputType
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast

// Single settings screen for the API keys.
//
// Both keys are entered in ONE place; each watch page then sends them
// to the watch.
//
// Plain views, buttons with programmatic background, no AppCompat/Material.

@Suppress("DEPRECATION")
class ChiaviApi : Activity() {

    /**
     * Grey used for the explanatory paragraph under the title; it is parsed once per activity
     * instance.
     */
    private val mutedColor = Color.parseColor("#9AA3B5")

    /**
     * Rebuilds the whole view tree on every creation and ignores savedInstanceState. Each field's
     * starting hint comes from PrefsStore at this moment, so no typed text survives a recreation
     * and a stored key is never shown, only a confirmation hint.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Vertical column holding every view on the screen in the order they are added below;
        // padding is given in dp and converted, e.g. 20dp becomes 40px at density 2.0.
        val col = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(dpToPx(20), dpToPx(28), dpToPx(20), dpToPx(40))
        }

        // Every Localizer.localize call here passes nine variants in the same language order, so a
        // new string must supply all nine in that order.
        col.addView(createTextView(Localizer.localize("Chiavi API", "API keys", "Claves API", "Clés API", "Chaves API", "Chaves API", "API ключове", "API anahtarları", "API-Schlüssel"), 24f, Color.WHITE, bold = true))
        col.addView(createTextView(
            Localizer.localize(
                "Le chiavi si inseriscono solo qui e valgono per tutti gli orologi (Huawei, Wear OS, Amazfit) e per Gateway. Dalla pagina di ogni orologio le passi a Live con «Invia le chiavi all'orologio» (o all'installazione).",
                "Keys are entered only here and work for all watches (Huawei, Wear OS, Amazfit) and for Gateway. From each watch's page you give them to Live with «Send the keys to the watch» (or when installing).",
                "Las claves se escriben solo aquí y valen para todos los relojes (Huawei, Wear OS, Amazfit) y para Gateway. Desde la página de cada reloj se las pasas a Live con «Enviar las claves al reloj» (o al instalar).",
                "Les clés se saisissent uniquement ici et servent à toutes les montres (Huawei, Wear OS, Amazfit) et à Gateway. Depuis la page de chaque montre, vous les donnez à Live avec «Envoyer les clés à la montre» (ou à l'installation).",
                "As chaves introduzem-se só aqui e servem para todos os relógios (Huawei, Wear OS, Amazfit) e para o Gateway. Na página de cada relógio dá-as ao Live com «Enviar as chaves ao relógio» (ou ao instalar).",
                "As chaves são digitadas só aqui e valem para todos os relógios (Huawei, Wear OS, Amazfit) e para o Gateway. Na página de cada relógio você passa para o Live com «Enviar as chaves para o relógio» (ou ao instalar).",
                "Ключовете се въвеждат само тук и важат за всички часовници (Huawei, Wear OS, Amazfit) и за Gateway. От страницата на всеки часовник ги давате на Live с «Изпрати ключовете на часовника» (или при инсталиране).",
                "Anahtarlar yalnızca buraya girilir ve tüm saatler (Huawei, Wear OS, Amazfit) ile Gateway için geçerlidir. Her saatin sayfasından «Anahtarları saate gönder» ile (veya yüklerken) Live'a verirsiniz.",
                "Die Schlüssel werden nur hier eingegeben und gelten für alle Uhren (Huawei, Wear OS, Amazfit) und für Gateway. Auf der Seite jeder Uhr gibst du sie mit «Schlüssel an die Uhr senden» an Live weiter (oder bei der Installation)."),
            14f, mutedColor))

        // --- Gemini (mandatory) ---
        col.addView(createTextView(Localizer.localize("Chiave Gemini (necessaria, gratuita)", "Gemini key (required, free)", "Clave de Gemini (necesaria, gratuita)", "Clé Gemini (obligatoire, gratuite)", "Chave Gemini (obrigatória, grátis)", "Chave Gemini (obrigatória, grátis)", "Ключ за Gemini (задължителен, безплатен)", "Gemini anahtarı (gerekli, ücretsiz)", "Gemini-Schlüssel (nötig, kostenlos)"), 17f, Color.WHITE, bold = true))
        // The hint is either a format sample, when no Gemini key is stored, or a "saved" message;
        // the stored key itself is never put into the field.
        val geminiField = createKeyField(geminiKeyHint())
        col.addView(geminiField)
        // A tap saves the field's text and a long-press clears the stored key. The long-press
        // listener is attached with also because createButton only sets the click listener.
        col.addView(createButton(Localizer.localize("Salva chiave Gemini", "Save Gemini key", "Guardar clave de Gemini", "Enregistrer la clé Gemini", "Guardar a chave Gemini", "Salvar a chave Gemini", "Запази ключа за Gemini", "Gemini anahtarını kaydet", "Gemini-Schlüssel speichern"), "#2F6FDB") { saveGeminiKey(geminiField) }
            .also { it.setOnLongClickListener { view -> removeGeminiKey(geminiField, view) } })

        // Tapping opens the shown page through openUrl; the displayed text and the opened address
        // are separate arguments and must be kept in step by hand.
        col.addView(createLinkView(Localizer.localize("➜ Crea la chiave Gemini: aistudio.google.com/apikey", "➜ Create the Gemini key: aistudio.google.com/apikey", "➜ Crea la clave de Gemini: aistudio.google.com/apikey", "➜ Créer la clé Gemini : aistudio.google.com/apikey", "➜ Criar a chave Gemini: aistudio.google.com/apikey", "➜ Criar a chave Gemini: aistudio.google.com/apikey", "➜ Създайте ключа за Gemini: aistudio.google.com/apikey", "➜ Gemini anahtarını oluşturun: aistudio.google.com/apikey", "➜ Gemini-Schlüssel erstellen: aistudio.google.com/apikey"), "https://aistudio.google.com/apikey"))

        // --- Groq (optional) ---
        col.addView(createTextView(Localizer.localize("Chiave Groq (facoltativa, gratuita: risposte scritte in circa 1 secondo)", "Groq key (optional, free: written answers in about 1 second)", "Clave de Groq (opcional, gratuita: respuestas escritas en 1 segundo)", "Clé Groq (facultative, gratuite : réponses écrites en 1 seconde environ)", "Chave Groq (opcional, grátis: respostas escritas em cerca de 1 segundo)", "Chave Groq (opcional, grátis: respostas escritas em cerca de 1 segundo)", "Ключ за Groq (по избор, безплатен: писмени отговори за около 1 секунда)", "Groq anahtarı (isteğe bağlı, ücretsiz: yazılı yanıtlar yaklaşık 1 saniyede)", "Groq-Schlüssel (optional, kostenlos: geschriebene Antworten in etwa 1 Sekunde)"), 17f, Color.WHITE, bold = true))
        // Same pattern as the Gemini field, but the hint comes from the stored Groq key.
        val groqField = createKeyField(groqKeyHint())
        col.addView(groqField)
        // The Groq button uses the same dark colour as the input fields, while the Gemini button
        // is blue.
        col.addView(createButton(Localizer.localize("Salva chiave Groq", "Save Groq key", "Guardar clave de Groq", "Enregistrer la clé Groq", "Guardar a chave Groq", "Salvar a chave Groq", "Запази ключа за Groq", "Groq anahtarını kaydet", "Groq-Schlüssel speichern"), "#1D2230") { saveGroqKey(groqField) }
            .also { it.setOnLongClickListener { view -> removeGroqKey(groqField, view) } })

        // Link to the Groq key page, opened the same way as the Gemini link.
        col.addView(createLinkView(Localizer.localize("➜ Crea la chiave Groq: console.groq.com/keys", "➜ Create the Groq key: console.groq.com/keys", "➜ Crea la clave de Groq: console.groq.com/keys", "➜ Créer la clé Groq : console.groq.com/keys", "➜ Criar a chave Groq: console.groq.com/keys", "➜ Criar a chave Groq: console.groq.com/keys", "➜ Създайте ключа за Groq: console.groq.com/keys", "➜ Groq anahtarını oluşturun: console.groq.com/keys", "➜ Groq-Schlüssel erstellen: console.groq.com/keys"), "https://console.groq.com/keys"))

        // --- guide ---
        col.addView(createTextView(Localizer.localize("Come si creano, passo passo", "How to create them, step by step", "Cómo se crean, paso a paso", "Comment les créer, étape par étape", "Como criá-las, passo a passo", "Como criar, passo a passo", "Как да ги създадете, стъпка по стъпка", "Adım adım nasıl oluşturulur", "So erstellst du sie, Schritt für Schritt"), 17f, Color.WHITE, bold = true))
        // guideUrl is private to the companion object but still callable here, because Kotlin lets
        // the containing class reach its companion's private members.
        col.addView(createLinkView(Localizer.localize("📖 Guida: chiavi API", "📖 Guide: API keys", "📖 Guía: claves API", "📖 Guide : clés API", "📖 Guia: chaves API", "📖 Guia: chaves API", "📖 Ръководство: API ключове", "📖 Rehber: API anahtarları", "📖 Anleitung: API-Schlüssel"), guideUrl()))

        // The column is wrapped in a ScrollView so the long localized text and all the fields stay
        // reachable on short screens; a ScrollView takes only this single child.
        val scroll = ScrollView(this).apply {
            setBackgroundColor(Color.parseColor("#0E1117"))
            addView(col)
        }
        // The ScrollView is the root view, which is why the dark background is set on it rather
        // than on the column.
        setContentView(scroll)
    }

    // ---- actions ----

    private fun saveGeminiKey(field: EditText) {
        // Trimming drops spaces and line breaks picked up when pasting, e.g. "  abc\n" is stored
        // as "abc". Text made only of whitespace trims to empty and is rejected below.
        val input = field.text.toString().trim()
        // An empty field does not clear the stored key; the toast points to the long-press, which
        // is the only way to remove it.
        if (input.isEmpty()) {
            Toast.makeText(this, Localizer.localize("Incolla la chiave nel campo (per toglierla tieni premuto il pulsante)", "Paste the key in the field (to remove it, long-press the button)", "Pega la clave en el campo (para quitarla mantén pulsado el botón)", "Collez la clé dans le champ (pour la supprimer, appui long sur le bouton)", "Cole a chave no campo (para a remover, mantenha premido o botão)", "Cole a chave no campo (para remover, segure o botão)", "Поставете ключа в полето (за да го премахнете, задръжте бутона)", "Anahtarı alana yapıştırın (kaldırmak için düğmeye basılı tutun)", "Füge den Schlüssel in das Feld ein (zum Entfernen lange auf die Taste drücken)"), Toast.LENGTH_LONG).show()
            return
        }
        // The write must come before geminiKeyHint, because that function reads PrefsStore to
        // choose between the sample hint and the "saved" hint.
        PrefsStore.geminiKey = input
        // Clearing the field keeps the masked key out of the view once it is stored.
        field.setText("")
        field.hint = geminiKeyHint()
        Toast.makeText(this, Localizer.localize("Chiave Gemini salvata ✓ Ora inviala agli orologi dalle loro pagine", "Gemini key saved ✓ Now send it to the watches from their pages", "Clave de Gemini guardada ✓ Ahora envíala a los relojes desde sus páginas", "Clé Gemini enregistrée ✓ Envoyez-la maintenant aux montres depuis leurs pages", "Chave Gemini guardada ✓ Agora envie-a aos relógios a partir das páginas deles", "Chave Gemini salva ✓ Agora envie para os relógios pelas páginas deles", "Ключът за Gemini е запазен ✓ Сега го изпратете на часовниците от техните страници", "Gemini anahtarı kaydedildi ✓ Şimdi saatlerin sayfalarından saatlere gönderin", "Gemini-Schlüssel gespeichert ✓ Sende ihn jetzt über ihre Seiten an die Uhren"), Toast.LENGTH_LONG).show()
    }

    // Remove the Gemini key (long-press on the save button).
    private fun removeGeminiKey(field: EditText, v: View): Boolean {
        // Clearing to an empty string makes every isBlank check in this class, and in the
        // companion's summary and colour, treat the Gemini key as missing. The field's typed text
        // is left as it is.
        PrefsStore.geminiKey = ""
        field.hint = geminiKeyHint()
        Toast.makeText(this, Localizer.localize("Chiave Gemini rimossa", "Gemini key removed", "Clave de Gemini eliminada", "Clé Gemini supprimée", "Chave Gemini removida", "Chave Gemini removida", "Ключът за Gemini е премахнат", "Gemini anahtarı kaldırıldı", "Gemini-Schlüssel entfernt"), Toast.LENGTH_SHORT).show()
        // Returning true consumes the long-press, so the button's click listener does not also run
        // and save the field.
        return true
    }

    /**
     * Same flow as saveGeminiKey, plus a prefix check applied only to Groq keys.
     */
    private fun saveGroqKey(field: EditText) {
        val input = field.text.toString().trim()
        if (input.isEmpty()) {
            Toast.makeText(this, Localizer.localize("Incolla la chiave nel campo (per toglierla tieni premuto il pulsante)", "Paste the key in the field (to remove it, long-press the button)", "Pega la clave en el campo (para quitarla mantén pulsado el botón)", "Collez la clé dans le champ (pour la supprimer, appui long sur le bouton)", "Cole a chave no campo (para a remover, mantenha premido o botão)", "Cole a chave no campo (para remover, segure o botão)", "Поставете ключа в полето (за да го премахнете, задръжте бутона)", "Anahtarı alana yapıştırın (kaldırmak için düğmeye basılı tutun)", "Füge den Schlüssel in das Feld ein (zum Entfernen lange auf die Taste drücken)"), Toast.LENGTH_LONG).show()
            return
        }
        // The check runs on the trimmed text, so " gsk_x" passes while "GSK_x" is rejected,
        // because startsWith is case-sensitive here. A rejected key leaves both the stored value
        // and the field unchanged.
        if (!input.startsWith("gsk_")) {
            Toast.makeText(this, Localizer.localize("Le chiavi Groq iniziano con gsk_", "Groq keys start with gsk_", "Las claves de Groq empiezan por gsk_", "Les clés Groq commencent par gsk_", "As chaves Groq começam por gsk_", "As chaves Groq começam com gsk_", "Ключовете за Groq започват с gsk_", "Groq anahtarları gsk_ ile başlar", "Groq-Schlüssel beginnen mit gsk_"), Toast.LENGTH_LONG).show()
            return
        }
        // Stored before groqKeyHint reads it, for the same reason as in saveGeminiKey.
        PrefsStore.groqKey = input
        field.setText("")
        field.hint = groqKeyHint()
        Toast.makeText(this, Localizer.localize("Chiave Groq salvata ✓ Ora inviala agli orologi dalle loro pagine", "Groq key saved ✓ Now send it to the watches from their pages", "Clave de Groq guardada ✓ Ahora envíala a los relojes desde sus páginas", "Clé Groq enregistrée ✓ Envoyez-la maintenant aux montres depuis leurs pages", "Chave Groq guardada ✓ Agora envie-a aos relógios a partir das páginas deles", "Chave Groq salva ✓ Agora envie para os relógios pelas páginas deles", "Ключът за Groq е запазен ✓ Сега го изпратете на часовниците от техните страници", "Groq anahtarı kaydedildi ✓ Şimdi saatlerin sayfalarından saatlere gönderin", "Groq-Schlüssel gespeichert ✓ Sende ihn jetzt über ihre Seiten an die Uhren"), Toast.LENGTH_LONG).show()
    }

    // Remove the Groq key (long-press on the save button).
    private fun removeGroqKey(field: EditText, v: View): Boolean {
        // The Groq key is cleared the same way as the Gemini key; the long-press is consumed by
        // returning true.
        PrefsStore.groqKey = ""
        field.hint = groqKeyHint()
        Toast.makeText(this, Localizer.localize("Chiave Groq rimossa", "Groq key removed", "Clave de Groq eliminada", "Clé Groq supprimée", "Chave Groq removida", "Chave Groq removida", "Ключът за Groq е премахнат", "Groq anahtarı kaldırıldı", "Groq-Schlüssel entfernt"), Toast.LENGTH_SHORT).show()
        return true
    }

    /**
     * isBlank also counts whitespace-only values as missing. That matches the trimmed saves and
     * the empty-string removals, so the sample hint returns after a removal.
     */
    private fun geminiKeyHint() =
        if (PrefsStore.geminiKey.isBlank()) "AIza… / AQ.…"
        else Localizer.localize("Chiave Gemini salvata ✓ (scrivine una nuova per cambiarla)", "Gemini key saved ✓ (type a new one to change it)", "Clave de Gemini guardada ✓ (escribe otra para cambiarla)", "Clé Gemini enregistrée ✓ (saisissez-en une nouvelle pour la changer)", "Chave Gemini guardada ✓ (escreva uma nova para a mudar)", "Chave Gemini salva ✓ (digite uma nova para mudar)", "Ключът за Gemini е запазен ✓ (въведете нов, за да го смените)", "Gemini anahtarı kaydedildi ✓ (değiştirmek için yenisini yazın)", "Gemini-Schlüssel gespeichert ✓ (gib einen neuen ein, um ihn zu ändern)")

    /**
     * Shows the gsk_ sample while no Groq key is stored, and a localized "saved" message
     * otherwise.
     */
    private fun groqKeyHint() =
        if (PrefsStore.groqKey.isBlank()) "gsk_…"
        else Localizer.localize("Chiave Groq salvata ✓ (scrivine una nuova per cambiarla)", "Groq key saved ✓ (type a new one to change it)", "Clave de Groq guardada ✓ (escribe otra para cambiarla)", "Clé Groq enregistrée ✓ (saisissez-en une nouvelle pour la changer)", "Chave Groq guardada ✓ (escreva uma nova para a mudar)", "Chave Groq salva ✓ (digite uma nova para mudar)", "Ключът за Groq е запазен ✓ (въведете нов, за да го смените)", "Groq anahtarı kaydedildi ✓ (değiştirmek için yenisini yazın)", "Groq-Schlüssel gespeichert ✓ (gib einen neuen ein, um ihn zu ändern)")

    // ---- programmatic views ----

    companion object ChiaviApiHelper {
        // Opens this settings screen.
        fun openSettings(c: Context) {
            // Starts this activity with no extras; every value the screen needs is read from
            // PrefsStore in onCreate.
            c.startActivity(Intent(c, ChiaviApi::class.java))
        }

        // One-line summary of which keys are set, with a hint to tap when Gemini is missing.
        fun statusSummary(): String {
            // Reads both keys at call time, so callers must call this again after returning from
            // the settings screen to see changes.
            val p = PrefsStore
            val hasGemini = p.geminiKey.isNotBlank()
            // A missing Groq key only changes its mark below; the trailing text depends on Gemini
            // alone.
            val hasGroq = p.groqKey.isNotBlank()
            val base = Localizer.localize("Chiavi API", "API keys", "Claves API", "Clés API", "Chaves API", "Chaves API", "API ключове", "API anahtarları", "API-Schlüssel")
            val g = if (hasGemini) "✓" else "✗"
            // A missing Groq key gets a dash rather than the cross used for Gemini, since only
            // Gemini is marked as required on this screen.
            val q = if (hasGroq) "✓" else "—"
            // The tap prompt appears only while Gemini is missing; otherwise an edit label
            // follows.
            val why = if (!hasGemini)
                Localizer.localize("  (manca Gemini: tocca qui)", "  (Gemini missing: tap here)", "  (falta Gemini: toca aquí)", "  (Gemini manquante : touchez ici)", "  (falta o Gemini: toque aqui)", "  (falta o Gemini: toque aqui)", "  (липсва Gemini: докоснете тук)", "  (Gemini eksik: buraya dokunun)", "  (Gemini fehlt: hier tippen)")
            else
                Localizer.localize("  — Modifica", "  — Edit", "  — Editar", "  — Modifier", "  — Editar", "  — Editar", "  — Промени", "  — Düzenle", "  — Bearbeiten")
            // Example in English with Gemini set and Groq not: "API keys: Gemini ✓ · Groq —  —
            // Edit" after the leading symbol. With Gemini missing, the result ends in "Gemini ✗"
            // plus the "tap here" text.
            return "\uD83D\uDD11 $base: Gemini $g · Groq $q$why"
        }

        // Card color: red while the Gemini key is missing.
        fun keyColor(): String =
            if (PrefsStore.geminiKey.isBlank()) "#8B2A2A" else "#1D2230"

        // Localized guide page for the API keys.
        private fun guideUrl(): String =
            "https://github.com/example-user/gateway-assistant-download/blob/main/" + Localizer.localize("GUIDA.md#chiavi-api", "GUIDE.md#api-keys", "GUIA.md#claves-api", "GUIDE-FR.md#api-keys", "GUIA-PT.md#api-keys", "GUIA-BR.md#api-keys", "GUIDE-BG.md#api-keys", "GUIDE-TR.md#api-keys", "GUIDE-DE.md#api-keys")
    }

    /**
     * If starting the view intent throws, for example when no app can open the link, the exception
     * is caught and the tap simply does nothing.
     */
    private fun openUrl(url: String, v: View) { try { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) } catch (e: Exception) {} }

    /**
     * Shared factory for the title, description and section headings; the size is in sp so it
     * follows the user's font-scale setting.
     */
    private fun createTextView(text: String, sizeSp: Float, color: Int, bold: Boolean = false) =
        TextView(this).apply {
            this.text = text; setTextColor(color); setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp)
            // Passing the current typeface keeps the font family and only adds bold.
            if (bold) setTypeface(typeface, Typeface.BOLD)
            setPadding(0, dpToPx(10), 0, dpToPx(4))
        }

    /**
     * Builds a link-styled text view whose tap opens the given address through openUrl.
     */
    private fun createLinkView(text: String, url: String) = TextView(this).apply {
        this.text = text; setTextColor(Color.parseColor("#6EA8FF")); setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        // The underline flag is OR-ed into the existing paint flags so the flags already set are
        // kept.
        paintFlags = paintFlags or android.graphics.Paint.UNDERLINE_TEXT_FLAG
        setPadding(0, dpToPx(6), 0, dpToPx(6))
        setOnClickListener { v -> openUrl(url, v) }
    }

    private fun createKeyField(hint: String) = EditText(this).apply {
        this.hint = hint
        // The password variation masks the typed key on screen.
        inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        setSingleLine(true); setTextColor(Color.WHITE); setHintTextColor(Color.parseColor("#6B7385"))
        setPadding(dpToPx(12), dpToPx(10), dpToPx(12), dpToPx(10))
        // A rounded GradientDrawable replaces the default EditText background, which also removes
        // the platform's underline styling.
        background = GradientDrawable().apply { setColor(Color.parseColor("#1D2230")); cornerRadius = dpToPx(10).toFloat() }
        // The width matches the column; the top margin separates the field from the heading above
        // it.
        layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply { topMargin = dpToPx(6) }
    }

    /**
     * Builds full-width pill buttons; only the click action is wired here, and callers attach any
     * long-press themselves.
     */
    private fun createButton(text: String, bgColor: String, onClick: () -> Unit) = Button(this).apply {
        // All-caps is turned off so the localized labels show exactly as written.
        this.text = text; isAllCaps = false; setTextColor(Color.WHITE); setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        // A 24dp corner radius on a button at least 48dp tall gives fully rounded ends.
        background = GradientDrawable().apply { setColor(Color.parseColor(bgColor)); cornerRadius = dpToPx(24).toFloat() }
        minHeight = dpToPx(48); setPadding(dpToPx(16), dpToPx(10), dpToPx(16), dpToPx(10))
        layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply { topMargin = dpToPx(8) }
        setOnClickListener { onClick() }
    }

    /**
     * Converts dp to pixels using the screen density and truncates toward zero, e.g. 5dp at
     * density 1.5 gives 7.5, which becomes 7px.
     */
    private fun dpToPx(dp: Int): Int = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), resources.displayMetrics
    ).toInt()
}
