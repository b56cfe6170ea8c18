/*
 * Reads, updates and deletes string values kept under a key for one entity by delegating to a
 * CustomAppData instance obtained from homeManager. Every operation first awaits that instance
 * with a five-second limit, so a slow fetch fails as an unavailable HomeException instead of
 * suspending indefinitely.
 */
package com.google.android.gms.internal.home

import com.google.home.HasCustomAppData
import com.google.home.HomeException
import com.google.home.google.CustomAppData
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.withTimeoutOrNull

internal class DeviceValueStore(
  val homeManager: HomeManagerImpl,
  private val entityId: String,
) : HasCustomAppData {
  /** Waits up to five seconds for the [CustomAppData] instance, failing as unavailable otherwise. */
  private suspend fun awaitCustomAppData(): CustomAppData {
    return withTimeoutOrNull(5.seconds) {
      homeManager.fetchCustomAppData()
    } ?: throw HomeException.unavailable("CustomAppData object not available within timeout.")
  }

  /**
   * Unlike getValue, deletion and update catch nothing, so any HomeException reaches the caller.
   */
  override suspend fun deleteValue(key: String) {
    val customAppData = awaitCustomAppData()

    customAppData.deleteCustomData(entityId, key)
  }

  override suspend fun getValue(key: String): String? {
    // The try also spans the await, so a HomeException from that step goes through the same
    // error-code check.
    try {
      val customAppData = awaitCustomAppData()
      return customAppData.getCustomData(entityId, key)
    } catch (e: HomeException) {
      // Return null if the key was not found (error code 5).
      if (e.error.code == 5) {
        HomeLogger.getLogger().atInfo().log("Key %s was not found for %s", key, entityId)
        return null
      } else {
        throw e
      }
    }
  }

  override suspend fun updateValue(key: String, value: String) {
    val customAppData = awaitCustomAppData()

    customAppData.updateCustomData(entityId, key, value)
  }
}
