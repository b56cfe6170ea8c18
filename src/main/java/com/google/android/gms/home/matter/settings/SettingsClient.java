package com.google.android.gms.home.matter.settings;

import com.google.android.gms.common.api.HasApiKey;

/** The Matter settings of the given account's home. */
public interface SettingsClient extends HasApiKey<zza> {
}
