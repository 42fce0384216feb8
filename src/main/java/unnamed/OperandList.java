/*
 * Fixed-size operand array that rejects writes once frozen; of() fills and freezes a two-operand
 * list in one step.
 */
package unnamed;

/** The source registers of an instruction; made immutable once complete. */
public final class OperandList {
    public final Operand[] operandArray;
    public boolean mutable = true;

    public OperandList(int size) {
        this.operandArray = new Operand[size];
    }

    public static OperandList of(Operand first, Operand second) {
        OperandList list = new OperandList(2);
        list.setOperand(0, first);
        list.setOperand(1, second);
        // Freezing comes only after both slots are set, since setOperand throws once mutable is
        // false.
        list.mutable = false;
        return list;
    }

    public Object getOperand(int index) {
        return operandArray[index];
    }

    public void setOperand(int index, Object operand) {
        if (!mutable) {
            throw new IllegalStateException("immutable instance");
        }
        // An argument that is not an Operand fails here with ClassCastException.
        operandArray[index] = (Operand) operand;
    }
}
