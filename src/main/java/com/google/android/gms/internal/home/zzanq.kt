package com.google.android.gms.internal.home

/** Entry point that wraps an expression builder in the AutomationExpressionDsl setter DSL, under its other name. */
object zzanq {
  @JvmStatic
  fun zza(builder: AutomationExpressionProtoBuilder): AutomationExpressionDsl = ResultBuilderFactory.create(builder)
}
