/*
 * Exposes an object's DefaultSpaces as a HomeObjectsFlow.
 */
package com.google.home

import com.google.android.gms.common.internal.ShowFirstParty

@ShowFirstParty
public interface HasDefaultSpaces {
  @ShowFirstParty
  public fun defaultSpaces(): HomeObjectsFlow<DefaultSpaces>
}
