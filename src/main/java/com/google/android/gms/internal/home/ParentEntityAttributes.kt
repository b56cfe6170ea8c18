package com.google.android.gms.internal.home

/**
 * The parent entity that this entity belongs to.
 *
 * @param[parentEntityId] Identifier for the parent entity this entity belongs to.
 */
public class ParentEntityAttributes(
  public val parentEntityId: String,
) : TraitAttributes {
  /** Converts ParentEntityTrait encoded protos into [ParentEntityAttributes]. */
  public companion object : TraitFactory {
    override val traitName: String = "home.internal.traits.ParentEntityTrait"

    /** Parses an encoded ParentEntityTrait proto string into [ParentEntityAttributes]. */
    override fun parse(proto: String): TraitAttributes {
      // parseFrom throws on bytes that are not a valid ParentEntityTrait message.
      val traitProto: Spark.ParentEntityTrait =
        Spark.ParentEntityTrait.parseFrom(proto.decodeBase64Proto())
      // An unset field reads as an empty string rather than null, so this attribute is never null.
      val parentEntityId: String = traitProto.parentEntityId
      return ParentEntityAttributes(parentEntityId)
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ParentEntityAttributes) return false

    if (parentEntityId != other.parentEntityId) return false

    return true
  }

  /**
   * Hashes the only compared field, so equal objects always share a hash.
   */
  override fun hashCode(): Int = parentEntityId.hashCode()

  override fun toString(): String = "Attributes(parentEntityId=$parentEntityId)"
}
