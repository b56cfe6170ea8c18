/*
 * Describes the Matter OTA Software Update Requestor cluster as a trait interface: its attribute
 * and command metadata, three typed event wrappers, and the factory that ties them to adapters.
 * Each attribute and event field is an enum entry that carries its name, numeric tag, type name,
 * type kind, list flag and nullability, so generic code can look fields up by tag or by name. Each
 * event class wraps a decoded data struct and forwards that struct's properties to it, adding
 * event metadata on top. Each event's companion pairs the struct's adapter with the event
 * constructor. The interface's companion registers the adapters, the implementation constructor
 * and the event factories, and every instance returns that companion as its factory.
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

/** The Matter cluster OtaSoftwareUpdateRequestor as a trait: its attributes, commands and events. */
@OptIn(HomeExperimentalGenericApi::class)
interface OtaSoftwareUpdateRequestor : MatterTrait, OtaSoftwareUpdateRequestorTrait.Attributes, OtaSoftwareUpdateRequestorCommands, Updatable<OtaSoftwareUpdateRequestor, OtaSoftwareUpdateRequestorTrait.MutableAttributes> {
  /**
   * The getter always returns the shared companion object, so all instances report the same
   * factory.
   */
  override val factory: TraitFactory<OtaSoftwareUpdateRequestor>
    get() = Companion

  fun supports(attribute: Attribute): Boolean

  fun supports(command: Command): Boolean

  /**
   * Attribute metadata keyed by tag. The four cluster attributes (tags 0x0 to 0x3) are nullable,
   * and the global ones from 0xfff8 up are not. Only defaultOtaProviders and the three command and
   * attribute lists have isList set to true.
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
    defaultOtaProviders("defaultOtaProviders", 0x0u, "ProviderLocation", Type.Struct, true, NoOpDescriptor, true),
    updatePossible("updatePossible", 0x1u, "Boolean", Type.Boolean, false, NoOpDescriptor, true),
    updateState("updateState", 0x2u, "UpdateStateEnum", Type.Enum, false, NoOpDescriptor, true),
    updateStateProgress("updateStateProgress", 0x3u, "UByte", Type.UByte, false, NoOpDescriptor, true),
    generatedCommandList("generatedCommandList", 0xfff8u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    acceptedCommandList("acceptedCommandList", 0xfff9u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    attributeList("attributeList", 0xfffbu, "UInt", Type.UInt, true, NoOpDescriptor, false),
    /**
     * The typeName "Feature" matches the key of the bitmap adapter map passed to the factory
     * below.
     */
    featureMap("featureMap", 0xfffcu, "Feature", Type.Bitmap, false, NoOpDescriptor, false),
    clusterRevision("clusterRevision", 0xfffdu, "UShort", Type.UShort, false, NoOpDescriptor, false);

    /**
     * Exposes the attribute struct descriptor declared elsewhere in the package, so generic code
     * can reach it through the enum.
     */
    companion object {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor = OtaSoftwareUpdateRequestorAttributeStructDescriptor
    }
  }

  /**
   * The command name is capitalized on the wire ("AnnounceOtaProvider"), while the enum constant
   * is not, so lookups by wire name must use commandName.
   */
  enum class Command(val commandName: String, val tag: UInt) {
    announceOtaProvider("AnnounceOtaProvider", 0x0u);
  }

  /**
   * Pairs event metadata with a DownloadError payload. The class delegation forwards every
   * DownloadError property to data, so callers read fields directly from the event.
   */
  class DownloadErrorEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: OtaSoftwareUpdateRequestorTrait.DownloadError,
  ) : Event, OtaSoftwareUpdateRequestorTrait.DownloadError by data {
    /**
     * Computed once at construction from the struct's id and shared by every DownloadErrorEvent.
     */
    override val eventId: String = OtaSoftwareUpdateRequestorTrait.DownloadErrorImpl.id.toString()

    /**
     * The raw timestamp is read as epoch milliseconds, so 1500 becomes an Instant 1.5 seconds
     * after the epoch.
     */
    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    /**
     * Returns the same data object, not a copy.
     */
    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    override fun toString(): String = "DownloadErrorEvent($eventName, $timestamp, $data)"

    /**
     * Payload field metadata for DownloadError. All four fields are nullable scalars, and none of
     * them is a list.
     */
    enum class EventFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      softwareVersion("softwareVersion", 0x0u, "UInt", Type.UInt, false, true),
      bytesDownloaded("bytesDownloaded", 0x1u, "ULong", Type.ULong, false, true),
      progressPercent("progressPercent", 0x2u, "UByte", Type.UByte, false, true),
      platformCode("platformCode", 0x3u, "Long", Type.Long, false, true);

      companion object {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            // Indexes this enum's entries into the UInt-keyed field map.
            override val fields: Map<UInt, Field> = entries.toDescriptorMap()

            // A missing key yields null, because the casts are to nullable types. A value of the
            // wrong runtime type, such as an Int for softwareVersion, throws ClassCastException.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              OtaSoftwareUpdateRequestorTrait.DownloadErrorImpl(fields[softwareVersion] as UInt?, fields[bytesDownloaded] as ULong?, fields[progressPercent] as UByte?, fields[platformCode] as Long?)
          }
      }
    }

    /**
     * Builds DownloadErrorEvent instances through the constructor reference. The name
     * "DownloadError" matches the key used in the trait factory's event map.
     */
    companion object :
      EventFactory<DownloadErrorEvent>(
        MatterEventFactory(OtaSoftwareUpdateRequestorTrait.DownloadErrorImpl.id, "DownloadError", OtaSoftwareUpdateRequestorTrait.DownloadErrorImpl.Adapter, ::DownloadErrorEvent)
      )
  }

  /**
   * Same shape as DownloadErrorEvent, but it wraps a StateTransition struct whose fields include
   * two UpdateStateEnum values and a ChangeReasonEnum.
   */
  class StateTransitionEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: OtaSoftwareUpdateRequestorTrait.StateTransition,
  ) : Event, OtaSoftwareUpdateRequestorTrait.StateTransition by data {
    override val eventId: String = OtaSoftwareUpdateRequestorTrait.StateTransitionImpl.id.toString()

    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    override fun toString(): String = "StateTransitionEvent($eventName, $timestamp, $data)"

    enum class EventFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      previousState("previousState", 0x0u, "UpdateStateEnum", Type.Enum, false, true),
      newState("newState", 0x1u, "UpdateStateEnum", Type.Enum, false, true),
      reason("reason", 0x2u, "ChangeReasonEnum", Type.Enum, false, true),
      targetSoftwareVersion("targetSoftwareVersion", 0x3u, "UInt", Type.UInt, false, true);

      companion object {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = entries.toDescriptorMap()

            // Enum fields must already be decoded into their enum types. A raw number in the map
            // fails the cast rather than being converted here.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              OtaSoftwareUpdateRequestorTrait.StateTransitionImpl(fields[previousState] as OtaSoftwareUpdateRequestorTrait.UpdateStateEnum?, fields[newState] as OtaSoftwareUpdateRequestorTrait.UpdateStateEnum?, fields[reason] as OtaSoftwareUpdateRequestorTrait.ChangeReasonEnum?, fields[targetSoftwareVersion] as UInt?)
          }
      }
    }

    companion object :
      EventFactory<StateTransitionEvent>(
        MatterEventFactory(OtaSoftwareUpdateRequestorTrait.StateTransitionImpl.id, "StateTransition", OtaSoftwareUpdateRequestorTrait.StateTransitionImpl.Adapter, ::StateTransitionEvent)
      )
  }

  /**
   * Same shape as the other events, but it wraps a VersionApplied struct that holds
   * softwareVersion and productId.
   */
  class VersionAppliedEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: OtaSoftwareUpdateRequestorTrait.VersionApplied,
  ) : Event, OtaSoftwareUpdateRequestorTrait.VersionApplied by data {
    override val eventId: String = OtaSoftwareUpdateRequestorTrait.VersionAppliedImpl.id.toString()

    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    override fun toString(): String = "VersionAppliedEvent($eventName, $timestamp, $data)"

    enum class EventFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      softwareVersion("softwareVersion", 0x0u, "UInt", Type.UInt, false, true),
      productId("productId", 0x1u, "UShort", Type.UShort, false, true);

      companion object {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = entries.toDescriptorMap()

            // Either field may be absent and becomes null. For example, a map holding only
            // softwareVersion produces a struct whose productId is null.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              OtaSoftwareUpdateRequestorTrait.VersionAppliedImpl(fields[softwareVersion] as UInt?, fields[productId] as UShort?)
          }
      }
    }

    companion object :
      EventFactory<VersionAppliedEvent>(
        MatterEventFactory(OtaSoftwareUpdateRequestorTrait.VersionAppliedImpl.id, "VersionApplied", OtaSoftwareUpdateRequestorTrait.VersionAppliedImpl.Adapter, ::VersionAppliedEvent)
      )
  }

  /**
   * The enum adapter keys match the typeName strings used by attributes and event fields, such as
   * "UpdateStateEnum". The event map keys match the names given to each MatterEventFactory.
   */
  companion object :
    TraitFactory<OtaSoftwareUpdateRequestor>(
      MatterTraitFactory(
        OtaSoftwareUpdateRequestorTrait.id,
        OtaSoftwareUpdateRequestorTrait.Attributes.Adapter,
        Attribute.entries,
        mapOf("AnnouncementReasonEnum" to OtaSoftwareUpdateRequestorTrait.AnnouncementReasonEnum.adapter, "ChangeReasonEnum" to OtaSoftwareUpdateRequestorTrait.ChangeReasonEnum.adapter, "UpdateStateEnum" to OtaSoftwareUpdateRequestorTrait.UpdateStateEnum.adapter),
        mapOf("Feature" to OtaSoftwareUpdateRequestorTrait.Feature.adapter),
        ::OtaSoftwareUpdateRequestorImpl,
        mapOf("DownloadError" to DownloadErrorEvent, "StateTransition" to StateTransitionEvent, "VersionApplied" to VersionAppliedEvent),
        emptyMap(),
      )
    ) {
    /**
     * Linear search over the nine entries that returns the first tag match. For example, 0xfffcu
     * returns featureMap, and an unlisted tag such as 0xfffau returns null.
     */
    override fun getAttributeById(tagId: UInt): Field? = Attribute.entries.firstOrNull { it.tag == tagId }

    /**
     * Matches on fieldName, which equals the enum constant name, so "updateState" resolves and the
     * capitalized "UpdateState" returns null.
     */
    override fun getAttributeByName(name: String): Field? = Attribute.entries.firstOrNull { it.fieldName == name }

    override fun toString(): String = "OtaSoftwareUpdateRequestor"
  }
}
