package com.google.android.gms.internal.home

import kotlinx.coroutines.Deferred

/** Waits for an account's token to be loaded. */
internal class zzaem {
  /** Returns once [fetchTokenJob] has fetched the token; a failed fetch throws its error. */
  suspend fun zzc(fetchTokenJob: Deferred<String>) {
    fetchTokenJob.await()
  }
}
