/*
 * Turns any flow into a shared flow that replays its latest value.
 */
package com.google.home

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn

/**
 * Upstream collection runs only while subscribers exist, and replay = 1 hands newcomers the last
 * value.
 */
public fun <T> Flow<T>.asSharedFlow(scope: CoroutineScope): SharedFlow<T> =
  this.shareIn(scope, SharingStarted.WhileSubscribed(), replay = 1)
