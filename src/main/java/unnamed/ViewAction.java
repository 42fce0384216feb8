package unnamed;

import androidx.appcompat.view.ActionMode;

/**
 * A small holder chosen by how it is made. Kind 3: one product of a purchase flow (productDetails
 * and its offerToken). As an action mode callback it keeps its owner and host until the mode is
 * destroyed. Made from a compiled plan's sizes: that plan's register lookup (maxInstructions,
 * blockSlots, size, flags).
 */
public final class ViewAction {
    public final int kind;
    /**
     * owner and host are mutable; ViewAnimator sets owner.
     */
    public Object owner;
    public Object host;
    public ProductDetails productDetails;
    public String offerToken;

    public final Object renumberer;
    public final int maxInstructions;
    public final int blockSlots;
    public final int size;
    public final int flags;

    public ViewAction(int kind) {
        // Holders made by kind get a null renumberer and zeros for the plan sizes.
        this(kind, null, 0, 0, 0, 0);
    }

    public ViewAction(Object renumberer, int maxInstructions, int blockSlots, int size, int flags) {
        // Holders made from a plan get kind 0.
        this(0, renumberer, maxInstructions, blockSlots, size, flags);
    }

    private ViewAction(int kind, Object renumberer, int maxInstructions, int blockSlots, int size, int flags) {
        this.kind = kind;
        this.renumberer = renumberer;
        this.maxInstructions = maxInstructions;
        this.blockSlots = blockSlots;
        this.size = size;
        this.flags = flags;
    }

    /** The action mode ended: the host it served is let go. */
    public void onDestroyActionMode(ActionMode mode) {
        // Only host is cleared; owner stays set.
        host = null;
    }
}
