package com.google.android.gms.home.capabilities

import com.google.android.gms.common.api.Api
import com.google.android.gms.common.api.HasApiKey
import com.google.android.gms.common.api.OptionalModuleApi

/**
 * The home capabilities as an optional module: the device is eligible when the platform service
 * offers the client's optional features.
 */
interface EligibilityClient : HasApiKey<Api.ApiOptions.NoOptions>, OptionalModuleApi
