/*
 * Describes the ExtendedGeneralDiagnostics trait to the generic trait machinery. The Attribute
 * enum gives each attribute's wire tag, type name and list and nullable flags. The companion
 * factory passes those entries, the enum and bitmap adapters, the event map and the
 * ExtendedGeneralDiagnosticsImpl constructor to MatterTraitFactory. The single event,
 * ExtendedHardwareFaultChange, is wrapped by ExtendedHardwareFaultChangeEvent, which pairs the
 * decoded struct with its name, time, importance and sequence number. Lookups by tag or name go
 * through the enum entries declared here, so each tag must stay equal to the tag the trait's
 * Adapter reads and writes.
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

/** The Google trait ExtendedGeneralDiagnostics: its attributes, commands and events. */
@OptIn(HomeExperimentalGenericApi::class)
interface ExtendedGeneralDiagnostics : MatterTrait, ExtendedGeneralDiagnosticsTrait.Attributes, Updatable<ExtendedGeneralDiagnostics, ExtendedGeneralDiagnosticsTrait.MutableAttributes> {
  /**
   * Every instance reports the shared companion as its factory, so all instances of this trait
   * share one factory object.
   */
  override val factory: TraitFactory<ExtendedGeneralDiagnostics>
    get() = Companion

  fun supports(attribute: Attribute): Boolean

  /**
   * Each tag is the wire tag used by the Attributes adapter. isNullable is true for the first five
   * entries and false for the last five, which the adapter reads as required values.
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
    extendedActiveHardwareFaults("extendedActiveHardwareFaults", 0x0u, "ExtendedHardwareFault", Type.Enum, true, NoOpDescriptor, true),
    sensorFaults("sensorFaults", 0x1u, "SensorFaultType", Type.Enum, true, NoOpDescriptor, true),
    analyticsEnabled("analyticsEnabled", 0x2u, "Boolean", Type.Boolean, false, NoOpDescriptor, true),
    logUploadEnabled("logUploadEnabled", 0x3u, "Boolean", Type.Boolean, false, NoOpDescriptor, true),
    lastContactTimestamp("lastContactTimestamp", 0x4u, "UInt", Type.UInt, false, NoOpDescriptor, true),
    generatedCommandList("generatedCommandList", 0xfff8u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    acceptedCommandList("acceptedCommandList", 0xfff9u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    attributeList("attributeList", 0xfffbu, "UInt", Type.UInt, true, NoOpDescriptor, false),
    /**
     * typeName "Feature" is the key under which the companion factory registers Feature.adapter.
     */
    featureMap("featureMap", 0xfffcu, "Feature", Type.Bitmap, false, NoOpDescriptor, false),
    clusterRevision("clusterRevision", 0xfffdu, "UShort", Type.UShort, false, NoOpDescriptor, false);

    companion object {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor = ExtendedGeneralDiagnosticsAttributeStructDescriptor()
    }
  }


  /**
   * Event view over one decoded ExtendedHardwareFaultChange. Its fields are delegated to data, so
   * priority, current and the other values read straight from the struct, and payload returns that
   * same object.
   */
  class ExtendedHardwareFaultChangeEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: ExtendedGeneralDiagnosticsTrait.ExtendedHardwareFaultChange,
  ) : Event, ExtendedGeneralDiagnosticsTrait.ExtendedHardwareFaultChange by data {
    /**
     * Every event of this class reports the same id. It comes from the ScopedEventId in
     * ExtendedHardwareFaultChangeImpl's Adapter companion, which is event 0x0 of this cluster.
     */
    override val eventId: String = ExtendedGeneralDiagnosticsTrait.ExtendedHardwareFaultChangeImpl.id.toString()

    /**
     * The raw value is taken as milliseconds since the epoch; for example, 1000 becomes one second
     * after the epoch.
     */
    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    /**
     * Prints the converted Instant, not the raw milliseconds, and leaves out importance and event
     * number, so events that differ only in those print alike.
     */
    override fun toString(): String = "ExtendedHardwareFaultChangeEvent($eventName, $timestamp, $data)"

    /**
     * The tags 0x0 to 0x4 match, in the same order, the tags the event Adapter reads and writes.
     */
    enum class EventFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      priority("priority", 0x0u, "UInt", Type.UInt, false, true),
      current("current", 0x1u, "ExtendedHardwareFault", Type.Enum, true, true),
      currentSensorFaults("currentSensorFaults", 0x2u, "SensorFaultType", Type.Enum, true, true),
      previous("previous", 0x3u, "ExtendedHardwareFault", Type.Enum, true, true),
      previousSensorFaults("previousSensorFaults", 0x4u, "SensorFaultType", Type.Enum, true, true);

      companion object {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            // Keyed by each entry's tag through toDescriptorMap.
            override val fields: Map<UInt, Field> = entries.toDescriptorMap()

            // Fields are looked up by enum entry, and a missing entry becomes null. A value of the
            // wrong type fails the cast for priority, while the list casts check only that the
            // value is a List, not its element type.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              ExtendedGeneralDiagnosticsTrait.ExtendedHardwareFaultChangeImpl(fields[priority] as UInt?, fields[current] as List<ExtendedGeneralDiagnosticsTrait.ExtendedHardwareFault>?, fields[currentSensorFaults] as List<ExtendedGeneralDiagnosticsTrait.SensorFaultType>?, fields[previous] as List<ExtendedGeneralDiagnosticsTrait.ExtendedHardwareFault>?, fields[previousSensorFaults] as List<ExtendedGeneralDiagnosticsTrait.SensorFaultType>?)
          }
      }
    }

    /**
     * Registers the event with MatterEventFactory under "ExtendedHardwareFaultChange", the same
     * key the trait factory's event map uses. It decodes with
     * ExtendedHardwareFaultChangeImpl.Adapter and builds each event through this class's
     * constructor.
     */
    companion object :
      EventFactory<ExtendedHardwareFaultChangeEvent>(
        MatterEventFactory(ExtendedGeneralDiagnosticsTrait.ExtendedHardwareFaultChangeImpl.id, "ExtendedHardwareFaultChange", ExtendedGeneralDiagnosticsTrait.ExtendedHardwareFaultChangeImpl.Adapter, ::ExtendedHardwareFaultChangeEvent)
      )
  }

  /**
   * The enum adapter map is keyed by the typeName strings "ExtendedHardwareFault" and
   * "SensorFaultType" that Attribute and EventFields use, and the bitmap map by "Feature".
   * Renaming a typeName therefore needs the matching key changed here.
   */
  companion object :
    TraitFactory<ExtendedGeneralDiagnostics>(
      MatterTraitFactory(
        ExtendedGeneralDiagnosticsTrait.id,
        ExtendedGeneralDiagnosticsTrait.Attributes.Adapter,
        Attribute.entries,
        mapOf("ExtendedHardwareFault" to ExtendedGeneralDiagnosticsTrait.ExtendedHardwareFault.adapter, "SensorFaultType" to ExtendedGeneralDiagnosticsTrait.SensorFaultType.adapter),
        mapOf("Feature" to ExtendedGeneralDiagnosticsTrait.Feature.adapter),
        ::ExtendedGeneralDiagnosticsImpl,
        mapOf("ExtendedHardwareFaultChange" to ExtendedHardwareFaultChangeEvent),
        emptyMap(),
      )
    ) {
    /**
     * Linear search over the ten Attribute entries; a tag with no entry gives null.
     */
    override fun getAttributeById(tagId: UInt): Field? = Attribute.entries.firstOrNull { it.tag == tagId }

    /**
     * Matches fieldName exactly; an unknown name gives null.
     */
    override fun getAttributeByName(name: String): Field? = Attribute.entries.firstOrNull { it.fieldName == name }

    override fun toString(): String = "ExtendedGeneralDiagnostics"
  }
}
