/*
 * Uppercases only a word's first character, so "home" becomes "Home".
 */
package com.google.android.gms.internal.home

internal object zzlu : (String) -> String {
  override fun invoke(word: String): String =
    if (word.isNotEmpty()) {
      word[0].uppercaseChar() + word.substring(1)
    } else {
      // An empty word is returned unchanged, because reading word[0] would throw.
      word
    }
}
