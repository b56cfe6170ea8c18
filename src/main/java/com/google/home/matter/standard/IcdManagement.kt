/*
 * Describes the IcdManagement Matter cluster as a trait type, shaped like HepaFilterMonitoring. It
 * has an interface over the attributes and commands, enums that map names to cluster tags, and a
 * companion factory that binds the cluster id, the payload adapters and IcdManagementImpl. Unlike
 * HepaFilterMonitoring, it does not extend Updatable, so no update() is offered through this
 * interface.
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
import com.google.home.matter.MatterTrait
import com.google.home.matter.MatterTraitFactory
import com.google.home.matter.serialization.OptionalValue
import com.google.home.toDescriptorMap
import java.time.Instant

/** The Matter cluster IcdManagement as a trait: its attributes, commands and events. */
@OptIn(HomeExperimentalGenericApi::class)
interface IcdManagement : MatterTrait, IcdManagementTrait.Attributes, IcdManagementCommands {
  /**
   * Each instance reports the companion object as its factory.
   */
  override val factory: TraitFactory<IcdManagement>
    get() = Companion

  fun supports(attribute: Attribute): Boolean

  fun supports(command: Command): Boolean

  /**
   * Tags 0x0–0x9 are the cluster's own attributes, all marked nullable, and registeredClients is
   * the only list among them. Tags from 0xfff8 up are the global attributes, marked not nullable.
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
    idleModeDuration("idleModeDuration", 0x0u, "UInt", Type.UInt, false, NoOpDescriptor, true),
    activeModeDuration("activeModeDuration", 0x1u, "UInt", Type.UInt, false, NoOpDescriptor, true),
    activeModeThreshold("activeModeThreshold", 0x2u, "UShort", Type.UShort, false, NoOpDescriptor, true),
    registeredClients("registeredClients", 0x3u, "RegisteredClient", Type.Struct, true, NoOpDescriptor, true),
    icdCounter("icdCounter", 0x4u, "UInt", Type.UInt, false, NoOpDescriptor, true),
    clientsSupportedPerFabric("clientsSupportedPerFabric", 0x5u, "UShort", Type.UShort, false, NoOpDescriptor, true),
    userActiveModeTriggerHint("userActiveModeTriggerHint", 0x6u, "UserActiveModeTriggerBitmap", Type.Bitmap, false, NoOpDescriptor, true),
    userActiveModeTriggerInstruction("userActiveModeTriggerInstruction", 0x7u, "String", Type.String, false, NoOpDescriptor, true),
    operatingMode("operatingMode", 0x8u, "OperatingModeEnum", Type.Enum, false, NoOpDescriptor, true),
    maximumCheckInBackOff("maximumCheckInBackOff", 0x9u, "UInt", Type.UInt, false, NoOpDescriptor, true),
    generatedCommandList("generatedCommandList", 0xfff8u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    acceptedCommandList("acceptedCommandList", 0xfff9u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    attributeList("attributeList", 0xfffbu, "UInt", Type.UInt, true, NoOpDescriptor, false),
    featureMap("featureMap", 0xfffcu, "Feature", Type.Bitmap, false, NoOpDescriptor, false),
    clusterRevision("clusterRevision", 0xfffdu, "UShort", Type.UShort, false, NoOpDescriptor, false);

    companion object {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor = IcdManagementStructDescriptor()
    }
  }

  /**
   * The tags skip 0x1. They are matched as they are against acceptedCommandList, so each entry
   * must keep its tag.
   */
  enum class Command(val commandName: String, val tag: UInt) {
    registerClient("RegisterClient", 0x0u),
    unregisterClient("UnregisterClient", 0x2u),
    stayActiveRequest("StayActiveRequest", 0x3u);
  }

  /**
   * Enum and bitmap adapters are keyed by type name. "OperatingModeEnum" and
   * "UserActiveModeTriggerBitmap" are the typeName strings of operatingMode and
   * userActiveModeTriggerHint, and "Feature" is that of featureMap.
   */
  companion object :
    TraitFactory<IcdManagement>(
      MatterTraitFactory(
        IcdManagementTrait.id,
        IcdManagementTrait.Attributes.Adapter,
        Attribute.entries,
        mapOf("ClientTypeEnum" to IcdManagementTrait.ClientTypeEnum.adapter, "OperatingModeEnum" to IcdManagementTrait.OperatingModeEnum.adapter),
        mapOf("UserActiveModeTriggerBitmap" to IcdManagementTrait.UserActiveModeTriggerBitmap.adapter, "Feature" to IcdManagementTrait.Feature.adapter),
        ::IcdManagementImpl,
        mapOf(),
        emptyMap(),
      )
    ) {
    /**
     * Linear search: 0x9u gives maximumCheckInBackOff, and 0xfffau, which has no entry, gives
     * null.
     */
    override fun getAttributeById(tagId: UInt): Field? = Attribute.entries.firstOrNull { it.tag == tagId }

    /**
     * Exact match on fieldName, so "icdCounter" finds its attribute.
     */
    override fun getAttributeByName(name: String): Field? = Attribute.entries.firstOrNull { it.fieldName == name }

    override fun toString(): String = "IcdManagement"
  }
}
