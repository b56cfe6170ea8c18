package com.google.android.gms.internal.home

/**
 * Defines the endpoint in a Matter node.
 *
 * @param[endpointId] Short identifier of the endpoint in the Matter node.
 * @param[matterNodeObjectId] Reference to the Matter node the endpoint belongs to.
 */
public class MatterEndpointAttributes(
  public val endpointId: UInt,
  public val matterNodeObjectId: String,
) : TraitAttributes {
  /** Converts MatterEndpointTrait encoded protos into [MatterEndpointAttributes]. */
  public companion object : TraitFactory {
    override val traitName: String = "home.internal.traits.MatterEndpointTrait"

    /** Parses an encoded MatterEndpointTrait proto string into [MatterEndpointAttributes]. */
    override fun parse(proto: String): TraitAttributes {
      // parseFrom throws on bytes that are not a valid MatterEndpointTrait message.
      val traitProto: Spark.MatterEndpointTrait =
        Spark.MatterEndpointTrait.parseFrom(proto.decodeBase64Proto())
      // toUInt keeps the low 32 bits and never rejects a negative value, so a stored -1 becomes
      // 4294967295.
      val endpointId: UInt = traitProto.endpointId.toUInt()
      val matterNodeObjectId: String = traitProto.matterNodeObjectId
      return MatterEndpointAttributes(endpointId, matterNodeObjectId)
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is MatterEndpointAttributes) return false

    if (endpointId != other.endpointId) return false
    if (matterNodeObjectId != other.matterNodeObjectId) return false

    return true
  }

  /**
   * Folds the fields with multiplier 31 to match equals; endpointId 1 and a string hash h give 31
   * + h.
   */
  override fun hashCode(): Int {
    var result = endpointId.hashCode()
    result = 31 * result + matterNodeObjectId.hashCode()
    return result
  }

  override fun toString(): String =
    "Attributes(endpointId=$endpointId, matterNodeObjectId=$matterNodeObjectId)"
}
