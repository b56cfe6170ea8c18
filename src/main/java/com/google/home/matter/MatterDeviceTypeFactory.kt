/*
 * Base for device-type factories keyed by a Matter type id, where subclasses build a DeviceType in
 * createType from trait, event and parts providers. Equality, hashing and toString all go through
 * typeId alone. Two map helpers fetch typed traits from a map keyed by trait factory.
 */
package com.google.home.matter

import com.google.home.DeviceType
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.HomeException
import com.google.home.Id
import com.google.home.InternalDeviceTypeFactory
import com.google.home.Trait
import com.google.home.TraitFactory
import com.google.home.TraitProvider

/** Describes a Matter Device Type. */
abstract class MatterDeviceTypeFactory(
  id: Id,
  override val isUtilityType: Boolean = false,
  override val traits: List<TraitFactory<out Trait>> = emptyList()
) : InternalDeviceTypeFactory<DeviceType> {
  override val typeId: Id = id


  abstract fun createType(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): DeviceType
  /**
   * Compares typeId only, so isUtilityType and traits do not affect equality.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true;
    if (other !is MatterDeviceTypeFactory) return false;
    if (typeId != other.typeId) return false;
    return true;
  }

  /**
   * Returns null when the key is absent from the map.
   */
  fun <T : Trait> Map<TraitFactory<*>, Trait>.getAs(key: TraitFactory<T>): T? {
    return this[key] as T?
  }

  /**
   * Turns a null from getAs into HomeException.invalidArgument naming key.factory.
   */
  @Throws(HomeException::class)
  fun <T : Trait> Map<TraitFactory<*>, Trait>.getRequired(key: TraitFactory<T>): T {
    return getAs(key)
      ?: throw HomeException.invalidArgument("Trait data for ${key.factory} is invalid")
  }

  override fun hashCode(): Int {
    return typeId.hashCode()
  }

  override fun toString(): String {
    return typeId.toString()
  }
}
