package com.google.android.gms.internal.home

/** Builds the [CoreMetadata] of the objects a metadata subscription gives. */
internal object CoreMetadataFactory {
  private const val OAUTH_SESSION_TRAIT = "home.internal.traits.OAuthSessionTrait"

  /**
   * The platform answers the subscription only for a client that holds the grant; the OAuth session
   * is the first object carrying its trait. The cloud data state stays unknown until an object
   * carries the CloudDataStateTrait.
   */
  @JvmStatic
  fun create(objects: List<zzbpj>): CoreMetadata =
    CoreMetadata(
      hasPermissionsGrant = true,
      oAuthTraitObjectId = objects.firstOrNull { it.zzb().containsKey(OAUTH_SESSION_TRAIT) }?.zza(),
      dataReadyState = null,
    )
}
