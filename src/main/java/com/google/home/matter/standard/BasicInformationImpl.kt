/*
 * Implements BasicInformation over a MatterTraitClient: attribute getters delegate to a fixed
 * Attributes snapshot, while attribute writes and the ping command go out through the client via
 * the MatterTraitImpl helpers. A changed state means a new instance, and update builds one for the
 * optimistic state instead of altering this one.
 */
package com.google.home.matter.standard

import com.google.home.BatchableCommand
import com.google.home.Trait
import com.google.home.TraitFactory
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl
import com.google.home.matter.serialization.OptionalValue

/** BasicInformation over its client: each command builds its Request and sends it through the client. */
@OptIn(HomeExperimentalGenericApi::class)
class BasicInformationImpl(
  override val metadata: Trait.TraitMetadata,
  client: MatterTraitClient,
  internal val attributes: BasicInformationTrait.Attributes,
) : MatterTraitImpl(metadata, client), BasicInformation, BasicInformationTrait.Attributes by attributes {

  /**
   * Copies the current attributes into MutableAttributes, runs init on the copy and wraps it in a
   * new instance sharing metadata and client. optimisticReturn runs before write is awaited, and
   * MutableAttributes.Adapter then sends only the fields init set. The returned instance is that
   * optimistic state, not one read back from the device.
   */
  override suspend fun update(
    optimisticReturn: (BasicInformation) -> Unit,
    init: BasicInformationTrait.MutableAttributes.() -> Unit,
  ): BasicInformation {
    val mutableAttributes = BasicInformationTrait.MutableAttributes(attributes)
    mutableAttributes.init()
    val optimisticState = BasicInformationImpl(metadata, client, mutableAttributes)
    optimisticReturn(optimisticState)
    write(BasicInformationTrait.MutableAttributes.Adapter, mutableAttributes, false)
    return optimisticState
  }

  /**
   * Each call builds a fresh empty Request, used by both the direct and the batchable path.
   */
  private fun mfgSpecificPingRequest(): BasicInformationTrait.MfgSpecificPingCommand.Request {
    return BasicInformationTrait.MfgSpecificPingCommand.Request()
  }

  override suspend fun mfgSpecificPing(): Unit =
    sendCommand(BasicInformationTrait.MfgSpecificPingCommand.requestId, mfgSpecificPingRequest(), BasicInformationTrait.MfgSpecificPingCommand.Request.Adapter, false)

  override fun mfgSpecificPingBatchable(): BatchableCommand<Unit> =
    BatchableCommand(
      createObjectCommand(BasicInformationTrait.MfgSpecificPingCommand.requestId, mfgSpecificPingRequest(), BasicInformationTrait.MfgSpecificPingCommand.Request.Adapter, false)
    )

  /**
   * Reads the snapshot's attributeList: an instance built from AttributesImpl defaults lists all
   * 29 tags, so it reports every attribute as supported.
   */
  override fun supports(attribute: BasicInformation.Attribute): Boolean = attributes.attributeList.contains(attribute.tag)

  override fun supports(command: BasicInformation.Command): Boolean = attributes.acceptedCommandList.contains(command.tag)

  /**
   * Equal when metadata and attribute snapshot match; the client is not compared, and hashCode
   * combines the same two values as 31 × metadata hash + attributes hash.
   */
  override fun equals(other: Any?): Boolean =
    other is BasicInformationImpl && metadata == other.metadata && attributes == other.attributes

  override fun hashCode(): Int = 31 * metadata.hashCode() + attributes.hashCode()

  override fun toString(): String = attributes.toString()
}
