/*
 * Mutable message holding a label and a state; r() freezes its current contents into an i03.
 */
package unnamed;

// Message with an item's label and state
public final class j03 {
    private String label;
    private hz2 state;

    public void A(String label) {
        this.label = label;
    }

    public void B(hz2 state) {
        this.state = state;
    }

    /**
     * The i03 gets a copy, so later A or B calls on this object leave the built i03 unchanged.
     */
    public i03 r() {
        return new i03(copy());
    }

    j03 copy() {
        j03 copy = new j03();
        copy.label = label;
        copy.state = state;
        return copy;
    }
}
