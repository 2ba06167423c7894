/*
 * Immutable value for one stack frame: program counter, symbol, optional file, offset and
 * importance. Equality, hashing and text are all built from those five fields.
 */
package crashreport;

public final class StackFrame extends FrameBase {
    public final long address;
    public final int importance;
    public final String file;
    public final long offset;
    public final String symbol;

    /**
     * The pc argument is stored in address. file may be null, but symbol may not, because equals
     * and hashCode call it directly.
     */
    public StackFrame(long pc, String symbol, String file, long offset, int importance) {
        this.address = pc;
        this.symbol = symbol;
        this.file = file;
        this.offset = offset;
        this.importance = importance;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof FrameBase) {
            StackFrame other = (StackFrame) ((FrameBase) obj);
            String fileName2 = other.file;

            // file uses a null-aware comparison, so two frames with no file can be equal.
            if (this.address == other.address && this.symbol.equals(other.symbol) && (this.file == null ? fileName2 == null : this.file.equals(fileName2)) && this.offset == other.offset && this.importance == other.importance) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        long address = this.address;

        // Longs are folded by xoring their upper and lower halves, as Long.hashCode does, before
        // the usual 1000003 mixing. For example, address 0x100000002 gives 1 ^ 2 = 3.
        int pcHash = ((int) (address ^ (address >>> 32)) ^ 1000003) * 1000003 ^ this.symbol.hashCode();
        int symbolHash = pcHash * 1000003;
        int fileHash = this.file == null ? 0 : this.file.hashCode();
        long offset = this.offset;

        return ((((symbolHash ^ fileHash) * 1000003) ^ (int) (offset ^ (offset >>> 32))) * 1000003) ^ this.importance;
    }

    public final String toString() {
        // Printed as Frame{pc=...}, so the address appears under the pc label rather than address.
        String pc = String.valueOf(this.address);
        String symbol = this.symbol;
        String fileName = this.file;

        long offset = this.offset;
        int importance = this.importance;

        StringBuilder sb = new StringBuilder();
        sb.append("Frame{pc=");
        sb.append(pc);
        sb.append(", symbol=");
        sb.append(symbol);
        sb.append(", file=");
        sb.append(fileName);
        sb.append(", offset=");
        sb.append(offset);
        sb.append(", importance=");
        sb.append(importance);
        sb.append("}");
        return sb.toString();
    }
}
