/*
 * Exposes a Matter device's TLS certificate management commands as Kotlin calls, each assembled
 * from a request id, a request object and its adapter. Each command comes in two forms that build
 * the same request. The suspending form sends it through sendCommand and waits for the reply. The
 * batchable form wraps it in a BatchableCommand and sends nothing itself. Attribute reads,
 * supports checks, equality, hashing and toString all rest on the injected attributes object, and
 * the last three also on metadata, never on the client.
 */
package com.google.home.matter.standard

import com.google.home.BatchableCommand
import com.google.home.Trait
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl
import kotlin.UShort

/**
 * The client goes only to MatterTraitImpl. Through the by delegation, every getter of
 * TlsCertificateManagementTrait.Attributes answers from the attributes object, so a different
 * attributes instance yields different values here.
 */
class TlsCertificateManagementImpl(
  metadata: Trait.TraitMetadata,
  client: MatterTraitClient,
  internal val attributes: TlsCertificateManagementTrait.Attributes,
) : MatterTraitImpl(metadata, client), TlsCertificateManagement,
  TlsCertificateManagementTrait.Attributes by attributes {

  /**
   * Redeclaring metadata as an overriding val holds the constructor value on this class, and that
   * value is what equals and hashCode compare.
   */
  override val metadata: Trait.TraitMetadata = metadata

  /**
   * A null ccdid is handed to the request unchanged; every command here is sent with timedRequest set
   * to false.
   */
  override suspend fun clientCsr(
    nonce: ByteArray,
    ccdid: UShort?,
  ): TlsCertificateManagementTrait.ClientCsrCommand.Response =
    sendCommand(
      requestId = TlsCertificateManagementTrait.ClientCsrCommand.requestId,
      request = TlsCertificateManagementTrait.ClientCsrCommand.Request(nonce, ccdid),
      requestAdapter = TlsCertificateManagementTrait.ClientCsrCommand.Request.Adapter,
      responseAdapter = TlsCertificateManagementTrait.ClientCsrCommand.Response.Adapter,
      timedRequest = false,
    )

  /**
   * Builds the same request as clientCsr but only wraps it. The response adapter travels with the
   * BatchableCommand, so the reply can be decoded once the batch is dispatched.
   */
  override fun clientCsrBatchable(
    nonce: ByteArray,
    ccdid: UShort?,
  ): BatchableCommand<TlsCertificateManagementTrait.ClientCsrCommand.Response> =
    BatchableCommand(
      objectCommand =
        createObjectCommand(
          requestId = TlsCertificateManagementTrait.ClientCsrCommand.requestId,
          request = TlsCertificateManagementTrait.ClientCsrCommand.Request(
            nonce,
            ccdid
          ),
          requestAdapter = TlsCertificateManagementTrait.ClientCsrCommand.Request.Adapter,
          timedRequest = false,
        ),
      responseAdapter = TlsCertificateManagementTrait.ClientCsrCommand.Response.Adapter,
    )

  /**
   * Equality ignores the client, so two instances that wrap the same metadata and attributes but
   * use different clients count as equal.
   */
  override fun equals(other: Any?): Boolean {
    // A reference match returns true before any field comparison.
    if (this === other) return true
    // The is check also accepts subclasses of TlsCertificateManagementImpl, and anything else,
    // including null, returns false.
    if (other !is TlsCertificateManagementImpl) return false
    // Metadata is compared first, and a mismatch ends the check before attributes are compared.
    if (metadata != other.metadata) return false
    // Relies on the attributes object's own equals. If it only compares references, then two
    // snapshots with equal values still differ here.
    if (attributes != other.attributes) return false
    return true
  }

  /**
   * Hashes the same two fields that equals compares, so equal instances get equal hashes.
   */
  override fun hashCode(): Int {
    var result = metadata.hashCode()
    // Worked example: a metadata hash of 2 and an attributes hash of 5 give 31 * 2 + 5 = 67.
    // Overflow wraps silently in Int arithmetic.
    result = 31 * result + attributes.hashCode()
    return result
  }

  /**
   * Suspends until the reply arrives, and the result is whatever
   * FindClientCertificateCommand.Response.Adapter decodes from it. The ccdid is nullable here,
   * unlike in the provision and remove client calls.
   */
  override suspend fun findClientCertificate(
      ccdid: UShort?,
  ): TlsCertificateManagementTrait.FindClientCertificateCommand.Response =
    sendCommand(
      requestId =
        TlsCertificateManagementTrait.FindClientCertificateCommand.requestId,
      request =
        TlsCertificateManagementTrait.FindClientCertificateCommand.Request(ccdid
          ),
      requestAdapter =
        TlsCertificateManagementTrait.FindClientCertificateCommand.Request.Adapter,
      responseAdapter =
        TlsCertificateManagementTrait.FindClientCertificateCommand.Response.Adapter,
      timedRequest = false,
    )

  /**
   * This wraps the request findClientCertificate would send, together with its response adapter,
   * for deferred dispatch.
   */
  override fun findClientCertificateBatchable(
      ccdid: UShort?,
  ): BatchableCommand<TlsCertificateManagementTrait.FindClientCertificateCommand.Response> =
    BatchableCommand(
      objectCommand = createObjectCommand(
      requestId =
        TlsCertificateManagementTrait.FindClientCertificateCommand.requestId,
      request =
        TlsCertificateManagementTrait.FindClientCertificateCommand.Request(ccdid
          ),
      requestAdapter =
        TlsCertificateManagementTrait.FindClientCertificateCommand.Request.Adapter,
      timedRequest = false,
    ),
      responseAdapter =
        TlsCertificateManagementTrait.FindClientCertificateCommand.Response.Adapter,
    )

  /**
   * Identifies the root certificate by caid, which may be null, and decodes the reply with
   * FindRootCertificateCommand.Response.Adapter.
   */
  override suspend fun findRootCertificate(
      caid: UShort?,
  ): TlsCertificateManagementTrait.FindRootCertificateCommand.Response =
    sendCommand(
      requestId =
        TlsCertificateManagementTrait.FindRootCertificateCommand.requestId,
      request =
        TlsCertificateManagementTrait.FindRootCertificateCommand.Request(caid),
      requestAdapter =
        TlsCertificateManagementTrait.FindRootCertificateCommand.Request.Adapter,
      responseAdapter =
        TlsCertificateManagementTrait.FindRootCertificateCommand.Response.Adapter,
      timedRequest = false,
    )

  /**
   * This is the batchable counterpart of findRootCertificate, and it builds the same request from
   * caid.
   */
  override fun findRootCertificateBatchable(
      caid: UShort?,
  ): BatchableCommand<TlsCertificateManagementTrait.FindRootCertificateCommand.Response> =
    BatchableCommand(
      objectCommand = createObjectCommand(
      requestId =
        TlsCertificateManagementTrait.FindRootCertificateCommand.requestId,
      request =
        TlsCertificateManagementTrait.FindRootCertificateCommand.Request(caid
          ),
      requestAdapter =
        TlsCertificateManagementTrait.FindRootCertificateCommand.Request.Adapter,
      timedRequest = false,
    ),
      responseAdapter =
        TlsCertificateManagementTrait.FindRootCertificateCommand.Response.Adapter,
    )

  /**
   * Looks up by fingerprint bytes rather than by ccdid. The array goes straight into the Request,
   * so changing it before the request is encoded may change what is sent.
   */
  override suspend fun lookupClientCertificate(
      fingerprint: ByteArray,
  ): TlsCertificateManagementTrait.LookupClientCertificateCommand.Response =
    sendCommand(
      requestId =
        TlsCertificateManagementTrait.LookupClientCertificateCommand.requestId,
      request =
        TlsCertificateManagementTrait.LookupClientCertificateCommand.Request(
          fingerprint ),
      requestAdapter =
        TlsCertificateManagementTrait.LookupClientCertificateCommand.Request.Adapter,
      responseAdapter =
        TlsCertificateManagementTrait.LookupClientCertificateCommand.Response.Adapter,
      timedRequest = false,
    )

  /**
   * Builds the same fingerprint request as lookupClientCertificate, with the response adapter
   * attached for decoding later.
   */
  override fun lookupClientCertificateBatchable(
      fingerprint: ByteArray,
  ): BatchableCommand<TlsCertificateManagementTrait.LookupClientCertificateCommand.Response> =
    BatchableCommand(
      objectCommand = createObjectCommand(
      requestId =
        TlsCertificateManagementTrait.LookupClientCertificateCommand.requestId,
      request =
        TlsCertificateManagementTrait.LookupClientCertificateCommand.Request(
          fingerprint ),
      requestAdapter =
        TlsCertificateManagementTrait.LookupClientCertificateCommand.Request.Adapter,
      timedRequest = false,
    ),
      responseAdapter =
        TlsCertificateManagementTrait.LookupClientCertificateCommand.Response.Adapter,
    )

  /**
   * Takes the same fingerprint input as the client lookup but targets
   * LookupRootCertificateCommand, so it uses a different request id and different adapters.
   */
  override suspend fun lookupRootCertificate(
      fingerprint: ByteArray,
  ): TlsCertificateManagementTrait.LookupRootCertificateCommand.Response =
    sendCommand(
      requestId =
        TlsCertificateManagementTrait.LookupRootCertificateCommand.requestId,
      request =
        TlsCertificateManagementTrait.LookupRootCertificateCommand.Request(fingerprint
          ),
      requestAdapter =
        TlsCertificateManagementTrait.LookupRootCertificateCommand.Request.Adapter,
      responseAdapter =
        TlsCertificateManagementTrait.LookupRootCertificateCommand.Response.Adapter,
      timedRequest = false,
    )

  /**
   * This is the deferred form of lookupRootCertificate, and its request matches the one that
   * method builds.
   */
  override fun lookupRootCertificateBatchable(
      fingerprint: ByteArray,
  ): BatchableCommand<TlsCertificateManagementTrait.LookupRootCertificateCommand.Response> =
    BatchableCommand(
      objectCommand = createObjectCommand(
      requestId =
        TlsCertificateManagementTrait.LookupRootCertificateCommand.requestId,
      request =
        TlsCertificateManagementTrait.LookupRootCertificateCommand.Request(fingerprint
          ),
      requestAdapter =
        TlsCertificateManagementTrait.LookupRootCertificateCommand.Request.Adapter,
      timedRequest = false,
    ),
      responseAdapter =
        TlsCertificateManagementTrait.LookupRootCertificateCommand.Response.Adapter,
    )

  /**
   * Here ccdid is non-null, and intermediateCertificates is passed to the Request in the order
   * given. No response adapter is supplied and the result is Unit, so nothing is returned to the
   * caller.
   */
  override suspend fun provisionClientCertificate(
      ccdid: UShort,
      clientCertificate: ByteArray,
      intermediateCertificates: List<ByteArray>,
  ): Unit =
    sendCommand(
      requestId =
        TlsCertificateManagementTrait.ProvisionClientCertificateCommand.requestId,
      request =
        TlsCertificateManagementTrait.ProvisionClientCertificateCommand.Request(ccdid,
              clientCertificate,
      intermediateCertificates
          ),
      requestAdapter =
        TlsCertificateManagementTrait.ProvisionClientCertificateCommand.Request.Adapter,
      timedRequest = false,
    )

  /**
   * Only objectCommand is passed to BatchableCommand, with no response adapter, which matches the
   * Unit result type.
   */
  override fun provisionClientCertificateBatchable(
      ccdid: UShort,
      clientCertificate: ByteArray,
      intermediateCertificates: List<ByteArray>,
  ): BatchableCommand<Unit> =
    BatchableCommand(objectCommand =
    createObjectCommand(
      requestId =
        TlsCertificateManagementTrait.ProvisionClientCertificateCommand.requestId,
      request =
        TlsCertificateManagementTrait.ProvisionClientCertificateCommand.Request(ccdid,
              clientCertificate,
      intermediateCertificates
          ),
      requestAdapter =
        TlsCertificateManagementTrait.ProvisionClientCertificateCommand.Request.Adapter,
      timedRequest = false,
    ),
    )

  /**
   * Unlike client provisioning, caid may be null and a decoded Response is returned. The
   * certificate comes first and caid second in the Request arguments.
   */
  override suspend fun provisionRootCertificate(
      certificate: ByteArray,
      caid: UShort?,
  ): TlsCertificateManagementTrait.ProvisionRootCertificateCommand.Response =
    sendCommand(
      requestId =
        TlsCertificateManagementTrait.ProvisionRootCertificateCommand.requestId,
      request =
        TlsCertificateManagementTrait.ProvisionRootCertificateCommand.Request(certificate,
        caid,
          ),
      requestAdapter =
        TlsCertificateManagementTrait.ProvisionRootCertificateCommand.Request.Adapter,
      responseAdapter =
        TlsCertificateManagementTrait.ProvisionRootCertificateCommand.Response.Adapter,
      timedRequest = false,
    )

  /**
   * This mirrors provisionRootCertificate with deferred dispatch, and it keeps the response
   * adapter so the reply can still be decoded.
   */
  override fun provisionRootCertificateBatchable(
      certificate: ByteArray,
      caid: UShort?,
  ): BatchableCommand<TlsCertificateManagementTrait.ProvisionRootCertificateCommand.Response> =
    BatchableCommand(
      objectCommand = createObjectCommand(
      requestId =
        TlsCertificateManagementTrait.ProvisionRootCertificateCommand.requestId,
      request =
        TlsCertificateManagementTrait.ProvisionRootCertificateCommand.Request(certificate,
        caid,
          ),
      requestAdapter =
        TlsCertificateManagementTrait.ProvisionRootCertificateCommand.Request.Adapter,
      timedRequest = false,
    ),
      responseAdapter =
        TlsCertificateManagementTrait.ProvisionRootCertificateCommand.Response.Adapter,
    )

  /**
   * A non-null ccdid is required. The call returns Unit because no response adapter is given.
   */
  override suspend fun removeClientCertificate(
      ccdid: UShort,
  ): Unit =
    sendCommand(
      requestId =
        TlsCertificateManagementTrait.RemoveClientCertificateCommand.requestId,
      request =
        TlsCertificateManagementTrait.RemoveClientCertificateCommand.Request(ccdid
          ),
      requestAdapter =
        TlsCertificateManagementTrait.RemoveClientCertificateCommand.Request.Adapter,
      timedRequest = false,
    )

  /**
   * This batches the same removal request, and it returns BatchableCommand<Unit> with no response
   * adapter.
   */
  override fun removeClientCertificateBatchable(
      ccdid: UShort,
  ): BatchableCommand<Unit> =
    BatchableCommand(objectCommand =
    createObjectCommand(
      requestId =
        TlsCertificateManagementTrait.RemoveClientCertificateCommand.requestId,
      request =
        TlsCertificateManagementTrait.RemoveClientCertificateCommand.Request(ccdid
          ),
      requestAdapter =
        TlsCertificateManagementTrait.RemoveClientCertificateCommand.Request.Adapter,
      timedRequest = false,
    ),
    )

  /**
   * The root certificate to remove is identified by a non-null caid, and the call completes with
   * Unit.
   */
  override suspend fun removeRootCertificate(
      caid: UShort,
  ): Unit =
    sendCommand(
      requestId =
        TlsCertificateManagementTrait.RemoveRootCertificateCommand.requestId,
      request =
        TlsCertificateManagementTrait.RemoveRootCertificateCommand.Request(caid),
      requestAdapter =
        TlsCertificateManagementTrait.RemoveRootCertificateCommand.Request.Adapter,
      timedRequest = false,
    )

  /**
   * This is the batchable form of removeRootCertificate, built without a response adapter.
   */
  override fun removeRootCertificateBatchable(
      caid: UShort,
  ): BatchableCommand<Unit> =
    BatchableCommand(objectCommand =
    createObjectCommand(
      requestId =
        TlsCertificateManagementTrait.RemoveRootCertificateCommand.requestId,
      request =
        TlsCertificateManagementTrait.RemoveRootCertificateCommand.Request(caid),
      requestAdapter =
        TlsCertificateManagementTrait.RemoveRootCertificateCommand.Request.Adapter,
      timedRequest = false,
    ),
    )

  /**
   * Support is decided only by whether the attribute's tag appears in attributeList. If that list
   * leaves the tag out, the answer is false even though a delegated getter exists for it.
   */
  override fun supports(attribute: TlsCertificateManagement.Attribute): Boolean {
    return attributes.attributeList.contains(attribute.tag)
  }

  /**
   * The output reflects only the attributes object, so metadata and client never appear in it.
   */
  override fun toString(): String {
    return attributes.toString()
  }

  /**
   * Commands are checked against acceptedCommandList by tag. None of the command methods above
   * calls this first, so a caller that needs the check must make it.
   */
  override fun supports(command: TlsCertificateManagement.Command): Boolean {
    return attributes.acceptedCommandList.contains(command.tag)
  }
}
