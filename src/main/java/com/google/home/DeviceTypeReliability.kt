package com.google.home

/** How reliably a provider serves one device type. */
public data class DeviceTypeReliability(
  val deviceType: String,
  val reliabilityScore: ReliabilityScore,
  val primaryFailureReason: ReliabilityFailureReason,
)
