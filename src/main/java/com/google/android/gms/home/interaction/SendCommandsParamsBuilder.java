/*
 * Fills a single SendCommandsParams, created with all fields null, through chained setters that
 * each return this builder. build returns that same object rather than a copy, so later setter
 * calls still alter it. Callback and request must be set before the result is parceled.
 */
package com.google.android.gms.home.interaction;

import androidx.annotation.Nullable;

import com.google.android.gms.internal.home.zzac;
import com.google.android.gms.internal.home.SendCommandsRequestProto;

public final class SendCommandsParamsBuilder {
  private final SendCommandsParams params = new SendCommandsParams(null);
  
  public final SendCommandsParams build() {
    return this.params;
  }
  
  public final SendCommandsParamsBuilder setCallback(zzac paramCallback) {
    this.params.setCallback(paramCallback);
    return this;
  }
  
  public final SendCommandsParamsBuilder setContext(@Nullable InteractionContext paramInteractionContext) {
    this.params.setContext(paramInteractionContext);
    return this;
  }
  
  public final SendCommandsParamsBuilder setRequest(SendCommandsRequestProto paramzzbyh) {
    this.params.setRequest(paramzzbyh);
    return this;
  }
}
