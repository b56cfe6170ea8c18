package com.google.android.gms.internal.home

import com.google.home.HomeObjectsFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/** The base of the home's object controllers, whose object flows wait on the home's core metadata. */
internal abstract class MetadataControllerBase(private val ghpCoreMetadataController: GhpCoreMetadataController) {
  /** [flow] shared in [scope] as [createHomeObjectsFlow] shares it. */
  protected fun <T> createObjectsFlow(flow: Flow<Set<T>>, scope: CoroutineScope): HomeObjectsFlow<T> =
    createHomeObjectsFlow(flow, scope, ghpCoreMetadataController)

  /** This flow shared in [scope], the extension form of [createObjectsFlow]. */
  protected fun <T> Flow<Set<T>>.toHomeObjectsFlow(scope: CoroutineScope): HomeObjectsFlow<T> = createObjectsFlow(this, scope)
}
