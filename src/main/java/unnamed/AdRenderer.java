/*
 * Declares what an ad renderer offers: its main, placeholder and overlay views, each built as a
 * PendingResult, plus input event handling and its name, type and ad info.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.InputEvent;
import android.view.View;

public interface AdRenderer {
    public String getName();

    public PendingResult createView(Context context, View view, Activity activity);

    public void handleInput(InputEvent event);

    public ChainedResult getAdInfo();

    public int getType();

    public PendingResult createPlaceholder(Context context);

    public PendingResult createOverlayView(Context context, String label, View view);
}
