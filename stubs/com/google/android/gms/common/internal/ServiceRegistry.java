// Stands in for the platform's service lookup that Play-services clients bind through: services by start action.
package com.google.android.gms.common.internal;

import android.os.IBinder;

import com.google.android.gms.common.Feature;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The services a GmsClient can connect to, keyed by the client's start action, each with the
 * features it offers. The platform stand-in registers its services here.
 */
public final class ServiceRegistry {
    private static final Map<String, Entry> SERVICES = new ConcurrentHashMap<>();

    private ServiceRegistry() {}

    public static final class Entry {
        public final IBinder binder;
        public final Feature[] features;

        Entry(IBinder binder, Feature[] features) {
            this.binder = binder;
            this.features = features;
        }
    }

    public static void register(String startAction, IBinder binder, Feature... features) {
        SERVICES.put(startAction, new Entry(binder, features.clone()));
    }

    public static void unregister(String startAction) {
        SERVICES.remove(startAction);
    }

    public static Entry lookup(String startAction) {
        return SERVICES.get(startAction);
    }

    /** Whether some registered service offers the feature at this version or later. */
    public static boolean offers(Feature feature) {
        for (Entry entry : SERVICES.values()) {
            for (Feature f : entry.features) {
                if (f.getName().equals(feature.getName()) && f.getVersion() >= feature.getVersion()) return true;
            }
        }
        return false;
    }

    public static boolean isEmpty() {
        return SERVICES.isEmpty();
    }
}
