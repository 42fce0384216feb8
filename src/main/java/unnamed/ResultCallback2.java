/*
 * Callback that takes a single untyped result through onResult.
 */
package unnamed;

public interface ResultCallback2 
  {
    public void onResult(Object param);
  }
