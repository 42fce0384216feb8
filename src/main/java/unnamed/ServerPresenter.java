/*
 * A fixed three-page adapter. Each page is built in code as a centred vertical layout holding the
 * owner's icon, a bold name label and a button. Binding sets the tier name and wires the button.
 * On a click it saves the tier's product id under PKEY_15, then either hands off to
 * ClickDispatcher kind 22 or launches the purchase with that tier's product details. If those
 * details are not loaded yet, it shows a toast instead.
 */
package unnamed;

import android.graphics.Typeface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.RemoveAdsUnlockPro;

/**
 * The upgrade screen's pager: one page per tier (Basic: unlock pro, Intermediate: remove ads,
 * Advanced: both), each with its icon, name and the screen's action. In RESTORE mode the action
 * looks for an earlier purchase of the tier; otherwise it starts the tier's purchase.
 */
public final class ServerPresenter extends RecyclerView.Adapter<ServerPresenter.Page> {
    /** One tier page. */
    public static final class Page extends RecyclerView.ViewHolder {
        public final TextView name;
        public final Button action;

        public Page(LinearLayout view, TextView name, Button action) {
            super(view);
            this.name = name;
            this.action = action;
        }
    }

    public final RemoveAdsUnlockPro owner;

    public ServerPresenter(RemoveAdsUnlockPro owner) {
        this.owner = owner;
    }

    /**
     * Position 0 gives unlock pro, 1 gives remove ads, and any other position gives the combined
     * product; getItemCount keeps positions at 0 to 2.
     */
    public static String productIdAt(int position) {
        return position == 0 ? RemoveAdsUnlockPro.getItemSkuUnlockPro()
                : position == 1 ? RemoveAdsUnlockPro.getItemSkuRemoveAds()
                : RemoveAdsUnlockPro.getItemSkuRemoveAdsUnlockPro();
    }

    @Override
    public Page onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout view = new LinearLayout(parent.getContext());
        view.setOrientation(LinearLayout.VERTICAL);
        view.setGravity(Gravity.CENTER);
        // The page fills its parent in both directions.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ImageView icon = new ImageView(parent.getContext());
        // Every page shows the same icon, the owner's iconRes.
        icon.setImageResource(owner.iconRes);
        view.addView(icon);
        TextView name = new TextView(parent.getContext());
        name.setTypeface(Typeface.DEFAULT_BOLD);
        name.setGravity(Gravity.CENTER);
        view.addView(name);
        Button action = new Button(parent.getContext());
        view.addView(action);
        return new Page(view, name, action);
    }

    @Override
    public void onBindViewHolder(Page page, int position) {
        page.name.setText(position == 0 ? "Basic Tier" : position == 1 ? "Intermediate Tier" : "Advanced Tier");
        // The mode is read at bind time and captured by the listener, so a later mode change
        // reaches only pages bound after it.
        boolean restore = "RESTORE".equals(owner.mode);
        page.action.setText(restore ? "Restore" : "Upgrade");
        page.action.setOnClickListener(v -> {
            // Stored before either branch, so the id is saved even when the purchase then cannot
            // start.
            owner.editor.putString("PKEY_15", productIdAt(position)).apply();
            if (restore) {
                new ClickDispatcher(22, this).onClick(v);
                return;
            }
            // The details are read at click time, not at bind time, so details that arrive after
            // binding are still used.
            ProductDetails details = position == 0 ? owner.productDetailsA
                    : position == 1 ? owner.productDetailsB : owner.productDetailsC;
            if (details == null) {
                Toast.makeText(owner, "This upgrade is not available right now.", Toast.LENGTH_LONG).show();
            } else {
                RemoveAdsUnlockPro.launchPurchaseFlow(owner, details);
            }
        });
    }

    @Override
    public int getItemCount() {
        return 3;
    }
}
