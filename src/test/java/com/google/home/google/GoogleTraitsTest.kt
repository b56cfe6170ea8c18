/*
 * Exercises Google trait implementations. It covers the command ExtendedThermostatImpl encodes,
 * support of a nullable Volume attribute read from a payload, and byte round trips of several
 * value types through toProto, the proto's own parser and toObject. The private Device client
 * records each ObjectCommand and answers null. Its createObjectCommand turns the request writer
 * into a payload, so a test can decode what was sent with the matching request Adapter.
 */
package com.google.home.google

import com.google.android.gms.internal.home.FeatureProto
import com.google.android.gms.internal.home.zzbql
import com.google.home.Trait
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitFactory
import com.google.home.matter.serialization.ClusterPayloadReader
import com.google.home.matter.serialization.ClusterPayloadWriter
import com.google.home.matter.serialization.ScopedCommandId
import com.google.home.matter.serialization.SerializedPayload
import com.google.home.matter.serialization.codec.factory.SerializationCodecFactory
import com.google.home.matter.serialization.codec.proto.ProtoClusterWriter
import com.google.nest.platform.mesh.interaction.ObjectCommand
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.time.Instant

class GoogleTraitsTest {
  /** A device that keeps the commands it is sent. */
  private class Device : MatterTraitClient {
    val commands = mutableListOf<ObjectCommand>()

    override fun createWriter(): ClusterPayloadWriter = SerializationCodecFactory.createWriter()

    /**
     * The cast to ProtoClusterWriter matches the writer createWriter returns from the codec
     * factory; the object id is fixed and never checked.
     */
    override fun createObjectCommand(commandId: ScopedCommandId, request: ClusterPayloadWriter, timed: Boolean) =
      ObjectCommand("camera-1", (request as ProtoClusterWriter).toPayload(), timed)

    override suspend fun sendCommand(command: ObjectCommand): ClusterPayloadReader? {
      commands += command
      // No response is given; the thermostat test only inspects the recorded command.
      return null
    }

    override suspend fun write(attributes: ClusterPayloadWriter, timed: Boolean) {}
  }

  @Test
  fun extendedThermostatSetTemperatureAndModeSendsTheTargetsGiven() = runBlocking {
    val device = Device()
    val thermostat = ExtendedThermostatImpl(Trait.TraitMetadata(), device, ExtendedThermostatTrait.AttributesImpl())
    // Only the two middle arguments are set. The decoded request must carry the same two nulls
    // around them, so null arguments pass through the encoding unchanged.
    thermostat.setTemperatureAndMode(null, 2150, 2500, null)

    val sent = SerializationCodecFactory.createReader(device.commands.single().payload as SerializedPayload)
      .read(ExtendedThermostatTrait.SetTemperatureAndModeCommand.Request.Adapter)
    assertEquals(ExtendedThermostatTrait.SetTemperatureAndModeCommand.Request(null, 2150, 2500, null), sent)
  }

  @Test
  fun volumeSupportsANullableAttributeTheDeviceReportsAsNull() {
    val writer = SerializationCodecFactory.createWriter() as ProtoClusterWriter
    // isMuted is written explicitly as null, so the trait built from this payload must still
    // report the attribute as supported although its value is null.
    VolumeTrait.Attributes.Adapter.write(writer, VolumeTrait.AttributesImpl(currentVolumePercent = 40u, isMuted = null))
    @Suppress("UNCHECKED_CAST")
    val volume =
      (Volume.factory as MatterTraitFactory<Volume>).createTrait(Trait.TraitMetadata(), Device(), SerializationCodecFactory.createReader(writer.toPayload()))

    assertTrue(volume.supports(Volume.Attribute.isMuted))
  }

  @Test
  fun hvacRatedCapacityKeepsItsUnitValueAndSourceThroughItsBytes() {
    val source = EnergyInformationSource(EnergyInformationSource.SourceType.SOURCE_TYPE_USER_SPECIFIED, Instant.ofEpochSecond(1_765_000_000), "targa")
    val capacity = HvacRatedCapacity(CapacityUnit.CAPACITY_UNIT_KW, 3.5, source)
    val proto = capacity.toProto()

    // HvacRatedCapacity.run brings the companion's toObject into scope. parseFrom on the proto's
    // own parser rebuilds the message from its bytes before it is converted back and compared by
    // equality.
    assertEquals(capacity, HvacRatedCapacity.run { proto.parserForType.parseFrom(proto.toByteArray()).toObject() })
  }

  @Test
  fun multiFuelQuantityKeepsItsQuantitiesThroughItsBytes() {
    val quantities = MultiFuelQuantity(
      listOf(
        FuelQuantity(FuelType.FUEL_TYPE_NATURAL_GAS, ConsumptionUnit.CONSUMPTION_UNIT_CUBIC_METERS, 12.5),
        FuelQuantity(FuelType.FUEL_TYPE_ELECTRICITY, ConsumptionUnit.CONSUMPTION_UNIT_KWH, 40.0),
      ),
    )
    val proto = quantities.toProto()

    assertEquals(quantities, MultiFuelQuantity.run { proto.parserForType.parseFrom(proto.toByteArray()).toObject() })
  }

  @Test
  fun platformTraitIntentKeepsItsBytesThroughItsMessage() {
    val intent = PlatformTraitIntent(zzbql.zzm(byteArrayOf(1, 2, 3), 0, 3))
    val proto = intent.toProto()

    assertEquals(intent, PlatformTraitIntent.run { proto.parserForType.parseFrom(proto.toByteArray()).toObject() })
  }

  @Test
  fun featureConsentStatusKeepsItsFeatureAndStatusThroughItsBytes() {
    // Feature.run converts the proto enum constant to a Feature, and ConsentStatus is built from a
    // raw number; equality after the round trip needs both to survive.
    val consent = FeatureConsentStatus(Feature.run { FeatureProto.FEATURE_FACE_LIBRARY.toObject() }, ConsentStatus(2))
    val proto = consent.toProto()

    assertEquals(consent, FeatureConsentStatus.run { proto.parserForType.parseFrom(proto.toByteArray()).toObject() })
  }
}
