package buffer.table;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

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
        buffer.putShort(0, (short) 6);  // vtable: 6 bytes long
        buffer.putShort(4, (short) 4);  // field at vtable offset 4 lies 4 bytes into the table
        buffer.putInt(8, 8);            // table at 8, its vtable 8 bytes back
        buffer.putInt(12, 8);           // the field refers 8 bytes on, to 20
        buffer.putInt(20, 3);
        BufferTable table = new BufferTable(0);
        table.initBuffer(8, buffer);
        assertEquals(4, table.fieldOffset(4));
        assertEquals(0, table.fieldOffset(6));
        assertEquals(3, table.indirect(4));
    }

    @Test
    public void countsAllocatedAndPooledBlocks() {
        BufferTable pool = new BufferTable(1);
        BufferBlock first = pool.allocate();
        BufferBlock second = pool.allocate();
        pool.allocate();
        assertEquals(3 * 65536, pool.getCapacity());
        pool.recycle(first);
        assertEquals(1, pool.count);
        assertEquals(2 * 65536, pool.getCapacity());
        assertSame(first, pool.allocate());
        assertEquals(0, pool.count);
        pool.recycleAll(new BufferBlock[]{first, second});
        assertEquals(2, pool.count);
        assertEquals(65536, pool.getCapacity());
        // A target of two blocks, one of them still allocated, keeps one free block.
        pool.setPoolSize(2 * 65536);
        pool.setPoolSize(65536 + 1);
        assertEquals(1, pool.count);
        pool.reset();
        assertEquals(0, pool.count);
    }
}
