/*
 * Pairs a stateless response type with ReportMatterAnalyticsResponseProto: toProto returns what
 * ReportMatterAnalyticsResponseProto.zza yields, and toObject ignores the proto's contents.
 */
package com.google.home.google

import com.google.android.gms.internal.home.ReportMatterAnalyticsResponseProto

class ReportMatterAnalyticsResponse {
  
  /**
   * With no state to compare, every instance equals every other, so hashCode returns one constant
   * for all of them.
   */
  override fun equals(other: Any?): Boolean {
    other as? ReportMatterAnalyticsResponse ?: return false
    return true
  }
  
  override fun hashCode(): Int {
    return 1
  }
  
  fun toProto(): ReportMatterAnalyticsResponseProto {
    val response = ReportMatterAnalyticsResponseProto.zza()
    return response
  }
  
  companion object {
    @Suppress("unused")
    fun ReportMatterAnalyticsResponseProto.toObject(): ReportMatterAnalyticsResponse {
      return ReportMatterAnalyticsResponse()
    }
  }
}
