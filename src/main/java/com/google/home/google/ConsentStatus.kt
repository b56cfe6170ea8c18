package com.google.home.google

import com.google.android.gms.internal.home.ConsentStatusProto

/**
 * Represents a consent status.
 *
 * @property consentStatusId The underlying integer value representing the consent status.
 */
public data class ConsentStatus(public val consentStatusId: Int) {
  /**
   * Converts this [ConsentStatus] to its protocol buffer representation.
   *
   * @return The protocol buffer equivalent of this [ConsentStatus].
   */
  public fun toProto(): ConsentStatusProto = ConsentStatusProto.zza(consentStatusId) ?: ConsentStatusProto.UNRECOGNIZED

  /**
   * toObject keeps the raw number. toProto maps it back and falls back to UNRECOGNIZED when
   * ConsentStatusProto.zza yields null for that number.
   */
  internal companion object {
    /**
     * Converts a [protocol buffer consent status][ConsentStatusProto] to the internal representation.
     *
     * @receiver The [ConsentStatusProto] value to convert.
     * @return A [ConsentStatus] object representing the protocol buffer status.
     */
    fun ConsentStatusProto.toObject(): ConsentStatus = ConsentStatus(number)
  }
}
