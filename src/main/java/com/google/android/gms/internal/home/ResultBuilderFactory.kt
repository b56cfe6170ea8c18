package com.google.android.gms.internal.home

import kotlin.PublishedApi

object ResultBuilderFactory {
  /**
   * Each call wraps the given builder in a new zzanr for inline callers.
   */
  @JvmStatic
  @PublishedApi
  internal fun create(builder: AutomationExpressionProtoBuilder): zzanr = zzanr(builder)
}
