/*
 * Android IInterface callback that hands a ConfigData result to its implementer through onResult.
 */
package unnamed;

import android.os.IInterface;

public interface ServiceCallback extends IInterface {
    void onResult(ConfigData configData);
}
