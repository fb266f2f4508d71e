package androidx.emoji2.text;

import android.util.SparseArray;

/**
 * A node of the emoji lookup tree: its children by codepoint, and the emoji that ends here.
 */
public final class w_2 {
    public final SparseArray<w_2> children;
    public q_2 data;

    public w_2(int capacity) {
        this.children = new SparseArray<>(capacity);
    }

    /**
     * Adds the path of the emoji's codepoints start..end under this node; the last node holds it.
     */
    public final void a(q_2 metadata, int start, int end) {
        int codepoint = metadata.codepointAt(start);
        w_2 node = children.get(codepoint);
        if (node == null) {
            node = new w_2(1);
            children.put(codepoint, node);
        }
        if (end > start) {
            node.a(metadata, start + 1, end);
        } else {
            node.data = metadata;
        }
    }
}
