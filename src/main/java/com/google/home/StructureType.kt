/*
 * Declares the structure object type with a fixed type id and an empty trait list.
 */
package com.google.home

/** Represents a Structure in the Home Graph. */
public class StructureType : HomeObjectType {

  /**
   * The companion hands the internal Factory to TypeFactory, so StructureType itself serves as the
   * entry point.
   */
  public companion object : TypeFactory<StructureType>(StructureType.Factory) {
    internal const val TYPE_ID = "home.internal.types.Structure"
  }

  internal object Factory : InternalTypeFactory<StructureType> {
    override val isUtilityType: Boolean = false
    override val typeId: Id = Id(TYPE_ID)
    override val traits: List<TraitFactory<*>> = listOf<TraitFactory<*>>()
  }
}
