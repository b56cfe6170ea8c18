/*
 * Internal manager contract that extends HomeManager, HasMatterCertificates, HasDefaultSpaces and
 * zzxs. It also exposes config, a StateFlow, providers, an automation client, discovery, consent
 * and structure-trait services. zzaav reads zzg() from it, and zzaas and zzaau read zzp().
 */
package com.google.android.gms.internal.home;

import com.google.home.HasDefaultSpaces;
import com.google.home.HasMatterCertificates;
import com.google.home.HomeConfig;
import com.google.home.HomeManager;

import kotlinx.coroutines.flow.StateFlow;

import org.jetbrains.annotations.NotNull;

public interface zzabl extends HomeManager, HasMatterCertificates, HasDefaultSpaces, zzxs {
    @NotNull
    StateFlow zzf();

    @NotNull
    HomeConfig zzg();

    @NotNull
    zzwi zzh();

    @NotNull
    zzbnx zzi();

    @NotNull
    HomeDevicesProvider zzm();

    @NotNull
    zzxc zzo();

    @NotNull
    HomeAutomationClient zzp();

    @NotNull
    AutomationDiscoveryManager zzq();

    @NotNull
    zzlt zzs();

    @NotNull
    zztk zzt();

    @NotNull
    ConsentRepository zzv();

    @NotNull
    HomeStructureTraits zzw();
}
