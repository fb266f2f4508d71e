/*
 * A mutable label with two counts, filled and read through public fields.
 */
package com.app.caferubika.models;

public final class LabeledCounts {
    public String label;
    public int firstCount;
    public int secondCount;
}
