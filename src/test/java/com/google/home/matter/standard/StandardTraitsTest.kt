/*
 * Checks standard Matter traits at three levels. Attributes adapters are round-tripped through a
 * proto payload, nullable attributes must stay listed when null, and a DoorLockDevice built by its
 * factory must read its lock through a TraitProvider. The roundTrip helper writes with an adapter
 * and reads back through the same adapter, so both directions are exercised together. NoClient
 * throws on every command or write, so any client use fails the test.
 */
package com.google.home.matter.standard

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
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitFactory
import com.google.home.matter.serialization.ClusterPayloadReader
import com.google.home.matter.serialization.ClusterPayloadWriter
import com.google.home.matter.serialization.ScopedCommandId
import com.google.home.matter.serialization.StructAdapter
import com.google.home.matter.serialization.codec.factory.SerializationCodecFactory
import com.google.home.matter.serialization.codec.proto.ProtoClusterWriter
import com.google.nest.platform.mesh.interaction.ObjectCommand
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class StandardTraitsTest {
  /** Writes [value] with [adapter] into a proto payload and reads it back through the same adapter. */
  private fun <T> roundTrip(adapter: StructAdapter<T>, value: T): T {
    val writer = SerializationCodecFactory.createWriter() as ProtoClusterWriter
    adapter.write(writer, value)
    return SerializationCodecFactory.createReader(writer.toPayload()).read(adapter)
  }

  @Test
  fun onOffAttributesReadBackFromAWrittenPayload() {
    val onOff =
      roundTrip(
        OnOffTrait.Attributes.Adapter,
        OnOffTrait.AttributesImpl(
          onOff = true,
          startUpOnOff = OnOffTrait.StartUpOnOffEnum.Toggle,
          featureMap = OnOffTrait.Feature(lighting = true),
          clusterRevision = 6u,
        ),
      )
    assertEquals(true, onOff.onOff)
    assertEquals(OnOffTrait.StartUpOnOffEnum.Toggle, onOff.startUpOnOff)
    assertEquals(OnOffTrait.Feature(lighting = true), onOff.featureMap)
    assertEquals(6.toUShort(), onOff.clusterRevision)
    // Null attributes are written as nulls and drop out of the rebuilt attribute list.
    assertNull(onOff.onTime)
    // No attributeList is given to AttributesImpl, so this list is derived on reading from the
    // fields written, in ascending order.
    assertEquals(listOf(0x0u, 0x4003u, 0xfff8u, 0xfff9u, 0xfffbu, 0xfffcu, 0xfffdu), onOff.attributeList)
  }

  @Test
  fun fanControlKeepsAPercentSettingPresentAsNullInTheAttributeList() {
    // PercentSetting is nullable: a fan on Auto reports it as null, and it stays supported.
    val fan =
      roundTrip(
        FanControlTrait.Attributes.Adapter,
        FanControlTrait.AttributesImpl(fanMode = FanControlTrait.FanModeEnum.Auto, percentCurrent = 40u),
      )
    assertNull(fan.percentSetting)
    assertTrue(0x2u in fan.attributeList)
    assertTrue(0x3u in fan.attributeList)
  }

  /**
   * Every member except createWriter throws, so the door lock test passes only if building the
   * device and reading lockState send no command or write.
   */
  private object NoClient : MatterTraitClient {
    override fun createWriter(): ClusterPayloadWriter = SerializationCodecFactory.createWriter()

    override fun createObjectCommand(commandId: ScopedCommandId, request: ClusterPayloadWriter, timed: Boolean): ObjectCommand =
      throw UnsupportedOperationException("no commands in this test")

    override suspend fun sendCommand(command: ObjectCommand): ClusterPayloadReader? =
      throw UnsupportedOperationException("no commands in this test")

    override suspend fun write(attributes: ClusterPayloadWriter, timed: Boolean) =
      throw UnsupportedOperationException("no writes in this test")
  }

  @Test
  fun doorLockDeviceFromItsFactoryReadsTheLockThroughItsTraits() {
    val writer = SerializationCodecFactory.createWriter() as ProtoClusterWriter
    DoorLockTrait.Attributes.Adapter.write(
      writer,
      DoorLockTrait.AttributesImpl(lockState = DoorLockTrait.DlLockState.Locked),
    )
    @Suppress("UNCHECKED_CAST")
    val lock =
      (DoorLock.factory as MatterTraitFactory<DoorLock>).createTrait(
        Trait.TraitMetadata(),
        NoClient,
        SerializationCodecFactory.createReader(writer.toPayload()),
      )
    // Answers only the DoorLock factory, matched by equality; every other trait request, such as
    // Identify, resolves to null.
    val provider =
      object : TraitProvider {
        @Suppress("UNCHECKED_CAST")
        override fun <T : Trait> trait(traitFactory: TraitFactory<T>): T? =
          if (traitFactory == DoorLock) lock as T else null
      }
    val events =
      object : HasEvents {
        override fun events(): Flow<Event> = emptyFlow()

        override fun <T : Event> events(event: EventFactory<T>): Flow<T> = emptyFlow()

        override fun <T : Trait> events(trait: TraitFactory<T>): Flow<Event> = emptyFlow()
      }
    val parts =
      object : HasParts {
        override fun <T : DeviceType> part(type: DeviceTypeFactory<T>, vararg tags: Tag): T =
          throw NoSuchElementException()

        override fun <T : DeviceType> partOrNull(type: DeviceTypeFactory<T>, vararg tags: Tag): T? = null

        override val parts: Set<DeviceType> = emptySet()
      }

    // The metadata lambda ignores its argument and marks the type primary; the events and parts
    // passed in are empty stubs.
    val device =
      (DoorLockDevice.factory as MatterDeviceTypeFactory).createType(
        { DeviceType.Metadata(isPrimaryType = true) },
        provider,
        events,
        parts,
      )

    assertTrue(device is DoorLockDevice)
    val traits = (device as DoorLockDevice).standardTraits
    // lockState comes from the payload written above, reached through the trait the provider
    // returned.
    assertEquals(DoorLockTrait.DlLockState.Locked, traits.doorLock?.lockState)
    // identify is null because the provider answers null for every factory but DoorLock, so a
    // missing trait shows up as null rather than an error.
    assertNull(traits.identify)
  }
}
