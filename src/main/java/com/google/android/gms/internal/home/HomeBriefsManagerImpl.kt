/*
 * Serves paged home briefs for one structure from its HomeBriefs trait. fetchPage waits, within
 * the default timeout, for a trait value, requests one page and maps the raw records to
 * HomeBriefImpl; each SuccessPage keeps a callback into fetchPage so loadNext can follow the
 * token.
 */
package com.google.android.gms.internal.home

import com.google.home.HomeBrief
import com.google.home.HomeBriefsManager
import com.google.home.HomeBriefsPage
import com.google.home.HomeException
import com.google.home.Id
import com.google.home.automation.LocalizedText
import com.google.home.google.HomeBriefs
import com.google.home.google.HomeBriefsTrait
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.withTimeoutOrNull

/** Implementation of [HomeBriefsManager] backed by the structure's [HomeBriefs] trait. */
class HomeBriefsManagerImpl(
  private val homeManager: zzabl,
  private val structureId: Id,
) : HomeBriefsManager {

  /**
   * transformLatest drops the trait flow of an older structure value once a newer one arrives, so
   * only the current trait is read.
   */
  private val briefsFlow =
    homeManager.structures().itemFlow(structureId).transformLatest { structure ->
      emitAll(structure.trait(HomeBriefs))
    }

  override suspend fun getHomeBriefs(index: Int): HomeBriefsPage {
    return fetchPage(index, nextPageToken = null)
  }

  suspend fun fetchPage(index: Int, nextPageToken: String?): HomeBriefsPage {
    // Null means no trait value arrived in time, which becomes a trait-missing error page.
    val briefs = withTimeoutOrNull(DefaultTimeouts.getDefaultTimeout()) {
      (OnlineHomeBriefsFlow(briefsFlow) as Flow<HomeBriefs>).first()
    }

    return if (briefs == null) {
      ErrorPage(
        HomeException.PaginatedApiErrors.traitMissing(
          "HomeBriefs trait is not available or offline",
        ),
      )
    } else {
      val response =
        try {
          briefs.listHomeBriefs(index, nextPageToken)
        } catch (e: HomeException) {
          // A failing trait call is returned as an error page, not rethrown.
          return ErrorPage(e)
        }
      // A null or empty token marks the last page and is stored as an empty string.
      SuccessPage(
        endOfPagination = response.nextPageToken.isNullOrEmpty(),
        nextPageToken = response.nextPageToken ?: "",
        result = response.homeBriefsList.map { it.toHomeBrief() },
        nextPageProvider = { fetchPage(index, it) },
      )
    }
  }

  /**
   * Missing ids, texts and URLs become empty strings; times pass through unchanged.
   */
  private fun HomeBriefsTrait.HomeBrief.toHomeBrief(): HomeBrief {
    return HomeBriefImpl(
      Id(id ?: ""),
      body ?: "",
      generateTime,
      keyCameraEventsList.map {
        CameraEventDetailsImpl(
          it.sessionId ?: "",
          Id(it.entityObjectId ?: ""),
          it.startTime,
          it.endTime,
          it.previewUrl ?: "",
          it.thumbnailUrl ?: "",
        )
      },
      localizedBodiesList.map { LocalizedText(it.text, it.languageCode) },
    )
  }
}
