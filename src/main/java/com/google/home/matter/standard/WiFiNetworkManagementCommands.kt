package com.google.home.matter.standard

import com.google.home.BatchableCommand

/** Commands of the Wi-Fi network management cluster. */
interface WiFiNetworkManagementCommands {
  /** This command is used to request the network passphrase from the device. */
  suspend fun networkPassphraseRequest():
    WiFiNetworkManagementTrait.NetworkPassphraseRequestCommand.Response

  /** This command is used to request the network passphrase from the device. */
  fun networkPassphraseRequestBatchable():
    BatchableCommand<WiFiNetworkManagementTrait.NetworkPassphraseRequestCommand.Response>
}
