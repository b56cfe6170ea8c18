/*
 * Implements OperationalCredentials by pairing a snapshot of attribute values with a
 * MatterTraitClient that sends commands. Attribute reads are delegated to the attributes object
 * passed in, and supports, equals, hashCode and toString also work only from that snapshot, so an
 * instance reflects whatever state it was built with. For each command a private builder turns the
 * arguments into the command's Request. Two public methods share that builder: the suspend one
 * passes the Request and both adapters to sendCommand and returns the decoded Response. The
 * Batchable one gives the Request and its adapter to createObjectCommand and pairs the result with
 * the Response adapter for later dispatch.
 */
package com.google.home.matter.standard

import com.google.home.BatchableCommand
import com.google.home.Trait
import com.google.home.TraitFactory
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl
import com.google.home.matter.serialization.OptionalValue

/** OperationalCredentials over its client: each command builds its Request and sends it through the client. */
@OptIn(HomeExperimentalGenericApi::class)
class OperationalCredentialsImpl(
  override val metadata: Trait.TraitMetadata,
  client: MatterTraitClient,
  internal val attributes: OperationalCredentialsTrait.Attributes,
) : MatterTraitImpl(metadata, client), OperationalCredentials, OperationalCredentialsTrait.Attributes by attributes {

  /**
   * Each command has a private builder like this one, so the suspend and Batchable paths always
   * build identical Requests from the same arguments. A change to how arguments map onto the
   * Request only needs to be made here.
   */
  private fun attestationRequestRequest(attestationNonce: ByteArray): OperationalCredentialsTrait.AttestationRequestCommand.Request {
    return OperationalCredentialsTrait.AttestationRequestCommand.Request(attestationNonce)
  }

  /**
   * The trailing false is the same flag given to every sendCommand and createObjectCommand call in
   * this class. The requestId, the Request adapter and the Response adapter all come from the same
   * command object, and mixing them across commands would frame the payload under the wrong id.
   */
  override suspend fun attestationRequest(attestationNonce: ByteArray): OperationalCredentialsTrait.AttestationRequestCommand.Response =
    sendCommand(OperationalCredentialsTrait.AttestationRequestCommand.requestId, attestationRequestRequest(attestationNonce), OperationalCredentialsTrait.AttestationRequestCommand.Request.Adapter, OperationalCredentialsTrait.AttestationRequestCommand.Response.Adapter, false)

  /**
   * No network call happens here. createObjectCommand gets the built Request and its adapter now,
   * and the Response adapter travels inside the BatchableCommand so the reply can be decoded when
   * the batch runs.
   */
  override fun attestationRequestBatchable(attestationNonce: ByteArray): BatchableCommand<OperationalCredentialsTrait.AttestationRequestCommand.Response> =
    BatchableCommand(
      createObjectCommand(OperationalCredentialsTrait.AttestationRequestCommand.requestId, attestationRequestRequest(attestationNonce), OperationalCredentialsTrait.AttestationRequestCommand.Request.Adapter, false), OperationalCredentialsTrait.AttestationRequestCommand.Response.Adapter
    )

  private fun csrRequestRequest(csrNonce: ByteArray, optionalArgs: OperationalCredentialsTrait.CsrRequestCommand.OptionalArgs.() -> Unit): OperationalCredentialsTrait.CsrRequestCommand.Request {
    // apply runs the caller's lambda on a new CsrRequestOptionalArgs holder, so values set there
    // live only for this one request. The holder then yields isForUpdateNoc as an OptionalValue,
    // which Request.write omits when absent.
    val values = CsrRequestOptionalArgs().apply(optionalArgs)
    return OperationalCredentialsTrait.CsrRequestCommand.Request(csrNonce, values.isForUpdateNocAsOptional())
  }

  override suspend fun csrRequest(csrNonce: ByteArray, optionalArgs: OperationalCredentialsTrait.CsrRequestCommand.OptionalArgs.() -> Unit): OperationalCredentialsTrait.CsrRequestCommand.Response =
    sendCommand(OperationalCredentialsTrait.CsrRequestCommand.requestId, csrRequestRequest(csrNonce, optionalArgs), OperationalCredentialsTrait.CsrRequestCommand.Request.Adapter, OperationalCredentialsTrait.CsrRequestCommand.Response.Adapter, false)

  override fun csrRequestBatchable(csrNonce: ByteArray, optionalArgs: OperationalCredentialsTrait.CsrRequestCommand.OptionalArgs.() -> Unit): BatchableCommand<OperationalCredentialsTrait.CsrRequestCommand.Response> =
    BatchableCommand(
      createObjectCommand(OperationalCredentialsTrait.CsrRequestCommand.requestId, csrRequestRequest(csrNonce, optionalArgs), OperationalCredentialsTrait.CsrRequestCommand.Request.Adapter, false), OperationalCredentialsTrait.CsrRequestCommand.Response.Adapter
    )

  private fun addNocRequest(nocValue: ByteArray, ipkValue: ByteArray, caseAdminSubject: ULong, adminVendorId: UShort, optionalArgs: OperationalCredentialsTrait.AddNocCommand.OptionalArgs.() -> Unit): OperationalCredentialsTrait.AddNocCommand.Request {
    // Same holder pattern as csrRequest. The single optional value, icacValue, goes second in the
    // Request, between nocValue and ipkValue, to match the constructor order and the tag order 0x0
    // to 0x4.
    val values = AddNocOptionalArgs().apply(optionalArgs)
    return OperationalCredentialsTrait.AddNocCommand.Request(nocValue, values.icacValueAsOptional(), ipkValue, caseAdminSubject, adminVendorId)
  }

  override suspend fun addNoc(nocValue: ByteArray, ipkValue: ByteArray, caseAdminSubject: ULong, adminVendorId: UShort, optionalArgs: OperationalCredentialsTrait.AddNocCommand.OptionalArgs.() -> Unit): OperationalCredentialsTrait.AddNocCommand.Response =
    sendCommand(OperationalCredentialsTrait.AddNocCommand.requestId, addNocRequest(nocValue, ipkValue, caseAdminSubject, adminVendorId, optionalArgs), OperationalCredentialsTrait.AddNocCommand.Request.Adapter, OperationalCredentialsTrait.AddNocCommand.Response.Adapter, false)

  override fun addNocBatchable(nocValue: ByteArray, ipkValue: ByteArray, caseAdminSubject: ULong, adminVendorId: UShort, optionalArgs: OperationalCredentialsTrait.AddNocCommand.OptionalArgs.() -> Unit): BatchableCommand<OperationalCredentialsTrait.AddNocCommand.Response> =
    BatchableCommand(
      createObjectCommand(OperationalCredentialsTrait.AddNocCommand.requestId, addNocRequest(nocValue, ipkValue, caseAdminSubject, adminVendorId, optionalArgs), OperationalCredentialsTrait.AddNocCommand.Request.Adapter, false), OperationalCredentialsTrait.AddNocCommand.Response.Adapter
    )

  private fun updateNocRequest(nocValue: ByteArray, optionalArgs: OperationalCredentialsTrait.UpdateNocCommand.OptionalArgs.() -> Unit): OperationalCredentialsTrait.UpdateNocCommand.Request {
    // Same icacValue pattern as addNoc, but through a separate UpdateNocOptionalArgs holder, so
    // settings made for one command never leak into the other.
    val values = UpdateNocOptionalArgs().apply(optionalArgs)
    return OperationalCredentialsTrait.UpdateNocCommand.Request(nocValue, values.icacValueAsOptional())
  }

  override suspend fun updateNoc(nocValue: ByteArray, optionalArgs: OperationalCredentialsTrait.UpdateNocCommand.OptionalArgs.() -> Unit): OperationalCredentialsTrait.UpdateNocCommand.Response =
    sendCommand(OperationalCredentialsTrait.UpdateNocCommand.requestId, updateNocRequest(nocValue, optionalArgs), OperationalCredentialsTrait.UpdateNocCommand.Request.Adapter, OperationalCredentialsTrait.UpdateNocCommand.Response.Adapter, false)

  override fun updateNocBatchable(nocValue: ByteArray, optionalArgs: OperationalCredentialsTrait.UpdateNocCommand.OptionalArgs.() -> Unit): BatchableCommand<OperationalCredentialsTrait.UpdateNocCommand.Response> =
    BatchableCommand(
      createObjectCommand(OperationalCredentialsTrait.UpdateNocCommand.requestId, updateNocRequest(nocValue, optionalArgs), OperationalCredentialsTrait.UpdateNocCommand.Request.Adapter, false), OperationalCredentialsTrait.UpdateNocCommand.Response.Adapter
    )

  private fun updateFabricLabelRequest(label: String): OperationalCredentialsTrait.UpdateFabricLabelCommand.Request {
    return OperationalCredentialsTrait.UpdateFabricLabelCommand.Request(label)
  }

  override suspend fun updateFabricLabel(label: String): OperationalCredentialsTrait.UpdateFabricLabelCommand.Response =
    sendCommand(OperationalCredentialsTrait.UpdateFabricLabelCommand.requestId, updateFabricLabelRequest(label), OperationalCredentialsTrait.UpdateFabricLabelCommand.Request.Adapter, OperationalCredentialsTrait.UpdateFabricLabelCommand.Response.Adapter, false)

  override fun updateFabricLabelBatchable(label: String): BatchableCommand<OperationalCredentialsTrait.UpdateFabricLabelCommand.Response> =
    BatchableCommand(
      createObjectCommand(OperationalCredentialsTrait.UpdateFabricLabelCommand.requestId, updateFabricLabelRequest(label), OperationalCredentialsTrait.UpdateFabricLabelCommand.Request.Adapter, false), OperationalCredentialsTrait.UpdateFabricLabelCommand.Response.Adapter
    )

  private fun removeFabricRequest(fabricIndex: UByte): OperationalCredentialsTrait.RemoveFabricCommand.Request {
    return OperationalCredentialsTrait.RemoveFabricCommand.Request(fabricIndex)
  }

  override suspend fun removeFabric(fabricIndex: UByte): OperationalCredentialsTrait.RemoveFabricCommand.Response =
    sendCommand(OperationalCredentialsTrait.RemoveFabricCommand.requestId, removeFabricRequest(fabricIndex), OperationalCredentialsTrait.RemoveFabricCommand.Request.Adapter, OperationalCredentialsTrait.RemoveFabricCommand.Response.Adapter, false)

  override fun removeFabricBatchable(fabricIndex: UByte): BatchableCommand<OperationalCredentialsTrait.RemoveFabricCommand.Response> =
    BatchableCommand(
      createObjectCommand(OperationalCredentialsTrait.RemoveFabricCommand.requestId, removeFabricRequest(fabricIndex), OperationalCredentialsTrait.RemoveFabricCommand.Request.Adapter, false), OperationalCredentialsTrait.RemoveFabricCommand.Response.Adapter
    )

  private fun setVidVerificationStatementRequest(optionalArgs: OperationalCredentialsTrait.SetVidVerificationStatementCommand.OptionalArgs.() -> Unit): OperationalCredentialsTrait.SetVidVerificationStatementCommand.Request {
    val values = SetVidVerificationStatementOptionalArgs().apply(optionalArgs)
    // Every field of this Request comes from the holder. With the default empty lambda, whatever
    // the holder reports as unset is sent absent, and Request.write then emits no tag for it.
    return OperationalCredentialsTrait.SetVidVerificationStatementCommand.Request(values.vendorIdAsOptional(), values.vidVerificationStatementAsOptional(), values.vvscAsOptional())
  }

  /**
   * This sendCommand overload takes no Response adapter and returns Unit, matching a command that
   * has a requestId but no responseId.
   */
  override suspend fun setVidVerificationStatement(optionalArgs: OperationalCredentialsTrait.SetVidVerificationStatementCommand.OptionalArgs.() -> Unit): Unit =
    sendCommand(OperationalCredentialsTrait.SetVidVerificationStatementCommand.requestId, setVidVerificationStatementRequest(optionalArgs), OperationalCredentialsTrait.SetVidVerificationStatementCommand.Request.Adapter, false)

  /**
   * Unlike the other Batchable methods, BatchableCommand is built without a Response adapter here,
   * since there is no reply payload to decode.
   */
  override fun setVidVerificationStatementBatchable(optionalArgs: OperationalCredentialsTrait.SetVidVerificationStatementCommand.OptionalArgs.() -> Unit): BatchableCommand<Unit> =
    BatchableCommand(
      createObjectCommand(OperationalCredentialsTrait.SetVidVerificationStatementCommand.requestId, setVidVerificationStatementRequest(optionalArgs), OperationalCredentialsTrait.SetVidVerificationStatementCommand.Request.Adapter, false)
    )

  private fun signVidVerificationRequestRequest(fabricIndex: UByte, clientChallenge: ByteArray): OperationalCredentialsTrait.SignVidVerificationRequestCommand.Request {
    return OperationalCredentialsTrait.SignVidVerificationRequestCommand.Request(fabricIndex, clientChallenge)
  }

  override suspend fun signVidVerificationRequest(fabricIndex: UByte, clientChallenge: ByteArray): OperationalCredentialsTrait.SignVidVerificationRequestCommand.Response =
    sendCommand(OperationalCredentialsTrait.SignVidVerificationRequestCommand.requestId, signVidVerificationRequestRequest(fabricIndex, clientChallenge), OperationalCredentialsTrait.SignVidVerificationRequestCommand.Request.Adapter, OperationalCredentialsTrait.SignVidVerificationRequestCommand.Response.Adapter, false)

  override fun signVidVerificationRequestBatchable(fabricIndex: UByte, clientChallenge: ByteArray): BatchableCommand<OperationalCredentialsTrait.SignVidVerificationRequestCommand.Response> =
    BatchableCommand(
      createObjectCommand(OperationalCredentialsTrait.SignVidVerificationRequestCommand.requestId, signVidVerificationRequestRequest(fabricIndex, clientChallenge), OperationalCredentialsTrait.SignVidVerificationRequestCommand.Request.Adapter, false), OperationalCredentialsTrait.SignVidVerificationRequestCommand.Response.Adapter
    )

  /**
   * Checks the tag against the attributeList in the snapshot. Attributes.Adapter.read builds that
   * list itself, so an attribute that was absent or null when read reports unsupported: nocs read
   * as null means 0x0 is missing, and supports(nocs) returns false.
   */
  override fun supports(attribute: OperationalCredentials.Attribute): Boolean = attributes.attributeList.contains(attribute.tag)

  /**
   * Looks up the command's request tag in the acceptedCommandList the device reported; addNoc, for
   * example, is found only if 0x6 is in the list. An empty list makes every command unsupported.
   */
  override fun supports(command: OperationalCredentials.Command): Boolean = attributes.acceptedCommandList.contains(command.tag)

  /**
   * The client takes no part, so two instances over different clients compare equal when their
   * metadata and attribute snapshots do.
   */
  override fun equals(other: Any?): Boolean =
    other is OperationalCredentialsImpl && metadata == other.metadata && attributes == other.attributes

  /**
   * Combines the same two parts as equals, so equal instances produce equal hashes.
   */
  override fun hashCode(): Int = 31 * metadata.hashCode() + attributes.hashCode()

  /**
   * Shows only the attribute snapshot; metadata and the client are left out of the text.
   */
  override fun toString(): String = attributes.toString()
}
