// Stands in for the Play-services client interface com.google.android.gms.common.api.OptionalModuleApi.
package com.google.android.gms.common.api;

import com.google.android.gms.common.Feature;

/** An API whose features the service may or may not offer. */
public interface OptionalModuleApi {
    Feature[] getOptionalFeatures();
}
