/*
 * Function that builds a DeviceType.Metadata from the values captured at construction. Its list
 * argument is only cast.
 */
package com.google.android.gms.internal.home;

import com.google.home.ConnectivityState;
import com.google.home.DeviceType;
import com.google.home.LocalityType;
import com.google.home.SourceConnectivity;

import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function1;

final class zztr implements Function1 {
    private final boolean zza;
    private final Set zzb;
    private final String zzc;
    private final zzum zzd;

    public zztr(boolean enabled, Set locallyEnabled, String pairingCode, zzum componentData) {
        this.zza = enabled;
        this.zzb = locallyEnabled;
        this.zzc = pairingCode;
        this.zzd = componentData;
    }

    @Override
    public final Object invoke(Object value) {
        List list = (List) value;
        // An empty set gives ONLINE, and a set with any element gives UNKNOWN. For example, a set
        // holding one entry yields UNKNOWN.
        ConnectivityState connectivityState = this.zzb.isEmpty() ? ConnectivityState.ONLINE : ConnectivityState.UNKNOWN;
        zzum componentData = this.zzd;
        // The mask 68 (4 + 64) sets bits 2 and 6, so the third and seventh arguments, the null and
        // false here, take their declared defaults. SourceConnectivity's mask 4 does the same for
        // its own third argument.
        return new DeviceType.Metadata(this.zza, new SourceConnectivity(connectivityState, LocalityType.UNSPECIFIED, null, 4, null), null, this.zzc, componentData.zza().zzd(), componentData.zza().zzf(), false, 68, null);
    }
}
