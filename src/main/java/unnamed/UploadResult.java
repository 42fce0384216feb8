/*
 * Possible outcomes of an upload: success, permanent failure, retriable failure or buffered.
 */
package unnamed;

public enum UploadResult {
   SUCCESS,
   PERMANENT_FAILURE,
   RETRIABLE_FAILURE,
   BUFFERED;
}
