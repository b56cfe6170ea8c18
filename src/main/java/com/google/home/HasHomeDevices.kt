/*
 * Exposes an object's home devices as a HomeObjectsFlow, leaving multipart devices off by default.
 */
package com.google.home

public interface HasHomeDevices {
  public fun devices(enableMultipartDevices: Boolean = false): HomeObjectsFlow<HomeDevice>
}
