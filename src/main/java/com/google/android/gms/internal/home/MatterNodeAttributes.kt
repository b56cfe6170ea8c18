package com.google.android.gms.internal.home

/**
 * Defines the well-known product attributes of a Matter node.
 *
 * @param[vendorId] Identifies the vendor that manufactured the Matter product.
 * @param[productId] Matter product identifier of the node.
 * @param[nodeLabel] Matter node's name.
 * @param[productLabel] Matter node's product label.
 * @param[softwareVersion] Version of the software running on the Matter node.
 * @param[softwareVersionString] Human readable software version string.
 */
public class MatterNodeAttributes(
  public val vendorId: UInt,
  public val productId: UInt,
  public val nodeLabel: String,
  public val productLabel: String,
  public val softwareVersion: UInt,
  public val softwareVersionString: String,
) : TraitAttributes {
  /** Converts MatterNodeTrait encoded protos into [MatterNodeAttributes]. */
  public companion object : TraitFactory {
    override val traitName: String = "home.internal.traits.MatterNodeTrait"

    /** Parses an encoded MatterNodeTrait proto string into [MatterNodeAttributes]. */
    override fun parse(proto: String): TraitAttributes {
      // parseFrom throws on malformed bytes; fields absent from the message read as 0 or an empty
      // string, never null.
      val traitProto: Spark.MatterNodeTrait =
        Spark.MatterNodeTrait.parseFrom(proto.decodeBase64Proto())
      // Each toUInt keeps the low 32 bits of the proto value, so negative values turn into large
      // unsigned ones, e.g. -1 becomes 4294967295.
      val vendorId: UInt = traitProto.vendorId.toUInt()
      val productId: UInt = traitProto.productId.toUInt()
      val nodeLabel: String = traitProto.nodeLabel
      val productLabel: String = traitProto.productLabel
      val softwareVersion: UInt = traitProto.softwareVersion.toUInt()
      val softwareVersionString: String = traitProto.softwareVersionString
      return MatterNodeAttributes(
        vendorId,
        productId,
        nodeLabel,
        productLabel,
        softwareVersion,
        softwareVersionString
      )
    }
  }

  /**
   * Compares all six fields; a new field must be added here and in hashCode together, or equal
   * objects could hash differently.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is MatterNodeAttributes) return false

    if (vendorId != other.vendorId) return false
    if (productId != other.productId) return false
    if (nodeLabel != other.nodeLabel) return false
    if (productLabel != other.productLabel) return false
    if (softwareVersion != other.softwareVersion) return false
    if (softwareVersionString != other.softwareVersionString) return false

    return true
  }

  /**
   * Field order is part of the result; reordering changes the hash values but keeps them
   * consistent with equals.
   */
  override fun hashCode(): Int {
    var result = vendorId.hashCode()
    result = 31 * result + productId.hashCode()
    result = 31 * result + nodeLabel.hashCode()
    result = 31 * result + productLabel.hashCode()
    result = 31 * result + softwareVersion.hashCode()
    result = 31 * result + softwareVersionString.hashCode()
    return result
  }

  override fun toString(): String =
    "Attributes(vendorId=$vendorId, productId=$productId, nodeLabel=$nodeLabel, " +
      "productLabel=$productLabel, softwareVersion=$softwareVersion, " +
      "softwareVersionString=$softwareVersionString)"
}
