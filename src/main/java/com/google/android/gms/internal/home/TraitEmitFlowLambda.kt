package com.google.android.gms.internal.home

import com.google.home.Structure
import com.google.home.google.HomeHistory
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/** A suspending function that emits the [HomeHistory] trait flow of a [Structure]. */
private suspend fun FlowCollector<Any?>.emitHomeHistory(structure: Structure) {
  // Suspends until the trait flow completes, forwarding every value it emits.
  emitAll(structure.trait(HomeHistory))
}
