/*
 * Builds every device type in GoogleDeviceTypeRegistry through its MatterDeviceTypeFactory against
 * stub collaborators. It checks that each device asks for metadata and traits of exactly the
 * traits its factory lists. The TraitProvider records every TraitFactory passed to trait() and
 * metadata(), answering with null traits and empty metadata. Events and parts are empty stubs.
 * readTraits then calls the trait getters reflectively, so trait() calls made from getters are
 * recorded before the assertions.
 */
package com.google.home.google

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.Event
import com.google.home.EventFactory
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.Tag
import com.google.home.Trait
import com.google.home.TraitFactory
import com.google.home.TraitProvider
import com.google.home.matter.MatterDeviceTypeFactory
import kotlinx.coroutines.flow.emptyFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class GoogleDeviceTypesTest {
  private val events =
    object : HasEvents {
      override fun events() = emptyFlow<Event>()

      override fun <T : Event> events(event: EventFactory<T>) = emptyFlow<T>()

      override fun <T : Trait> events(trait: TraitFactory<T>) = emptyFlow<Event>()
    }

  private val parts =
    object : HasParts {
      override fun <T : DeviceType> part(type: DeviceTypeFactory<T>, vararg tags: Tag): T = throw NoSuchElementException()

      override fun <T : DeviceType> partOrNull(type: DeviceTypeFactory<T>, vararg tags: Tag): T? = null

      override val parts: Set<DeviceType> = emptySet()
    }

  /** Reads every trait property of the device's trait groups (GoogleTraits, StandardTraits). */
  private fun readTraits(device: DeviceType) =
    device.javaClass.methods
      .filter { it.parameterCount == 0 && it.returnType.declaringClass == device.javaClass }
      .mapNotNull { it.invoke(device) }
      .forEach { group ->
        group.javaClass.declaredMethods
          .filter { it.parameterCount == 0 && it.name.startsWith("get") && Trait::class.java.isAssignableFrom(it.returnType) }
          .forEach { it.invoke(group) }
      }

  @Test
  fun eachRegisteredGoogleDeviceTypeIsBuiltFromItsFactoryAndHoldsTheTraitsItNames() {
    val types = GoogleDeviceTypeRegistry.getTypes()
    // Counts distinct typeIds rather than entries, so two types sharing an id would bring the
    // count below 106.
    assertEquals(106, types.map { it.factory.typeId }.toSet().size)
    for (type in types) {
      val factory = type.factory as MatterDeviceTypeFactory
      val asked = mutableSetOf<TraitFactory<*>>()
      val metadataAsked = mutableListOf<TraitFactory<*>>()
      val provider =
        object : TraitProvider {
          override fun <T : Trait> trait(traitFactory: TraitFactory<T>): T? = null.also { asked += traitFactory }

          override fun <T : Trait> metadata(traitFactory: TraitFactory<T>) =
            Trait.TraitMetadata().also { metadataAsked += traitFactory }
        }
      // -1 shows the metadata callback never ran; when it runs it stores the size of what it
      // receives, to be compared with the factory's trait count.
      var metadataSeen = -1
      val device =
        factory.createType({ metadataSeen = it.size; DeviceType.Metadata(isPrimaryType = true) }, provider, events, parts)
      readTraits(device)

      assertSame(type, device.factory)
      // Metadata requests are compared as a list, so order and count must match factory.traits
      // exactly. Trait requests below are compared as a set, which tolerates the same trait being
      // asked for more than once.
      assertEquals("$type metadata", factory.traits, metadataAsked)
      assertEquals("$type metadata", factory.traits.size, metadataSeen)
      assertEquals("$type traits", factory.traits.toSet(), asked)
    }
  }
}
