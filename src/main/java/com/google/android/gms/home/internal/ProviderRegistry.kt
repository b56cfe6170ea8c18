package com.google.android.gms.home.internal

import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicReference
import kotlin.jvm.JvmStatic

/** Provides a instance for which the returned value is expected to be set/unset. */
public object ProviderRegistry {
  private val providerReference = AtomicReference<WeakReference<() -> String?>?>(null)

  @JvmStatic
  public fun setProvider(provider: () -> String?) {
    // WeakReference doesn't prevent the provider from being garbage collected.
    providerReference.set(WeakReference(provider))
  }

  @JvmStatic
  public fun clearProvider(pastProvider: () -> String?) {
    // compareAndSet fails if another thread swapped the reference in between, so re-read and
    // retry.
    while (true) {
      val toClear = providerReference.get() ?: return
      val currentProvider = toClear.get()
      // Clears only a collected provider or pastProvider itself; a newer provider set since then
      // is kept.
      if (currentProvider == null || currentProvider === pastProvider) {
        if (providerReference.compareAndSet(toClear, null)) {
          return
        }
      } else {
        return
      }
    }
  }

  @JvmStatic
  public fun getProvidedString(): String? {
    return providerReference.get()?.get()?.invoke()
  }
}
