/*
 * Collects process fields and builds a ProcessDetails only when all of them are present. The
 * primitive fields are tracked by bits in initBits.
 */
package crashreport;

import app.common.MiscUtils;

public final class ProcessDetailsBuilder {
    public byte initBits;
    public int importance;
    public String processName;
    public int pid;
    public boolean defaultProcess;

    public final ProcessDetails build() {
        // Bits 1, 2 and 4 mark pid, importance and defaultProcess as set, so 7 means all three;
        // processName is checked by its null instead.
        if (this.initBits == 7) {
            String processName = this.processName;
            if (processName != null) {
                int pid = this.pid;
                int importance = this.importance;
                boolean isDefaultProcess = this.defaultProcess;

                return new ProcessDetails(pid, importance, processName, isDefaultProcess);
            }
        }
        // Lists every missing name. For example, initBits 5 with no name appends " processName
        // importance" before the exception.
        StringBuilder sb = new StringBuilder();
        if (this.processName == null) {
            sb.append(" processName");
        }
        if ((this.initBits & 1) == 0) {
            sb.append(" pid");
        }
        if ((this.initBits & 2) == 0) {
            sb.append(" importance");
        }
        if ((this.initBits & 4) == 0) {
            sb.append(" defaultProcess");
        }
        throw new IllegalStateException(MiscUtils.concatBuilder("Missing required properties:", sb));
    }

}
