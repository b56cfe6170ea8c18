/*
 * Models a device type with no usable behaviour: trait lookups find nothing, the part set is
 * empty, and every event or part lookup throws an unimplemented HomeException. A nested Factory
 * carries the type ID that DeviceTypeFactory needs, and UnknownDeviceTypeFactory compares by that
 * ID string alone.
 */
package com.google.home.automation

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.Event
import com.google.home.EventFactory
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.HomeException
import com.google.home.Id
import com.google.home.InternalDeviceTypeFactory
import com.google.home.Tag
import com.google.home.Trait
import com.google.home.TraitFactory
import com.google.home.TraitProvider

import kotlinx.coroutines.flow.Flow

/** @exclude */
public class UnknownDeviceType(
  override val metadata: DeviceType.Metadata = DeviceType.Metadata(false)
) :
  DeviceType(
    object : TraitProvider {
      /**
       * Returns null for every factory, so trait lookups on this type never find a trait.
       */
      override fun <T : Trait> trait(traitFactory: TraitFactory<T>): T? = null
    },
    object : HasEvents {
      // Event streams are not supplied; each of these overloads throws instead of returning an
      // empty flow.
      override fun events(): Flow<Event> =
        throw HomeException.unimplemented("Not yet implemented")

      @Throws(HomeException::class)
      override fun <T : Event> events(event: EventFactory<T>): Flow<T> =
        throw HomeException.unimplemented("Not yet implemented")

      @Throws(HomeException::class)
      override fun <T : Trait> events(trait: TraitFactory<T>): Flow<Event> =
        throw HomeException.unimplemented("Not yet implemented")
    },
    object : HasParts {
      override val parts: Set<DeviceType> = emptySet()

      @Throws(HomeException::class)
      override fun <T : DeviceType> part(type: DeviceTypeFactory<T>, vararg tags: Tag): T =
        throw HomeException.unimplemented("Not yet implemented")

      @Throws(HomeException::class)
      override fun <T : DeviceType> partOrNull(type: DeviceTypeFactory<T>, vararg tags: Tag): T? =
        throw HomeException.unimplemented("Not yet implemented")
    },
  ) {
  // A new factory is created on each access; because UnknownDeviceTypeFactory compares by ID,
  // these instances are all equal.
  override val factory: DeviceTypeFactory<out DeviceType>
    get() = UnknownDeviceTypeFactory("")

  public class Factory(
    override val typeId: Id,
    override val isUtilityType: Boolean = false,
    override val traits: List<TraitFactory<*>> = emptyList(),
  ) : InternalDeviceTypeFactory<UnknownDeviceType>

  // Equality and hash use only id, ignoring the wrapped Factory's traits and utility flag.
  class UnknownDeviceTypeFactory(val id: String) :
    DeviceTypeFactory<UnknownDeviceType>(Factory(Id(id))) {

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is UnknownDeviceTypeFactory) {
        return false
      }
      return id == other.id
    }

    override fun hashCode(): Int = id.hashCode()
  }
}
