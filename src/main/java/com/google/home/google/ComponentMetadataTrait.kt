package com.google.home.google

import com.google.android.gms.internal.home.ComponentMetadataMessage
import com.google.android.gms.internal.home.zzbsi

/** The platform's description of a component object: the part of its device that it is. */
class ComponentMetadataTrait internal constructor() {
  interface Attributes {
    val partId: String?

    companion object : Parser<Attributes> {
      @Throws(zzbsi::class)
      override fun parseFrom(byteArray: ByteArray): Attributes =
        AttributesImpl(ComponentMetadataMessage.parseFrom(byteArray).partId)

      override fun encode(payload: Attributes): ByteArray =
        ComponentMetadataMessage.newBuilder().apply { payload.partId?.let { setPartId(it) } }.zzJ().zzac()
    }
  }

  open class AttributesImpl(override val partId: String? = null) : Attributes

  companion object {
    // The id follows its sibling ComponentRelationshipTrait's.
    const val ID: String = "home.platform.traits.device.ComponentMetadataTrait"
  }
}
