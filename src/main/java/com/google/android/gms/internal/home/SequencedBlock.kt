package com.google.android.gms.internal.home

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock

/** Runs [block] under [sequence], once the blocks started under it before have ended. */
internal class SequencedBlock(
  private val sequence: Sequencer,
  private val block: suspend CoroutineScope.() -> Unit,
  @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) = sequence.mutex.withLock { scope.block() }
}
