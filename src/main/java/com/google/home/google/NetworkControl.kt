/*
 * Describes the NetworkControl trait to the generic Home API layer: its attribute enum, one event
 * wrapper and its factory. The Attribute entries map thirteen nullable trait attributes and five
 * non-null list, bitmap and revision fields to tags and type names. The TestNetworkSpeedFollowUp
 * wrapper pairs a decoded payload with event metadata. The companion factory registers that
 * wrapper, the "SpeedTestStatus" enum adapter and the "Feature" bitmap adapter with
 * MatterTraitFactory.
 */
package com.google.home.google

import com.google.home.BatchableCommand
import com.google.home.ClusterStruct
import com.google.home.Descriptor
import com.google.home.Event
import com.google.home.EventFactory
import com.google.home.EventImportance
import com.google.home.Field
import com.google.home.NoOpDescriptor
import com.google.home.StructDescriptor
import com.google.home.TraitFactory
import com.google.home.Type
import com.google.home.Updatable
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.MatterEventFactory
import com.google.home.matter.MatterTrait
import com.google.home.matter.MatterTraitFactory
import com.google.home.matter.serialization.OptionalValue
import com.google.home.toDescriptorMap
import java.time.Instant

/** The Google trait NetworkControl: its attributes, commands and events. */
@OptIn(HomeExperimentalGenericApi::class)
interface NetworkControl : MatterTrait, NetworkControlTrait.Attributes {
  /**
   * Returns the shared companion, so every instance resolves attributes and events through the
   * same factory.
   */
  override val factory: TraitFactory<NetworkControl>
    get() = Companion

  fun supports(attribute: Attribute): Boolean

  /**
   * The thirteen trait attributes use tags 0x0 to 0xc and are all nullable. The last five entries
   * use the tags 0xfff8 to 0xfffd without 0xfffa, and are non-null.
   */
  enum class Attribute(
    override val fieldName: String,
    override val tag: UInt,
    override val typeName: String,
    override val typeEnum: Type,
    override val isList: Boolean,
    override val descriptor: Descriptor,
    val isNullable: Boolean,
  ) : Field {
    /**
     * `isList` is true for `networkProfiles` and `networkProfileStates`, so each holds a list of
     * the named type rather than a single value.
     */
    networkProfiles("networkProfiles", 0x0u, "String", Type.String, true, NoOpDescriptor, true),
    networkEnabled("networkEnabled", 0x1u, "Boolean", Type.Boolean, false, NoOpDescriptor, true),
    guestNetworkEnabled("guestNetworkEnabled", 0x2u, "Boolean", Type.Boolean, false, NoOpDescriptor, true),
    /**
     * Entries of kind Type.Struct name their struct type in `typeName`. None of those names is a
     * key in the enum or bitmap maps passed to the factory.
     */
    networkSettings("networkSettings", 0x3u, "NetworkSettings", Type.Struct, false, NoOpDescriptor, true),
    networkUsageUnlimited("networkUsageUnlimited", 0x4u, "Boolean", Type.Boolean, false, NoOpDescriptor, true),
    networkUsageLimitMb("networkUsageLimitMb", 0x5u, "Float", Type.Float, false, NoOpDescriptor, true),
    networkUsageMb("networkUsageMb", 0x6u, "Float", Type.Float, false, NoOpDescriptor, true),
    networkProfileStates("networkProfileStates", 0x7u, "NetworkProfileState", Type.Struct, true, NoOpDescriptor, true),
    lastNetworkUploadSpeedTest("lastNetworkUploadSpeedTest", 0x8u, "LastNetworkUploadSpeedTest", Type.Struct, false, NoOpDescriptor, true),
    networkSpeedTestInProgress("networkSpeedTestInProgress", 0x9u, "Boolean", Type.Boolean, false, NoOpDescriptor, true),
    guestNetworkSettings("guestNetworkSettings", 0xau, "GuestNetworkSettings", Type.Struct, false, NoOpDescriptor, true),
    numConnectedDevices("numConnectedDevices", 0xbu, "UInt", Type.UInt, false, NoOpDescriptor, true),
    lastNetworkDownloadSpeedTest("lastNetworkDownloadSpeedTest", 0xcu, "LastNetworkDownloadSpeedTest", Type.Struct, false, NoOpDescriptor, true),
    generatedCommandList("generatedCommandList", 0xfff8u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    acceptedCommandList("acceptedCommandList", 0xfff9u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    attributeList("attributeList", 0xfffbu, "UInt", Type.UInt, true, NoOpDescriptor, false),
    featureMap("featureMap", 0xfffcu, "Feature", Type.Bitmap, false, NoOpDescriptor, false),
    clusterRevision("clusterRevision", 0xfffdu, "UShort", Type.UShort, false, NoOpDescriptor, false);

    companion object {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor = NetworkControlAttributeStructDescriptor()
    }
  }


  /**
   * Wraps a TestNetworkSpeedFollowUp payload. Delegation exposes its four fields on the event, and
   * `payload` returns the same object.
   */
  class TestNetworkSpeedFollowUpEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: NetworkControlTrait.TestNetworkSpeedFollowUp,
  ) : Event, NetworkControlTrait.TestNetworkSpeedFollowUp by data {
    override val eventId: String = NetworkControlTrait.TestNetworkSpeedFollowUpImpl.id.toString()

    /**
     * The raw timestamp is read as epoch milliseconds, so 500 is half a second after the epoch.
     */
    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    override fun toString(): String = "TestNetworkSpeedFollowUpEvent($eventName, $timestamp, $data)"

    enum class EventFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      /**
       * The type name "SpeedTestStatus" is the one key in the factory's enum-adapter map. No
       * Attribute entry uses Type.Enum, so this event field is the only shown user of that
       * adapter.
       */
      status("status", 0x0u, "SpeedTestStatus", Type.Enum, false, true),
      networkUploadSpeedMbps("networkUploadSpeedMbps", 0x1u, "Float", Type.Float, false, true),
      networkDownloadSpeedMbps("networkDownloadSpeedMbps", 0x2u, "Float", Type.Float, false, true),
      errorCode("errorCode", 0x3u, "String", Type.String, false, true);

      companion object {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = entries.toDescriptorMap()

            // Each field is cast to its declared type. A missing key gives null, and a value of
            // the wrong type makes the cast throw ClassCastException.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              NetworkControlTrait.TestNetworkSpeedFollowUpImpl(fields[status] as NetworkControlTrait.SpeedTestStatus?, fields[networkUploadSpeedMbps] as Float?, fields[networkDownloadSpeedMbps] as Float?, fields[errorCode] as String?)
          }
      }
    }

    /**
     * Registers the wrapper under the name "TestNetworkSpeedFollowUp", which must equal its key in
     * the companion's event map.
     */
    companion object :
      EventFactory<TestNetworkSpeedFollowUpEvent>(
        MatterEventFactory(NetworkControlTrait.TestNetworkSpeedFollowUpImpl.id, "TestNetworkSpeedFollowUp", NetworkControlTrait.TestNetworkSpeedFollowUpImpl.Adapter, ::TestNetworkSpeedFollowUpEvent)
      )
  }

  /**
   * The enum map key "SpeedTestStatus" and the bitmap map key "Feature" match the `typeName`
   * strings used by the event field `status` and the `featureMap` attribute.
   */
  companion object :
    TraitFactory<NetworkControl>(
      MatterTraitFactory(
        NetworkControlTrait.id,
        NetworkControlTrait.Attributes.Adapter,
        Attribute.entries,
        mapOf("SpeedTestStatus" to NetworkControlTrait.SpeedTestStatus.adapter),
        mapOf("Feature" to NetworkControlTrait.NetworkControlFeature.adapter),
        ::NetworkControlImpl,
        mapOf("TestNetworkSpeedFollowUp" to TestNetworkSpeedFollowUpEvent),
        emptyMap(),
      )
    ) {
    /**
     * Searches the eighteen entries linearly and returns the first match. An unknown tag or name
     * gives null, and name matching is case-sensitive.
     */
    override fun getAttributeById(tagId: UInt): Field? = Attribute.entries.firstOrNull { it.tag == tagId }

    override fun getAttributeByName(name: String): Field? = Attribute.entries.firstOrNull { it.fieldName == name }

    override fun toString(): String = "NetworkControl"
  }
}
