package com.google.android.gms.home.matter.settings;

import androidx.annotation.Nullable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Api;

import java.util.Objects;

// The settings API's options: the account whose home is meant, null for the device's.
public final class zza implements Api.ApiOptions.HasOptions {
    @Nullable private final GoogleSignInAccount zza;

    public zza(@Nullable GoogleSignInAccount account) {
        this.zza = account;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof zza && Objects.equals(zza, ((zza) other).zza);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(zza);
    }
}
