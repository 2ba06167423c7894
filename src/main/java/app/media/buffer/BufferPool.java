package app.media.buffer;

import app.food.BufferNode;
import app.util5.BrandFormatter;
import java.util.Arrays;

/**
 * Manages the allocation of equal-sized byte arrays (allocations).
 */
public final class BufferPool {

    public final boolean recyclingEnabled = true;
    public final int allocationSize = 65536;
    public int availableCount = 0;
    public Allocation[] availableAllocations = new Allocation[100];
    public int targetBufferBytes;
    public int allocatedCount;

    /**
     * Returns an {@link Allocation} of {@code allocationSize} bytes. These will be returned through {@link #recycleChain} when no longer needed.
     */
    public synchronized Allocation obtain() {
        Allocation allocation;
        // allocatedCount counts allocations handed out and not yet recycled. It rises on reuse as
        // well as on new allocations.
        allocatedCount++;

        if (availableCount > 0) {
            // Reuse existing allocation
            allocation = availableAllocations[--availableCount];
            // Clearing the slot stops the pool holding a second reference to an allocation now in
            // use.
            availableAllocations[availableCount] = null;
        } else {
            // Create a new allocation if none are available
            allocation = new Allocation(new byte[allocationSize], 0);

            // Resize the availableAllocations array if needed
            if (allocatedCount > availableAllocations.length) {
                availableAllocations = Arrays.copyOf(availableAllocations, availableAllocations.length * 2);
            }
        }

        return allocation;
    }

    /**
     * Recycles a linked list of allocations, starting with the provided {@code first}.
     *
     * @param first The first allocation in the linked list of allocations to recycle.
     */
    public synchronized void recycleChain(BufferNode first) {
        BufferNode next;

        while (first != null) {
            // Each stored node lowers allocatedCount by one, which keeps the sum with
            // availableCount unchanged.
            availableAllocations[availableCount++] = (Allocation) first.buffer;
            allocatedCount--;

            // Move to the next node in the linked list
            next = (BufferNode) first.next;

            // Stop at the end of the chain or at a node without an allocation
            if (next == null || ((Allocation) next.buffer) == null) {
                next = null;
            }

            first = next;
        }
        // Notify waiting threads
        notifyAll();
    }

    /**
     * Sets the target buffer size that the pool should retain.
     *
     * @param targetBufferSize A target size in bytes that the pool should retain.
     */
    public synchronized void setTargetBufferSize(int targetBufferSize) {
        // Only a smaller target trims. Raising it leaves spare allocations as they are.
        boolean trimNeeded = targetBufferSize < targetBufferBytes;
        targetBufferBytes = targetBufferSize;
        if (trimNeeded) {
            trim();
        }
    }

    public synchronized void trim() {
        // Keep only as many spare allocations as the target still needs beyond those in use. The
        // max with 0 stops a negative count when usage already exceeds the target.
        int targetAllocationCount = Math.max(
                0,
                BrandFormatter.ceilDivide(targetBufferBytes, allocationSize) - allocatedCount);
        if (targetAllocationCount >= availableCount) {
            // Nothing to trim.
            return;
        }
        // Nulling the dropped slots lets those byte arrays be garbage collected.
        Arrays.fill(availableAllocations, targetAllocationCount, availableCount, null);
        availableCount = targetAllocationCount;
    }

}
