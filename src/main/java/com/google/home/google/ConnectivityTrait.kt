/*
 * Converts a device's connectivity attribute between its Kotlin form and protocol-buffer bytes.
 * The Attributes companion encodes a payload to bytes and parses bytes back into an
 * AttributesImpl. It uses the toObject and toProto extensions to map between
 * ConnectivityStateProto and the ConnectivityState enum. Proto values outside the four known
 * states decode to UnknownValue, and toProto rejects that value, so a decoded unknown state cannot
 * be encoded again.
 */
package com.google.home.google

import com.google.android.gms.internal.home.ConnectivityStateProto
import com.google.android.gms.internal.home.ConnectivityProto

/**
 * Represents the Connectivity trait.
 */
class ConnectivityTrait {

  interface Attributes {
    val connectivity: ConnectivityState?

    companion object : Parser<Attributes> {
      // A null connectivity skips the setter, so the field stays unset in the output. An
      // UnknownValue payload makes toProto throw IllegalArgumentException during encoding.
      override fun encode(payload: Attributes): ByteArray =
        ConnectivityProto.zzc()
          .apply { payload.connectivity?.let { zza(it.toProto()) } }
          .zzJ()
          .zzac()

      // Parsing always yields an AttributesImpl. Any proto state not matched in toObject arrives
      // as UnknownValue instead of failing.
      override fun parseFrom(byteArray: ByteArray): Attributes =
        ConnectivityProto.zzb(byteArray).run { zza().toObject() }.let { AttributesImpl(it) }
    }
  }

  open class AttributesImpl(override val connectivity: ConnectivityState? = null) : Attributes

  /**
   * Copies only the connectivity value from the given attributes, once, at construction.
   */
  class MutableAttributes(attributes: Attributes) : AttributesImpl(attributes.connectivity)

  /**
   * States used to indicate if a device is connected and active on the network.
   */
  enum class ConnectivityState(override val id: ULong, override val value: String) : PlatformEnum {
    /** Default state. */
    ConnectivityUnspecified(0u, "ConnectivityUnspecified"),
    Online(1u, "Online"),
    Offline(2u, "Offline"),
    PartialOnline(3u, "PartialOnline"),
    /** Value that has no counterpart in the proto; it cannot be converted back. */
    UnknownValue(ULong.MAX_VALUE, "Unknown");

    override val traitId: String = ID

    override val typeName: String = "ConnectivityState"

    companion object {
      /**
       * The adapter is built from values(), so it also covers UnknownValue with id
       * ULong.MAX_VALUE.
       */
      val Adapter: PlatformEnumAdapter<ConnectivityState> =
        PlatformEnumAdapter(values())
    }
  }

  companion object {
    const val ID = "home.platform.traits.connectivity.ConnectivityTrait"

    fun ConnectivityStateProto.toObject(): ConnectivityState =
      when (this) {
        ConnectivityStateProto.CONNECTIVITY_UNSPECIFIED -> ConnectivityState.ConnectivityUnspecified
        ConnectivityStateProto.ONLINE -> ConnectivityState.Online
        ConnectivityStateProto.OFFLINE -> ConnectivityState.Offline
        ConnectivityStateProto.PARTIAL_ONLINE -> ConnectivityState.PartialOnline
        else -> ConnectivityState.UnknownValue
      }

    fun ConnectivityState.toProto(): ConnectivityStateProto =
      when (this) {
        ConnectivityState.ConnectivityUnspecified -> ConnectivityStateProto.CONNECTIVITY_UNSPECIFIED
        ConnectivityState.Online -> ConnectivityStateProto.ONLINE
        ConnectivityState.Offline -> ConnectivityStateProto.OFFLINE
        ConnectivityState.PartialOnline -> ConnectivityStateProto.PARTIAL_ONLINE
        ConnectivityState.UnknownValue ->
          throw IllegalArgumentException("Tried to convert unknown value to proto.")
      }
  }
}
