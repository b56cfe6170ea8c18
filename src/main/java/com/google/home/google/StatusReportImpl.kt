/*
 * Implements the StatusReport trait for one device: reportCurrentStatus sends the trait's only
 * command through the Matter client and suspends for the decoded reply, while
 * reportCurrentStatusBatchable builds the same request for later batched sending, paired with the
 * response adapter. Attribute reads are delegated to the supplied attributes object. The supports
 * checks test a tag against acceptedCommandList and attributeList.
 */
package com.google.home.google

import com.google.home.BatchableCommand
import com.google.home.Trait
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl

internal class StatusReportImpl(
  override val metadata: Trait.TraitMetadata,
  client: MatterTraitClient,
  internal val attributes: StatusReportTrait.Attributes,
) : MatterTraitImpl(metadata, client), StatusReport, StatusReportTrait.Attributes by attributes {

  /**
   * The request is built with no arguments on every call, and the response adapter decodes the
   * client's reply into the Response type.
   */
  override suspend fun reportCurrentStatus():
    StatusReportTrait.ReportCurrentStatusCommand.Response =
    sendCommand(
      StatusReportTrait.ReportCurrentStatusCommand.requestId,
      StatusReportTrait.ReportCurrentStatusCommand.Request(),
      StatusReportTrait.ReportCurrentStatusCommand.Request.Adapter,
      StatusReportTrait.ReportCurrentStatusCommand.Response.Adapter,
      false,
    )

  override fun reportCurrentStatusBatchable():
    BatchableCommand<StatusReportTrait.ReportCurrentStatusCommand.Response> =
    BatchableCommand(
      createObjectCommand(
        StatusReportTrait.ReportCurrentStatusCommand.requestId,
        StatusReportTrait.ReportCurrentStatusCommand.Request(),
        StatusReportTrait.ReportCurrentStatusCommand.Request.Adapter,
        false,
      ),
      StatusReportTrait.ReportCurrentStatusCommand.Response.Adapter,
    )

  override fun supports(command: StatusReport.Command): Boolean {
    // The command's tag is read and looked up in acceptedCommandList.
    command.tag
    return command.tag in acceptedCommandList
  }

  override fun supports(attribute: StatusReport.Attribute): Boolean {
    return attribute.tag in attributeList
  }

  override fun toString(): String = attributes.toString()

  /**
   * Two instances with equal metadata and attributes are equal even when they hold different
   * clients.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is StatusReportImpl) {
      return false
    }
    if (metadata != other.metadata) {
      return false
    }
    if (attributes != other.attributes) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    var result = metadata.hashCode()
    // Uses the same two fields that equals compares, so equal instances always hash alike.
    result = 31 * result + attributes.hashCode()
    return result
  }
}
