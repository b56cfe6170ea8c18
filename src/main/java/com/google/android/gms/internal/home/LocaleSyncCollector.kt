/*
 * Keeps the owner's shared localeState in step with each settings value it receives: emit hands
 * every value to syncLocale, which compares the cloud language with the current in-memory value
 * and either overwrites the in-memory value or pushes it to the cloud via settings.update with a
 * CloudLocaleWriter. Log lines carry the owner's instanceTag.
 */
package com.google.android.gms.internal.home

import com.google.home.google.UserApplicationSettings
import com.google.home.google.UserApplicationSettingsTrait
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that reconciles the in-memory locale state with
 * [UserApplicationSettingsTrait.Locale.language].
 *
 * Prefers the cloud-provided locale (hydrates the in-memory locale from the structure
 * UserApplicationSettingsTrait if it differs). If the cloud has no locale, writes the in-memory
 * locale to the locale trait.
 */
internal class LocaleSyncCollector(private val owner: UserLocaleSynchronizer) :
  FlowCollector<UserApplicationSettings?> {

  override suspend fun emit(value: UserApplicationSettings?) = syncLocale(value)

  suspend fun syncLocale(settings: UserApplicationSettings?) {
    // A null value changes nothing and writes nothing.
    if (settings == null) return

    val cloudLocale = settings.locale?.language
    val currentLocale = owner.localeState.value

    // For example, cloud "en" with local "fr" sets local to "en". Cloud null or "" with local "fr"
    // writes "fr" to the cloud. Equal values, or both empty, do nothing.
    when {
      !cloudLocale.isNullOrEmpty() &&
        currentLocale != cloudLocale -> {
        HomeLogger.getLogger().warning().log(
          "[%s] Updating in-memory locale from cloud UserApplicationSettingsTrait: %s (was: %s)",
          owner.instanceTag,
          cloudLocale,
          currentLocale,
        )
        owner.localeState.value = cloudLocale
      }

      cloudLocale.isNullOrEmpty() && !currentLocale.isNullOrEmpty() -> {
        HomeLogger.getLogger().warning().log(
          "[%s] Cloud UserApplicationSettingsTrait has no locale. Writing in-memory " +
            "locale to cloud: %s",
          owner.instanceTag,
          currentLocale,
        )

        try {
          settings.update(CloudLocaleWriter(currentLocale))
        } catch (e: Exception) {
          // Cancellation is rethrown so the coroutine still stops. Other failures are only logged,
          // and the in-memory locale stays as it was.
          if (e is CancellationException) throw e
          HomeLogger.getLogger().error().log(
            "[%s] Failed to write in-memory locale to UserApplicationSettingsTrait: %s",
            owner.instanceTag,
            e,
          )
        }
      }
    }
  }

  companion object {
    const val STATE_IDLE = 0
  }
}
