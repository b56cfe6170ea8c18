package com.google.android.gms.internal.home;

import java.util.Base64;

// Renders raw bytes as text (Base64) for toString output.
public final class zzbpn {
    private zzbpn() {}

    public static String zzb(byte[] bytes) {
        return Base64.getEncoder().encodeToString(bytes);
    }

    // Payload text back to bytes.
    public static byte[] zza(String text) {
        return Base64.getDecoder().decode(text);
    }
}
