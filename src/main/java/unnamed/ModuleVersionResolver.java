/*
 * Lookup of a named module's local and remote version numbers for a context.
 */
package unnamed;

import android.content.Context;

public interface ModuleVersionResolver {
   int getLocalVersion(Context context, String name, boolean flag);

   int getRemoteVersion(Context context, String name);
}
