package com.google.home

import com.google.android.gms.common.internal.ShowFirstParty

/**
 * An object for representing the connectivity of the source a given [Trait] was provided by.
 *
 * @property connectivityState the connectivity state for the source of a [Trait].
 * @property dataSourceLocality the locality type of the source of a trait.
 * @property backingHubs a set of IDs corresponding to the hubs that report (or proxy) the state of
 *   the cloud backed device the trait corresponds to.
 */
public class SourceConnectivity(
  public val connectivityState: ConnectivityState,
  public val dataSourceLocality: LocalityType,
  @ShowFirstParty public val backingHubs: Set<Id> = emptySet(),
) {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SourceConnectivity) return false

    if (connectivityState != other.connectivityState) return false
    if (dataSourceLocality != other.dataSourceLocality) return false
    // Set equality ignores the order of hubs.
    if (backingHubs != other.backingHubs) return false

    return true
  }

  override fun hashCode(): Int {
    // Combines the same three fields that equals compares, so equal instances hash alike; keep
    // both in step.
    var result = connectivityState.hashCode()
    result = 31 * result + dataSourceLocality.hashCode()
    result = 31 * result + backingHubs.hashCode()
    return result
  }

  override fun toString(): String {
    // backingHubs is left out here even though equals compares it.
    return "SourceConnectivity(connectivityState=$connectivityState, dataSourceLocality=$dataSourceLocality)"
  }
}
