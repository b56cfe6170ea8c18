package com.google.android.gms.internal.home

/**
 * The parent device that this entity belongs to.
 *
 * @param[deviceObjectId] Identifier for the parent device this entity belongs to
 */
public class ParentDeviceAttributes(
  public val deviceObjectId: String,
) : TraitAttributes {
  /** Converts ParentDeviceTrait encoded protos into [ParentDeviceAttributes]. */
  public companion object : TraitFactory {
    override val traitName: String = "home.internal.traits.ParentDeviceTrait"

    /** Parses an encoded ParentDeviceTrait proto string into [ParentDeviceAttributes]. */
    override fun parse(proto: String): TraitAttributes {
      // parseFrom throws on bytes that are not a valid ParentDeviceTrait message.
      val traitProto: Spark.ParentDeviceTrait =
        Spark.ParentDeviceTrait.parseFrom(proto.decodeBase64Proto())
      // An unset field reads as an empty string rather than null, so this attribute is never null.
      val deviceObjectId: String = traitProto.deviceObjectId
      return ParentDeviceAttributes(deviceObjectId)
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ParentDeviceAttributes) return false

    if (deviceObjectId != other.deviceObjectId) return false

    return true
  }

  /**
   * Hashes the only compared field, so equal objects always share a hash.
   */
  override fun hashCode(): Int = deviceObjectId.hashCode()

  override fun toString(): String = "Attributes(deviceObjectId=$deviceObjectId)"
}
