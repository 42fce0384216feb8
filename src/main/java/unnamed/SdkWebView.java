package unnamed;

/** A web view prepared for the ads SDK's signal collection. */
public interface SdkWebView {
}
