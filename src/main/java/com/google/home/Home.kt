/*
 * Connects one user's home. Construction starts an async connect that first waits for any severed
 * earlier client, then picks an account: a federated JWT, the sign-in account, a given Google
 * account, or the user's selection for home access. It fetches that account's OAuth token and
 * publishes an interaction client into a state flow read by the home manager, the metrics logger
 * and the locale synchronizer. Permission state lives in two flows, token refresh state and grant,
 * which hasPermissions combines. requestPermissions reruns connect after a successful consent, and
 * shutdownAsJob clears the client and cancels the scope, which also unregisters the locale
 * receiver.
 */
package com.google.home

import android.accounts.Account
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import androidx.activity.ComponentActivity
import androidx.annotation.RequiresApi
import com.google.android.gms.auth.api.identity.AuthorizationRequest
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Scope
import com.google.android.gms.home.interaction.InteractionOptions
import com.google.android.gms.home.internal.AuthorizationClient
import com.google.android.gms.home.internal.GhpGoogleAuthUtilWrapper
import com.google.android.gms.home.internal.HomeClientFactory
import com.google.android.gms.home.internal.InteractionClientHelper
import com.google.android.gms.home.internal.PermissionsUiManager
import com.google.android.gms.home.internal.firstPartyTokenLambda
import com.google.android.gms.home.internal.zze
import com.google.android.gms.home.permissions.PermissionsClient
import com.google.android.gms.internal.home.HomeManagerImpl
import com.google.android.gms.internal.home.InteractionClient
import com.google.android.gms.internal.home.MetricsLoggerBackend
import com.google.android.gms.internal.home.SessionMetricsLogger
import com.google.android.gms.internal.home.UserLocaleSynchronizer
import com.google.android.gms.internal.home.HomeSdkLoggerHolder
import com.google.android.gms.internal.home.zzaek
import com.google.android.gms.auth.UserRecoverableAuthException
import com.google.nest.platform.mesh.interaction.PrimingState
import java.io.IOException
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.isActive
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withTimeout

/**
 * The client of one user's home. It picks the account (given, or the one the user selected for
 * home access), keeps its OAuth token fresh, and connects the interaction client through which
 * the home manager reads the structures, rooms and devices.
 */
@RequiresApi(Build.VERSION_CODES.O_MR1)
public open class Home(
  private val context: Context,
  private val permissionsClient: PermissionsClient,
  private val authClient: AuthorizationClient,
  internal val homeConfig: HomeConfig,
  private val apiAvailability: GoogleApiAvailabilityLight,
  permissionsUiManagerOverride: PermissionsUiManager? = null,
  private val account: GoogleSignInAccount? = null,
  userAccount: UserAccount? = null,
  homeManagerOverride: HomeManager? = null,
  private val severedClient: Job? = null,
  googleAuthUtilWrapper: GhpGoogleAuthUtilWrapper = zze.zza(context),
) : HomeClient {
  /**
   * connect checks this first for a federated account. It is used as a Google account only when
   * there is no sign-in account.
   */
  private val givenAccount = userAccount
  /**
   * This scope is a child SupervisorJob of the config scope's job. A failing coroutine here does
   * not cancel its siblings. Cancelling this scope leaves the config scope running, while
   * cancelling the config scope's job also cancels this one.
   */
  private val scope = CoroutineScope(homeConfig.scope.coroutineContext + SupervisorJob(homeConfig.scope.coroutineContext[Job]))

  internal val logger = HomeSdkLoggerHolder.zza()
  /**
   * The identity hash in hex, for example Home@1b6d3586, tags log lines and the metrics session,
   * so two clients in one process can be told apart.
   */
  internal val instanceTag = "Home@" + Integer.toHexString(System.identityHashCode(this))

  internal val cachedTokenLock = Mutex()
  internal var cachedOAuthToken: String? = null
  /**
   * connect sets this to successful for federated accounts, and fetchAndUpdateTokenForAccount
   * marks a parallel fetch. hasPermissions reads it together with the grant.
   */
  internal val tokenRefreshStateFlow = MutableStateFlow(TokenRefreshState.TOKEN_FETCH_NOT_STARTED)

  /** Null until the account is known; then whether it was granted home access. */
  private val permissionsGranted = MutableStateFlow<Boolean?>(null)

  internal val interactionClientLock = Mutex()
  internal var currentAccount: Account? = null
  /**
   * Null until connect succeeds, and null again after shutdown. The home manager, the metrics
   * backend and the locale synchronizer all receive this flow, so assigning it is how a new
   * connection reaches them.
   */
  private val interactionClient = MutableStateFlow<InteractionClient?>(null)
  private val connectionEvents = MutableSharedFlow<PrimingState>()

  /**
   * An injected UI manager replaces the default one, which is built from the clients and the
   * config's OAuth timeout. Either way, refresh1pToken takes its timeout from whichever manager is
   * used.
   */
  internal val permissionsUiManager =
    permissionsUiManagerOverride
      ?: PermissionsUiManager(permissionsClient, authClient, googleAuthUtilWrapper, homeConfig.internalConfig.oAuthTimeout)

  /**
   * The refresh lambda given to the manager calls refreshTokenForAccount, so tokens the manager
   * asks for go through the same path as connect.
   */
  public val homeManager: HomeManager =
    homeManagerOverride
      ?: HomeManagerImpl(
        interactionClient,
        homeConfig,
        zzaek { refreshTokenForAccount(it) },
        HomeDecommissionConsentHandler(this),
        emptySet(),
        SessionMetricsLogger(instanceTag, MetricsLoggerBackend(interactionClient, scope)),
      )

  /**
   * Started at construction. connect runs only after a severed earlier client's job has completed,
   * and the locale synchronizer gets this deferred to wait on.
   */
  private val initialization =
    scope.async {
      severedClient?.join()
      connect()
    }

  /** Keeps the phone's locale and the user's application settings of the structures in step. */
  private val localeSynchronizer =
    UserLocaleSynchronizer(homeManager, initialization, instanceTag, { !scope.isActive }, interactionClient, scope, (homeManager as? HomeManagerImpl)?.zzv())

  init {
    // The sync loop is launched, then the current locale is set. The receiver below pushes every
    // later system locale change the same way.
    scope.launch { localeSynchronizer.syncLocale() }
    localeSynchronizer.setLocale(Locale.getDefault().toLanguageTag())
    val localeReceiver =
      object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) = localeSynchronizer.setLocale(Locale.getDefault().toLanguageTag())
      }
    context.registerReceiver(
      localeReceiver,
      IntentFilter(Intent.ACTION_LOCALE_CHANGED),
    )
    // Unregistered when the scope's job completes, which shutdownAsJob causes by cancelling it.
    scope.coroutineContext.job.invokeOnCompletion { context.unregisterReceiver(localeReceiver) }
  }

  /** Picks the account, fetches its token and connects the interaction client with it. */
  private suspend fun connect() {
    // A federated account skips account selection and OAuth entirely. It counts as granted and
    // connects with its JWT alone.
    val federated = givenAccount as? UserAccount.FederatedAccount
    if (federated != null) {
      tokenRefreshStateFlow.value = TokenRefreshState.TOKEN_FETCH_SUCCESSFUL
      permissionsGranted.value = true
      interactionClient.value = createInteractionClient(null, null, federated.jwt)
      return
    }
    // Precedence runs from the sign-in account to a given Google account to the user's selection.
    // A HomeException from the selection lookup is logged and treated as no account.
    val selected =
      account?.account
        ?: (givenAccount as? UserAccount.GoogleAccount)?.account
        ?: try {
          permissionsClient.getUserSelectedAccountForHomeAccess()?.getAccount()
        } catch (e: HomeException) {
          logger.zzd().zza("[%s] No account selected for home access: %s", instanceTag, e.message)
          null
        }
    // Stored under the lock that requestPermissions reads it with, even when null. A later consent
    // request then targets this account, or reports that there is none.
    interactionClientLock.withLock { currentAccount = selected }
    if (selected == null) {
      permissionsGranted.value = false
      return
    }
    // An empty token, which is what refreshTokenForAccount returns when the refresh yields none,
    // counts as not granted, and no client is created.
    val token = refreshTokenForAccount(selected.name)
    permissionsGranted.value = token.isNotEmpty()
    if (token.isNotEmpty()) {
      interactionClient.value = createInteractionClient(selected, token, null)
    }
  }

  private fun createInteractionClient(account: Account?, token: String?, jwt: String?): InteractionClient {
    // Starts from the app defaults and overrides only the identity fields. For a federated user
    // the account and token are null and only the JWT is set.
    val options =
      InteractionOptions.defaultWithVersions(InteractionOptions.APP)
        .copy(account = this.account, oauthToken = token, providedGoogleAccount = account, providedFederatedJwt = jwt)
    return InteractionClientHelper.createInteractionClient(
      context, options, homeConfig, authClient, account, onConnectionEventBus = connectionEvents)
  }

  /**
   * A null grant means connect has not settled yet, and it is reported as uninitialized.
   * distinctUntilChanged drops emissions where a token state change leaves the mapped state
   * unchanged.
   */
  override fun hasPermissions(): Flow<PermissionsState> =
    // The token state is read as it is now: the combine can pair a fresh grant with a token state
    // it has not caught up with yet, and connect() settles the token state before the grant.
    combine(tokenRefreshStateFlow, permissionsGranted) { _, granted ->
        if (granted == null) PermissionsState.PERMISSIONS_STATE_UNINITIALIZED
        else permissionsStateFor(tokenRefreshStateFlow.value, granted)
      }
      .distinctUntilChanged()

  override fun registerActivityResultCallerForPermissions(activity: ComponentActivity) {
    permissionsUiManager.registerActivityResultCaller(activity)
  }

  /** Shows the consent screen for the current account, then connects again with the new grant. */
  override suspend fun requestPermissions(): PermissionsResult {
    // Reads the account that connect stored. If connect has not picked one, or found none, the
    // request fails without showing any screen.
    val account =
      interactionClientLock.withLock { currentAccount }
        ?: return PermissionsResult(PermissionsResultStatus.ERROR, "No account selected for home access")
    // A failed UI request becomes an ERROR result carrying its message instead of throwing.
    val result =
      permissionsUiManager.requestPermissions(account, true, null).getOrElse {
        return PermissionsResult(PermissionsResultStatus.ERROR, it.message)
      }
    // Only a successful consent triggers a reconnect, which fetches the token again and
    // republishes both the grant and the client.
    if (result.status == PermissionsResultStatus.SUCCESS) handleConnectionEvent()
    return result
  }

  override fun structures(): HomeObjectsFlow<Structure> = homeManager.structures()

  override fun rooms(): HomeObjectsFlow<Room> = homeManager.rooms()

  override fun devices(enableMultipartDevices: Boolean): HomeObjectsFlow<HomeDevice> =
    homeManager.devices(enableMultipartDevices)

  /** Cancels the client's work; the returned job completes once it has stopped. */
  public fun shutdownAsJob(): Job {
    // The client is cleared before cancelling, so observers of the state flow see null. Callers
    // can join the returned job to wait for the scope's children and the receiver cleanup to
    // finish.
    val job = scope.coroutineContext.job
    interactionClient.value = null
    job.cancel()
    return job
  }

  /**
   * Builds an account of type com.google from the name. A null token from the refresh becomes an
   * empty string, which connect reads as no grant.
   */
  internal suspend fun refreshTokenForAccount(accountName: String): String =
    refreshTokenForAccount(null, Account(accountName, ACCOUNT_TYPE)) ?: ""

  internal suspend fun refreshJwtForFederatedUser(userAccount: UserAccount.FederatedAccount): String =
    userAccount.refreshJwt()

  /** With a cached token the refresh runs as an initialisation in parallel with the connection. */
  internal suspend fun fetchAndUpdateTokenForAccount(account: Account, hasCachedToken: Boolean): String {
    // Marked as a parallel fetch only when a cached token exists and the config enables parallel
    // initialization. Otherwise the state is left unchanged.
    if (hasCachedToken && homeConfig.internalConfig.parallelizeInitialization) {
      tokenRefreshStateFlow.value = TokenRefreshState.PARALLEL_INIT_FETCHING
    }
    return refreshTokenForAccount(null, account) ?: ""
  }

  /** Fetches the account and token again, e.g. after the grant changed. */
  internal suspend fun handleConnectionEvent() {
    connect()
  }

  internal suspend fun refresh3pToken(account: Account, previousToken: String?): RefreshResult {
    previousToken?.let { authClient.clearToken(it) }
    // The third-party path asks the authorization client for the selected-devices scope alone and
    // returns its access token.
    val request = AuthorizationRequest.builder().setRequestedScopes(listOf(Scope(SELECTED_DEVICES_SCOPE))).build()
    return try {
      RefreshResult(authClient.authorize2(request).await().accessToken, false, false)
    } catch (e: ApiException) {
      logger.zze().zza("[%s] Authorization of %s failed: %s", instanceTag, account.name, e.message)
      // Only a network error is flagged as transient. Any other API failure returns no token and
      // neither flag.
      RefreshResult(null, e.statusCode == CommonStatusCodes.NETWORK_ERROR, false)
    }
  }

  internal suspend fun refresh1pToken(account: Account, previousToken: String?): RefreshResult {
    previousToken?.let { authClient.clearToken(it) }
    return try {
      // The first-party fetch is bounded by the UI manager's token timeout. Hitting that timeout
      // counts as transient, just like an IOException.
      val token =
        withTimeout(permissionsUiManager.tokenTimeout.toMillis()) { permissionsUiManager.firstPartyTokenLambda(account) }
      // A failed result from the lambda gives no token and sets neither flag.
      RefreshResult(token.getOrNull(), false, false)
    } catch (e: TimeoutCancellationException) {
      RefreshResult(null, true, false)
    } catch (e: UserRecoverableAuthException) {
      // A user-recoverable error is the only outcome that sets hasPendingIntent.
      RefreshResult(null, false, true)
    } catch (e: IOException) {
      RefreshResult(null, true, false)
    }
  }

  /** The outcome of one token refresh. */
  internal class RefreshResult(val token: String?, val isTransientError: Boolean, val hasPendingIntent: Boolean)

  public companion object {
    private const val ACCOUNT_TYPE = "com.google"
    private const val SELECTED_DEVICES_SCOPE = "https://www.googleapis.com/auth/home.platform.selected.devices"

    /** Returns the client of the app's home, made once and shared. */
    @JvmStatic
    public fun getClient(context: Context, homeConfig: HomeConfig): HomeClient =
      HomeClientFactory.getManagedAccountClient(context, homeConfig, null, null)

    /**
     * hasPermissions pairs the current value of this state with the grant to decide the public
     * permissions state.
     */
    internal enum class TokenRefreshState {
      TOKEN_FETCH_NOT_STARTED,
      PARALLEL_INIT_FETCHING,
      TOKEN_FETCH_SUCCESSFUL,
      TOKEN_FETCH_UNSUCCESSFUL,
    }
  }
}
