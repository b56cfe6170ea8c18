/*
 * Merges connectivity from several sources into one SourceConnectivity. States and localities are
 * each reduced to a single value, and backing hubs are combined into a set without duplicates.
 */
package com.google.home

/** Provides [SourceConnectivity]. */
public interface HasConnectivityState {

  public val sourceConnectivity: SourceConnectivity

  public companion object {

    internal fun computeSourceConnectivity(sourceConnectivityList: List<SourceConnectivity>): SourceConnectivity {
      return SourceConnectivity(
        connectivityState = computeConnectivityAggregate(sourceConnectivityList.map { it.connectivityState }),
        dataSourceLocality = computeDataSourceLocalityForDevice(sourceConnectivityList.map { it.dataSourceLocality }),
        backingHubs = sourceConnectivityList.flatMap { it.backingHubs }.toSet()
      )
    }

    internal fun computeConnectivityAggregate(connectivityStateList: List<ConnectivityState>): ConnectivityState {
      if (connectivityStateList.isEmpty()) return ConnectivityState.UNKNOWN

      val uniqueConditions = connectivityStateList.toSet()

      if (uniqueConditions.size == 1) {
        return uniqueConditions.first()
      }

      // When the states differ, any ONLINE or PARTIALLY_ONLINE entry gives PARTIALLY_ONLINE, and
      // otherwise the result is UNKNOWN; for example, [ONLINE, UNKNOWN] gives PARTIALLY_ONLINE.
      return when {
        (uniqueConditions.contains(ConnectivityState.PARTIALLY_ONLINE) ||
          uniqueConditions.contains(ConnectivityState.ONLINE)) -> ConnectivityState.PARTIALLY_ONLINE

        else -> ConnectivityState.UNKNOWN
      }
    }

    internal fun computeDataSourceLocalityForDevice(localityTypeList: List<LocalityType>): LocalityType {
      // UNSPECIFIED entries are ignored. No remaining locality gives UNSPECIFIED, one distinct
      // locality is returned as is, and two or more give MIXED.
      val noUnspecifiedList = localityTypeList.filter { !(it == LocalityType.UNSPECIFIED) }
      return when (noUnspecifiedList.toSet().size) {
        0 -> LocalityType.UNSPECIFIED
        1 -> noUnspecifiedList.toSet().first()
        else -> LocalityType.MIXED
      }
    }
  }
}
