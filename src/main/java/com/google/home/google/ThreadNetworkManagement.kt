/*
 * Declares the ThreadNetworkManagement trait surface. Attributes come from
 * ThreadNetworkManagementTrait.Attributes, commands from ThreadNetworkManagementCommands, and one
 * event is EpskcModeDeactivated. The companion gives MatterTraitFactory the attribute adapter and
 * entries, the ActivateEpskcModeStatus and Feature adapters, the constructor and the event factory
 * keyed by event name, and it is the factory every instance reports. The event class wraps a
 * decoded payload together with its name, importance, number and a millisecond timestamp, and its
 * own companion builds it through the event adapter in ThreadNetworkManagementTrait.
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

/** The Google trait ThreadNetworkManagement: its attributes, commands and events. */
@OptIn(HomeExperimentalGenericApi::class)
interface ThreadNetworkManagement : MatterTrait, ThreadNetworkManagementTrait.Attributes, ThreadNetworkManagementCommands {
  override val factory: TraitFactory<ThreadNetworkManagement>
    get() = Companion

  fun supports(attribute: Attribute): Boolean

  fun supports(command: Command): Boolean

  /**
   * Tags match Attributes.getFieldValueById. Only activeNetworkInfo is nullable and struct-typed,
   * which matches the optional, nullable read the adapter does at tag 0x0.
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
    activeNetworkInfo("activeNetworkInfo", 0x0u, "NetworkInfo", Type.Struct, false, NoOpDescriptor, true),
    generatedCommandList("generatedCommandList", 0xfff8u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    acceptedCommandList("acceptedCommandList", 0xfff9u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    attributeList("attributeList", 0xfffbu, "UInt", Type.UInt, true, NoOpDescriptor, false),
    featureMap("featureMap", 0xfffcu, "Feature", Type.Bitmap, false, NoOpDescriptor, false),
    clusterRevision("clusterRevision", 0xfffdu, "UShort", Type.UShort, false, NoOpDescriptor, false);

    companion object {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor = ThreadNetworkManagementAttributeStructDescriptor()
    }
  }

  /**
   * Tags 0x0 to 0x3 equal the request ids of the four command objects in
   * ThreadNetworkManagementTrait. The response ids 0x4 and 0x5 have no entry here.
   */
  enum class Command(val commandName: String, val tag: UInt) {
    activateEpskcMode("ActivateEpskcMode", 0x0u),
    deactivateEpskcMode("DeactivateEpskcMode", 0x1u),
    joinNetwork("JoinNetwork", 0x2u),
    leaveNetwork("LeaveNetwork", 0x3u);
  }

  /**
   * Delegates the EpskcModeDeactivated interface to data, so descriptor and getFieldValueById
   * answer from the wrapped payload.
   */
  class EpskcModeDeactivatedEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: ThreadNetworkManagementTrait.EpskcModeDeactivated,
  ) : Event, ThreadNetworkManagementTrait.EpskcModeDeactivated by data {
    /**
     * Taken from the event adapter's ScopedEventId, which is event 0x0 under this trait's cluster
     * id.
     */
    override val eventId: String = ThreadNetworkManagementTrait.EpskcModeDeactivatedImpl.id.toString()

    /**
     * The constructor's timestamp is read as milliseconds since the epoch. For example, 1500
     * becomes an Instant 1.5 seconds after the epoch.
     */
    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    override fun toString(): String = "EpskcModeDeactivatedEvent($eventName, $timestamp, $data)"

    /**
     * The enum is empty because the event has no fields. As a result the descriptor's field map is
     * empty, and toStruct ignores its input and returns a fresh EpskcModeDeactivatedImpl.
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
            override val fields: Map<UInt, Field> = entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              ThreadNetworkManagementTrait.EpskcModeDeactivatedImpl()
          }
      }
    }

    /**
     * The event name passed here is the same string used as the key in the trait factory's event
     * map below.
     */
    companion object :
      EventFactory<EpskcModeDeactivatedEvent>(
        MatterEventFactory(ThreadNetworkManagementTrait.EpskcModeDeactivatedImpl.id, "EpskcModeDeactivated", ThreadNetworkManagementTrait.EpskcModeDeactivatedImpl.Adapter, ::EpskcModeDeactivatedEvent)
      )
  }

  /**
   * The enum map holds the command response status type, because no attribute of this trait is an
   * enum. The event map links "EpskcModeDeactivated" to the event class's companion factory.
   */
  companion object :
    TraitFactory<ThreadNetworkManagement>(
      MatterTraitFactory(
        ThreadNetworkManagementTrait.id,
        ThreadNetworkManagementTrait.Attributes.Adapter,
        Attribute.entries,
        mapOf("ActivateEpskcModeStatus" to ThreadNetworkManagementTrait.ActivateEpskcModeStatus.adapter),
        mapOf("Feature" to ThreadNetworkManagementTrait.Feature.adapter),
        ::ThreadNetworkManagementImpl,
        mapOf("EpskcModeDeactivated" to EpskcModeDeactivatedEvent),
        emptyMap(),
      )
    ) {
    /**
     * Searches the six entries in order and returns null for a tag that no attribute uses.
     */
    override fun getAttributeById(tagId: UInt): Field? = Attribute.entries.firstOrNull { it.tag == tagId }

    /**
     * Compares against fieldName exactly, so the match is case-sensitive.
     */
    override fun getAttributeByName(name: String): Field? = Attribute.entries.firstOrNull { it.fieldName == name }

    override fun toString(): String = "ThreadNetworkManagement"
  }
}
