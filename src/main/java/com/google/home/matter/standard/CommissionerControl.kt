/*
 * Declares the CommissionerControl trait surface and the tables that map it to Matter tags. Each
 * command comes as a suspending call and as a batchable variant returning a BatchableCommand. The
 * Attribute, Command and EventFields enums tie names to tags and type names. Their struct
 * descriptors turn field maps back into the structs of CommissionerControlTrait. The companion
 * factory joins the cluster id, the attribute adapter, the feature adapter, the
 * CommissionerControlImpl constructor and the event factory, and supports lookup by tag or name.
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

/** The Matter cluster CommissionerControl as a trait: its attributes, commands and events. */
@OptIn(HomeExperimentalGenericApi::class)
interface CommissionerControl : MatterTrait, CommissionerControlTrait.Attributes {
  /**
   * The optionalArgs block runs against a fresh OptionalArgs, and only the properties it assigns
   * are sent. The default empty block therefore sends no label.
   */
  suspend fun requestCommissioningApproval(requestId: ULong, vendorId: UShort, productId: UShort, optionalArgs: CommissionerControlTrait.RequestCommissioningApprovalCommand.OptionalArgs.() -> Unit = {}): Unit

  fun requestCommissioningApprovalBatchable(requestId: ULong, vendorId: UShort, productId: UShort, optionalArgs: CommissionerControlTrait.RequestCommissioningApprovalCommand.OptionalArgs.() -> Unit = {}): BatchableCommand<Unit>

  /**
   * Unlike requestCommissioningApproval, this returns the decoded CommissionNodeCommand.Response
   * rather than Unit.
   */
  suspend fun commissionNode(requestId: ULong, responseTimeoutSeconds: UShort): CommissionerControlTrait.CommissionNodeCommand.Response

  fun commissionNodeBatchable(requestId: ULong, responseTimeoutSeconds: UShort): BatchableCommand<CommissionerControlTrait.CommissionNodeCommand.Response>

  override val factory: TraitFactory<CommissionerControl>
    get() = Companion

  /**
   * The implementation answers from the attributeList the device reported, so an attribute absent
   * from that list reads as unsupported.
   */
  fun supports(attribute: Attribute): Boolean

  fun supports(command: Command): Boolean

  /**
   * Each entry pairs a field name with its Matter attribute tag and value type. isList is true for
   * the three list attributes, and no entry is nullable.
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
    generatedCommandList("generatedCommandList", 0xfff8u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    acceptedCommandList("acceptedCommandList", 0xfff9u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    attributeList("attributeList", 0xfffbu, "UInt", Type.UInt, true, NoOpDescriptor, false),
    /**
     * The typeName "Feature" is the key under which the companion factory registers the feature
     * bitmap adapter.
     */
    featureMap("featureMap", 0xfffcu, "Feature", Type.Bitmap, false, NoOpDescriptor, false),
    clusterRevision("clusterRevision", 0xfffdu, "UShort", Type.UShort, false, NoOpDescriptor, false);

    companion object {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = entries.toDescriptorMap()

          // Each entry is cast to a non-null type, so a map that lacks any of the five fields, or
          // holds null for one, throws instead of building a struct.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            CommissionerControlTrait.AttributesImpl(fields[generatedCommandList] as List<UInt>, fields[acceptedCommandList] as List<UInt>, fields[attributeList] as List<UInt>, fields[featureMap] as CommissionerControlTrait.Feature, fields[clusterRevision] as UShort)
        }
    }
  }

  /**
   * These tags match the command ids in CommissionerControlTrait; the CommissionNode response id
   * 0x2 has no entry here.
   */
  enum class Command(val commandName: String, val tag: UInt) {
    requestCommissioningApproval("RequestCommissioningApproval", 0x0u),
    commissionNode("CommissionNode", 0x1u);
  }

  /**
   * Wraps a decoded CommissioningRequestResult as an Event. Delegation to data makes the struct's
   * four fields readable directly on the event, and data also serves as the payload.
   */
  class CommissioningRequestResultEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: CommissionerControlTrait.CommissioningRequestResult,
  ) : Event, CommissionerControlTrait.CommissioningRequestResult by data {
    /**
     * Every instance gets the same id, taken from the event's ScopedEventId.
     */
    override val eventId: String = CommissionerControlTrait.CommissioningRequestResultImpl.id.toString()

    /**
     * The raw value is read as milliseconds since the epoch, so 1500 becomes one and a half
     * seconds after the epoch.
     */
    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    override fun toString(): String = "CommissioningRequestResultEvent($eventName, $timestamp, $data)"

    /**
     * Every field here is nullable, matching the nullable properties of
     * CommissioningRequestResult. fabricIndex sits at tag 0xfe, apart from the other three.
     */
    enum class EventFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      requestId("requestId", 0x0u, "ULong", Type.ULong, false, true),
      clientNodeId("clientNodeId", 0x1u, "ULong", Type.ULong, false, true),
      statusCode("statusCode", 0x2u, "UByte", Type.UByte, false, true),
      fabricIndex("fabricIndex", 0xfeu, "UByte", Type.UByte, false, true);

      companion object {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = entries.toDescriptorMap()

            // Nullable casts let a missing field come through as null, unlike in the attribute
            // descriptor.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              CommissionerControlTrait.CommissioningRequestResultImpl(fields[requestId] as ULong?, fields[clientNodeId] as ULong?, fields[statusCode] as UByte?, fields[fabricIndex] as UByte?)
          }
      }
    }

    /**
     * Registers the event under the name "CommissioningRequestResult", the same key used in the
     * trait factory's event map below.
     */
    companion object :
      EventFactory<CommissioningRequestResultEvent>(
        MatterEventFactory(CommissionerControlTrait.CommissioningRequestResultImpl.id, "CommissioningRequestResult", CommissionerControlTrait.CommissioningRequestResultImpl.Adapter, ::CommissioningRequestResultEvent)
      )
  }

  /**
   * Joins the cluster id, the attribute adapter and entries, the feature adapter keyed by its type
   * name, the implementation constructor and this event factory. The factory property returns this
   * object.
   */
  companion object :
    TraitFactory<CommissionerControl>(
      MatterTraitFactory(
        CommissionerControlTrait.id,
        CommissionerControlTrait.Attributes.Adapter,
        Attribute.entries,
        mapOf(),
        mapOf("Feature" to CommissionerControlTrait.Feature.adapter),
        ::CommissionerControlImpl,
        mapOf("CommissioningRequestResult" to CommissioningRequestResultEvent),
        emptyMap(),
      )
    ) {
    /**
     * Runs a linear search over the five entries; an unknown tag such as 0xfffa gives null.
     */
    override fun getAttributeById(tagId: UInt): Field? = Attribute.entries.firstOrNull { it.tag == tagId }

    /**
     * The match is exact on the lower-camel field name, so "featureMap" is found but "FeatureMap"
     * is not.
     */
    override fun getAttributeByName(name: String): Field? = Attribute.entries.firstOrNull { it.fieldName == name }

    override fun toString(): String = "CommissionerControl"
  }
}
