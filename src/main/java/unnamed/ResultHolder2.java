/*
 * Holds an AdTarget with an int index; both fields are final.
 */
package unnamed;

public final class ResultHolder2 {

    public final AdTarget target;
    public final int index;
    public ResultHolder2(AdTarget target, int index) {
        this.target = target;
        this.index = index;
    }
}
