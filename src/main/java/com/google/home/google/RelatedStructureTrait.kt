package com.google.home.google

import com.google.android.gms.common.internal.ShowFirstParty
import com.google.android.gms.internal.home.RelatedStructureProto

/** Internal implementation for [RelatedStructureTrait]. */
@ShowFirstParty
class RelatedStructureTrait {

  /** Attributes for this trait. */
  interface Attributes {

    /** The Object ID of the Structure this trait represents. */
    val structureObjectId: String?

    /** Companion object for parsing Attributes */
    companion object : Parser<Attributes> {
      // Reads back the bytes that encode writes, and keeps only structureObjectId.
      override fun parseFrom(byteArray: ByteArray): Attributes {
        val stringValue = RelatedStructureProto.zzb(byteArray)
        return AttributesImpl(structureObjectId = stringValue.zza())
      }

      override fun encode(payload: Attributes): ByteArray {
        // A fresh builder is used for each call, so no state carries over between payloads.
        val stringValue = RelatedStructureProto.zzc()

        val structureObjectId = payload.structureObjectId
        // The setter is called only for a non-null id, so a null id stays unset in the encoded
        // bytes.
        if (structureObjectId != null) stringValue.zza(structureObjectId)

        return stringValue.zzJ().zzac()
      }
    }
  }

  /** Implementation of [Attributes] interface. */
  internal open class AttributesImpl(override val structureObjectId: String? = null) : Attributes

  /** Implementation of [Attributes] that allows for mutation. */
  @Suppress("unused")
  internal class MutableAttributes(attributes: Attributes) :
    AttributesImpl(structureObjectId = attributes.structureObjectId)

  companion object {
    /** Trait identifier for the related structure trait */
    const val ID = "home.platform.traits.structure.RelatedStructureTrait"
  }
}
