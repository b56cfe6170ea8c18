/*
 * A GoogleApi client bound to the Api from CapabilitiesApiProvider, using NO_OPTIONS and default
 * settings. It also implements EligibilityClient, so callers receive it through that interface.
 */
package com.google.android.gms.home.internal

import android.content.Context
import com.google.android.gms.common.Feature
import com.google.android.gms.common.api.Api
import com.google.android.gms.common.api.GoogleApi
import com.google.android.gms.home.capabilities.EligibilityClient
import com.google.android.gms.internal.home.HomeFeatures

/** GoogleApi for the Home capabilities service. */
internal class HomeCapabilitiesApi(context: Context) :
  GoogleApi<Api.ApiOptions.NoOptions>(
    context,
    CapabilitiesApiProvider.getApi(),
    Api.ApiOptions.NO_OPTIONS,
    GoogleApi.Settings.DEFAULT_SETTINGS,
  ),
  EligibilityClient {
  /**
   * Declares HomeFeatures.CAPABILITIES as the only optional feature of this API's connections.
   */
  override fun getOptionalFeatures(): Array<Feature> = arrayOf(HomeFeatures.CAPABILITIES)
}
