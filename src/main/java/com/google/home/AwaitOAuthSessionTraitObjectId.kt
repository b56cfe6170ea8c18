package com.google.home

import kotlinx.coroutines.Deferred

/**
 * Awaits the result from the [oAuthSessionTraitObjectIdDeferred] and returns the
 * object ID of the OAuth session trait.
 */
internal suspend fun awaitOAuthSessionTraitObjectId(
  oAuthSessionTraitObjectIdDeferred: Deferred<String>,
) = oAuthSessionTraitObjectIdDeferred.await()
