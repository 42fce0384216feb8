// Stand-in for Google Play services' com.google.android.gms.common.api.Status: the outcome of an API call.
package com.google.android.gms.common.api;

public final class Status {
}
