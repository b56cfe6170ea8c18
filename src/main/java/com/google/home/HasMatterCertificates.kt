/*
 * Exposes the MatterCertificates held by an object as a HomeObjectsFlow.
 */
package com.google.home

import com.google.android.gms.common.internal.ShowFirstParty

@ShowFirstParty
public interface HasMatterCertificates {
  @ShowFirstParty
  public fun matterCertificates(): HomeObjectsFlow<MatterCertificates>
}
