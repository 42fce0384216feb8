/*
 * Turns task lifecycle callbacks into events posted to an EventTarget. Start and stop post fixed
 * constants, and each onEvent builds an ErrorResult tagged with the tag and tracking id copied
 * from the ResultConfig at construction.
 */
package unnamed;

public final class ResultListener implements TaskListener {
  public final EventTarget target;

  public final String tag;
  
  public final ErrorDetails error;
  
  public final String trackingId;

  public ResultListener(EventTarget eventTarget, ResultConfig config) {
    this.target = eventTarget;
    this.error = config.error;
    this.tag = config.tag;
    this.trackingId = config.trackingId;
  }
  
  @Override
  public final void onEvent(ErrorDetails details) {
    // L'erreur fournie à la construction l'emporte sur celle de l'événement.
    ErrorDetails effective = this.error != null ? error : details;
    // If neither the stored error nor the event carries one, the result has an empty message and
    // code 1.
    String str = "";

    int errorCode = 1;

    if (effective != null) {
      str = effective.message;
      errorCode = effective.code;
    }
    ErrorResult playAckResult = new ErrorResult(str, errorCode);
    target.post(new EventRunnable(playAckResult, tag, trackingId, 9));
  }
  
  @Override
  public final void onStart() {
    target.post(ConstantSupplier.STARTED);
  }

  @Override
  public final void onStop() {
    target.post(ConstantSupplier.STOPPED);
  }
}
