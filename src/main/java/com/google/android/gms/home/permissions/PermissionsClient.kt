/*
 * Declares suspending calls that hand back IntentSender objects for consent, device
 * decommissioning, account picking and feature-consent screens, plus one call that returns the
 * account the user picked for home access. Each call needs API level O_MR1 or higher and may
 * return null, so callers must check for null before launching a sender. Most calls come in pairs
 * that differ only by a trailing ConsentScreenOptions.
 */
package com.google.android.gms.home.permissions

import android.accounts.Account
import android.content.IntentSender
import android.os.Build
import androidx.annotation.RequiresApi
import com.google.home.HomeException

/**
 * Implementations are supplied elsewhere. A caller awaits a call inside a coroutine, then starts
 * the returned sender, for example through an activity result launcher, to show the screen.
 */
interface PermissionsClient {

    @RequiresApi(Build.VERSION_CODES.O_MR1)
    @Throws(HomeException::class)
    suspend fun getConsentScreenIntentSender(
        account: Account,
        consentScreenOptions: ConsentScreenOptions
    ): IntentSender?

    @RequiresApi(Build.VERSION_CODES.O_MR1)
    suspend fun getConsentScreenIntentSender(account: Account): IntentSender?

    @RequiresApi(Build.VERSION_CODES.O_MR1)
    @Throws(HomeException::class)
    suspend fun getDeviceDecommissioningIntentSender(
        account: Account?,
        deviceId: String,
        consentScreenOptions: ConsentScreenOptions
    ): IntentSender?

    @RequiresApi(Build.VERSION_CODES.O_MR1)
    @Throws(HomeException::class)
    suspend fun getDeviceDecommissioningIntentSender(
        account: Account?,
        deviceId: String
    ): IntentSender?

    @RequiresApi(Build.VERSION_CODES.O_MR1)
    @Throws(HomeException::class)
    suspend fun getUserSelectedAccountForHomeAccess(): HomeAccountResult?

    @RequiresApi(Build.VERSION_CODES.O_MR1)
    suspend fun getAccountPickerIntentSender(): IntentSender?

    @RequiresApi(Build.VERSION_CODES.O_MR1)
    @Throws(HomeException::class)
    suspend fun getUpdateFeatureConsentIntentSender(account: Account,
                                                    features: List<PermissionFeatureType>,
                                                    structureId: String,
                                                    consentScreenOptions: ConsentScreenOptions)
                                                    : IntentSender?

    @RequiresApi(Build.VERSION_CODES.O_MR1)
    @Throws(HomeException::class)
    suspend fun getUpdateFeatureConsentIntentSender(account: Account,
                                                    features: List<PermissionFeatureType>,
                                                    structureId: String)
                                                    : IntentSender?
}
