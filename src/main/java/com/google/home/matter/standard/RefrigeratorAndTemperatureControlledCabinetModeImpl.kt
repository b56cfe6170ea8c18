/*
 * Presents one device's cabinet-mode cluster state and sends its ChangeToMode command. Every
 * attribute getter, the descriptor and field lookup by id forward to the attributes object passed
 * in. Support checks consult that object's attributeList and acceptedCommandList. Command calls go
 * through the sendCommand and createObjectCommand helpers inherited from MatterTraitImpl, paired
 * with the request and response adapters.
 */
package com.google.home.matter.standard

import com.google.home.BatchableCommand
import com.google.home.StructDescriptor
import com.google.home.Trait
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl
import kotlin.UByte
import kotlin.UInt
import kotlin.UShort

class RefrigeratorAndTemperatureControlledCabinetModeImpl(
  override val metadata: Trait.TraitMetadata,
  client: MatterTraitClient,
  internal val attributes:
    RefrigeratorAndTemperatureControlledCabinetModeTrait.Attributes,
) : MatterTraitImpl(metadata, client),
  RefrigeratorAndTemperatureControlledCabinetMode,
  RefrigeratorAndTemperatureControlledCabinetModeTrait.Attributes
{
  override val supportedModes: List<RefrigeratorAndTemperatureControlledCabinetModeTrait.ModeOptionStruct>?
    get() = attributes.supportedModes
  override val currentMode: UByte? get() = attributes.currentMode
  override val generatedCommandList: List<UInt> get() = attributes.generatedCommandList
  override val acceptedCommandList: List<UInt> get() = attributes.acceptedCommandList
  override val attributeList: List<UInt> get() = attributes.attributeList
  override val featureMap: RefrigeratorAndTemperatureControlledCabinetModeTrait.Feature
    get() = attributes.featureMap
  override val clusterRevision: UShort get() = attributes.clusterRevision

  @HomeExperimentalGenericApi
  override val descriptor: StructDescriptor get() = attributes.descriptor

  // True only when the attribute's tag appears in the device-reported attributeList, so an empty
  // list makes every attribute unsupported.
  override fun supports(attribute: RefrigeratorAndTemperatureControlledCabinetMode.Attribute) =
    attributeList.contains(attribute.tag)

  @HomeExperimentalGenericApi
  override fun getFieldValueById(tagId: UInt) = attributes.getFieldValueById(tagId)

  // Equality ignores the client: two instances with equal metadata and attributes compare equal
  // even if they hold different clients.
  override fun equals(other: Any?): Boolean = when {
    this === other -> true
    other !is
      RefrigeratorAndTemperatureControlledCabinetModeImpl -> false
    metadata != other.metadata -> false
    attributes != other.attributes -> false
    else -> true
  }

  // Mixes the same two values that equals compares, so equal objects hash alike; for example,
  // hashes 2 and 5 give 31 * 2 + 5 = 67.
  override fun hashCode(): Int = 31 * metadata.hashCode() + attributes.hashCode()

  override fun toString(): String = "$attributes"

  // Looks in acceptedCommandList, which lists the commands the device receives, not in
  // generatedCommandList.
  override fun supports(command: RefrigeratorAndTemperatureControlledCabinetMode.Command) =
    acceptedCommandList.contains(command.tag)

  // Encodes newMode with Request.Adapter and returns the reply as decoded by Response.Adapter.
  override suspend fun changeToMode(
    newMode: UByte,
  ): RefrigeratorAndTemperatureControlledCabinetModeTrait.ChangeToModeCommand.Response {
    return sendCommand(
      RefrigeratorAndTemperatureControlledCabinetModeTrait.ChangeToModeCommand.requestId,
      RefrigeratorAndTemperatureControlledCabinetModeTrait.ChangeToModeCommand.Request(newMode),
      RefrigeratorAndTemperatureControlledCabinetModeTrait.ChangeToModeCommand.Request.Adapter,
      RefrigeratorAndTemperatureControlledCabinetModeTrait.ChangeToModeCommand.Response.Adapter,
      false
    )
  }

  // Uses the same request id, request and adapters as changeToMode, but wraps the object from
  // createObjectCommand together with Response.Adapter in a BatchableCommand instead of calling
  // sendCommand.
  override fun changeToModeBatchable(
    newMode: UByte,
  ): BatchableCommand<RefrigeratorAndTemperatureControlledCabinetModeTrait.ChangeToModeCommand.Response> {
    return BatchableCommand(
      createObjectCommand(
        RefrigeratorAndTemperatureControlledCabinetModeTrait.ChangeToModeCommand.requestId,
        RefrigeratorAndTemperatureControlledCabinetModeTrait.ChangeToModeCommand.Request(newMode),
        RefrigeratorAndTemperatureControlledCabinetModeTrait.ChangeToModeCommand.Request.Adapter,
        false
      ),
      RefrigeratorAndTemperatureControlledCabinetModeTrait.ChangeToModeCommand.Response.Adapter,
    )
  }

}
