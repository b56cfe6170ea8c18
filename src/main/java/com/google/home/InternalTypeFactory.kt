package com.google.home

/** Core internal members of a type factory. */
public interface InternalTypeFactory<T : HomeObjectType> {
  /** The type id that this factory supports. */
  val typeId: Id

  /** A list of [TraitFactory]s for this type. */
  val traits: List<TraitFactory<*>>

  /** Indicates if the [T] represents a utility type. */
  val isUtilityType: Boolean
}
