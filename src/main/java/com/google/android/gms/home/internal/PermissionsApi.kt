package com.google.android.gms.home.internal

import com.google.android.gms.common.api.Api

/** The permissions API that HomePermissionsClient connects through. */
internal object PermissionsApi {
  private val api =
    Api("Home.permissions.API", PermissionsClientBuilder(), Api.ClientKey<PermissionsClientImpl>())

  fun zza(): Api<Api.ApiOptions.NoOptions> = api
}
