// Stands in for the Play-services client interface com.google.android.gms.common.moduleinstall.ModuleInstallClient.
package com.google.android.gms.common.moduleinstall;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.OptionalModuleApi;
import com.google.android.gms.common.internal.ServiceRegistry;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** Tells whether the platform's services offer every optional feature of the given APIs. */
public class ModuleInstallClient {
    ModuleInstallClient() {}

    public Task<ModuleAvailabilityResponse> areModulesAvailable(OptionalModuleApi... apis) {
        for (OptionalModuleApi api : apis) {
            for (Feature feature : api.getOptionalFeatures()) {
                if (!ServiceRegistry.offers(feature)) return Tasks.forResult(new ModuleAvailabilityResponse(false));
            }
        }
        return Tasks.forResult(new ModuleAvailabilityResponse(true));
    }
}
