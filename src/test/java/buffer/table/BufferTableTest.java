/*
 * Checks BufferTable in two roles. As a reader of a flat table, it gets field offsets from a
 * vtable placed before the table. As a pool of 65536-byte BufferBlocks, its count and capacity
 * track allocate, recycle, setPoolSize and reset.
 */
package buffer.table;

import static org.junit.Assert.*;

import java.nio.ByteBuffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import shared.BufferBlock;

@RunWith(RobolectricTestRunner.class)
public class BufferTableTest {
    @Test
    public void readsFieldOffsetsThroughTheVtable() {
        ByteBuffer buffer = ByteBuffer.allocate(24);
        buffer.putShort(0, (short) 6); // the vtable: 6 bytes; field 4 at table + 4
        buffer.putShort(4, (short) 4);
        buffer.putInt(8, 8); // the table, 8 bytes after its vtable
        buffer.putInt(12, 8); // field 4 refers to 20
        buffer.putInt(20, 3);
        BufferTable table = new BufferTable(0);
        table.initBuffer(8, buffer);
        // Field 4 lies inside the 6-byte vtable and holds 4; field 6 lies past the vtable's end,
        // so it reads as 0, absent.
        assertEquals(4, table.fieldOffset(4));
        assertEquals(0, table.fieldOffset(6));
        // The int at table + 4 = 12 holds 8 and counts from its own position: 12 + 8 = 20, where
        // the 3 is stored.
        assertEquals(3, table.indirect(4));
    }

    @Test
    public void countsAllocatedAndPooledBlocks() {
        BufferTable pool = new BufferTable(1);
        BufferBlock first = pool.allocate();
        BufferBlock second = pool.allocate();
        pool.allocate();
        // Three allocated blocks of 65536 bytes give a capacity of 196608.
        assertEquals(3 * 65536, pool.getCapacity());
        // A recycled block goes into the pool (count 1) and no longer counts toward capacity.
        pool.recycle(first);
        assertEquals(1, pool.count);
        assertEquals(2 * 65536, pool.getCapacity());
        // allocate hands out the pooled block before it makes a new one.
        assertSame(first, pool.allocate());
        assertEquals(0, pool.count);
        pool.recycleAll(new BufferBlock[]{first, second});
        assertEquals(2, pool.count);
        // A target of two blocks, one of them allocated, keeps one free block.
        pool.setPoolSize(2 * 65536);
        pool.setPoolSize(65536 + 1);
        assertEquals(1, pool.count);
        // reset empties the pool.
        pool.reset();
        assertEquals(0, pool.count);
    }
}
