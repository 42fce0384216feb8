/*
 * Builds a compiled plan from a ConfigHolder's node list. It first makes sure the list's cached
 * instruction count is filled in by a CountingVisitor. It then runs a CompletenessVisitor over
 * every instruction to decide whether the plan is complete, sizes the slot tables from the node
 * and instruction counts, and hands those sizes to a new ViewAction. A PlanHandle ties the plan
 * and that ViewAction together. The static prependOperand builds operand lists for instructions,
 * swapping the two sources of some opcodes first.
 */
package unnamed;

public final class CompiledPlan {
    public final ViewAction lookup;
    public final DataListener reader;
    /**
     * Left null by the constructor; nothing in this class fills it.
     */
    public int[] offsets;
    public final boolean complete;
    public final int size;
    public final int flags;
    public final ConfigHolder source;
    public final PlanHandle handle;

    public CompiledPlan(ConfigHolder source, int flags, Renumberer renumberer) {
        this.source = source;
        DataListener planReader = new DataListener(source);
        this.reader = planReader;
        this.flags = flags;
        this.offsets = null;
        // A one-element array so the completeness visitor can clear the flag through its result
        // field; it starts true, so the plan counts as complete unless a visited instruction
        // changes it.
        boolean[] complete = new boolean[]{true};
        NodeList nodes = (NodeList) source.nodes;
        Object[] nodeMap = nodes.nodeArray;
        // compute and cache the count if it is not known yet
        if (nodes.cachedCount == -1) {
            CountingVisitor pass = new CountingVisitor(1);
            pass.count = 0;
            int bucketCount = nodeMap.length;
            // Walks every bucket index up to the node array length and every instruction index up
            // to each list's array length.
            for (int i = 0; i < bucketCount; ++i) {
                InstructionList bucket = ((Node) nodes.getNode(i)).instructions;
                int bucketCapacity = bucket.instructionArray.length;
                for (int j = 0; j < bucketCapacity; ++j) {
                    ((Instruction) bucket.getInstruction(j)).accept(pass);
                }
            }
            nodes.cachedCount = pass.count;
        }
        int size = nodes.cachedCount;
        // Besides the shared result array, the visitor gets the instruction count and the flags as
        // context.
        CompletenessVisitor completenessPass = new CompletenessVisitor();
        completenessPass.result = complete;
        completenessPass.baseCount = size;
        completenessPass.flags = flags;
        int bucketCount = nodeMap.length;
        for (int i = 0; i < bucketCount; ++i) {
            InstructionList bucket = ((Node) nodes.getNode(i)).instructions;
            int bucketCapacity = bucket.instructionArray.length;
            for (int j = 0; j < bucketCapacity; ++j) {
                ((Instruction) bucket.getInstruction(j)).accept(completenessPass);
            }
        }
        this.complete = complete[0];
        // Three slots per node; for example, two nodes holding 3 and 5 instructions give
        // blockSlots 6, instructionCount 8 and maxInstructions 14.
        int blockSlots = nodeMap.length * 3;
        int count2 = nodeMap.length;
        int instructionCount = 0;
        for (int i = 0; i < count2; ++i) {
            Node bucketNode = (Node) nodeMap[i];
            // Null entries in the raw node array add nothing to the instruction sum.
            if (bucketNode == null) continue;
            instructionCount += bucketNode.instructions.instructionArray.length;
        }
        int maxInstructions = blockSlots + instructionCount;
        // Runs only if the cached count is still -1 after the work above; otherwise the cached
        // value is reused as is.
        if (nodes.cachedCount == -1) {
            CountingVisitor pass = new CountingVisitor(1);
            pass.count = 0;
            int bucketCount2 = nodeMap.length;
            for (int i = 0; i < bucketCount2; ++i) {
                InstructionList bucket = ((Node) nodes.getNode(i)).instructions;
                int bucketCapacity = bucket.instructionArray.length;
                for (int j = 0; j < bucketCapacity; ++j) {
                    ((Instruction) bucket.getInstruction(j)).accept(pass);
                }
            }
            nodes.cachedCount = pass.count;
        }
        int variableOffset = nodes.cachedCount;
        // An incomplete plan reserves flags extra slots past the counted ones: a count of 10 with
        // flags 4 gives size 14 when incomplete and 10 when complete.
        int finalSize = !this.complete ? flags : 0;
        this.size = variableOffset + finalSize;
        this.lookup = new ViewAction(renumberer, maxInstructions, blockSlots, this.size, flags);
        // The handle points back to this plan, so it is built last, once lookup and the other
        // final fields are set.
        PlanHandle handle = new PlanHandle();
        handle.plan = this;
        handle.lookup = this.lookup;
        this.handle = handle;
    }

    /**
     * Returns the instruction's sources with the given operand placed first; the instruction's own
     * list is not changed.
     */
    public static OperandList prependOperand(Instruction nodeWithOperands, Operand operand) {
        OperandList originalOperands = nodeWithOperands.sources;
        switch (nodeWithOperands.opcode.code) {
            case 14:
            case 16:
            case 20:
            case 21:
            case 22: {
                // for these opcodes, swap two operands when the second one uses the given operand's register
                if (operand == null || originalOperands.operandArray.length != 2 || operand.register != ((Operand) originalOperands.getOperand(1)).register) break;
                // Example: for opcode 14 with sources [a, b] and an operand c whose register
                // equals b's, the list becomes [b, a] and the method returns [c, b, a].
                originalOperands = OperandList.of((Operand) originalOperands.getOperand(1), (Operand) originalOperands.getOperand(0));
            }
        }
        // With a null operand, no copy is made and the original list is returned as is.
        if (operand == null) {
            return originalOperands;
        }
        int originalSize = originalOperands.operandArray.length;
        // Copies the sources shifted one place right so index 0 is free for the new operand; the
        // result is one element longer than the input.
        OperandList filteredOperands = new OperandList(originalSize + 1);
        for (int i = 0; i < originalSize; ++i) {
            filteredOperands.setOperand(i + 1, originalOperands.getOperand(i));
        }
        filteredOperands.setOperand(0, operand);
        // The result keeps the source list's immutability, and the flag is set only after every
        // slot has been written.
        if (!originalOperands.mutable) {
            filteredOperands.mutable = false;
        }
        return filteredOperands;
    }
}
