package com.google.android.gms.internal.home;

// The registry that generated files add their extensions to. The runtime's ExtensionRegistryLite
// cannot be subclassed; the project's generated files declare no extensions.
public final class zzbrb {
}
