package com.google.home.matter.standard

import com.google.home.BatchableCommand

public interface TlsCertificateManagementCommandsDefaultImpl : TlsCertificateManagementCommands {
  public override suspend fun provisionRootCertificate(
    certificate: ByteArray,
    caid: UShort?,
  ): TlsCertificateManagementTrait.ProvisionRootCertificateCommand.Response {
    // The error is thrown on invocation, so a missing override shows up only when this command is
    // actually issued, not when the implementing object is created.
    TODO("Not Implemented")
  }

  public override fun provisionRootCertificateBatchable(
    certificate: ByteArray,
    caid: UShort?,
  ): BatchableCommand<TlsCertificateManagementTrait.ProvisionRootCertificateCommand.Response> {
    // No BatchableCommand is built; the error is thrown as soon as this method is called, before
    // any caller receives a command object.
    TODO("Not Implemented")
  }

  public override suspend fun findRootCertificate(caid: UShort?): TlsCertificateManagementTrait.FindRootCertificateCommand.Response {
    TODO("Not Implemented")
  }

  public override fun findRootCertificateBatchable(caid: UShort?): BatchableCommand<TlsCertificateManagementTrait.FindRootCertificateCommand.Response> {
    TODO("Not Implemented")
  }

  public override suspend fun lookupRootCertificate(fingerprint: ByteArray):
      TlsCertificateManagementTrait.LookupRootCertificateCommand.Response {
    TODO("Not Implemented")
  }

  public override fun lookupRootCertificateBatchable(fingerprint: ByteArray):
      BatchableCommand<TlsCertificateManagementTrait.LookupRootCertificateCommand.Response> {
    TODO("Not Implemented")
  }

  /**
   * Commands that return Unit follow the same rule, so calling one throws instead of doing
   * nothing.
   */
  public override suspend fun removeRootCertificate(caid: UShort) {
    TODO("Not Implemented")
  }

  public override fun removeRootCertificateBatchable(caid: UShort): BatchableCommand<Unit> {
    TODO("Not Implemented")
  }

  public override suspend fun clientCsr(nonce: ByteArray, ccdid: UShort?):
      TlsCertificateManagementTrait.ClientCsrCommand.Response {
    TODO("Not Implemented")
  }

  public override fun clientCsrBatchable(nonce: ByteArray, ccdid: UShort?): BatchableCommand<TlsCertificateManagementTrait.ClientCsrCommand.Response> {
    TODO("Not Implemented")
  }

  /**
   * None of the arguments, including the intermediateCertificates list, are read before the throw,
   * so their contents never affect the outcome here.
   */
  public override suspend fun provisionClientCertificate(
    ccdid: UShort,
    clientCertificate: ByteArray,
    intermediateCertificates: List<ByteArray>,
  ) {
    TODO("Not Implemented")
  }

  public override fun provisionClientCertificateBatchable(
    ccdid: UShort,
    clientCertificate: ByteArray,
    intermediateCertificates: List<ByteArray>,
  ): BatchableCommand<Unit> {
    TODO("Not Implemented")
  }

  public override suspend fun findClientCertificate(ccdid: UShort?): TlsCertificateManagementTrait.FindClientCertificateCommand.Response {
    TODO("Not Implemented")
  }

  public override fun findClientCertificateBatchable(ccdid: UShort?): BatchableCommand<TlsCertificateManagementTrait.FindClientCertificateCommand.Response> {
    TODO("Not Implemented")
  }

  public override suspend fun lookupClientCertificate(fingerprint: ByteArray):
      TlsCertificateManagementTrait.LookupClientCertificateCommand.Response {
    TODO("Not Implemented")
  }

  public override fun lookupClientCertificateBatchable(fingerprint: ByteArray):
      BatchableCommand<TlsCertificateManagementTrait.LookupClientCertificateCommand.Response> {
    TODO("Not Implemented")
  }

  public override suspend fun removeClientCertificate(ccdid: UShort) {
    TODO("Not Implemented")
  }

  /**
   * Like every default above, this one must be overridden separately from removeClientCertificate
   * for both call styles to work.
   */
  public override fun removeClientCertificateBatchable(ccdid: UShort): BatchableCommand<Unit> {
    TODO("Not Implemented")
  }
}
