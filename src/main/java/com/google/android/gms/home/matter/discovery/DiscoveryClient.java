package com.google.android.gms.home.matter.discovery;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.HasApiKey;
import com.google.android.gms.home.matter.hubdiscovery.Hub;
import com.google.android.gms.home.matter.hubdiscovery.HubDiscoveryRequest;
import com.google.android.gms.home.matter.hubdiscovery.HubDiscoveryResult;
import com.google.android.gms.tasks.Task;

/** Finds the hubs of the home on the local network. */
public interface DiscoveryClient extends HasApiKey<Api.ApiOptions.NoOptions> {
  /** Resolves one service to its hub: name, type, port and addresses. */
  @NonNull Task<Hub> resolveService(@NonNull ResolveServiceRequest request);

  /** Lists the hubs found within the request's timeout. */
  @NonNull Task<HubDiscoveryResult> discoverHubs(@NonNull HubDiscoveryRequest request);
}
