/*
 * Single-method callback that is handed a ConfigData value.
 */
package unnamed;

public interface DataCallback {
    void accept(ConfigData configData);
}
