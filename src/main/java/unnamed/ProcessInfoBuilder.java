/*
 * Callers set the process fields directly, and build then creates a ProcessDetails only when
 * processName is non-null and initFlags equals 7; otherwise it reports the missing fields and
 * returns null.
 */
package unnamed;

public final class ProcessInfoBuilder {
    /**
     * Bits 1, 2 and 4 mark pid, importance and defaultProcess as set, so callers must set each bit
     * alongside its field.
     */
    public byte initFlags;
    public String processName;
    public int pid;
    public int importance;
    public boolean defaultProcess;

    public ProcessInfoBuilder() {
    }

    public final ProcessDetails build() {
        if (initFlags == 7
                && processName != null) {
            return new ProcessDetails(processName, pid, importance, defaultProcess);
        }

        // For example, initFlags 5 with a name set yields the text " importance".
        StringBuilder missingProperties = new StringBuilder();

        if (processName == null) {
            missingProperties.append(" processName");
        }

        if ((initFlags & 1) == 0) {
            missingProperties.append(" pid");
        }

        if ((initFlags & 2) == 0) {
            missingProperties.append(" importance");
        }

        if ((initFlags & 4) == 0) {
            missingProperties.append(" defaultProcess");
        }

        Assertions.fail(StringFormatter.format(missingProperties.toString(), "Missing required properties:"));
        return null;
    }
}
