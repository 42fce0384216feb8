/*
 * Each change makes a copy: i swaps the opcode and k the registers, and this instruction stays as
 * it was.
 */
package unnamed;

// Instruction with no operands besides its registers
public class um1 extends fy {
    public um1(j30 opcode, rn1 position, jd1 registers) {
        super(opcode, position, registers);
    }

    @Override
    public fy i(j30 opcode) {
        return new um1(opcode, c, d);
    }

    @Override
    public fy k(jd1 registers) {
        return new um1(b, c, registers);
    }
}
