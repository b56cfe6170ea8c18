/*
 * Packages a call to the owner's updateLocaleSuspend, with the structure id and locale fixed at
 * construction, as a suspend block that takes a CoroutineScope.
 */
package com.google.android.gms.internal.home

import kotlinx.coroutines.CoroutineScope

/** Coroutine block that runs [UserLocaleSynchronizer.updateLocaleSuspend]. */
internal class LocaleSyncLauncher(
  private val owner: UserLocaleSynchronizer,
  private val structureId: String,
  private val locale: String,
) : suspend (CoroutineScope) -> Unit {
  override suspend operator fun invoke(scope: CoroutineScope) {
    owner.updateLocaleSuspend(structureId, locale)
  }
}
