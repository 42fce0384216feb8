/*
 * Value object carrying one flag for whether an observation is recorded; equality and hash depend
 * only on that flag, and toString adds a fixed SDK name that no field stores.
 */
package unnamed;

public final class GetTopicsRequest {
    public final boolean shouldRecordObservation;

    public GetTopicsRequest(boolean shouldRecordObservation) {
        this.shouldRecordObservation = shouldRecordObservation;
    }

    public final boolean equals(Object obj) {
        return this == obj || ((obj instanceof GetTopicsRequest) && this.shouldRecordObservation == ((GetTopicsRequest) obj).shouldRecordObservation);
    }

    public final int hashCode() {
        return Boolean.hashCode(this.shouldRecordObservation) + 1169068184;
    }

    public final String toString() {
        return "GetTopicsRequest: adsSdkName=com.google.android.gms.ads, shouldRecordObservation=" + this.shouldRecordObservation;
    }
}
