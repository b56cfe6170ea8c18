package com.google.android.gms.internal.home;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

// Keeps the paths of the classes that have set up platform logging.
public final class PlatformLoggingRegistry {
    private static final Set<String> registered = ConcurrentHashMap.newKeySet();

    private PlatformLoggingRegistry() {}

    public static void zza(String classPath) {
        registered.add(classPath);
    }
}
