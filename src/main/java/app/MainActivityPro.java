/*
 * Empty class with only a no-argument constructor and no state.
 */
package app;

public class MainActivityPro {
  public MainActivityPro() {}
}
