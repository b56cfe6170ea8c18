package com.google.android.gms.home.internal

import com.google.android.gms.common.api.Api

/** The one Api of the capabilities service, shared by every HomeCapabilitiesApi. */
internal object CapabilitiesApiProvider {
  private val api =
    Api("Home.capabilities.API", CapabilitiesClientBuilder(), Api.ClientKey<CapabilitiesClientImpl>())

  @JvmStatic fun getApi(): Api<Api.ApiOptions.NoOptions> = api
}
