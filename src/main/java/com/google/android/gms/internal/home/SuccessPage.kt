/*
 * One loaded page of home briefs; loadNext passes nextPageToken to the stored callback to fetch
 * the following page.
 */
package com.google.android.gms.internal.home

import com.google.home.HomeBrief
import com.google.home.HomeBriefsPage
import com.google.home.HomeException

internal class SuccessPage(
  override val endOfPagination: Boolean,
  override val nextPageToken: String,
  override val result: List<HomeBrief>,
  private val nextPageProvider: suspend (String?) -> HomeBriefsPage,
) : HomeBriefsPage.Success {
  override suspend fun loadNext(): HomeBriefsPage {
    // An empty token or finished pagination gives an endOfPagination error page without invoking
    // the callback.
    return if (nextPageToken.isEmpty() || endOfPagination) {
      ErrorPage(HomeException.PaginatedApiErrors.endOfPagination())
    } else {
      try {
        nextPageProvider(nextPageToken)
      } catch (e: HomeException) {
        ErrorPage(e)
      }
    }
  }
}
