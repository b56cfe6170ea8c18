package com.google.home.matter.standard

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.Event
import com.google.home.EventFactory
import com.google.home.FactoryRegistry
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.Tag
import com.google.home.Trait
import com.google.home.TraitFactory
import com.google.home.TraitProvider
import com.google.home.matter.MatterDeviceTypeFactory
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitFactory
import com.google.home.matter.serialization.ClusterPayloadReader
import com.google.home.matter.serialization.ClusterPayloadWriter
import com.google.home.matter.serialization.ScopedCommandId
import com.google.home.matter.serialization.codec.factory.SerializationCodecFactory
import com.google.home.matter.serialization.codec.proto.ProtoClusterWriter
import com.google.home.matter.serialization.wrapPayload
import com.google.nest.platform.mesh.interaction.ObjectCommand
import kotlinx.coroutines.flow.emptyFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class AppDeviceTypesTest {
  /** Every Matter device type of the standard registry, the app's 17 among them. */
  private val registry = FactoryRegistry(emptyList(), StandardDeviceTypeRegistry.types)

  private object NoClient : MatterTraitClient {
    override fun createWriter(): ClusterPayloadWriter = SerializationCodecFactory.createWriter()

    override fun createObjectCommand(commandId: ScopedCommandId, request: ClusterPayloadWriter, timed: Boolean): ObjectCommand =
      throw UnsupportedOperationException()

    override suspend fun sendCommand(command: ObjectCommand): ClusterPayloadReader? = throw UnsupportedOperationException()

    override suspend fun write(attributes: ClusterPayloadWriter, timed: Boolean) = throw UnsupportedOperationException()
  }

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

  /** A trait from its factory over a payload of its cluster holding the global attributes; OnOff reads as on. */
  private fun build(factory: TraitFactory<*>): Trait {
    val matter = factory.factory as MatterTraitFactory<*>
    val writer = SerializationCodecFactory.createWriter() as ProtoClusterWriter
    if (factory == OnOff) OnOffTrait.Attributes.Adapter.write(writer, OnOffTrait.AttributesImpl(onOff = true))
    else {
      writer.wrapPayload(matter.clusterId)
      for (tag in 0xfff8u..0xfffbu) writer.ulong.writeList(tag, emptyList())
      writer.ulong.write(0xfffcu, 0uL)
      writer.ulong.write(0xfffdu, 1uL)
    }
    return matter.createTrait(Trait.TraitMetadata(), NoClient, SerializationCodecFactory.createReader(writer.toPayload()))
  }

  /** The traits a device exposes through its trait groups (StandardTraits, GoogleTraits). */
  private fun held(device: DeviceType): Set<Any> =
    device.javaClass.methods
      .filter { it.parameterCount == 0 && it.returnType.declaringClass == device.javaClass }
      .mapNotNull { it.invoke(device) }
      .distinct()
      .flatMap { group ->
        group.javaClass.declaredMethods
          .filter { it.parameterCount == 0 && it.name.startsWith("get") && Trait::class.java.isAssignableFrom(it.returnType) }
          .mapNotNull { it.invoke(group) }
      }
      .toSet()

  @Test
  fun eachStandardDeviceTypeIsBuiltFromItsFactoryAndHoldsTheTraitsItNames() {
    assertEquals(91, registry.types.map { it.factory.typeId }.toSet().size)
    for (type in registry.types) {
      val factory = registry.getType(type.factory.typeId.id).factory as MatterDeviceTypeFactory
      val traits = factory.traits.associateWith { build(it) }
      val provider =
        object : TraitProvider {
          @Suppress("UNCHECKED_CAST")
          override fun <T : Trait> trait(traitFactory: TraitFactory<T>): T? = traits[traitFactory] as T?

          override fun <T : Trait> metadata(traitFactory: TraitFactory<T>) =
            if (traitFactory in traits) Trait.TraitMetadata() else null
        }
      var metadataSeen = 0
      val device =
        factory.createType({ metadataSeen = it.size; DeviceType.Metadata(isPrimaryType = true) }, provider, events, parts)

      assertEquals(type.factory.typeId, device.factory.factory.typeId)
      assertEquals("$factory metadata", traits.size, metadataSeen)
      assertEquals("$factory traits", traits.values.toSet(), held(device))
    }
    val plug = registry.getType(OnOffPluginUnitDevice.TYPE_ID)
    val device =
      (plug.factory as MatterDeviceTypeFactory).createType(
        { DeviceType.Metadata(isPrimaryType = true) },
        object : TraitProvider {
          @Suppress("UNCHECKED_CAST")
          override fun <T : Trait> trait(traitFactory: TraitFactory<T>): T? = if (traitFactory == OnOff) build(OnOff) as T else null
        },
        events,
        parts,
      ) as OnOffPluginUnitDevice
    assertEquals(true, device.standardTraits.onOff?.onOff)
  }
}
