/*
 * Exposes the SampleMei cluster as a trait that, unlike RvcRunMode, also takes SampleMeiCommands
 * and Updatable and has one event. The Attribute and Command enums give each attribute and command
 * its tag. PingCountEventEvent turns a decoded PingCountEvent payload into an Event with an
 * Instant timestamp. The companion TraitFactory registers the attribute reader, the Feature bitmap
 * adapter, the SampleMeiImpl constructor, and the event factory under the name "PingCountEvent".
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

/** The Matter cluster SampleMei as a trait: its attributes, commands and events. */
@OptIn(HomeExperimentalGenericApi::class)
interface SampleMei : MatterTrait, SampleMeiTrait.Attributes, SampleMeiCommands, Updatable<SampleMei, SampleMeiTrait.MutableAttributes> {
  override val factory: TraitFactory<SampleMei>
    get() = Companion

  fun supports(attribute: Attribute): Boolean

  fun supports(command: Command): Boolean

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
     * flipFlop is the only nullable attribute; the rest are the global attributes, with the same
     * tags as in RvcRunMode.
     */
    flipFlop("flipFlop", 0x0u, "Boolean", Type.Boolean, false, NoOpDescriptor, true),
    generatedCommandList("generatedCommandList", 0xfff8u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    acceptedCommandList("acceptedCommandList", 0xfff9u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    attributeList("attributeList", 0xfffbu, "UInt", Type.UInt, true, NoOpDescriptor, false),
    featureMap("featureMap", 0xfffcu, "Feature", Type.Bitmap, false, NoOpDescriptor, false),
    clusterRevision("clusterRevision", 0xfffdu, "UShort", Type.UShort, false, NoOpDescriptor, false);

    companion object {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor = SampleMeiAttributeStructDescriptor()
    }
  }

  /**
   * Tags are 0x0 and 0x2. commandName carries the capitalised name, kept separate from the Kotlin
   * entry name.
   */
  enum class Command(val commandName: String, val tag: UInt) {
    ping("Ping", 0x0u),
    addArguments("AddArguments", 0x2u);
  }

  /**
   * timestamp arrives as epoch milliseconds, and the fields of data are exposed directly through
   * delegation.
   */
  class PingCountEventEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: SampleMeiTrait.PingCountEvent,
  ) : Event, SampleMeiTrait.PingCountEvent by data {
    /**
     * The same id for every instance, taken from PingCountEventImpl rather than from eventName.
     */
    override val eventId: String = SampleMeiTrait.PingCountEventImpl.id.toString()

    /**
     * Converted once at construction; for example, 1500 becomes one and a half seconds after the
     * epoch.
     */
    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    /**
     * Returns data itself, so payload and the delegated fields read the same values.
     */
    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    override fun toString(): String = "PingCountEventEvent($eventName, $timestamp, $data)"

    enum class EventFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      /**
       * Both fields are nullable, and toStruct casts them as nullable, so a missing count or
       * fabricIndex gives null rather than a failure.
       */
      count("count", 0x1u, "UInt", Type.UInt, false, true),
      fabricIndex("fabricIndex", 0xfeu, "UByte", Type.UByte, false, true);

      companion object {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              SampleMeiTrait.PingCountEventImpl(fields[count] as UInt?, fields[fabricIndex] as UByte?)
          }
      }
    }

    /**
     * Hands MatterEventFactory the event id, its name, the adapter for its payload and this
     * class's constructor to build instances.
     */
    companion object :
      EventFactory<PingCountEventEvent>(
        MatterEventFactory(SampleMeiTrait.PingCountEventImpl.id, "PingCountEvent", SampleMeiTrait.PingCountEventImpl.Adapter, ::PingCountEventEvent)
      )
  }

  /**
   * No enum adapters are registered, as no attribute here has an enum type. The event factory is
   * registered under "PingCountEvent", the same name given to MatterEventFactory above.
   */
  companion object :
    TraitFactory<SampleMei>(
      MatterTraitFactory(
        SampleMeiTrait.id,
        SampleMeiTrait.Attributes.Adapter,
        Attribute.entries,
        mapOf(),
        mapOf("Feature" to SampleMeiTrait.Feature.adapter),
        ::SampleMeiImpl,
        mapOf("PingCountEvent" to PingCountEventEvent),
        emptyMap(),
      )
    ) {
    override fun getAttributeById(tagId: UInt): Field? = Attribute.entries.firstOrNull { it.tag == tagId }

    override fun getAttributeByName(name: String): Field? = Attribute.entries.firstOrNull { it.fieldName == name }

    override fun toString(): String = "SampleMei"
  }
}
