package com.google.android.gms.internal.home

/**
 * Entry point that wraps a builder in the AutomationNodeDsl setter DSL.
 */
object AutomationNodeDslFactory {
  @JvmStatic
  fun zza(builder: AutomationNodeProtoBuilder): AutomationNodeDsl {
    return AutomationNodeDsl(builder)
  }
}
