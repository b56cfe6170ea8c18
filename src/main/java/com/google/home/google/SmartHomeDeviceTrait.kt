/*
 * Holds a trait whose only attribute is an optional agent ID, and converts it to and from
 * SmartHomeDeviceProto bytes through the companion parser.
 */
package com.google.home.google

import com.google.android.gms.common.internal.ShowFirstParty
import com.google.android.gms.internal.home.SmartHomeDeviceProto
import com.google.android.gms.internal.home.zzbsi

@ShowFirstParty
class SmartHomeDeviceTrait {
  interface Attributes {
    /** The agent ID, if set. */
    val agentId: String?

    companion object : Parser<Attributes> {
      override fun encode(payload: Attributes): ByteArray {
        // zza is called only when agentId is non-null, so a null ID leaves that value out of the
        // encoded message.
        val builder = SmartHomeDeviceProto.zzc().apply { payload.agentId?.let { agentId -> zza(agentId) } }
        return (builder.zzJ() as SmartHomeDeviceProto).zzac()
      }

      @Throws(zzbsi::class)
      override fun parseFrom(byteArray: ByteArray): Attributes {
        val message = SmartHomeDeviceProto.zzb(byteArray)
        // The parsed value is returned as an immutable AttributesImpl, not as a MutableAttributes.
        return AttributesImpl(agentId = message.zza())
      }
    }
  }

  /** Immutable implementation of [Attributes]. */
  open class AttributesImpl(override val agentId: String? = null) : Attributes

  /** [AttributesImpl] initialized from another [Attributes]. */
  class MutableAttributes(attributes: Attributes) : AttributesImpl(attributes.agentId)

  companion object {
    /** ID of the [SmartHomeDeviceTrait]. */
    const val ID = "home.platform.traits.shdt.SmartHomeDeviceTrait"
  }
}
