package com.google.android.gms.home.interaction

import android.accounts.Account
import android.os.Parcel
import android.os.Parcelable

import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Api
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter
import com.google.android.gms.common.internal.safeparcel.SafeParcelable
import com.google.home.AccountInfoParcelable

import kotlin.jvm.JvmField
import kotlin.random.Random

/** Options that configure how interaction APIs operate. */
@SafeParcelable.Class(creator = "ExternalInteractionOptionsCreator")
data class InteractionOptions(
  /** Type of interaction to use; one of [APP], [PERMISSIONS_UI] or [PERMISSIONS_MANAGEMENT]. */
  @SafeParcelable.Field(id = 1, getter = "getType") @SafeParcelable.Param(id = 1) val type: Int,
  /** Account to use for the interaction. */
  @SafeParcelable.Field(id = 2, getter = "getAccount") @SafeParcelable.Param(id = 2) val account:
    GoogleSignInAccount? =
    null,
  /** OAuth token for [account]. */
  @SafeParcelable.Field(id = 3, getter = "getOauthToken") @SafeParcelable.Param(id = 3) val oauthToken:
    String? =
    null,
  /** Session id for the client. */
  @SafeParcelable.Field(id = 4, getter = "getClientSessionId") @SafeParcelable.Param(id = 4) val clientSessionId:
    String? =
    null,
  /** Session id for the SDK; a random value by default. */
  @SafeParcelable.Field(id = 5, getter = "getSdkSessionId") @SafeParcelable.Param(id = 5) val sdkSessionId:
    Long =
    Random.nextLong(),
  /** Semantic server API version to use. */
  @SafeParcelable.Field(id = 6, getter = "getSemanticApiVersion") @SafeParcelable.Param(id = 6) val semanticApiVersion:
    String? =
    "",
  /** Build version of the SDK submitting requests. */
  @SafeParcelable.Field(id = 7, getter = "getSdkBuildVersion") @SafeParcelable.Param(id = 7) val sdkBuildVersion:
    String? =
    "",
  /** Google account provided by the caller. */
  @SafeParcelable.Field(id = 8, getter = "getProvidedGoogleAccount") @SafeParcelable.Param(id = 8) val providedGoogleAccount:
    Account? =
    null,
  /** Federated JWT provided for [providedGoogleAccount]. */
  @SafeParcelable.Field(id = 9, getter = "getProvidedFederatedJwt") @SafeParcelable.Param(id = 9) val providedFederatedJwt:
    String? =
    null,
  @SafeParcelable.Field(id = 10, getter = "getAccountInfo") @SafeParcelable.Param(id = 10) val accountInfo:
    AccountInfoParcelable? =
    null,
) : AbstractSafeParcelable(), Api.ApiOptions.HasOptions {
  override fun writeToParcel(dest: Parcel, flags: Int) {
    // beginObjectHeader returns the header position that finishObjectHeader needs to fill in the
    // total length, so every field write must sit between the two.
    val parcel = SafeParcelWriter.beginObjectHeader(dest)
    SafeParcelWriter.writeInt(dest, 1, type)
    // Field ids must match the @SafeParcelable.Field ids, since the creator reads fields back by
    // id. With the final false, a null value is left out rather than written, so the reader keeps
    // its default.
    SafeParcelWriter.writeParcelable(dest, 2, account, flags, false)
    SafeParcelWriter.writeString(dest, 3, oauthToken, false)
    SafeParcelWriter.writeString(dest, 4, clientSessionId, false)
    // sdkSessionId defaults to Random.nextLong(), so two options built with the same arguments
    // usually differ here and are not equal.
    SafeParcelWriter.writeLong(dest, 5, sdkSessionId)
    SafeParcelWriter.writeString(dest, 6, semanticApiVersion, false)
    SafeParcelWriter.writeString(dest, 7, sdkBuildVersion, false)
    SafeParcelWriter.writeParcelable(dest, 8, providedGoogleAccount, flags, false)
    SafeParcelWriter.writeString(dest, 9, providedFederatedJwt, false)
    SafeParcelWriter.writeParcelable(dest, 10, accountInfo, flags, false)
    SafeParcelWriter.finishObjectHeader(dest, parcel)
  }

  companion object {

    @JvmField
    val CREATOR: Parcelable.Creator<InteractionOptions> = InteractionOptionsCreator()

    /**
     * Values for type. Nothing here checks the range, so any other Int is written unchanged.
     */
    const val APP: Int = 1
    const val PERMISSIONS_UI: Int = 2
    const val PERMISSIONS_MANAGEMENT: Int = 3

    /** Default options for [APP] interactions. */
    fun default(): InteractionOptions =
      InteractionOptions(APP)

    /**
     * Default options with the semantic API and SDK build versions set.
     *
     * @param [type] of interaction.
     */
    fun defaultWithVersions(type: Int): InteractionOptions =
      InteractionOptions(
        type = type,
        semanticApiVersion = "17.12.0",
        sdkBuildVersion = "999093951",
      )
  }
}
