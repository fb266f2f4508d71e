package androidx.emoji2.text;

import actionmode.ApiSession;

import app.buffer.BinaryReader;

import buffer.TableView;

import java.nio.ByteBuffer;

/**
 * One emoji of a metadata table: entry index of the item vector (field 6) of the table that the
 * session's primary holds. c() reads the entry, b() gives the length of its codepoint vector
 * (field 16 of the entry).
 */
public final class q_2 {
    public final ApiSession repo;
    public final int index;

    public q_2(ApiSession repo, int index) {
        this.repo = repo;
        this.index = index;
    }

    /**
     * The entry as a table reader.
     */
    public final BinaryReader c() {
        TableView list = (TableView) repo.primary;
        BinaryReader item = new Entry();
        int field = list.offset(6);
        if (field != 0) {
            ByteBuffer buffer = list.buffer;
            int vector = field + list.position + buffer.getInt(field + list.position);
            int element = vector + 4 + index * 4;
            item.buffer = buffer;
            item.index = element + buffer.getInt(element);
            item.offset = item.index - buffer.getInt(item.index);
            item.limit = buffer.getShort(item.offset);
        }
        return item;
    }

    /**
     * How many codepoints the emoji has.
     */
    public final int b() {
        BinaryReader item = c();
        int field = item.getShort(16);
        return field != 0 ? item.buffer.getInt(item.index + field + item.buffer.getInt(item.index + field)) : 0;
    }

    /**
     * The emoji's codepoint at position i.
     */
    final int codepointAt(int i) {
        BinaryReader item = c();
        int field = item.getShort(16);
        int vector = item.index + field + item.buffer.getInt(item.index + field);
        return item.buffer.getInt(vector + 4 + i * 4);
    }

    private static final class Entry extends BinaryReader {
    }
}
