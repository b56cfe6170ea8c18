/*
 * Declares the OpenClose trait: an Attribute enum with name, tag, type and nullability for nine
 * attributes, four event classes, and a companion factory. The factory joins the OpenCloseTrait
 * attribute adapter, the OpenCloseImpl constructor and a name-to-event-factory map. Each event
 * factory pairs an event id and name with the payload's struct adapter and the event class
 * constructor. That constructor takes the name, an epoch-millisecond timestamp, importance, number
 * and the decoded payload. None of the four payloads has fields, so an event carries only this
 * metadata.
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

/** The Google trait OpenClose: its attributes, commands and events. */
@OptIn(HomeExperimentalGenericApi::class)
interface OpenClose : MatterTrait, OpenCloseTrait.Attributes {
  /**
   * Returns the shared companion, so every OpenClose instance reports one factory object.
   */
  override val factory: TraitFactory<OpenClose>
    get() = Companion

  fun supports(attribute: Attribute): Boolean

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
     * The four trait-specific attributes are all nullable, with supportedDirections and openState
     * as byte lists. The global ones from 0xfff8 are non-null and skip 0xfffa. These tags must
     * match the branches of OpenCloseTrait.Attributes.getFieldValueById.
     */
    supportedDirections("supportedDirections", 0x0u, "Byte", Type.Byte, true, NoOpDescriptor, true),
    openPercent("openPercent", 0x1u, "Double", Type.Double, false, NoOpDescriptor, true),
    targetOpenPercent("targetOpenPercent", 0x2u, "Double", Type.Double, false, NoOpDescriptor, true),
    openState("openState", 0x3u, "Byte", Type.Byte, true, NoOpDescriptor, true),
    generatedCommandList("generatedCommandList", 0xfff8u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    acceptedCommandList("acceptedCommandList", 0xfff9u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    attributeList("attributeList", 0xfffbu, "UInt", Type.UInt, true, NoOpDescriptor, false),
    featureMap("featureMap", 0xfffcu, "Feature", Type.Bitmap, false, NoOpDescriptor, false),
    clusterRevision("clusterRevision", 0xfffdu, "UShort", Type.UShort, false, NoOpDescriptor, false);

    companion object {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor = OpenCloseAttributeStructDescriptor()
    }
  }


  /**
   * Wraps a decoded CloseFollowUp payload as an Event. Delegation forwards the payload's interface
   * members to data, and payload returns that same object.
   */
  class CloseFollowUpEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: OpenCloseTrait.CloseFollowUp,
  ) : Event, OpenCloseTrait.CloseFollowUp by data {
    /**
     * Is the text form of the ScopedEventId built from the cluster id and event number 0x0, so
     * every CloseFollowUpEvent shares it whatever its eventName.
     */
    override val eventId: String = OpenCloseTrait.CloseFollowUpImpl.id.toString()

    /**
     * The raw value counts milliseconds from the epoch; 1500 becomes an Instant 1.5 seconds after
     * it.
     */
    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    override fun toString(): String = "CloseFollowUpEvent($eventName, $timestamp, $data)"

    /**
     * Declares no entries, matching a payload with no fields.
     */
    enum class EventFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      ;

      companion object {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            // With no entries this map is empty, so generic access finds no field by tag.
            override val fields: Map<UInt, Field> = entries.toDescriptorMap()

            // Ignores the given map and returns a new empty payload, which equals any other
            // CloseFollowUp.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              OpenCloseTrait.CloseFollowUpImpl()
          }
      }
    }

    /**
     * Ties together the event id, the name "CloseFollowUp", the payload adapter and this class's
     * constructor. The name must match the key under which the trait factory registers this
     * companion.
     */
    companion object :
      EventFactory<CloseFollowUpEvent>(
        MatterEventFactory(OpenCloseTrait.CloseFollowUpImpl.id, "CloseFollowUp", OpenCloseTrait.CloseFollowUpImpl.Adapter, ::CloseFollowUpEvent)
      )
  }

  /**
   * Same shape as CloseFollowUpEvent, for event number 0x1; its eventId and payload adapter come
   * from GoToOpenPercentageFollowUpImpl.
   */
  class GoToOpenPercentageFollowUpEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: OpenCloseTrait.GoToOpenPercentageFollowUp,
  ) : Event, OpenCloseTrait.GoToOpenPercentageFollowUp by data {
    override val eventId: String = OpenCloseTrait.GoToOpenPercentageFollowUpImpl.id.toString()

    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    override fun toString(): String = "GoToOpenPercentageFollowUpEvent($eventName, $timestamp, $data)"

    enum class EventFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      ;

      companion object {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = entries.toDescriptorMap()

            // Returns a fresh empty payload; any field values passed in are dropped.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              OpenCloseTrait.GoToOpenPercentageFollowUpImpl()
          }
      }
    }

    companion object :
      EventFactory<GoToOpenPercentageFollowUpEvent>(
        MatterEventFactory(OpenCloseTrait.GoToOpenPercentageFollowUpImpl.id, "GoToOpenPercentageFollowUp", OpenCloseTrait.GoToOpenPercentageFollowUpImpl.Adapter, ::GoToOpenPercentageFollowUpEvent)
      )
  }

  /**
   * Same shape again for event number 0x2, drawing its id and adapter from
   * OpenCloseErrorFollowUpImpl.
   */
  class OpenCloseErrorFollowUpEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: OpenCloseTrait.OpenCloseErrorFollowUp,
  ) : Event, OpenCloseTrait.OpenCloseErrorFollowUp by data {
    override val eventId: String = OpenCloseTrait.OpenCloseErrorFollowUpImpl.id.toString()

    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    /**
     * Prints the name, the converted Instant and the payload, whose text is always
     * OpenCloseErrorFollowUp().
     */
    override fun toString(): String = "OpenCloseErrorFollowUpEvent($eventName, $timestamp, $data)"

    enum class EventFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      ;

      companion object {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              OpenCloseTrait.OpenCloseErrorFollowUpImpl()
          }
      }
    }

    companion object :
      EventFactory<OpenCloseErrorFollowUpEvent>(
        MatterEventFactory(OpenCloseTrait.OpenCloseErrorFollowUpImpl.id, "OpenCloseErrorFollowUp", OpenCloseTrait.OpenCloseErrorFollowUpImpl.Adapter, ::OpenCloseErrorFollowUpEvent)
      )
  }

  /**
   * Same shape for event number 0x3, backed by OpenFollowUpImpl.
   */
  class OpenFollowUpEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: OpenCloseTrait.OpenFollowUp,
  ) : Event, OpenCloseTrait.OpenFollowUp by data {
    override val eventId: String = OpenCloseTrait.OpenFollowUpImpl.id.toString()

    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    override fun toString(): String = "OpenFollowUpEvent($eventName, $timestamp, $data)"

    enum class EventFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      ;

      companion object {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              OpenCloseTrait.OpenFollowUpImpl()
          }
      }
    }

    /**
     * The name passed here is the fourth key of the trait factory's event map.
     */
    companion object :
      EventFactory<OpenFollowUpEvent>(
        MatterEventFactory(OpenCloseTrait.OpenFollowUpImpl.id, "OpenFollowUp", OpenCloseTrait.OpenFollowUpImpl.Adapter, ::OpenFollowUpEvent)
      )
  }

  /**
   * Registers the four event companions under the same names that their MatterEventFactory
   * instances carry. The "Feature" key matches featureMap's typeName, linking that attribute to
   * the empty feature bitmap adapter.
   */
  companion object :
    TraitFactory<OpenClose>(
      MatterTraitFactory(
        OpenCloseTrait.id,
        OpenCloseTrait.Attributes.Adapter,
        Attribute.entries,
        mapOf(),
        mapOf("Feature" to OpenCloseTrait.OpenCloseFeature.adapter),
        ::OpenCloseImpl,
        mapOf("CloseFollowUp" to CloseFollowUpEvent, "GoToOpenPercentageFollowUp" to GoToOpenPercentageFollowUpEvent, "OpenCloseErrorFollowUp" to OpenCloseErrorFollowUpEvent, "OpenFollowUp" to OpenFollowUpEvent),
        emptyMap(),
      )
    ) {
    /**
     * Searches the nine Attribute entries in declaration order. For example, 0x3u returns
     * openState, and 0xfffau returns null.
     */
    override fun getAttributeById(tagId: UInt): Field? = Attribute.entries.firstOrNull { it.tag == tagId }

    /**
     * Matches fieldName exactly, case included, so "openPercent" is found but "OpenPercent" is
     * not.
     */
    override fun getAttributeByName(name: String): Field? = Attribute.entries.firstOrNull { it.fieldName == name }

    override fun toString(): String = "OpenClose"
  }
}
