/*
 * Implements OtaSoftwareUpdateRequestor on top of MatterTraitImpl. Attribute properties delegate
 * to the wrapped Attributes snapshot, while update and the command methods hand payloads to write,
 * sendCommand or createObjectCommand. update copies the snapshot into a MutableAttributes, applies
 * the caller's block, publishes a new instance as optimistic state, and only then writes.
 * announceOtaProvider and its batchable form share one private builder, so both encode an
 * identical Request from the same arguments.
 */
package com.google.home.matter.standard

import com.google.home.BatchableCommand
import com.google.home.Trait
import com.google.home.TraitFactory
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl
import com.google.home.matter.serialization.OptionalValue

/** OtaSoftwareUpdateRequestor over its client: each command builds its Request and sends it through the client. */
@OptIn(HomeExperimentalGenericApi::class)
class OtaSoftwareUpdateRequestorImpl(
  override val metadata: Trait.TraitMetadata,
  client: MatterTraitClient,
  internal val attributes: OtaSoftwareUpdateRequestorTrait.Attributes,
) : MatterTraitImpl(metadata, client), OtaSoftwareUpdateRequestor, OtaSoftwareUpdateRequestorTrait.Attributes by attributes {

  /**
   * The optimistic instance is built and passed to optimisticReturn before write runs, so the
   * callback sees the new values even if the write then throws. MutableAttributes.Adapter writes
   * only values assigned inside init, so an empty init block writes no attribute tags. The same
   * optimistic instance is returned.
   */
  override suspend fun update(
    optimisticReturn: (OtaSoftwareUpdateRequestor) -> Unit,
    init: OtaSoftwareUpdateRequestorTrait.MutableAttributes.() -> Unit,
  ): OtaSoftwareUpdateRequestor {
    val mutableAttributes = OtaSoftwareUpdateRequestorTrait.MutableAttributes(attributes)
    mutableAttributes.init()
    val optimisticState = OtaSoftwareUpdateRequestorImpl(metadata, client, mutableAttributes)
    optimisticReturn(optimisticState)
    write(OtaSoftwareUpdateRequestorTrait.MutableAttributes.Adapter, mutableAttributes, false)
    return optimisticState
  }

  /**
   * The setter records the name in set, which is how the builder tells whether the caller assigned
   * metadataForNode; the ByteArray(0) default is never sent by itself. For example, an empty
   * optionalArgs block gives OptionalValue.absent(), while { metadataForNode = ByteArray(0) }
   * gives a present, empty array.
   */
  private fun announceOtaProviderRequest(providerNodeId: Long, vendorId: UShort, announcementReason: OtaSoftwareUpdateRequestorTrait.AnnouncementReasonEnum, endpoint: UShort, optionalArgs: OtaSoftwareUpdateRequestorTrait.AnnounceOtaProviderCommand.OptionalArgs.() -> Unit): OtaSoftwareUpdateRequestorTrait.AnnounceOtaProviderCommand.Request {
    val set = mutableSetOf<String>()
    val values = object : OtaSoftwareUpdateRequestorTrait.AnnounceOtaProviderCommand.OptionalArgs {
      override var metadataForNode: ByteArray = ByteArray(0)
        set(value) {
          field = value
          set.add("metadataForNode")
        }
    }
    values.optionalArgs()
    return OtaSoftwareUpdateRequestorTrait.AnnounceOtaProviderCommand.Request(providerNodeId, vendorId, announcementReason, if ("metadataForNode" in set) OptionalValue.present(values.metadataForNode) else OptionalValue.absent(), endpoint)
  }

  override suspend fun announceOtaProvider(providerNodeId: Long, vendorId: UShort, announcementReason: OtaSoftwareUpdateRequestorTrait.AnnouncementReasonEnum, endpoint: UShort, optionalArgs: OtaSoftwareUpdateRequestorTrait.AnnounceOtaProviderCommand.OptionalArgs.() -> Unit): Unit =
    sendCommand(OtaSoftwareUpdateRequestorTrait.AnnounceOtaProviderCommand.requestId, announceOtaProviderRequest(providerNodeId, vendorId, announcementReason, endpoint, optionalArgs), OtaSoftwareUpdateRequestorTrait.AnnounceOtaProviderCommand.Request.Adapter, false)

  /**
   * Builds the same Request as announceOtaProvider, but wraps the command from createObjectCommand
   * instead of calling sendCommand.
   */
  override fun announceOtaProviderBatchable(providerNodeId: Long, vendorId: UShort, announcementReason: OtaSoftwareUpdateRequestorTrait.AnnouncementReasonEnum, endpoint: UShort, optionalArgs: OtaSoftwareUpdateRequestorTrait.AnnounceOtaProviderCommand.OptionalArgs.() -> Unit): BatchableCommand<Unit> =
    BatchableCommand(
      createObjectCommand(OtaSoftwareUpdateRequestorTrait.AnnounceOtaProviderCommand.requestId, announceOtaProviderRequest(providerNodeId, vendorId, announcementReason, endpoint, optionalArgs), OtaSoftwareUpdateRequestorTrait.AnnounceOtaProviderCommand.Request.Adapter, false)
    )

  /**
   * Both checks read the snapshot's lists, so they reflect what was decoded. After
   * Attributes.Adapter.read, an attribute that came back absent is missing from attributeList and
   * reports false here.
   */
  override fun supports(attribute: OtaSoftwareUpdateRequestor.Attribute): Boolean = attributes.attributeList.contains(attribute.tag)

  override fun supports(command: OtaSoftwareUpdateRequestor.Command): Boolean = attributes.acceptedCommandList.contains(command.tag)

  /**
   * The client is not compared, so instances over different clients with equal metadata and
   * attributes are equal; hashCode combines the same two values.
   */
  override fun equals(other: Any?): Boolean =
    other is OtaSoftwareUpdateRequestorImpl && metadata == other.metadata && attributes == other.attributes

  override fun hashCode(): Int = 31 * metadata.hashCode() + attributes.hashCode()

  override fun toString(): String = attributes.toString()
}
