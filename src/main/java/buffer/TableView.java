/*
 * field is a byte offset into the vtable, checked against vtableSize: with an 8-byte vtable, field
 * 10 reads nothing and gives 0.
 */
package buffer;

import java.nio.ByteBuffer;

/**
 * A table in a FlatBuffers buffer: position is where the table starts; offset(field) gives the
 * field's offset from there, read from the table's vtable, or 0 when the field is absent.
 */
public final class TableView {
    public ByteBuffer buffer;
    public int position;
    public int vtableStart;
    public int vtableSize;

    public final int offset(int field) {
        if (field < vtableSize) {
            return buffer.getShort(vtableStart + field);
        }
        return 0;
    }
}
