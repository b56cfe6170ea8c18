/*
 * Keeps at most one live client of each kind. One slot, currentManagedClient, holds a HomeClient
 * built with a GoogleSignInAccount or with no account. The other, currentProvidedClient, holds a
 * client built for a provided UserAccount. Each request either reuses the current instance,
 * replaces it or refuses it. The two HomeClient methods share the first slot, and its account
 * field records which method made it; asking for the other kind throws instead of switching. When
 * an instance is replaced, the Job from its shutdownAsJob() goes to the new instance's
 * constructor.
 */
package com.google.android.gms.home.internal

import android.content.Context
import android.os.Build
import android.util.Log
import androidx.annotation.RequiresApi
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.google.home.Home
import com.google.home.HomeClient
import com.google.home.HomeClientWithProvidedAccount
import com.google.home.HomeConfig
import com.google.home.HomeError
import com.google.home.HomeException
import com.google.home.HomeWithProvidedAccount
import com.google.home.InternalConfig
import com.google.home.UserAccount
import kotlin.Lazy
import kotlinx.coroutines.Job

/**
 * A factory that maintains the current Home client instance and allows updating it.
 *
 * Only supports a single Home client instance at a time. All get request is synchronized.
 */
@RequiresApi(Build.VERSION_CODES.O_MR1)
internal object HomeClientFactory {
  /**
   * A null account marks a managed-account client, and a non-null account marks a
   * GoogleSignInAccount client. It is read and written only under managedLock.
   */
  private var currentManagedClient: HomeClientInstance? = null
  private var currentProvidedClient: ProvidedAccountClientInstance? = null
  /**
   * Every method takes providedLock first and only then managedLock, so the methods cannot
   * deadlock on these two locks.
   */
  private val managedLock = Any()
  private val providedLock = Any()

  fun getProvidedAccountClient(
    context: Context,
    config: HomeConfig,
    account: GoogleSignInAccount,
    authClient: AuthorizationClient?,
    apiAvailability: GoogleApiAvailabilityLight?,
  ): HomeClient {
    // Both locks are held for the whole call, so checking the current record and replacing it
    // happen as one step.
    synchronized(providedLock) { synchronized(managedLock) {
      val curr = currentManagedClient
      if (curr != null) {
        // A managed-account record (account == null) is never replaced by a provided-account
        // client; the caller gets a failed-precondition HomeException.
        if (curr.account == null) {
          throw HomeException.failedPrecondition(
            "An attempt was made to create a new HomeClient instance " +
              "with a provided account, but the existing HomeClient instance has no associated " +
              "account (managed-account client). Switching between managed-account and " +
              "provided-account HomeClient instances is not supported.",
            null,
            HomeError(11, "Invalid state transition between HomeClient instances."),
          )
        }
        // Reuse needs an equal GoogleSignInAccount and an equal internalConfig. For example, the
        // same account with a changed internalConfig falls through and gets a new client.
        if (account == curr.account && curr.internalConfig == config.internalConfig) {
          Log.i("HomeFactory", "getClient[1P]: returning existing HomeClient instance - ${curr.homeClient}")
          return curr.homeClient
        }
      }
      Log.i("HomeFactory", "getClient[1P]: creating new HomeClient instance")
      // Only one old client is shut down: the current HomeClient if there is one, otherwise the
      // provided-UserAccount client. Its Job, or null, becomes severedClient.
      val severed =
        curr?.homeClient?.shutdownAsJob()
          ?: currentProvidedClient?.homeClientWithProvidedAccount?.shutdownAsJob()
      currentProvidedClient = null
      val home =
        Home(
          context,
          permissionsClient = HomePermissionsClient(context),
          authClient = authClient ?: AuthorizationClientWrapper(context),
          config,
          apiAvailability = apiAvailability ?: GoogleApiAvailabilityLight.getInstance(),
          account = account,
          severedClient = severed,
        )
      Log.i("HomeFactory", "getClient[1P]: created new HomeClient instance - $home")

      currentManagedClient = HomeClientInstance(home, account, config.internalConfig)
      return home
    } }
  }

  fun getManagedAccountClient(
    context: Context,
    config: HomeConfig,
    authClient: AuthorizationClient?,
    apiAvailability: GoogleApiAvailabilityLight?,
  ): HomeClient {
    synchronized(providedLock) {
      synchronized(managedLock) {
        val curr = currentManagedClient
        if (curr != null) {
          // A record that carries a GoogleSignInAccount came from getProvidedAccountClient, so
          // switching it to a managed-account client is refused.
          if (curr.account != null) {
            throw HomeException.failedPrecondition(
              "An attempt was made to create a new HomeClient instance " +
                "without a provided account (managed-account client), but the existing " +
                "HomeClient instance was created with a provided account. " +
                "Switching between provided-account and managed-account HomeClient " +
                "instances is not supported.",
              null,
              HomeError(10, "Invalid state transition between HomeClient instances."),
            )
          }
          Log.i("HomeFactory", "getClient[3p]: returning existing HomeClient instance - ${curr.homeClient}")
          // The config is not compared here. Any existing managed-account client is returned,
          // whatever HomeConfig this call passes.
          return curr.homeClient
        } else {
          // No HomeClient exists here, so only a provided-UserAccount client can need shutting
          // down first.
          val provided = currentProvidedClient
          val severedJob =
            if (provided != null) {
              val job = provided.homeClientWithProvidedAccount.shutdownAsJob()
              currentProvidedClient = null
              job
            } else {
              null
            }
          Log.i("HomeFactory", "getClient[3P]: creating new HomeClient instance")
          val home =
            Home(
              context,
              permissionsClient = HomePermissionsClient(context),
              authClient = authClient ?: AuthorizationClientWrapper(context),
              config,
              apiAvailability = apiAvailability ?: GoogleApiAvailabilityLight.getInstance(),
              severedClient = severedJob,
            )
          Log.i("HomeFactory", "getClient[3P]: created new HomeClient instance - $home")
          // This record is stored with a null account and a default InternalConfig().
          // getProvidedAccountClient throws on null-account records before it compares configs.
          currentManagedClient = HomeClientInstance(home, account = null, InternalConfig())
          return home
        }
      }
    }
  }

  fun getClientWithProvidedUserAccount(
    context: Context,
    account: Lazy<Any>,
    config: HomeConfig,
    authClient: AuthorizationClient?,
    apiAvailability: GoogleApiAvailabilityLight?,
  ): HomeClientWithProvidedAccount {
    // providedLock is held throughout, while managedLock is held only for the block that shuts
    // down and clears the HomeClient record.
    synchronized(providedLock) {
      // Any HomeClient record is shut down unconditionally, even when the provided-UserAccount
      // client below is then reused.
      val severed: Job? =
        synchronized(managedLock) {
          val curr = currentManagedClient
          if (curr != null) {
            val result = curr.homeClient.shutdownAsJob()
            currentManagedClient = null
            return@synchronized result
          }
          return@synchronized null
        }

      val curr = currentProvidedClient
      // The Lazy is evaluated here. A value that is not a UserAccount makes the cast throw, after
      // the HomeClient record has already been shut down.
      val userAccount = account.value as UserAccount
      // Reuse needs an existing record with an equal UserAccount and an equal internalConfig.
      if (curr != null && curr.account == userAccount && curr.internalConfig == config.internalConfig) {
        Log.i(
          "HomeFactory",
          "getClientWithProvidedUserAccount: returning existing HomeClientWithProvidedUserAccount" +
            " instance for ${userAccount.javaClass.simpleName} - ${curr.homeClientWithProvidedAccount}",
        )
        return curr.homeClientWithProvidedAccount
      }
      Log.i(
        "HomeFactory",
        "getClientWithProvidedUserAccount: creating new HomeClient instance for provided UserAccount.",
      )
      val providedAccountSeveredJob = curr?.homeClientWithProvidedAccount?.shutdownAsJob()
      currentProvidedClient = null
      // If both kinds existed, the call throws only after both shutdowns were started and
      // currentProvidedClient was cleared, so no client is left.
      when {
        severed != null && providedAccountSeveredJob != null -> {
          throw HomeException.failedPrecondition(
            "Both managed and provided account HomeClient instances exist simultaneously." +
              " This is an erronuous state and should not happen.",
            null,
            HomeError(
              20,
              "Invalid state encountered before HomeClientWithProvidedUserAccount " +
                "instance could be created.",
            ),
          )
        }
      }

      // Because of the check above, at most one Job is non-null when it is passed as
      // previousShutdownJob.
      val homeWithProvidedAccount =
        HomeWithProvidedAccount(
          context,
          permissionsClient = HomePermissionsClient(context),
          authorizationClient = authClient ?: AuthorizationClientWrapper(context),
          config,
          googleApiAvailability = apiAvailability ?: GoogleApiAvailabilityLight.getInstance(),
          userAccount = userAccount,
          previousShutdownJob = severed ?: providedAccountSeveredJob,
        )
      Log.i(
        "HomeFactory",
        "getClientWithProvidedUserAccount: created new HomeClientWithProvidedUserAccount" +
          " instance for provided UserAccount - $homeWithProvidedAccount",
      )

      currentProvidedClient = ProvidedAccountClientInstance(homeWithProvidedAccount, userAccount, config.internalConfig)
      return homeWithProvidedAccount
    }
  }
}
