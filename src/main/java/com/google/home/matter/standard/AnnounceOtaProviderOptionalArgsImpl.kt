/*
 * Holds the optional metadataForNode bytes for AnnounceOtaProvider and remembers whether any
 * caller assigned them.
 */
package com.google.home.matter.standard

import com.google.home.matter.serialization.OptionalValue

internal class AnnounceOtaProviderOptionalArgsImpl :
    OtaSoftwareUpdateRequestorTrait.AnnounceOtaProviderCommand.OptionalArgs {
  // Tracks whether metadataForNode was explicitly set
  private val metadataForNodeSet = BooleanArray(1)
  /**
   * Returned by the getter while unset.
   */
  private var _metadataForNode: ByteArray = ByteArray(0)

  override var metadataForNode: ByteArray
    get() = _metadataForNode
    set(value) {
      metadataForNodeSet[0] = true
      _metadataForNode = value
    }

  /**
   * Present even when the assigned array is empty; absent only if the setter never ran.
   */
  fun metadataForNodeAsOptional(): OptionalValue<ByteArray> {
    return if (metadataForNodeSet[0]) {
      OptionalValue.present(metadataForNode)
    } else {
      OptionalValue.absent()
    }
  }
}
