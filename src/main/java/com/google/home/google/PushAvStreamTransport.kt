/*
 * Declares the PushAvStreamTransport trait: three commands, each as a suspending call and as a
 * BatchableCommand builder, the Attribute and Command enums that pair names with tags, and a
 * companion that supplies MatterTraitFactory with the id, the attributes adapter, the attribute
 * entries, the TransportStatusEnum and Feature adapters and the PushAvStreamTransportImpl
 * constructor. The companion is also the factory every instance returns, and it resolves
 * attributes by tag or by name.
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
import com.google.home.matter.MatterTrait
import com.google.home.matter.MatterTraitFactory
import com.google.home.matter.serialization.OptionalValue
import com.google.home.toDescriptorMap
import java.time.Instant

/** The Google trait PushAvStreamTransport: its attributes, commands and events. */
@OptIn(HomeExperimentalGenericApi::class)
interface PushAvStreamTransport : MatterTrait, PushAvStreamTransportTrait.Attributes {
  /**
   * The optionalArgs block runs on a FindTransportCommand.OptionalArgs receiver whose only field
   * is connectionId; the default empty block sets nothing, and the call returns a
   * FindTransportCommand.Response.
   */
  suspend fun findTransport(optionalArgs: PushAvStreamTransportTrait.FindTransportCommand.OptionalArgs.() -> Unit = {}): PushAvStreamTransportTrait.FindTransportCommand.Response

  /**
   * Takes the same arguments as findTransport but returns a BatchableCommand for the response
   * instead of suspending.
   */
  fun findTransportBatchable(optionalArgs: PushAvStreamTransportTrait.FindTransportCommand.OptionalArgs.() -> Unit = {}): BatchableCommand<PushAvStreamTransportTrait.FindTransportCommand.Response>

  /**
   * connectionId and transportOptions are both required fields of
   * ModifyPushTransportCommand.Request, under tags 0x0 and 0x1.
   */
  suspend fun modifyPushTransport(connectionId: UShort, transportOptions: PushAvStreamTransportTrait.TransportOptionsStruct): Unit

  fun modifyPushTransportBatchable(connectionId: UShort, transportOptions: PushAvStreamTransportTrait.TransportOptionsStruct): BatchableCommand<Unit>

  /**
   * transportStatus is required, while connectionId is optional and is set through the block.
   */
  suspend fun setTransportStatus(transportStatus: PushAvStreamTransportTrait.TransportStatusEnum, optionalArgs: PushAvStreamTransportTrait.SetTransportStatusCommand.OptionalArgs.() -> Unit = {}): Unit

  fun setTransportStatusBatchable(transportStatus: PushAvStreamTransportTrait.TransportStatusEnum, optionalArgs: PushAvStreamTransportTrait.SetTransportStatusCommand.OptionalArgs.() -> Unit = {}): BatchableCommand<Unit>

  override val factory: TraitFactory<PushAvStreamTransport>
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
     * currentConnections is the only nullable attribute and holds
     * PushAvStreamTransportConnectionStruct values as a list.
     */
    currentConnections("currentConnections", 0x0u, "PushAvStreamTransportConnectionStruct", Type.Struct, true, NoOpDescriptor, true),
    generatedCommandList("generatedCommandList", 0xfff8u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    acceptedCommandList("acceptedCommandList", 0xfff9u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    attributeList("attributeList", 0xfffbu, "UInt", Type.UInt, true, NoOpDescriptor, false),
    featureMap("featureMap", 0xfffcu, "Feature", Type.Bitmap, false, NoOpDescriptor, false),
    clusterRevision("clusterRevision", 0xfffdu, "UShort", Type.UShort, false, NoOpDescriptor, false);

    companion object {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor = PushAvStreamTransportAttributeStructDescriptor()
    }
  }

  /**
   * Each tag equals the command number in the matching requestId of PushAvStreamTransportTrait:
   * 0x0, 0x1 and 0x2.
   */
  enum class Command(val commandName: String, val tag: UInt) {
    findTransport("FindTransport", 0x0u),
    modifyPushTransport("ModifyPushTransport", 0x1u),
    setTransportStatus("SetTransportStatus", 0x2u);
  }

  /**
   * The adapter keys TransportStatusEnum and Feature are the same strings as the typeName of that
   * enum and of featureMap; the last two maps are empty.
   */
  companion object :
    TraitFactory<PushAvStreamTransport>(
      MatterTraitFactory(
        PushAvStreamTransportTrait.id,
        PushAvStreamTransportTrait.Attributes.Adapter,
        Attribute.entries,
        mapOf("TransportStatusEnum" to PushAvStreamTransportTrait.TransportStatusEnum.adapter),
        mapOf("Feature" to PushAvStreamTransportTrait.Feature.adapter),
        ::PushAvStreamTransportImpl,
        mapOf(),
        emptyMap(),
      )
    ) {
    /**
     * Linear scan returning the first match or null; 0x0u gives currentConnections.
     */
    override fun getAttributeById(tagId: UInt): Field? = Attribute.entries.firstOrNull { it.tag == tagId }

    override fun getAttributeByName(name: String): Field? = Attribute.entries.firstOrNull { it.fieldName == name }

    override fun toString(): String = "PushAvStreamTransport"
  }
}
