package com.google.android.gms.internal.home

import kotlin.PublishedApi

object ResultBuilderFactory {
  /**
   * Each call wraps the given builder in a new AutomationExpressionDsl for inline callers.
   */
  @JvmStatic
  @PublishedApi
  internal fun create(builder: AutomationExpressionProtoBuilder): AutomationExpressionDsl = AutomationExpressionDsl(builder)
}
