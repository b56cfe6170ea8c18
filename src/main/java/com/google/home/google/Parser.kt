package com.google.home.google

import com.google.android.gms.internal.home.zzbsi
import com.google.home.HomeException

/**
 * Defines behavior for converting between a byte array payload and a Kotlin data class. All
 * functionality here is kept internal.
 *
 * @param T Any Kotlin data class
 */
interface Parser<T : Any> {

  /**
   * Converts a binary representation of a Kotlin data class to an instance of that matching data
   * class.
   */
  @Throws(zzbsi::class, HomeException::class) fun parseFrom(byteArray: ByteArray): T

  /** Converts an instance of a Kotlin data class to a binary representation of that data class. */
  @Throws(zzbsi::class) fun encode(payload: T): ByteArray
}
