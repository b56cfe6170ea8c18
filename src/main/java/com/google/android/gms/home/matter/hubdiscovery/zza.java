/*
 * Builds a HubDiscoveryRequest from a timeout. build refuses to run until setTimeoutMs has been
 * called at least once, so an unset timeout is never mistaken for zero.
 */
package com.google.android.gms.home.matter.hubdiscovery;

final class zza implements HubDiscoveryRequest.Builder {
    private long zza;
    // Set to 1 once the timeout has been assigned.
    private byte zzb;

    public zza() {
    }

    @Override
    public final HubDiscoveryRequest build() {
        if (this.zzb == 1) {
            return new HubDiscoveryRequest(zza);
        }
        throw new IllegalStateException("Missing required properties: timeoutMs");
    }

    @Override
    public final HubDiscoveryRequest.Builder setTimeoutMs(long timeoutMs) {
        zza = timeoutMs;
        zzb = 1;
        return this;
    }
}
