// Stands in for the Play-services client class com.google.android.gms.common.api.UnsupportedApiCallException.
package com.google.android.gms.common.api;

import com.google.android.gms.common.Feature;

/** A call needs a feature that the connected service does not offer. */
public final class UnsupportedApiCallException extends UnsupportedOperationException {
    public UnsupportedApiCallException(Feature feature) {
        super("Missing " + feature);
    }
}
