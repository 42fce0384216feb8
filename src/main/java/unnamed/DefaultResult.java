/*
 * A BaseResult subtype that adds no fields or behaviour.
 */
package unnamed;

public final class DefaultResult extends BaseResult {
}
