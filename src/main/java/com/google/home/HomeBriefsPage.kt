package com.google.home

import com.google.home.annotation.HomeExperimentalApi

/**
 * A page of [HomeBrief] returned by [HomeBriefsManager.getHomeBriefs].
 *
 * Use the subtypes to access the result:
 *
 * - [HomeBriefsPage.Success]
 * - [HomeBriefsPage.Error]
 */
@HomeExperimentalApi
public sealed interface HomeBriefsPage {
  /**
   * The [HomeBriefsPage] when the [HomeBriefsManager.getHomeBriefs] returns a successful result.
   */
  public interface Success : HomeBriefsPage {

    /** The requested HomeBriefs. */
    public val result: List<HomeBrief>

    /** The token for fetching the next page. */
    public val nextPageToken: String

    /** Returns true if all the pages have been loaded. */
    public val endOfPagination: Boolean

    /**
     * Fetches the next page of results.
     *
     * @return The next page of results, or null.
     */
    public suspend fun loadNext(): HomeBriefsPage?
  }

  /**
   * The [HomeBriefsPage] when the [HomeBriefsManager.getHomeBriefs] returns an error.
   */
  public interface Error : HomeBriefsPage {
    /**
     * The exception that occurred during the operation.
     */
    public val exception: HomeException
  }
}
