/*
 * Collects the four Hub properties, and build checks that all of them were given before creating
 * the Hub. The three reference setters reject null at once with NullPointerException. The int port
 * uses the separate zze flag instead, because any int, including 0, is a valid port and cannot
 * mark absence. build lists every missing property in one IllegalStateException rather than
 * stopping at the first.
 */
package com.google.android.gms.home.matter.hubdiscovery;

import java.util.List;

import org.jetbrains.annotations.NotNull;

final class zzc implements Hub.Builder {
    private String zza;
    private String zzb;
    private int zzc;
    private List zzd;
    // Set to 1 once the port has been assigned.
    private byte zze;

    public zzc() {
    }

    @Override
    public final Hub build() {
        // For example, with only the port and service type set, the message becomes "Missing
        // required properties: serviceInstanceName ipAddresses".
        if (this.zze != 1 || this.zza == null || this.zzb == null || this.zzd == null) {
            StringBuilder sb = new StringBuilder();
            if (this.zza == null) {
                sb.append(" serviceInstanceName");
            }
            if (this.zzb == null) {
                sb.append(" serviceType");
            }
            if (this.zze == 0) {
                sb.append(" port");
            }
            if (this.zzd == null) {
                sb.append(" ipAddresses");
            }
            throw new IllegalStateException("Missing required properties:".concat(sb.toString()));
        }
        return new Hub(this.zza, this.zzb, this.zzc, this.zzd);
    }

    @Override
    public final Hub.Builder setIpAddresses(@NotNull List<String> ipAddresses) {
        if (ipAddresses != null) {
            this.zzd = ipAddresses;
            return this;
        }
        throw new NullPointerException("Null ipAddresses");
    }

    @Override
    public final Hub.Builder setPort(int port) {
        this.zzc = port;
        this.zze = 1;
        return this;
    }

    @Override
    public final Hub.Builder setServiceInstanceName(@NotNull String serviceInstanceName) {
        if (serviceInstanceName != null) {
            this.zza = serviceInstanceName;
            return this;
        }
        throw new NullPointerException("Null serviceInstanceName");
    }

    @Override
    public final Hub.Builder setServiceType(@NotNull String serviceType) {
        if (serviceType != null) {
            this.zzb = serviceType;
            return this;
        }
        throw new NullPointerException("Null serviceType");
    }
}
