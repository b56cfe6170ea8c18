/*
 * Implements CommissionerControl on top of MatterTraitImpl. Attribute reads go straight to the
 * attributes struct through delegation. Each command turns its arguments into a Request, which
 * sendCommand sends at once or createObjectCommand wraps for batching. Both variants use one
 * private request builder per command, so they encode the same payload. Support checks, equality
 * and printing all read the same attributes.
 */
package com.google.home.matter.standard

import com.google.home.BatchableCommand
import com.google.home.Trait
import com.google.home.TraitFactory
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl
import com.google.home.matter.serialization.OptionalValue

/** CommissionerControl over its client: each command builds its Request and sends it through the client. */
@OptIn(HomeExperimentalGenericApi::class)
class CommissionerControlImpl(
  override val metadata: Trait.TraitMetadata,
  client: MatterTraitClient,
  internal val attributes: CommissionerControlTrait.Attributes,
) : MatterTraitImpl(metadata, client), CommissionerControl, CommissionerControlTrait.Attributes by attributes {

  /**
   * Runs the caller's block against a throwaway OptionalArgs whose setter records each assigned
   * name in set, and the label is sent only if it was assigned. For example, label = "" yields a
   * present empty label, while a block that never touches label yields an absent one, even though
   * the getter returns "" in both cases.
   */
  private fun requestCommissioningApprovalRequest(requestId: ULong, vendorId: UShort, productId: UShort, optionalArgs: CommissionerControlTrait.RequestCommissioningApprovalCommand.OptionalArgs.() -> Unit): CommissionerControlTrait.RequestCommissioningApprovalCommand.Request {
    val set = mutableSetOf<String>()
    val values = object : CommissionerControlTrait.RequestCommissioningApprovalCommand.OptionalArgs {
      override var label: String = ""
        set(value) {
          field = value
          set.add("label")
        }
    }
    // Must run before the Request is built, since set is filled only while the block runs.
    values.optionalArgs()
    return CommissionerControlTrait.RequestCommissioningApprovalCommand.Request(requestId, vendorId, productId, if ("label" in set) OptionalValue.present(values.label) else OptionalValue.absent())
  }

  /**
   * Returns Unit, so no response adapter is passed, unlike commissionNode.
   */
  override suspend fun requestCommissioningApproval(requestId: ULong, vendorId: UShort, productId: UShort, optionalArgs: CommissionerControlTrait.RequestCommissioningApprovalCommand.OptionalArgs.() -> Unit): Unit =
    sendCommand(CommissionerControlTrait.RequestCommissioningApprovalCommand.requestId, requestCommissioningApprovalRequest(requestId, vendorId, productId, optionalArgs), CommissionerControlTrait.RequestCommissioningApprovalCommand.Request.Adapter, false)

  /**
   * The request is built here, while the batchable is being created, so the optionalArgs block
   * runs at this point.
   */
  override fun requestCommissioningApprovalBatchable(requestId: ULong, vendorId: UShort, productId: UShort, optionalArgs: CommissionerControlTrait.RequestCommissioningApprovalCommand.OptionalArgs.() -> Unit): BatchableCommand<Unit> =
    BatchableCommand(
      createObjectCommand(CommissionerControlTrait.RequestCommissioningApprovalCommand.requestId, requestCommissioningApprovalRequest(requestId, vendorId, productId, optionalArgs), CommissionerControlTrait.RequestCommissioningApprovalCommand.Request.Adapter, false)
    )

  private fun commissionNodeRequest(requestId: ULong, responseTimeoutSeconds: UShort): CommissionerControlTrait.CommissionNodeCommand.Request {
    return CommissionerControlTrait.CommissionNodeCommand.Request(requestId, responseTimeoutSeconds)
  }

  /**
   * Passes two adapters: the request adapter encodes the call and the response adapter decodes the
   * CommissionNodeCommand.Response.
   */
  override suspend fun commissionNode(requestId: ULong, responseTimeoutSeconds: UShort): CommissionerControlTrait.CommissionNodeCommand.Response =
    sendCommand(CommissionerControlTrait.CommissionNodeCommand.requestId, commissionNodeRequest(requestId, responseTimeoutSeconds), CommissionerControlTrait.CommissionNodeCommand.Request.Adapter, CommissionerControlTrait.CommissionNodeCommand.Response.Adapter, false)

  /**
   * Here the response adapter goes to BatchableCommand instead of to createObjectCommand.
   */
  override fun commissionNodeBatchable(requestId: ULong, responseTimeoutSeconds: UShort): BatchableCommand<CommissionerControlTrait.CommissionNodeCommand.Response> =
    BatchableCommand(
      createObjectCommand(CommissionerControlTrait.CommissionNodeCommand.requestId, commissionNodeRequest(requestId, responseTimeoutSeconds), CommissionerControlTrait.CommissionNodeCommand.Request.Adapter, false), CommissionerControlTrait.CommissionNodeCommand.Response.Adapter
    )

  /**
   * Looks up the entry's tag in the reported attributeList. When attributes came from
   * CommissionerControlTrait.Attributes.Adapter.read, that list always holds all five tags, so
   * this returns true for every Attribute.
   */
  override fun supports(attribute: CommissionerControl.Attribute): Boolean = attributes.attributeList.contains(attribute.tag)

  /**
   * Looks up the command's tag in acceptedCommandList, so commissionNode counts as supported only
   * if the device lists tag 0x1.
   */
  override fun supports(command: CommissionerControl.Command): Boolean = attributes.acceptedCommandList.contains(command.tag)

  /**
   * The client is left out, so two instances over different clients are equal if their metadata
   * and attributes match.
   */
  override fun equals(other: Any?): Boolean =
    other is CommissionerControlImpl && metadata == other.metadata && attributes == other.attributes

  override fun hashCode(): Int = 31 * metadata.hashCode() + attributes.hashCode()

  /**
   * Prints only the attributes; with an AttributesImpl the text starts with
   * "CommissionerControl(".
   */
  override fun toString(): String = attributes.toString()
}
