package collect;

public final class CapacityHelper {
    private CapacityHelper() {
    }

    // A capacity of at least minCapacity, growing oldCapacity by half plus one.
    public static int expandedCapacity(int oldCapacity, int minCapacity) {
        // 10 grows to 16.
        int capacity = oldCapacity + (oldCapacity >> 1) + 1;
        if (capacity < minCapacity) {
            // Too small: the next power of two at least minCapacity, so 20 gives 32.
            capacity = Integer.highestOneBit(minCapacity - 1) << 1;
        }
        // Growth past Integer.MAX_VALUE wraps negative and is clamped.
        return capacity < 0 ? Integer.MAX_VALUE : capacity;
    }
}
