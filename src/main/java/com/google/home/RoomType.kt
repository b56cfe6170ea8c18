/*
 * Declares the room object type with a fixed type id and no traits.
 */
package com.google.home

/** Represents a Room in the Home Graph. */
public class RoomType : HomeObjectType {

  /**
   * The companion passes the internal Factory to TypeFactory, so callers reach room type data
   * through RoomType itself.
   */
  public companion object : TypeFactory<RoomType>(RoomType.Factory) {
    internal const val TYPE_ID = "home.internal.types.Room"
  }

  internal object Factory : InternalTypeFactory<RoomType> {
    override val isUtilityType: Boolean = false
    override val typeId: Id = Id(TYPE_ID)
    override val traits: List<TraitFactory<*>> = listOf<TraitFactory<*>>()
  }
}
