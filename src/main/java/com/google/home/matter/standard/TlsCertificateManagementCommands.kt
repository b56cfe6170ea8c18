/*
 * Declares the TLS certificate management command set as pairs of methods. In each pair, a suspend
 * function returns the command's result directly, and a Batchable function returns a
 * BatchableCommand typed with the same result. Root certificates are addressed by caid and client
 * certificates by ccdid. The find methods take that id as nullable, while the remove and
 * provisionClientCertificate methods require it non-null.
 */
package com.google.home.matter.standard

import com.google.home.BatchableCommand

public interface TlsCertificateManagementCommands {
  /**
   * The certificate is passed as raw bytes, caid may be null, and the result is the nested
   * Response type of the trait's ProvisionRootCertificateCommand.
   */
  public suspend fun provisionRootCertificate(
    certificate: ByteArray,
    caid: UShort?,
  ): TlsCertificateManagementTrait.ProvisionRootCertificateCommand.Response

  public fun provisionRootCertificateBatchable(
    certificate: ByteArray,
    caid: UShort?,
  ): BatchableCommand<TlsCertificateManagementTrait.ProvisionRootCertificateCommand.Response>

  /**
   * caid is nullable here, unlike in removeRootCertificate, so callers may omit it.
   */
  public suspend fun findRootCertificate(caid: UShort?): TlsCertificateManagementTrait.FindRootCertificateCommand.Response

  public fun findRootCertificateBatchable(caid: UShort?): BatchableCommand<TlsCertificateManagementTrait.FindRootCertificateCommand.Response>

  /**
   * Lookup is keyed by a fingerprint byte array rather than by caid.
   */
  public suspend fun lookupRootCertificate(fingerprint: ByteArray): TlsCertificateManagementTrait.LookupRootCertificateCommand.Response

  public fun lookupRootCertificateBatchable(fingerprint: ByteArray): BatchableCommand<TlsCertificateManagementTrait.LookupRootCertificateCommand.Response>

  /**
   * This command yields no value, so its batchable form is typed BatchableCommand<Unit>.
   */
  public suspend fun removeRootCertificate(caid: UShort)

  public fun removeRootCertificateBatchable(caid: UShort): BatchableCommand<Unit>

  public suspend fun clientCsr(nonce: ByteArray, ccdid: UShort?): TlsCertificateManagementTrait.ClientCsrCommand.Response

  public fun clientCsrBatchable(nonce: ByteArray, ccdid: UShort?): BatchableCommand<TlsCertificateManagementTrait.ClientCsrCommand.Response>

  /**
   * The intermediateCertificates parameter is a list of separate byte arrays, and the signature
   * places no limit on its size, including zero.
   */
  public suspend fun provisionClientCertificate(
    ccdid: UShort,
    clientCertificate: ByteArray,
    intermediateCertificates: List<ByteArray>,
  )

  public fun provisionClientCertificateBatchable(
    ccdid: UShort,
    clientCertificate: ByteArray,
    intermediateCertificates: List<ByteArray>,
  ): BatchableCommand<Unit>

  public suspend fun findClientCertificate(ccdid: UShort?): TlsCertificateManagementTrait.FindClientCertificateCommand.Response

  public fun findClientCertificateBatchable(ccdid: UShort?): BatchableCommand<TlsCertificateManagementTrait.FindClientCertificateCommand.Response>

  public suspend fun lookupClientCertificate(fingerprint: ByteArray): TlsCertificateManagementTrait.LookupClientCertificateCommand.Response

  public fun lookupClientCertificateBatchable(fingerprint: ByteArray): BatchableCommand<TlsCertificateManagementTrait.LookupClientCertificateCommand.Response>

  public suspend fun removeClientCertificate(ccdid: UShort)

  public fun removeClientCertificateBatchable(ccdid: UShort): BatchableCommand<Unit>
}
