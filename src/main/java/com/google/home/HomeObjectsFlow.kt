package com.google.home

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull

/** Wraps a [Flow] of [Set]s of T in a [HomeObjectsFlow] of T. */
public fun <T : HasId> Flow<Set<T>>.asHomeObjectsFlow(): HomeObjectsFlow<T> = HomeObjectsFlow(this)

/** A [Flow] of the current set of home objects of one kind, with lookups by [Id]. */
public class HomeObjectsFlow<T>(private val flow: Flow<Set<T>>) : Flow<Set<T>> by flow {
  /** Returns the object with [id] in the current set, or null. */
  public suspend fun get(id: Id): T? = flow.first().firstOrNull { (it as? HasId)?.id == id }

  /** Returns a flow of the object with [id], emitting while it is in the set. */
  public fun itemFlow(id: Id): Flow<T> =
    flow.mapNotNull { set -> set.firstOrNull { (it as? HasId)?.id == id } }.distinctUntilChanged()

  /** Returns the current set. */
  public suspend fun list(): Set<T> = flow.first()
}
