package com.google.home

import com.google.home.annotation.HomeExperimentalApi

/**
 * Provides access to fetch HomeBriefs.
 *
 * @see [getHomeBriefsManager][Structure.homeBriefsManager]
 */
@HomeExperimentalApi
public interface HomeBriefsManager {
  /**
   * Asynchronously gets HomeBriefs.
   *
   * @param pageSize The number of briefs to return per page. The default page
   * size is 20.
   * @return A [HomeBriefsPage.Success] on success; a [HomeBriefsPage.Error] if the request fails.
   */
  public suspend fun getHomeBriefs(pageSize: Int = 20): HomeBriefsPage?
}
