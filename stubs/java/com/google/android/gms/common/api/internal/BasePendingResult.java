// Stand-in for Google Play services' BasePendingResult: the pending result of an API call.
package com.google.android.gms.common.api.internal;

public abstract class BasePendingResult {
}
