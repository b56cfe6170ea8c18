package com.google.android.gms.internal.home;

/**
 * The connectivity of one trait of an object, in the order of ConnectivityState, from which it is
 * read.
 */
public enum TraitConnectivityStatus {
    UNKNOWN,
    ONLINE,
    OFFLINE,
    PARTIALLY_ONLINE;
}
