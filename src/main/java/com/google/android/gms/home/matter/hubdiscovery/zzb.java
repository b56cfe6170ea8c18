/*
 * Builds a HubDiscoveryResult from a list of hubs. The setter rejects a null list, and build
 * refuses to run until a list has been supplied; an empty list is accepted.
 */
package com.google.android.gms.home.matter.hubdiscovery;

import java.util.List;

import org.jetbrains.annotations.NotNull;

final class zzb implements HubDiscoveryResult.Builder {
    private List zza;

    public zzb() {
    }

    @Override
    public final HubDiscoveryResult build() {
        // Each missing property is named with a leading space, so the message reads "Missing
        // required properties: discoveredHubs".
        String missing = this.zza == null ? " discoveredHubs" : "";
        if (missing.isEmpty()) {
            return new HubDiscoveryResult(this.zza);
        }
        throw new IllegalStateException("Missing required properties:".concat(missing));
    }

    @Override
    public final HubDiscoveryResult.Builder setDiscoveredHubs(@NotNull List<Hub> discoveredHubs) {
        if (discoveredHubs != null) {
            this.zza = discoveredHubs;
            return this;
        }
        throw new NullPointerException("Null discoveredHubs");
    }
}
