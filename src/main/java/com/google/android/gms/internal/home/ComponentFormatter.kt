package com.google.android.gms.internal.home

/** Selects the key of a [DeviceComponent]'s descriptor. */
internal object ComponentFormatter : (DeviceComponent) -> Any? {

  /**
   * The descriptor's key is returned unchanged, typed Any? for the selector.
   */
  override fun invoke(component: DeviceComponent): Any? {
    return component.descriptor().key()
  }
}
