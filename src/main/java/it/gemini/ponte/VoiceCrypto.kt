package it.gemini.ponte

import android.util.Base64
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Cifratura condivisa con l'orologio: AES-256/GCM con il segreto vocSegreto (32 byte in Base64).
 * Layout: IV di 12 byte + testo cifrato con il tag GCM di 16 byte. Il chiamante lo mette nella
 * busta "e:" + Base64.
 */
object VoiceCrypto {

    private fun key(secret: String) = SecretKeySpec(Base64.decode(secret, Base64.NO_WRAP), "AES")

    fun encrypt(plain: ByteArray, secret: String): ByteArray {
        // A fresh IV every time: GCM must never reuse one under the same key.
        val iv = ByteArray(12).also { SecureRandom().nextBytes(it) }
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, key(secret), GCMParameterSpec(128, iv))
        return iv + cipher.doFinal(plain)
    }

    // Un altro segreto o byte alterati fanno fallire il tag GCM: eccezione.
    fun decrypt(data: ByteArray, secret: String): ByteArray {
        require(data.size >= 28) { "busta troppo corta" }
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.DECRYPT_MODE, key(secret), GCMParameterSpec(128, data, 0, 12))
        return cipher.doFinal(data, 12, data.size - 12)
    }
}
