package com.google.home

import kotlinx.coroutines.flow.Flow

/** Wraps a [Flow] of [Set]s of T in a [HomeObjectsFlow] of T. */
public fun <T : HasId> Flow<Set<T>>.asHomeObjectsFlow(): HomeObjectsFlow<T> = HomeObjectsFlow(this)
