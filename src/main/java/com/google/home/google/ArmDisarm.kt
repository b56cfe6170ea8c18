/*
 * Defines the public ArmDisarm trait: it joins the decoded attributes with the command interface,
 * lists attribute fields and commands with their tags, and wraps the two event payloads as Event
 * objects. The companion is the TraitFactory: it hands MatterTraitFactory the cluster id, the
 * attribute adapter, the attribute fields, enum and bitmap adapters keyed by type name,
 * ArmDisarmImpl's constructor and the event factories keyed by event name. Each event class
 * delegates its fields to the decoded data struct, takes its id from the scoped event id and turns
 * the millisecond timestamp into an Instant. Tags and type names here must match those in
 * ArmDisarmTrait's adapters.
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

/** The Google trait ArmDisarm: its attributes, commands and events. */
@OptIn(HomeExperimentalGenericApi::class)
interface ArmDisarm : MatterTrait, ArmDisarmTrait.Attributes, ArmDisarmCommands {
  /**
   * Returns the companion, so every ArmDisarm, whatever its implementation, reports the same
   * TraitFactory.
   */
  override val factory: TraitFactory<ArmDisarm>
    get() = Companion

  /**
   * ArmDisarmImpl answers by looking up the attribute's tag in attributeList.
   */
  fun supports(attribute: Attribute): Boolean

  /**
   * ArmDisarmImpl answers by looking up the command's tag in acceptedCommandList.
   */
  fun supports(command: Command): Boolean

  /**
   * Each entry's tag is the one ArmDisarmTrait.Attributes.Adapter reads and writes, and its
   * typeName is the key under which the companion registers enum or bitmap adapters, e.g.
   * armState's "ArmState". The last flag is true for the eight attributes at 0x0 to 0x7 and false
   * for the five cluster-wide ones; isList is true only for the three lists.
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
    availableArmLevels("availableArmLevels", 0x0u, "AvailableArmLevels", Type.Struct, false, NoOpDescriptor, true),
    isArmed("isArmed", 0x1u, "Boolean", Type.Boolean, false, NoOpDescriptor, true),
    currentArmLevel("currentArmLevel", 0x2u, "String", Type.String, false, NoOpDescriptor, true),
    exitAllowanceSeconds("exitAllowanceSeconds", 0x3u, "UInt", Type.UInt, false, NoOpDescriptor, true),
    armState("armState", 0x4u, "ArmState", Type.Enum, false, NoOpDescriptor, true),
    targetArmLevel("targetArmLevel", 0x5u, "String", Type.String, false, NoOpDescriptor, true),
    exitAllowanceEndTimeSeconds("exitAllowanceEndTimeSeconds", 0x6u, "Long", Type.Long, false, NoOpDescriptor, true),
    entryAllowanceEndTimeSeconds("entryAllowanceEndTimeSeconds", 0x7u, "Long", Type.Long, false, NoOpDescriptor, true),
    generatedCommandList("generatedCommandList", 0xfff8u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    acceptedCommandList("acceptedCommandList", 0xfff9u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    attributeList("attributeList", 0xfffbu, "UInt", Type.UInt, true, NoOpDescriptor, false),
    featureMap("featureMap", 0xfffcu, "Feature", Type.Bitmap, false, NoOpDescriptor, false),
    clusterRevision("clusterRevision", 0xfffdu, "UShort", Type.UShort, false, NoOpDescriptor, false);

    /**
     * The descriptor ArmDisarmTrait.Attributes returns for every value.
     */
    companion object {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor = ArmDisarmAttributeStructDescriptor()
    }
  }

  /**
   * Tags are command numbers within the cluster: armDisarm's 0x0 is the number
   * ArmDisarmCommand.requestId scopes.
   */
  enum class Command(val commandName: String, val tag: UInt) {
    armDisarm("ArmDisarm", 0x0u);
  }

  /**
   * MatterEventFactory builds this through ::ArmDisarmArmStateEvent from the decoded
   * ArmDisarmArmState; fields delegate to data, and the timestamp is read as epoch milliseconds,
   * so 1500 becomes an Instant 1.5 seconds past the epoch.
   */
  class ArmDisarmArmStateEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: ArmDisarmTrait.ArmDisarmArmState,
  ) : Event, ArmDisarmTrait.ArmDisarmArmState by data {
    /**
     * The scoped event id's string form, the same for every instance.
     */
    override val eventId: String = ArmDisarmTrait.ArmDisarmArmStateImpl.id.toString()

    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    override fun toString(): String = "ArmDisarmArmStateEvent($eventName, $timestamp, $data)"

    /**
     * Tags 0x0 to 0x7 match those ArmDisarmArmStateImpl.Adapter reads and writes; every field is
     * flagged nullable, as every read uses getNullable.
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
      armState("armState", 0x1u, "ArmState", Type.Enum, false, true),
      exitAllowanceEndTimeSeconds("exitAllowanceEndTimeSeconds", 0x2u, "Long", Type.Long, false, true),
      entryAllowanceEndTimeSeconds("entryAllowanceEndTimeSeconds", 0x3u, "Long", Type.Long, false, true),
      currentArmLevel("currentArmLevel", 0x4u, "String", Type.String, false, true),
      targetArmLevel("targetArmLevel", 0x5u, "String", Type.String, false, true),
      triggeredDeviceId("triggeredDeviceId", 0x6u, "String", Type.String, false, true),
      errorCode("errorCode", 0x7u, "ErrorCode", Type.Enum, false, true);

      companion object {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = entries.toDescriptorMap()

            // Nullable casts: a key missing from fields gives a null field, but a value of another
            // type, e.g. an Int for priority, throws ClassCastException.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              ArmDisarmTrait.ArmDisarmArmStateImpl(fields[priority] as UInt?, fields[armState] as ArmDisarmTrait.ArmState?, fields[exitAllowanceEndTimeSeconds] as Long?, fields[entryAllowanceEndTimeSeconds] as Long?, fields[currentArmLevel] as String?, fields[targetArmLevel] as String?, fields[triggeredDeviceId] as String?, fields[errorCode] as ArmDisarmTrait.ErrorCode?)
          }
      }
    }

    /**
     * Registered in the trait factory's event map under the same name, "ArmDisarmArmState".
     */
    companion object :
      EventFactory<ArmDisarmArmStateEvent>(
        MatterEventFactory(ArmDisarmTrait.ArmDisarmArmStateImpl.id, "ArmDisarmArmState", ArmDisarmTrait.ArmDisarmArmStateImpl.Adapter, ::ArmDisarmArmStateEvent)
      )
  }

  /**
   * Same shape as ArmDisarmArmStateEvent, over the follow-up payload, whose event number is 0x1.
   */
  class ArmDisarmFollowUpEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: ArmDisarmTrait.ArmDisarmFollowUp,
  ) : Event, ArmDisarmTrait.ArmDisarmFollowUp by data {
    override val eventId: String = ArmDisarmTrait.ArmDisarmFollowUpImpl.id.toString()

    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    override fun toString(): String = "ArmDisarmFollowUpEvent($eventName, $timestamp, $data)"

    enum class EventFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      status("status", 0x0u, "StatusEnum", Type.Enum, false, true),
      armState("armState", 0x1u, "ArmState", Type.Enum, false, true),
      /**
       * errorCode here is a String field, not the ErrorCode enum the arm-state event uses.
       */
      errorCode("errorCode", 0x2u, "String", Type.String, false, true);

      companion object {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = entries.toDescriptorMap()

            // Same cast rule as the arm-state event: missing keys give null, wrong types throw.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              ArmDisarmTrait.ArmDisarmFollowUpImpl(fields[status] as ArmDisarmTrait.StatusEnum?, fields[armState] as ArmDisarmTrait.ArmState?, fields[errorCode] as String?)
          }
      }
    }

    companion object :
      EventFactory<ArmDisarmFollowUpEvent>(
        MatterEventFactory(ArmDisarmTrait.ArmDisarmFollowUpImpl.id, "ArmDisarmFollowUp", ArmDisarmTrait.ArmDisarmFollowUpImpl.Adapter, ::ArmDisarmFollowUpEvent)
      )
  }

  /**
   * Enum adapters are keyed by the typeName strings Attribute and EventFields use, the bitmap
   * adapter by "Feature", and event factories by the names their own factories pass to
   * MatterEventFactory; ::ArmDisarmImpl builds the trait from the decoded attributes.
   */
  companion object :
    TraitFactory<ArmDisarm>(
      MatterTraitFactory(
        ArmDisarmTrait.id,
        ArmDisarmTrait.Attributes.Adapter,
        Attribute.entries,
        mapOf("ArmState" to ArmDisarmTrait.ArmState.adapter, "ErrorCode" to ArmDisarmTrait.ErrorCode.adapter, "StatusEnum" to ArmDisarmTrait.StatusEnum.adapter),
        mapOf("Feature" to ArmDisarmTrait.Feature.adapter),
        ::ArmDisarmImpl,
        mapOf("ArmDisarmArmState" to ArmDisarmArmStateEvent, "ArmDisarmFollowUp" to ArmDisarmFollowUpEvent),
        emptyMap(),
      )
    ) {
    /**
     * Linear search over the 13 entries; an unlisted tag such as 0xfffa gives null.
     */
    override fun getAttributeById(tagId: UInt): Field? = Attribute.entries.firstOrNull { it.tag == tagId }

    /**
     * Exact, case-sensitive match on fieldName: "isArmed" finds an entry, while the payload name
     * "IsArmed" gives null.
     */
    override fun getAttributeByName(name: String): Field? = Attribute.entries.firstOrNull { it.fieldName == name }

    override fun toString(): String = "ArmDisarm"
  }
}
