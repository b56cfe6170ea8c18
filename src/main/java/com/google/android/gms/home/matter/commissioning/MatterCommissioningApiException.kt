/*
 * Reports a failed commissioning call as an ApiException built from its Status, with
 * Matter-specific errorDetails attached for callers to read.
 */
package com.google.android.gms.home.matter.commissioning

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status

class MatterCommissioningApiException(
    status: Status,
    val errorDetails: MatterCommissioningErrorDetails
) : ApiException(status)
