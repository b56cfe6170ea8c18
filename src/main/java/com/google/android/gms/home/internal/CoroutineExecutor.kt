package com.google.android.gms.home.internal

import com.google.android.gms.internal.home.Sequencer
import com.google.android.gms.internal.home.SequencedBlock
import java.util.concurrent.Executor
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

/**
 * Executor that runs each task as a coroutine on the given {@link CoroutineScope}, wrapped together
 * with the coroutine sequence. The coroutine is started with the {@link
 * kotlinx.coroutines.CoroutineStart#UNDISPATCHED CoroutineStart.UNDISPATCHED} behavior, so it
 * begins executing in the calling thread.
 */
internal class CoroutineExecutor(private val scope: CoroutineScope) : Executor {
  /**
   * One sequence is shared by every command run through this executor.
   */
  private val coroutineSequence = Sequencer()

  override fun execute(command: Runnable) {
    val block: suspend CoroutineScope.() -> Unit = { command.run() }
    // The undispatched start means execute returns only once the wrapped block first suspends or
    // finishes, on the calling thread.
    scope.launch(
        context = EmptyCoroutineContext,
        start = CoroutineStart.UNDISPATCHED,
        block = SequencedBlock(coroutineSequence, block, null)
            as suspend CoroutineScope.() -> Unit)
  }
}
