/*
 * Provides a Home client bound to a caller-supplied user account by passing every constructor
 * argument straight to the Home superclass. It also exposes that account as the userAccount
 * property of HomeClientWithProvidedAccount.
 */
package com.google.home

import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.google.android.gms.home.internal.AuthorizationClient
import com.google.android.gms.home.internal.GhpGoogleAuthUtilWrapper
import com.google.android.gms.home.internal.PermissionsUiManager
import com.google.android.gms.home.internal.zza
import com.google.android.gms.home.internal.zze
import com.google.android.gms.home.permissions.PermissionsClient
import kotlinx.coroutines.Job

/** Concrete implementation of [HomeClientWithProvidedAccount] */
@RequiresApi(Build.VERSION_CODES.O_MR1)
public class HomeWithProvidedAccount
/**
 * Defaults that need a Context are built from the same context passed first. The seventh Home
 * argument is always null here, and userAccount goes both to Home and to the overriding property.
 */
public constructor(
  context: Context,
  permissionsClient: PermissionsClient,
  authorizationClient: AuthorizationClient = zza(context),
  homeConfig: HomeConfig = HomeConfig(),
  googleApiAvailability: GoogleApiAvailabilityLight = GoogleApiAvailabilityLight.getInstance(),
  permissionsUiManagerOverride: PermissionsUiManager? = null,
  override val userAccount: UserAccount,
  homeManagerOverride: HomeManager? = null,
  previousShutdownJob: Job? = null,
  googleAuthUtilWrapper: GhpGoogleAuthUtilWrapper = zze.zza(context),
) :
  Home(
    context,
    permissionsClient,
    authorizationClient,
    homeConfig,
    googleApiAvailability,
    permissionsUiManagerOverride,
    null,
    userAccount,
    homeManagerOverride,
    previousShutdownJob,
    googleAuthUtilWrapper,
  ),
  HomeClientWithProvidedAccount
