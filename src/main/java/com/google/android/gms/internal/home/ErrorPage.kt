/*
 * Failed page of home briefs carrying the HomeException that explains why.
 */
package com.google.android.gms.internal.home

import com.google.home.HomeBriefsPage
import com.google.home.HomeException

internal class ErrorPage(
  override val exception: HomeException,
) : HomeBriefsPage.Error
