package com.google.home.matter.standard

import com.google.home.BatchableCommand

/** Default Wi-Fi network management commands; none is implemented. */
interface WiFiNetworkManagementCommandsDefaultImpl : WiFiNetworkManagementCommands {
  /** This command is used to request the network passphrase from the device. */
  override suspend fun networkPassphraseRequest():
    WiFiNetworkManagementTrait.NetworkPassphraseRequestCommand.Response {
    // Always throws NotImplementedError, so an implementer must override this to return a
    // response.
    TODO("Not Implemented")
  }

  /** This command is used to request the network passphrase from the device. */
  override fun networkPassphraseRequestBatchable():
    BatchableCommand<WiFiNetworkManagementTrait.NetworkPassphraseRequestCommand.Response> {
    // Always throws NotImplementedError; override together with networkPassphraseRequest.
    TODO("Not Implemented")
  }
}
