/*
 * Immutable value describing one process by name, pid, importance and whether it is the default
 * process. Equality, hashing and text are all built from those four fields.
 */
package crashreport;

public final class ProcessDetails extends ProcessDetailsBase {
    public final int importance;
    public final boolean defaultProcess;
    public final String processName;
    public final int pid;

    /**
     * Arguments arrive as pid, importance, name, flag, an order different from the field
     * declarations, so callers must match this signature.
     */
    public ProcessDetails(int pid, int importance, String processName, boolean isDefaultProcess) {
        this.processName = processName;
        this.pid = pid;
        this.importance = importance;
        this.defaultProcess = isDefaultProcess;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ProcessDetailsBase) {
            ProcessDetails other = (ProcessDetails) ((ProcessDetailsBase) obj);
            String processNameobj = other.processName;

            // All four fields must match; processName is compared with equals, so it must not be
            // null, which the builder guarantees.
            if (this.processName.equals(processNameobj) && this.pid == other.pid && this.importance == other.importance && this.defaultProcess == other.defaultProcess) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        // Each step xors in a field and multiplies by the prime 1000003. The flag then contributes
        // 1231 for true or 1237 for false, the same values Boolean.hashCode gives.
        int pidHash = (((((this.processName.hashCode() ^ 1000003) * 1000003) ^ this.pid) * 1000003) ^ this.importance) * 1000003;
        int i = 1237;
        if (this.defaultProcess) {
            i = 1231;
        }
        return pidHash ^ i;
    }

    public final String toString() {
        String processName = this.processName;
        int pid = this.pid;
        int importance = this.importance;
        boolean isDefaultProcess = this.defaultProcess;

        StringBuilder sb = new StringBuilder();
        sb.append("ProcessDetails{processName=");
        sb.append(processName);
        sb.append(", pid=");
        sb.append(pid);
        sb.append(", importance=");
        sb.append(importance);
        sb.append(", defaultProcess=");
        sb.append(isDefaultProcess);
        sb.append("}");
        return sb.toString();
    }

}
