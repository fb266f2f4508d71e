package app.buffer;

import java.nio.ByteBuffer;

import app.api.ApiClient;

public abstract class BinaryReader {
    
    public ByteBuffer buffer;
    public int limit;
    public int offset;
    public int index;
    
    public BinaryReader() {        
        // Creates the shared ApiClient on first construction only; later readers keep the existing
        // instance.
        if (ApiClient.instance == null)
        {
            ApiClient.instance = new ApiClient(11);
        }
    }
    
    // Reads a short at the given position relative to offset; positions at or past the limit give 0.
    public final int getShort(int position) {
        int result = 0;
        if (position < limit) {
            result = (int) buffer.getShort(offset + position);
        }
        return result;
    }
}
