package com.google.home.google

import com.google.home.Trait
import com.google.home.TraitFactory

/** The platform trait every device object carries: its name, structure, room and supported types. */
class Device private constructor(
  metadata: Trait.TraitMetadata,
  client: PlatformTraitClient,
  internal val attributes: DeviceTrait.Attributes,
) : PlatformTrait(metadata, client), DeviceTrait.Attributes by attributes {
  override val factory: TraitFactory<Device> = Companion

  /** Writes the attributes as [block] changes them and returns the trait holding them. */
  suspend fun update(block: (DeviceTrait.MutableAttributes) -> Unit): Device {
    val changed = DeviceTrait.MutableAttributes(attributes).also(block)
    write(DeviceTrait.Attributes, changed, false)
    return Device(metadata, traitClient, changed)
  }

  companion object : TraitFactory<Device>(
    PlatformTraitFactory(DeviceTrait.ID, DeviceTrait.Attributes.Companion, mapOf(), ::Device, mapOf(), mapOf())
  )
}
