package com.google.home.google

/**
 * A [Parser] that does no parsing.
 */
class NoOpParser : Parser<Unit> {
  /**
   * Ignores the input bytes entirely.
   */
  override fun parseFrom(byteArray: ByteArray) = Unit

  /**
   * Always returns a new empty array.
   */
  override fun encode(payload: Unit) = byteArrayOf()
}
