package it.gemini.ponte

/**
 * Stand-in for the native APK signature check (a JNI library that the project does not carry; no .so here).
 * It cannot confirm an original build, so it keeps the check in force: every APK counts as
 * different (0), as SignatureVerifier reads it; status says why.
 */
object Nativo {
    val status: String = "libreria nativa assente: firma originale non confermabile"

    fun checkApk(path: String?): Int = 0
}
