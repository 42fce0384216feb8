/*
 * Immutable record of a process's name, pid, importance and whether it is the default process,
 * with equality, hash and text all built from those four fields.
 */
package unnamed;

public final class ProcessDetails extends ProcessDetailsBase {
    public final boolean defaultProcess;
    public final int importance;
    public final String processName;
    public final int pid;

    public ProcessDetails(String processName, int pid, int importance, boolean defaultProcess) {
        this.processName = processName;
        this.pid = pid;
        this.importance = importance;
        this.defaultProcess = defaultProcess;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ProcessDetailsBase)) {
            return false;
        }
        ProcessDetails other = (ProcessDetails) obj;
        // processName must be non-null, since it is dereferenced here and in hashCode.
        return this.processName.equals(other.processName) && this.pid == other.pid && this.importance == other.importance && this.defaultProcess == other.defaultProcess;
    }

    @Override
    public final int hashCode() {
        // Mixes each field in turn by XOR and multiplication by 1000003, with the boolean counted
        // as 1231 or 1237 as in Boolean.hashCode.
        return ((((((this.processName.hashCode() ^ 1000003) * 1000003) ^ this.pid) * 1000003) ^ this.importance) * 1000003) ^ (this.defaultProcess ? 1231 : 1237);
    }

    public final String toString() {
        return "ProcessDetails{processName=" + this.processName + ", pid=" + this.pid + ", importance=" + this.importance + ", defaultProcess=" + this.defaultProcess + "}";
    }
}
