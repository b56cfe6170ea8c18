/*
 * Sends Matter commissioning requests to the platform service through GoogleApi. Each public
 * method wraps one service call in a TaskApiCall that lists the MATTER feature. Each lambda call
 * hands the service a new zzbf built from this client and the task's completion source.
 * Commissioning and sharing that return an IntentSender go through doRead. Headless commissioning,
 * half-sheet suppression and zza go through doWrite.
 */
package com.google.android.gms.internal.home;

import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.home.internal.zzb;
import com.google.android.gms.home.matter.commissioning.CommissioningClient;
import com.google.android.gms.home.matter.commissioning.CommissioningRequest;
import com.google.android.gms.home.matter.commissioning.HeadlessCommissioningRequest;
import com.google.android.gms.home.matter.commissioning.HeadlessCommissioningResult;
import com.google.android.gms.home.matter.commissioning.ShareDeviceRequest;
import com.google.android.gms.tasks.Task;

// The commissioning client: each call goes to the Matter service and completes through zzbf.
public final class CommissioningClientImpl extends GoogleApi<Api.ApiOptions.NoOptions> implements CommissioningClient {
    /**
     * One Api descriptor is shared by every instance: its name, the builder of the zzb client, and
     * the ClientKey that the GoogleApi machinery uses for that client.
     */
    private static final Api<Api.ApiOptions.NoOptions> zza =
            new Api<>("Matter.commissioning.API", new zzb.Builder<Api.ApiOptions.NoOptions>(), new Api.ClientKey<zzb>());

    /**
     * Binds the shared descriptor with no options and default settings; the Activity overload
     * below differs only in the host it passes.
     */
    public CommissioningClientImpl(Context context) {
        super(context, zza, Api.ApiOptions.NO_OPTIONS, Settings.DEFAULT_SETTINGS);
    }

    public CommissioningClientImpl(Activity activity) {
        super(activity, zza, Api.ApiOptions.NO_OPTIONS, Settings.DEFAULT_SETTINGS);
    }

    @Override
    public Task<IntentSender> commissionDevice(CommissioningRequest request) {
        // The service's zzf receives the request together with a fresh zzbf that holds this client
        // and the task source.
        return doRead(TaskApiCall.<zzb, IntentSender>builder().setFeatures(HomeFeatures.MATTER)
                .run((client, source) -> client.getService().zzf(request, new zzbf(this, source))).build());
    }

    @Override
    public Task<IntentSender> shareDevice(ShareDeviceRequest request) {
        return doRead(TaskApiCall.<zzb, IntentSender>builder().setFeatures(HomeFeatures.MATTER)
                .run((client, source) -> client.getService().zzh(request, new zzbf(this, source))).build());
    }

    @Override
    public Task<HeadlessCommissioningResult> commissionDevice(HeadlessCommissioningRequest request) {
        // This overload shares its name with the IntentSender variant and is chosen by the request
        // type; it uses doWrite and yields a HeadlessCommissioningResult.
        return doWrite(TaskApiCall.<zzb, HeadlessCommissioningResult>builder().setFeatures(HomeFeatures.MATTER)
                .run((client, source) -> client.getService().zze(request, new zzbf(this, source))).build());
    }

    @Override
    public Task<Void> suppressHalfSheetNotification() {
        return doWrite(TaskApiCall.<zzb, Void>builder().setFeatures(HomeFeatures.MATTER)
                .run((client, source) -> client.getService().zzi(new zzbf(this, source))).build());
    }

    /** The FastPair switch: the platform's Matter FastPair stays off while [enabled] is true. */
    public Task<Void> zza(boolean enabled) {
        // Unlike the other calls, its body is a SetFlagCall that carries enabled, not a lambda
        // that builds a zzbf.
        return doWrite(TaskApiCall.<zzb, Void>builder().setFeatures(HomeFeatures.MATTER).run(new SetFlagCall(enabled)).build());
    }

    @Override
    public Feature[] getOptionalFeatures() {
        // MATTER is declared optional here, while every call above still lists it through
        // setFeatures.
        return new Feature[] {HomeFeatures.MATTER};
    }
}
