/*
 * Exposes the WiFiNetworkDiagnostics cluster as a trait type, together with its attribute table,
 * its command table and three event types. The companion factory bundles the cluster id, the
 * attributes adapter and the Attribute entries with name-keyed enum and bitmap adapters and the
 * three event factories, and creates WiFiNetworkDiagnosticsImpl instances from them. Each event
 * class wraps a decoded payload struct, forwards that struct's fields and turns a raw millisecond
 * timestamp into an Instant. The Attribute and EventFields enums give every field its wire tag,
 * type name and nullability, and the event struct descriptors rebuild payload structs from field
 * maps keyed by those entries.
 */
package com.google.home.matter.standard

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

/** The Matter cluster WiFiNetworkDiagnostics as a trait: its attributes, commands and events. */
@OptIn(HomeExperimentalGenericApi::class)
interface WiFiNetworkDiagnostics : MatterTrait, WiFiNetworkDiagnosticsTrait.Attributes, WiFiNetworkDiagnosticsCommands {
  /**
   * Returns the single shared companion, so every instance of the trait reports the same factory
   * object.
   */
  override val factory: TraitFactory<WiFiNetworkDiagnostics>
    get() = Companion

  /**
   * WiFiNetworkDiagnosticsImpl answers this from the attributeList of its decoded snapshot, not
   * from whether the attribute's value is null.
   */
  fun supports(attribute: Attribute): Boolean

  /**
   * WiFiNetworkDiagnosticsImpl answers this from the acceptedCommandList of its decoded snapshot.
   */
  fun supports(command: Command): Boolean

  /**
   * The tag is the wire id that Attributes.getFieldValueById and the attributes adapter use, and
   * typeName is the key the companion's adapter maps are looked up by: SecurityTypeEnum and
   * WiFiVersionEnum in the enum map, and Feature in the bitmap map.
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
     * The thirteen diagnostic attributes, tags 0x0 to 0xc, are all nullable and none of them is a
     * list.
     */
    bssid("bssid", 0x0u, "ByteArray", Type.ByteArray, false, NoOpDescriptor, true),
    securityType("securityType", 0x1u, "SecurityTypeEnum", Type.Enum, false, NoOpDescriptor, true),
    wiFiVersion("wiFiVersion", 0x2u, "WiFiVersionEnum", Type.Enum, false, NoOpDescriptor, true),
    channelNumber("channelNumber", 0x3u, "UShort", Type.UShort, false, NoOpDescriptor, true),
    rssi("rssi", 0x4u, "Byte", Type.Byte, false, NoOpDescriptor, true),
    beaconLostCount("beaconLostCount", 0x5u, "UInt", Type.UInt, false, NoOpDescriptor, true),
    beaconRxCount("beaconRxCount", 0x6u, "UInt", Type.UInt, false, NoOpDescriptor, true),
    packetMulticastRxCount("packetMulticastRxCount", 0x7u, "UInt", Type.UInt, false, NoOpDescriptor, true),
    packetMulticastTxCount("packetMulticastTxCount", 0x8u, "UInt", Type.UInt, false, NoOpDescriptor, true),
    packetUnicastRxCount("packetUnicastRxCount", 0x9u, "UInt", Type.UInt, false, NoOpDescriptor, true),
    packetUnicastTxCount("packetUnicastTxCount", 0xau, "UInt", Type.UInt, false, NoOpDescriptor, true),
    currentMaxRate("currentMaxRate", 0xbu, "ULong", Type.ULong, false, NoOpDescriptor, true),
    overrunCount("overrunCount", 0xcu, "ULong", Type.ULong, false, NoOpDescriptor, true),
    /**
     * The global attributes from 0xfff8 up are never nullable, and three of them are lists of
     * UInt: the generated commands, the accepted commands and the attribute list.
     */
    generatedCommandList("generatedCommandList", 0xfff8u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    acceptedCommandList("acceptedCommandList", 0xfff9u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    attributeList("attributeList", 0xfffbu, "UInt", Type.UInt, true, NoOpDescriptor, false),
    featureMap("featureMap", 0xfffcu, "Feature", Type.Bitmap, false, NoOpDescriptor, false),
    clusterRevision("clusterRevision", 0xfffdu, "UShort", Type.UShort, false, NoOpDescriptor, false);

    companion object {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor = WiFiNetworkDiagnosticsAttributeStructDescriptor()
    }
  }

  /**
   * resetCounts has tag 0x0, the value supports(command) looks for in acceptedCommandList, while
   * commandName holds the wire name ResetCounts.
   */
  enum class Command(val commandName: String, val tag: UInt) {
    resetCounts("ResetCounts", 0x0u);
  }

  /**
   * Delegation to data forwards associationFailureCause and status, so callers can read them
   * directly on the event, and payload hands back that same struct.
   */
  class AssociationFailureEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: WiFiNetworkDiagnosticsTrait.AssociationFailure,
  ) : Event, WiFiNetworkDiagnosticsTrait.AssociationFailure by data {
    /**
     * This is the scoped id of event 0x1 in string form, and it is the same for every instance.
     */
    override val eventId: String = WiFiNetworkDiagnosticsTrait.AssociationFailureImpl.id.toString()

    /**
     * The constructor takes epoch milliseconds, so for example 1500 becomes the Instant 1.5
     * seconds after the epoch.
     */
    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    override fun toString(): String = "AssociationFailureEvent($eventName, $timestamp, $data)"

    /**
     * These tags must match the ones that AssociationFailureImpl.Adapter reads and that
     * AssociationFailure.getFieldValueById answers: 0x0 for the cause and 0x1 for the status.
     */
    enum class EventFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      associationFailureCause("associationFailureCause", 0x0u, "AssociationFailureCauseEnum", Type.Enum, false, true),
      status("status", 0x1u, "UShort", Type.UShort, false, true);

      companion object {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            // The map is keyed by tag through toDescriptorMap, so 0x1u resolves to the status
            // entry.
            override val fields: Map<UInt, Field> = entries.toDescriptorMap()

            // A field missing from the map comes back as null from the lookup. A value of any
            // other type makes the cast throw ClassCastException.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              WiFiNetworkDiagnosticsTrait.AssociationFailureImpl(fields[associationFailureCause] as WiFiNetworkDiagnosticsTrait.AssociationFailureCauseEnum?, fields[status] as UShort?)
          }
      }
    }

    /**
     * Registers the event under the name AssociationFailure, with its scoped id and adapter, and
     * builds instances through the constructor reference.
     */
    companion object :
      EventFactory<AssociationFailureEvent>(
        MatterEventFactory(WiFiNetworkDiagnosticsTrait.AssociationFailureImpl.id, "AssociationFailure", WiFiNetworkDiagnosticsTrait.AssociationFailureImpl.Adapter, ::AssociationFailureEvent)
      )
  }

  /**
   * Delegation forwards connectionStatus to data, and payload returns data itself.
   */
  class ConnectionStatusEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: WiFiNetworkDiagnosticsTrait.ConnectionStatus,
  ) : Event, WiFiNetworkDiagnosticsTrait.ConnectionStatus by data {
    /**
     * This is the string form of the scoped id of event 0x2, shared by all instances.
     */
    override val eventId: String = WiFiNetworkDiagnosticsTrait.ConnectionStatusImpl.id.toString()

    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    override fun toString(): String = "ConnectionStatusEvent($eventName, $timestamp, $data)"

    enum class EventFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      /**
       * The only field, with tag 0x0, matching ConnectionStatusImpl.Adapter and
       * ConnectionStatus.getFieldValueById.
       */
      connectionStatus("connectionStatus", 0x0u, "ConnectionStatusEnum", Type.Enum, false, true);

      companion object {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = entries.toDescriptorMap()

            // If connectionStatus is missing from the map, the struct holds null. A value that is
            // not a ConnectionStatusEnum makes the cast throw.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              WiFiNetworkDiagnosticsTrait.ConnectionStatusImpl(fields[connectionStatus] as WiFiNetworkDiagnosticsTrait.ConnectionStatusEnum?)
          }
      }
    }

    /**
     * Registers the event under the name ConnectionStatus with its id and adapter.
     */
    companion object :
      EventFactory<ConnectionStatusEvent>(
        MatterEventFactory(WiFiNetworkDiagnosticsTrait.ConnectionStatusImpl.id, "ConnectionStatus", WiFiNetworkDiagnosticsTrait.ConnectionStatusImpl.Adapter, ::ConnectionStatusEvent)
      )
  }

  /**
   * Delegation forwards reasonCode to data, and payload returns data itself.
   */
  class DisconnectionEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: WiFiNetworkDiagnosticsTrait.Disconnection,
  ) : Event, WiFiNetworkDiagnosticsTrait.Disconnection by data {
    /**
     * This is the string form of the scoped id of event 0x0.
     */
    override val eventId: String = WiFiNetworkDiagnosticsTrait.DisconnectionImpl.id.toString()

    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    override fun toString(): String = "DisconnectionEvent($eventName, $timestamp, $data)"

    enum class EventFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      /**
       * The only field, with tag 0x0 and type UShort. It is nullable, as the adapter reads it with
       * getNullable.
       */
      reasonCode("reasonCode", 0x0u, "UShort", Type.UShort, false, true);

      companion object {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = entries.toDescriptorMap()

            // If reasonCode is missing from the map, the struct holds null. A value that is not a
            // UShort makes the cast throw.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              WiFiNetworkDiagnosticsTrait.DisconnectionImpl(fields[reasonCode] as UShort?)
          }
      }
    }

    /**
     * Registers the event under the name Disconnection with its id and adapter.
     */
    companion object :
      EventFactory<DisconnectionEvent>(
        MatterEventFactory(WiFiNetworkDiagnosticsTrait.DisconnectionImpl.id, "Disconnection", WiFiNetworkDiagnosticsTrait.DisconnectionImpl.Adapter, ::DisconnectionEvent)
      )
  }

  /**
   * The keys of the enum and bitmap adapter maps are the typeName strings carried by the Attribute
   * entries. The keys of the event map are the names passed to each MatterEventFactory, so
   * renaming one side without the other breaks the lookup.
   */
  companion object :
    TraitFactory<WiFiNetworkDiagnostics>(
      MatterTraitFactory(
        WiFiNetworkDiagnosticsTrait.id,
        WiFiNetworkDiagnosticsTrait.Attributes.Adapter,
        Attribute.entries,
        mapOf("AssociationFailureCauseEnum" to WiFiNetworkDiagnosticsTrait.AssociationFailureCauseEnum.adapter, "ConnectionStatusEnum" to WiFiNetworkDiagnosticsTrait.ConnectionStatusEnum.adapter, "SecurityTypeEnum" to WiFiNetworkDiagnosticsTrait.SecurityTypeEnum.adapter, "WiFiVersionEnum" to WiFiNetworkDiagnosticsTrait.WiFiVersionEnum.adapter),
        mapOf("Feature" to WiFiNetworkDiagnosticsTrait.Feature.adapter),
        ::WiFiNetworkDiagnosticsImpl,
        mapOf("AssociationFailure" to AssociationFailureEvent, "ConnectionStatus" to ConnectionStatusEvent, "Disconnection" to DisconnectionEvent),
        emptyMap(),
      )
    ) {
    /**
     * Searches the 18 entries one by one. A tag with no entry, such as 0xfffa, returns null.
     */
    override fun getAttributeById(tagId: UInt): Field? = Attribute.entries.firstOrNull { it.tag == tagId }

    /**
     * The match is on the camel-case fieldName and is case-sensitive. For example, rssi finds its
     * entry, while the wire name Rssi used by the adapter returns null.
     */
    override fun getAttributeByName(name: String): Field? = Attribute.entries.firstOrNull { it.fieldName == name }

    override fun toString(): String = "WiFiNetworkDiagnostics"
  }
}
