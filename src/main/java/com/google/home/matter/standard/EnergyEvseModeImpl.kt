/*
 * Pairs a held EnergyEvseMode attributes object with a client so callers can read mode attributes
 * and issue ChangeToMode. Every attribute getter forwards to that attributes object. The command
 * goes either directly through sendCommand or into a BatchableCommand that bundles a built object
 * command with the response adapter. Support checks look tags up in the attribute and accepted
 * command lists.
 */
package com.google.home.matter.standard

import com.google.home.BatchableCommand
import com.google.home.StructDescriptor
import com.google.home.Trait
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl

internal class EnergyEvseModeImpl(
  override val metadata: Trait.TraitMetadata,
  client: MatterTraitClient,
  internal val attributes: EnergyEvseModeTrait.Attributes,
) : MatterTraitImpl(metadata = metadata, client = client), EnergyEvseMode, EnergyEvseModeTrait.Attributes {

  /**
   * Suspends on sendCommand with the request id, a request built from newMode and both adapters,
   * and returns whatever response sendCommand yields.
   */
  override suspend fun changeToMode(newMode: UByte): EnergyEvseModeTrait.ChangeToModeCommand.Response =
    sendCommand(
      EnergyEvseModeTrait.ChangeToModeCommand.requestId,
      EnergyEvseModeTrait.ChangeToModeCommand.Request(newMode),
      EnergyEvseModeTrait.ChangeToModeCommand.Request.Adapter,
      EnergyEvseModeTrait.ChangeToModeCommand.Response.Adapter,
      false,
    )

  /**
   * Not a suspend function: it builds the same request as changeToMode via createObjectCommand and
   * only wraps it with the response adapter for the caller to run.
   */
  override fun changeToModeBatchable(newMode: UByte): BatchableCommand<EnergyEvseModeTrait.ChangeToModeCommand.Response> =
    BatchableCommand(
      objectCommand = createObjectCommand(
        requestId = EnergyEvseModeTrait.ChangeToModeCommand.requestId,
        request = EnergyEvseModeTrait.ChangeToModeCommand.Request(newMode),
        requestAdapter = EnergyEvseModeTrait.ChangeToModeCommand.Request.Adapter,
        false,
      ),
      responseAdapter = EnergyEvseModeTrait.ChangeToModeCommand.Response.Adapter
    )

  /**
   * Equality looks only at metadata and attributes, so two instances holding different clients
   * still compare equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is EnergyEvseModeImpl) return false
    if (this.metadata != other.metadata) return false
    if (this.attributes != other.attributes) return false
    return true
  }

  /**
   * Mixes the same two fields as equals; for example, a metadata hash of 2 and an attributes hash
   * of 5 give 31 * 2 + 5 = 67.
   */
  override fun hashCode(): Int {
    var result = metadata.hashCode()
    result = 31 * result + attributes.hashCode()
    return result
  }

  override val acceptedCommandList: List<UInt>
    get() = attributes.acceptedCommandList

  override val attributeList: List<UInt>
    get() = attributes.attributeList

  override val clusterRevision: UShort
    get() = attributes.clusterRevision

  override val currentMode: UByte?
    get() = attributes.currentMode

  @HomeExperimentalGenericApi
  override val descriptor: StructDescriptor
    get() = attributes.descriptor

  override val featureMap: EnergyEvseModeTrait.Feature
    get() = attributes.featureMap

  @HomeExperimentalGenericApi
  override fun getFieldValueById(tagId: UInt): Any? = attributes.getFieldValueById(tagId)

  override val generatedCommandList: List<UInt>
    get() = attributes.generatedCommandList

  override val supportedModes: List<EnergyEvseModeTrait.ModeOptionStruct>?
    get() = attributes.supportedModes

  /**
   * True only when the attribute's tag is in attributeList, so an empty list reports every
   * attribute as unsupported.
   */
  override fun supports(attribute: EnergyEvseMode.Attribute): Boolean =
    attributes.attributeList.contains(attribute.tag)

  override fun supports(command: EnergyEvseMode.Command): Boolean {
    val acceptedCommandList = attributes.acceptedCommandList
    // Looks up the command's tag in the accepted command list.
    return acceptedCommandList.contains(command.tag)
  }

  /**
   * Prints only the attributes, so metadata never appears in the text.
   */
  override fun toString(): String = attributes.toString()
}
