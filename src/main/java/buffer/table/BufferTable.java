package buffer.table;

import shared.BufferBlock;
import shared.BufferMath;
import shared.BufferSlot;
import shared.IntMath;

import com.google.flatbuffers.Utf8;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * This class is a base class for table accessors and a pool of buffer blocks.
 * 
 * It provides methods for accessing tables and their data, and for recycling and trimming pooled blocks.
 */
public class BufferTable {
    /** Internal variables and methods for referring tables and accessing their data. */
    public int offset;
    /**
     * For types 1 and 2 the accessor fields are reused. offset is the target size, count is the
     * number of free pooled entries, and vtableStart is a unit count that recycling lowers.
     */
    public Object pool;
    public Object scratch;
    public int count;
    public int vtableStart; // offset of the vtable in the buffer
    public final int type;

    /**
     * Type 2 pools BufferSlot, type 1 pools BufferBlock, and any other type shares FlatBuffers' Utf8
     * and works as a table accessor.
     */
    public BufferTable(int type) {
        this.type = type;

        if (type == 2) {
            this.count = 0;
            this.pool = new BufferSlot[100];
            this.scratch = new BufferSlot[1];
        } else if (type == 1) {
            this.count = 0;
            this.pool = new BufferBlock[100];
            this.scratch = new BufferBlock[1];
        } else {
            this.pool = Utf8.getDefault();
        }
    }
    
   /**
     * Return the offset stored in the vtable for the given field index.
     * 
     * @param index The field index in the vtable
     * @return Offset of the field relative to the table, or 0 if the index is outside the vtable
     */
    public int fieldOffset(int index) {
        // Returns 0 for any index at or past the vtable size read in initBuffer. The short is read
        // at vtableStart plus index.
        return index < this.count ? (int) ((ByteBuffer) this.scratch).getShort(this.vtableStart + index) : 0;
    }
    /**
     * Initialize the table.
     * 
     * @param offset  offset relative to the ByteBuffer of the table
     * @param byteBuffer The {@link java.nio.ByteBuffer} Data source for the {@link java.nio.ByteBuffer}.
     */
    public void initBuffer(int offset, ByteBuffer byteBuffer) {
        this.scratch = byteBuffer;
        if ((ByteBuffer) byteBuffer != null) {
            this.offset = offset;
            // The vtable sits at the table offset minus the stored int, e.g. offset 100 holding 12
            // puts the vtable at 88.
            int subtractedValue = offset - ((ByteBuffer) this.scratch).getInt(offset);
            this.vtableStart = subtractedValue;
            this.count = ((ByteBuffer) this.scratch).getShort(subtractedValue);
        } else {
            // Without a buffer, everything is zeroed so that fieldOffset returns 0 for every
            // index.
            this.offset = 0;
            this.vtableStart = 0;
            this.count = 0;
        }
    }
    
    /**
     * Follows the relative offset stored at the given position and reads the int found there.
     * 
     * @param i The position relative to the table offset.
     */
    public int indirect(int i) {
        final int offset = i + this.offset;
        // The stored int is relative to its own position, e.g. table offset 40, i 4 and stored 16
        // read the int at 60.
        int target = ((ByteBuffer) this.scratch).getInt(offset) + offset;
        return ((ByteBuffer) this.scratch).getInt(target);
    }
    
    /**
     * Resets the pool size to 0.
     */
    public void reset() {
        // A target of 0 leaves no free entries as long as vtableStart is 0 or more.
        switch (this.type) {
            case 1:
                synchronized (this) {
                    setPoolSize(0);
                    break;
                }
            default:
                synchronized (this) {
                    setPoolSize(0);
                    break;
                }
        }
    }
/**
 * Sets the target size of the pool and trims it when the size shrinks.
 * 
 * @param size The new target size.
 */
public void setPoolSize(int size) {
    switch (this.type) {
        case 1:
            synchronized (this) {
                int previousSize = this.offset;
                this.offset = size;
                // Only shrinking trims; raising the target never allocates entries.
                if (size < previousSize) {
                    trimPool();
                }
            }
            return;
        default:
            synchronized (this) {
                int previousSize = this.offset;
                this.offset = size;
                if (size < previousSize) {
                    trimPool();
                }
            }
            return;
    }
}

/**
 * Takes a free block from the pool, or a new one when none is free; it counts as allocated until
 * recycled. Type 1 only.
 */
public synchronized BufferBlock allocate() {
    this.vtableStart++;
    if (this.count > 0) {
        BufferBlock[] blocks = (BufferBlock[]) this.pool;
        BufferBlock block = blocks[--this.count];
        blocks[this.count] = null;
        return block;
    }
    return new BufferBlock(new byte[65536], 0);
}

/**
 * Takes a free slot from the pool, or a new one when none is free. Type 2 only.
 */
public synchronized BufferSlot allocateSlot() {
    this.vtableStart++;
    if (this.count > 0) {
        BufferSlot[] slots = (BufferSlot[]) this.pool;
        BufferSlot slot = slots[--this.count];
        slots[this.count] = null;
        return slot;
    }
    return new BufferSlot(new byte[65536], 0);
}

/**
 * Reuses the one-element scratch array, so it relies on the method lock and works only for type 1.
 */
public synchronized void recycle(BufferBlock block) {
    BufferBlock[] blockArr = (BufferBlock[]) this.scratch;
    blockArr[0] = block;
    recycleAll(blockArr);
}

/**
 * Returns the given blocks to the pool. If the total number of blocks in the pool plus
 * the number of given blocks reaches the pool's capacity, the pool is grown.
 *
 * @param blocks An array of blocks to recycle.
 */
public synchronized void recycleAll(BufferBlock[] blocks) {
    // Determine whether the pool needs to be grown
    if (this.count + blocks.length >= ((BufferBlock[]) this.pool).length) {
        // Grow the pool by doubling its size
        this.pool = (BufferBlock[]) Arrays.copyOf((BufferBlock[]) this.pool,
                Math.max(((BufferBlock[]) this.pool).length + ((BufferBlock[]) this.pool).length, this.count + blocks.length));
    }
    // The pool now has room. E.g. capacity 100, count 98 and 5 blocks grow it to max(200, 103) =
    // 200.
    int i = 0;
    // Recycle all the blocks
    while (i < blocks.length) {
        BufferBlock block = blocks[i];
        byte[] data = block.data;
        ((BufferBlock[]) this.pool)[this.count++] = block;
        i++;
    }
    // Each returned block lowers the unit count used by trimPool and getCapacity.
    this.vtableStart -= blocks.length;
    // Wakes any thread waiting on this object's monitor for entries to come back.
    notifyAll();
}

public synchronized void recycleAllSlots(BufferSlot[] slots) {
    // Grows the same way as recycleAll: double the length, or the exact size needed if that is
    // larger.
    if (this.count + slots.length >= ((BufferSlot[]) this.pool).length) {
        this.pool = (BufferSlot[]) Arrays.copyOf((BufferSlot[]) this.pool,
            Math.max(((BufferSlot[]) this.pool).length + ((BufferSlot[]) this.pool).length, this.count + slots.length));
    }
    int i = 0;
    while (i < slots.length) {
        BufferSlot slot = slots[i];
        ((BufferSlot[]) this.pool)[this.count++] = slot;
        i++;
    }
    this.vtableStart -= slots.length;
    notifyAll();
}
/**
 * Trims the pool so that it keeps no more free entries than the target size needs.
 */
public void trimPool() {
    switch (this.type) {
        case 1:
            synchronized (this) {
                // Free entries are capped at ceil(offset / 65536) minus vtableStart. E.g. 200000
                // gives 4, minus 1 leaves 3, so a count of 5 drops entries 3 and 4.
                int max = Math.max(0, IntMath.ceilDivide(this.offset, 65536) - this.vtableStart);
                int freeCount = this.count;
                if (max < freeCount) {
                    Arrays.fill((BufferBlock[]) this.pool, max, freeCount, null);
                    this.count = max;
                }
            }
            return;
        default:
            synchronized (this) {
                int max = Math.max(0, BufferMath.ceilDivide(this.offset, 65536) - this.vtableStart);
                int freeCount = this.count;
                if (max < freeCount) {
                    Arrays.fill((BufferSlot[]) this.pool, max, freeCount, null);
                    this.count = max;
                }
            }
            return;
    }
}

public int getCapacity() {
    switch (this.type) {
        case 1:
            synchronized (this) {
                // E.g. vtableStart 3 reports 196608. Values of 32768 or more overflow int.
                return this.vtableStart * 65536;
            }
        default:
            synchronized (this) {
                return this.vtableStart * 65536;
            }
    }
}
}
