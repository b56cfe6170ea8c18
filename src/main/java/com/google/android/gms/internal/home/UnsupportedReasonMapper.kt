package com.google.android.gms.internal.home

import com.google.home.automation.FeatureNotAvailable
import com.google.home.automation.MissingSubscription
import com.google.home.automation.UnsupportedCandidateReason
import com.google.home.automation.UnknownUnsupportedCandidateReason

/** The reasons why an entity does not support a command, event or trait, as the platform names them. */
internal object UnsupportedReasonMapper {
  fun zzb(reason: String): UnsupportedCandidateReason =
    when (reason) {
      MissingSubscription().reason -> MissingSubscription()
      FeatureNotAvailable().reason -> FeatureNotAvailable()
      else -> UnknownUnsupportedCandidateReason(reason)
    }
}
