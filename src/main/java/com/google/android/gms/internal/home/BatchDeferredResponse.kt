package com.google.android.gms.internal.home

import com.google.home.DeferredResponse
import com.google.home.HomeException
import com.google.home.matter.serialization.StructAdapter
import com.google.home.matter.serialization.codec.factory.SerializationCodecFactory
import com.google.nest.platform.mesh.interaction.InteractionResponse
import kotlin.Result

/**
 * An implementation of [DeferredResponse] that is used in command batching.
 *
 * This class holds a `Result` that is set when the batch is committed.
 */
internal class BatchDeferredResponse<T>(private val adapter: StructAdapter<*>?) : DeferredResponse<T> {

  /**
   * Null until the batch commit calls setResult; setResult may also reset it to null.
   */
  private var result: Result<Any?>? = null

  /**
   * Throws if the batch is uncommitted or failed, and never returns a partial value.
   */
  override fun getOrThrow(): T {
    val currentResult =
        result
            ?: throw HomeException.internal("Batch has not been committed yet.")
    if (currentResult.isFailure) {
      // Throw the error from the batch execution. If no specific error
      // is available, throw a generic internal failure.
      throw currentResult.exceptionOrNull()
          ?: HomeException.internal("Command failed with no error.")
    }

    // A successful result must be an InteractionResponse or null, otherwise this throws
    // ClassCastException.
    val interactionResponse = currentResult.getOrNull() as InteractionResponse?
    // Extract the payload from the batch response.
    val objectData = interactionResponse?.payload

    // Without an adapter or payload the returned value is Unit, whatever T is.
    if (adapter != null && objectData != null) {
      val reader = SerializationCodecFactory.createReader(objectData)
      @Suppress("UNCHECKED_CAST") return reader.read(adapter) as T
    } else {
      @Suppress("UNCHECKED_CAST") return Unit as T
    }
  }

  /** Sets the result of the batch operation. */
  fun setResult(result: Result<Any?>?) {
    this.result = result
  }
}
