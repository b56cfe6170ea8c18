package com.google.home.google

import com.google.home.Trait
import com.google.home.TraitFactory

/** The platform trait every room object carries: its name and its structure. */
class Room private constructor(
  metadata: Trait.TraitMetadata,
  client: PlatformTraitClient,
  internal val attributes: RoomTrait.Attributes,
) : PlatformTrait(metadata, client), RoomTrait.Attributes by attributes {
  override val factory: TraitFactory<Room> = Companion

  /** Writes the attributes as [block] changes them and returns the trait holding them. */
  suspend fun update(block: (RoomTrait.MutableAttributes) -> Unit): Room {
    val changed = RoomTrait.MutableAttributes(attributes).also(block)
    write(RoomTrait.Attributes, changed, false)
    return Room(metadata, traitClient, changed)
  }

  companion object : TraitFactory<Room>(
    PlatformTraitFactory(RoomTrait.ID, RoomTrait.Attributes.Companion, mapOf(), ::Room, mapOf(), mapOf())
  )
}
