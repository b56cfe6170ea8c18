package com.google.android.gms.internal.home

/** Tells the subscription tracker that the core metadata is online: its cloud data is ready. */
internal class UpdateMessage(private val coreMetadata: CoreMetadata) : () -> Boolean {
  override fun invoke(): Boolean = coreMetadata.dataReadyState == CloudDataState.READY
}
