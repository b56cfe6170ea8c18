package com.google.android.gms.internal.home

/** Wraps a Kotlin function so its [invoke] can be handed to Java functional interfaces. */
internal class FunctionAdapter(
  private val zza: (Any) -> Any,
) : (Any) -> Any {
  /**
   * Forwards unchanged; the wrapped function's result or exception passes straight through.
   */
  override fun invoke(it: Any): Any {
    return zza(it)
  }
}
