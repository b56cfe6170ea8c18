package com.google.home.google

import com.google.android.gms.internal.home.zzbsi

/**
 * Represents a payload carried by the platform trait.
 *
 * This interface represents a payload and its associated parser for
 * serialization.
 *
 * @param T The type of the payload.
 */
public interface PlatformTraitPayload<T : Any> {
  /** The payload carried by the platform trait. */
  public val payload: T

  /** The parser used to serialize the payload. */
  public val payloadParser: Parser<T>

  /** Encodes the payload into a byte array. */
  @Throws(zzbsi::class)
  public fun encode(): ByteArray {
    // Delegates entirely to payloadParser, so any zzbsi it throws reaches the caller unchanged.
    return payloadParser.encode(payload)
  }
}
