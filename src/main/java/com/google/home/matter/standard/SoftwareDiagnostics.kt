/*
 * Exposes the SoftwareDiagnostics cluster to callers as a trait. The Attribute and Command enums
 * map each field and command name to its numeric tag and type. The companion factory ties those
 * tables to the wire adapters and data classes in SoftwareDiagnosticsTrait, and to
 * SoftwareDiagnosticsImpl as the instance constructor. Decoded attribute values reach callers
 * through the Attributes interface this trait extends. SoftwareFaultEvent wraps a decoded
 * SoftwareFault payload with event metadata. Tags here must agree with the tags the adapters in
 * SoftwareDiagnosticsTrait read and write, because both sides address fields only by tag.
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

/** The Matter cluster SoftwareDiagnostics as a trait: its attributes, commands and events. */
@OptIn(HomeExperimentalGenericApi::class)
interface SoftwareDiagnostics : MatterTrait, SoftwareDiagnosticsTrait.Attributes, SoftwareDiagnosticsCommands {
  /**
   * Returns the shared companion object, so every instance reports the same factory.
   */
  override val factory: TraitFactory<SoftwareDiagnostics>
    get() = Companion

  /**
   * The implementation answers this from the device's reported attributeList, not from this enum,
   * so an attribute listed here may still be unsupported.
   */
  fun supports(attribute: Attribute): Boolean

  /**
   * Answered from acceptedCommandList, so a command present in the enum can still be unsupported
   * by a given device.
   */
  fun supports(command: Command): Boolean

  /**
   * Each entry pairs a field name with its tag and type; isList marks list-valued attributes and
   * isNullable marks those the payload may carry as null.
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
     * threadMetrics is a list of ThreadMetrics structs under tag 0x0; tags 0x0 to 0x3 are this
     * cluster's own attributes, while the 0xfff8 to 0xfffd entries use the same bookkeeping tags
     * as SoilMeasurement.
     */
    threadMetrics("threadMetrics", 0x0u, "ThreadMetrics", Type.Struct, true, NoOpDescriptor, true),
    currentHeapFree("currentHeapFree", 0x1u, "ULong", Type.ULong, false, NoOpDescriptor, true),
    currentHeapUsed("currentHeapUsed", 0x2u, "ULong", Type.ULong, false, NoOpDescriptor, true),
    currentHeapHighWatermark("currentHeapHighWatermark", 0x3u, "ULong", Type.ULong, false, NoOpDescriptor, true),
    generatedCommandList("generatedCommandList", 0xfff8u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    acceptedCommandList("acceptedCommandList", 0xfff9u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    attributeList("attributeList", 0xfffbu, "UInt", Type.UInt, true, NoOpDescriptor, false),
    /**
     * The typeName "Feature" here is the same key under which the factory below registers the
     * Feature bitmap adapter.
     */
    featureMap("featureMap", 0xfffcu, "Feature", Type.Bitmap, false, NoOpDescriptor, false),
    clusterRevision("clusterRevision", 0xfffdu, "UShort", Type.UShort, false, NoOpDescriptor, false);

    companion object {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor = SoftwareDiagnosticsAttributeStructDescriptor()
    }
  }

  /**
   * commandName is the wire-side spelling; the tag 0x0 is what supports(command) looks up in
   * acceptedCommandList.
   */
  enum class Command(val commandName: String, val tag: UInt) {
    resetWatermarks("ResetWatermarks", 0x0u);
  }

  /**
   * Metadata comes from the constructor and field values are delegated to data, so reading id,
   * name or faultRecording on the event reads the payload.
   */
  class SoftwareFaultEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: SoftwareDiagnosticsTrait.SoftwareFault,
  ) : Event, SoftwareDiagnosticsTrait.SoftwareFault by data {
    override val eventId: String = SoftwareDiagnosticsTrait.SoftwareFaultImpl.id.toString()

    /**
     * The raw timestamp is taken as epoch milliseconds, so 1500 becomes an Instant 1.5 seconds
     * after the epoch.
     */
    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    override fun toString(): String = "SoftwareFaultEvent($eventName, $timestamp, $data)"

    /**
     * Field table for the event payload; tags 0x0 to 0x2 must match
     * SoftwareFault.getFieldValueById and the SoftwareFaultImpl adapter's read and write.
     */
    enum class EventFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      id("id", 0x0u, "ULong", Type.ULong, false, true),
      Name("name", 0x1u, "String", Type.String, false, true),
      faultRecording("faultRecording", 0x2u, "ByteArray", Type.ByteArray, false, true);

      companion object {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = entries.toDescriptorMap()

            // A key missing from the map reads as null, which all three SoftwareFault fields
            // accept.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              SoftwareDiagnosticsTrait.SoftwareFaultImpl(fields[id] as ULong?, fields[Name] as String?, fields[faultRecording] as ByteArray?)
          }
      }
    }

    /**
     * Registers the event under the name "SoftwareFault" with its scoped event id, its payload
     * adapter and the constructor reference used to build the wrapper.
     */
    companion object :
      EventFactory<SoftwareFaultEvent>(
        MatterEventFactory(SoftwareDiagnosticsTrait.SoftwareFaultImpl.id, "SoftwareFault", SoftwareDiagnosticsTrait.SoftwareFaultImpl.Adapter, ::SoftwareFaultEvent)
      )
  }

  /**
   * Arguments are positional: cluster id, attribute adapter, the field table, an empty enum
   * adapter map, the Feature bitmap adapter, the Impl constructor, the single SoftwareFault event
   * and a final empty map.
   */
  companion object :
    TraitFactory<SoftwareDiagnostics>(
      MatterTraitFactory(
        SoftwareDiagnosticsTrait.id,
        SoftwareDiagnosticsTrait.Attributes.Adapter,
        Attribute.entries,
        mapOf(),
        mapOf("Feature" to SoftwareDiagnosticsTrait.Feature.adapter),
        ::SoftwareDiagnosticsImpl,
        mapOf("SoftwareFault" to SoftwareFaultEvent),
        emptyMap(),
      )
    ) {
    /**
     * Linear scan of the nine entries; an unlisted tag such as 0xfffa yields null rather than an
     * exception.
     */
    override fun getAttributeById(tagId: UInt): Field? = Attribute.entries.firstOrNull { it.tag == tagId }

    /**
     * Matches the camel-case fieldName exactly, so "currentHeapFree" finds an entry while the wire
     * spelling "CurrentHeapFree" does not.
     */
    override fun getAttributeByName(name: String): Field? = Attribute.entries.firstOrNull { it.fieldName == name }

    override fun toString(): String = "SoftwareDiagnostics"
  }
}
