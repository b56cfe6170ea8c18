/*
 * Collects batchable commands and hands back a deferred response for each, then on commit sends
 * all their object commands to the interaction client in a single call. Results are matched to
 * deferred responses by list position, so add must grow both lists together. The scope is
 * single-use: after commit starts, both add and commit throw.
 */
package com.google.android.gms.internal.home

import com.google.home.BatchScope
import com.google.home.Batchable
import com.google.home.BatchableCommand
import com.google.home.DeferredResponse
import com.google.home.HomeException
import com.google.nest.platform.mesh.interaction.MeshInteractionClient

internal class BatchScopeImpl(private val interactionClient: MeshInteractionClient) : BatchScope {
  private val batchables = mutableListOf<Batchable<*>>()
  private val deferredResponses = mutableListOf<BatchDeferredResponse<*>>()
  private var committed = false

  override fun <T> add(batchable: Batchable<T>): DeferredResponse<T> {
    if (committed) {
      throw HomeException.internal(debugMessage = "Batch has already been committed.")
    }
    return when (batchable) {
      is BatchableCommand -> {
        val deferredResponse = BatchDeferredResponse<T>(batchable.responseAdapter)
        batchables.add(batchable)
        deferredResponses.add(deferredResponse)
        deferredResponse
      }
    }
  }

  suspend fun commit() {
    if (committed) {
      throw HomeException.internal(debugMessage = "Batch has already been committed.")
    }
    committed = true
    // An empty batch is still marked committed, so it cannot be reused, but no call is made.
    if (batchables.isEmpty()) return

    val commands = batchables.map { (it as BatchableCommand).objectCommand }
    val commandResults = interactionClient.deleteDevices(commands)

    // The i-th result fills the i-th deferred response; with three commands added, result index 1
    // goes to the second response.
    @Suppress("UNCHECKED_CAST")
    (commandResults as List<Result<Any?>>).forEachIndexed { c, commandResult ->
      deferredResponses[c].setResult(commandResult)
    }
  }
}
