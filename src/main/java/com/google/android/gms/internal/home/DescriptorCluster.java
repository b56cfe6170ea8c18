package com.google.android.gms.internal.home;

import com.google.home.matter.serialization.ClusterId;

import org.jetbrains.annotations.NotNull;

/**
 * Keeps the Matter Descriptor cluster identity, cluster 29 named "Descriptor", as one shared
 * ClusterId, with the revision constant set to 0.
 */
public final class DescriptorCluster {

    @NotNull
    private static final ClusterId descriptorClusterId = new ClusterId(29, "Descriptor", null, 4, null);
    public static final int revision = 0;

    @NotNull
    public static final ClusterId getDescriptorClusterId() {
        return descriptorClusterId;
    }
}
