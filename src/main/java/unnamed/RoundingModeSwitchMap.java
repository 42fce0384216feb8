/*
 * Abstract class with no members, so it holds no state and cannot be instantiated itself.
 */
package unnamed;

public abstract class RoundingModeSwitchMap {
}
