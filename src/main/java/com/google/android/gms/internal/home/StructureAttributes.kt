package com.google.android.gms.internal.home

/**
 * Attributes of a structure.
 *
 * @param[name] Name of this structure.
 */
public class StructureAttributes(
  public val name: String,
) : TraitAttributes {
  /** Converts StructureTrait encoded protos into [StructureAttributes]. */
  public companion object : TraitFactory {
    override val traitName: String = "home.internal.traits.StructureTrait"

    /** Parses an encoded StructureTrait proto string into [StructureAttributes]. */
    override fun parse(proto: String): TraitAttributes {
      // Malformed bytes make parseFrom throw; an unset name reads as an empty string.
      val traitProto: StructureTraitMessage = StructureTraitMessage.parseFrom(proto.decodeBase64Proto())
      val name: String = traitProto.name
      return StructureAttributes(name)
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is StructureAttributes) return false

    if (name != other.name) return false

    return true
  }

  /**
   * Hashes the only compared field, matching equals.
   */
  override fun hashCode(): Int = name.hashCode()

  override fun toString(): String = "Attributes(name=$name)"
}
