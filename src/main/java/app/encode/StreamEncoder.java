/*
 * A single-method contract for writing one data object into a file with filter parameters.
 */
package app.encode;

import java.io.File;

import app.api.FilterParams;

/**
 * Writes a data object to a file; returns whether it was written whole.
 */
public interface StreamEncoder {

    boolean writeStreamToFile(Object data, File file, FilterParams filterParams);
}
