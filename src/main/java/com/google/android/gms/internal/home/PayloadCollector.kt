/*
 * Passes core metadata to the owner's subscription tracker: onReceived first, then onOnline with
 * the metadata wrapped in an update message.
 */
package com.google.android.gms.internal.home

internal class PayloadCollector(
  private val owner: GhpCoreMetadataController
) {

  suspend fun collect(coreMetadata: CoreMetadata) {
    with(owner) {
      subscriptionTracker.onReceived { true }
      subscriptionTracker.onOnline(UpdateMessage(coreMetadata))
    }
  }
}
