package com.google.android.gms.internal.home;

import com.google.android.gms.common.Feature;

// Features the platform service offers and the calls require, named after the calls that need them.
public final class zzg {
    // Capabilities: the eligibility client.
    public static final Feature zzg = new Feature("home_capabilities", 1L);
    // Permissions: selected account, account picker and consent screen.
    public static final Feature zzp = new Feature("home_permissions", 1L);
    // Permissions: feature consent with consent-screen options.
    public static final Feature zzq = new Feature("home_permissions_feature_consent_options", 1L);
    // Permissions: device decommissioning.
    public static final Feature zzr = new Feature("home_permissions_decommissioning", 1L);
    // Wifi presence: set, remove and get fences.
    public static final Feature zzs = new Feature("home_wifi_presence", 1L);
    // Permissions: consent screen with options.
    public static final Feature zzy = new Feature("home_permissions_consent_options", 1L);
    // Permissions: decommissioning and feature consent by serial or feature list.
    public static final Feature zzz = new Feature("home_permissions_feature_consent", 1L);
    // Interaction: read and write objects, send commands, subscribe.
    public static final Feature zzk = new Feature("home_interaction", 1L);
    // Interaction: send commands answered with a DataHolder (the large path).
    public static final Feature zzl = new Feature("home_interaction_send_commands_large", 1L);
    // The wifi presence client's API features.
    public static final Feature[] zzC = {zzs};

    private zzg() {
    }
}
