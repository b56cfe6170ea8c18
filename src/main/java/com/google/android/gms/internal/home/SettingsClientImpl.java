/*
 * Connects SettingsClient to the Google Play services GoogleApi base by passing one Api
 * descriptor, the caller's options and the default settings to the GoogleApi constructor. The
 * descriptor is static, so every instance, whether built from a Context or an Activity, shares the
 * same Api object and client key.
 */
package com.google.android.gms.internal.home;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.home.internal.zzb;
import com.google.android.gms.home.matter.settings.SettingsClient;
import com.google.android.gms.home.matter.settings.zza;

// The settings client of the Matter service, for one account's home.
public final class SettingsClientImpl extends GoogleApi<zza> implements SettingsClient {
    private static final Api<zza> zza = new Api<>("Matter.settings.API", new zzb.Builder<zza>(), new Api.ClientKey<zzb>());

    public SettingsClientImpl(Context context, zza options) {
        super(context, zza, options, Settings.DEFAULT_SETTINGS);
    }

    public SettingsClientImpl(Activity activity, zza options) {
        super(activity, zza, options, Settings.DEFAULT_SETTINGS);
    }
}
