/*
 * Holds the node, endpoint and fabric ids of a Matter mapping and converts them to and from
 * MatterMappingProto bytes through the Attributes companion. encode writes each set value through
 * the proto builder, and parseFrom reads them back into an AttributesImpl.
 */
package com.google.home.google

import com.google.android.gms.common.internal.ShowFirstParty
import com.google.android.gms.internal.home.MatterMappingProto

@ShowFirstParty
class MatterMappingTrait {
  interface Attributes {
    val nodeId: ULong?
    val endpointIdsList: List<UInt>
    val fabricId: ULong?

    companion object : Parser<Attributes> {
      override fun encode(payload: Attributes): ByteArray {
        val protoModel =
          MatterMappingProto.zzi()
            .apply {
              // A null id skips its setter. Unsigned ids are stored as signed longs and ints by
              // bit reinterpretation, so large values survive the round trip: endpoint 4294967295u
              // is written as -1, and toUInt turns it back into 4294967295u.
              payload.nodeId?.let { zza(it.toLong()) }
              zzb(payload.endpointIdsList.map { it.toInt() })
              payload.fabricId?.let { zzc(it.toLong()) }
            }
            .zzJ() as MatterMappingProto
        return protoModel.zzac()
      }

      override fun parseFrom(byteArray: ByteArray): Attributes {
        val protoMessage = MatterMappingProto.zzh(byteArray)
        // The ids have no presence on the wire, so an unset id reads as 0; Matter gives no node or
        // fabric the id 0, so 0 reads back as null.
        return AttributesImpl(
          protoMessage.zzc().takeIf { it != 0L }?.toULong(),
          protoMessage.zzf().map { it.toUInt() },
          protoMessage.zzg().takeIf { it != 0L }?.toULong(),
        )
      }
    }
  }

  open class AttributesImpl
  internal constructor(
    override val nodeId: ULong? = null,
    override val endpointIdsList: List<UInt> = listOf(),
    override val fabricId: ULong? = null,
  ) : Attributes

  class MutableAttributes(attributes: Attributes) :
    AttributesImpl(
      attributes.nodeId,
      attributes.endpointIdsList,
      attributes.fabricId,
    )

  companion object {
    const val ID = "home.internal.traits.MatterMappingTrait"
  }
}
