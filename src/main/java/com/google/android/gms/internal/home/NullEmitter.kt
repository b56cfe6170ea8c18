/*
 * Emits a single null value into a collector of user metadata values.
 */
package com.google.android.gms.internal.home

import com.google.home.google.UserMetadataTrait
import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<UserMetadataTrait.UserMetadataValues?>.nullEmitter() {
  emit(null)
}
