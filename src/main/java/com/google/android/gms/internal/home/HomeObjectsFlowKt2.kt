/*
 * Wraps a flow of home object sets so that the sets are released according to the core metadata's
 * data-ready state, then shares the result. The isChangeFiltered setting picks one of two paths.
 * In the first, every base set is paired with the latest metadata and passed through
 * consentChangeFilter. In the second, the flow waits for the first ready metadata and then
 * switches to consentFlowTransform over the base flow.
 */
package com.google.android.gms.internal.home

import com.google.home.HomeObjectsFlow
import kotlin.jvm.internal.Ref
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.transformLatest

internal fun <T> createHomeObjectsFlow(
  baseFlow: Flow<Set<T>>,
  scope: CoroutineScope,
  ghpCoreMetadataController: GhpCoreMetadataController,
): HomeObjectsFlow<T> {
  val coreMetadataFlow = ghpCoreMetadataController.coreMetadataFlow
  val forcedEmit = ghpCoreMetadataController.forcedEmit
  val baseFlow2 =
    if (ghpCoreMetadataController.isChangeFiltered) {
      // A single mutable flag is passed to every filter call, so its value carries across
      // emissions.
      val isReadyBefore = Ref.BooleanRef()
      combineTransform(
        baseFlow,
        coreMetadataFlow.onStart<CoreMetadata?> { emit(null) },
      ) { objects, state -> consentChangeFilter(objects, state, forcedEmit, isReadyBefore) }
    } else {
      val readyFlow = coreMetadataFlow.filter { isDataReady(it, forcedEmit) }
      HomeSdkLogging.getLogger()
        .atDebug()
        .log("takeThenDiscard after the data is ready.")
      flow {
          val emitCount = Ref.IntRef()
          // Only the first ready metadata is passed on, so consentFlowTransform starts once; later
          // metadata is still collected but dropped.
          readyFlow.collect(FirstEmitCollector(emitCount, 1, this))
        }
        .transformLatest { state -> consentFlowTransform(state, baseFlow) }
    }
  val deleteWithoutConsentFlow =
    HomeObjectsFlow(
      baseFlow2
        .distinctUntilChanged()
        .catch { consentErrorHandler(it) }
        .shareIn(
          scope,
          SharingStarted.WhileSubscribed(2000.milliseconds.inWholeMilliseconds),
          1,
        )
    )
  return deleteWithoutConsentFlow
}

/**
 * A null dataReadyState counts as ready only when the second argument is false; with forcedEmit
 * passed as true, a null state returns false and the flow keeps waiting.
 */
internal fun isDataReady(coreMetadata: CoreMetadata, isChangeFiltered: Boolean): Boolean =
  if (coreMetadata.dataReadyState != null) {
    if (coreMetadata.dataReadyState == CloudDataState.READY) {
      HomeSdkLogging.getLogger()
        .atDebug()
        .log("Data ready state is %s", coreMetadata.dataReadyState)
      true
    } else {
      HomeSdkLogging.getLogger()
        .atWarning()
        .log("Data ready state is %s, waiting for ready signal", coreMetadata.dataReadyState)
      false
    }
  } else if (isChangeFiltered) {
    HomeSdkLogging.getLogger()
      .atWarning()
      .log("Data ready state is not yet available, assuming data is not ready")
    false
  } else {
    HomeSdkLogging.getLogger()
      .atDebug()
      .log("Data ready state is not yet available, assuming data is ready.")
    true
  }
