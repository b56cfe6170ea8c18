package com.google.home

import com.google.home.annotation.HomeExperimentalApi

/** An operation that can be added to a batch and yields a [R] once the batch is committed. */
@HomeExperimentalApi public sealed interface Batchable<R>

/** Collects [Batchable] operations that are sent together. */
@HomeExperimentalApi
public interface BatchScope {
  /** Adds [batchable] to the batch; its result is available after the commit. */
  public fun <T> add(batchable: Batchable<T>): DeferredResponse<T>
}

/** The result of a batched operation, available once its batch is committed. */
@HomeExperimentalApi
public interface DeferredResponse<T> {
  /** Returns the result, or throws the batch's error. */
  public fun getOrThrow(): T
}
