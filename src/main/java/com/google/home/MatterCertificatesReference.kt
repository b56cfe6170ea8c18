package com.google.home

/** Unbound reference to [HomeManager.matterCertificates]. */
internal val matterCertificatesReference: (HomeManager) -> HomeObjectsFlow<MatterCertificates> =
  HomeManager::matterCertificates
