package com.google.home.google

import com.google.android.gms.common.internal.ShowFirstParty
import com.google.android.gms.internal.home.RelationshipTypeProto
import com.google.android.gms.internal.home.DeviceRelationshipProto

/**
 * Specifies the relationship type demonstrated by the endpoint for the object
 * that implements it.
 */
@ShowFirstParty
class DeviceRelationshipTrait {
  /**
   * Every enum entry reports this string as its traitId, so changing it moves the entries to
   * another trait.
   */
  companion object {
    const val ID = "home.platform.traits.device.DeviceRelationshipTrait"

    // Conversions between RelationshipType and its proto enum
    fun RelationshipTypeProto.toObject() =
      when (this) {
        RelationshipTypeProto.UNSPECIFIED -> RelationshipType.Unspecified
        RelationshipTypeProto.BRIDGED_DEVICE -> RelationshipType.BridgedDevice
        else -> RelationshipType.UnknownValue
      }

    fun RelationshipType.toProto() =
      when (this) {
        RelationshipType.Unspecified -> RelationshipTypeProto.UNSPECIFIED
        RelationshipType.BridgedDevice -> RelationshipTypeProto.BRIDGED_DEVICE
        // UnknownValue has no proto counterpart, so encoding attributes that hold it throws
        // instead of guessing a value.
        RelationshipType.UnknownValue ->
          throw IllegalArgumentException("Tried to convert unknown value to proto.")
      }
  }

  /**
   * Represents the relationship types that an endpoint containing this trait
   * can have.
   */
  enum class RelationshipType(override val id: ULong, override val value: String) : PlatformEnum {
    Unspecified(0UL, "Unspecified"),
    BridgedDevice(1UL, "BridgedDevice"),
    /**
     * (-1L).toULong() is 18446744073709551615 (ULong.MAX_VALUE), which cannot collide with the
     * real ids 0 and 1.
     */
    UnknownValue((-1L).toULong(), "Unknown");

    override val traitId: String = ID
    override val typeName: String = "RelationshipType"

    companion object {
      val adapter = PlatformEnumAdapter(RelationshipType.values())
    }
  }

  /**
   * The attributes associated with the [DeviceRelationshipTrait].
   */
  interface Attributes {
    /**
     * The relationship type demonstrated by the endpoint containing this trait.
     */
    val relationshipType: RelationshipType?

    /**
     * The object ID associated with the parent endpoint.
     */
    val parentObjectId: String?

    companion object : Parser<Attributes> {
      override fun parseFrom(byteArray: ByteArray): Attributes {
        val proto =
          DeviceRelationshipProto.zzc(byteArray).run {
            AttributesImpl(
              zza().toObject(),
              zzb(),
            )
          }
        return proto
      }

      override fun encode(payload: Attributes): ByteArray {
        val proto =
          DeviceRelationshipProto.zzd().run {
            // Null attributes are skipped and left unset in the encoded message; a non-null
            // UnknownValue throws here.
            payload.relationshipType?.let { zza(it.toProto()) }
            payload.parentObjectId?.let { zzb(it) }
            zzJ().zzac()
          }
        return proto
      }
    }
  }

  /**
   * Both fields default to null, which is how an absent attribute is represented and encoded.
   */
  open class AttributesImpl(
    override val relationshipType: RelationshipType? = null,
    override val parentObjectId: String? = null,
  ) : Attributes

  /**
   * Constructs an instance of [MutableAttributes] from an instance of [Attributes].
   * The values are copied, rather than referencing the [Attributes] instance
   * itself.
   * @param [attributes] - the [Attributes] instance to copy
   */
  class MutableAttributes(attributes: Attributes) : AttributesImpl(attributes.relationshipType, attributes.parentObjectId)
}
