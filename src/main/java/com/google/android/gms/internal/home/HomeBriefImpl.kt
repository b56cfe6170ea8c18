package com.google.android.gms.internal.home

import com.google.home.BasicCameraEventDetails
import com.google.home.HomeBrief
import com.google.home.Id
import com.google.home.automation.LocalizedText
import java.time.Instant

/** Internal implementation of [HomeBrief]. */
class HomeBriefImpl(
  override val id: Id,
  override val body: String,
  override val generateTime: Instant?,
  override val keyCameraEvents: List<BasicCameraEventDetails>,
  override val localizedBodies: List<LocalizedText>,
) : HomeBrief
