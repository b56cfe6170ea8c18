package com.google.home

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

/** Settings of a home client: the context its coroutines run in. */
public class HomeConfig(public val coroutineContext: CoroutineContext = Dispatchers.Default)
