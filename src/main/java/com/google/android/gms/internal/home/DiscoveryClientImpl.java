/*
 * Exposes Matter discovery as a GoogleApi client. Both constructors bind the shared zza API
 * descriptor with no options and default settings. Each call builds a TaskApiCall that names the
 * MATTER feature and runs through doRead, so its result arrives as a Task. resolveService hands
 * the work to a zzbg built from this client and the request. discoverHubs calls zzj on the
 * connected client's service, passing a zzbf that holds the task's completion source.
 */
package com.google.android.gms.internal.home;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.home.internal.zzb;
import com.google.android.gms.home.matter.discovery.DiscoveryClient;
import com.google.android.gms.home.matter.discovery.ResolveServiceRequest;
import com.google.android.gms.home.matter.hubdiscovery.Hub;
import com.google.android.gms.home.matter.hubdiscovery.HubDiscoveryRequest;
import com.google.android.gms.home.matter.hubdiscovery.HubDiscoveryResult;
import com.google.android.gms.tasks.Task;

// The discovery client of the Matter service.
public final class DiscoveryClientImpl extends GoogleApi<Api.ApiOptions.NoOptions> implements DiscoveryClient {
    /**
     * One static descriptor is shared by every instance; its ClientKey ties the zzb client to this
     * API.
     */
    private static final Api<Api.ApiOptions.NoOptions> zza =
            new Api<>("Matter.discovery.API", new zzb.Builder<Api.ApiOptions.NoOptions>(), new Api.ClientKey<zzb>());

    public DiscoveryClientImpl(Context context) {
        super(context, zza, Api.ApiOptions.NO_OPTIONS, Settings.DEFAULT_SETTINGS);
    }

    public DiscoveryClientImpl(Activity activity) {
        super(activity, zza, Api.ApiOptions.NO_OPTIONS, Settings.DEFAULT_SETTINGS);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Task<Hub> resolveService(ResolveServiceRequest request) {
        // The unchecked warning is suppressed for the generic builder call, whose types are given
        // explicitly.
        return doRead(TaskApiCall.<zzb, Hub>builder().setFeatures(HomeFeatures.MATTER).run(new zzbg(this, request)).build());
    }

    @Override
    public Task<HubDiscoveryResult> discoverHubs(HubDiscoveryRequest request) {
        return doRead(TaskApiCall.<zzb, HubDiscoveryResult>builder().setFeatures(HomeFeatures.MATTER)
                .run((client, source) -> client.getService().zzj(request, new zzbf(this, source))).build());
    }
}
