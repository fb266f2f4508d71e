package app.module;

/**
 * A pair of module parts.
 */
public final class ModuleHolder {
    public Object first;
    public Object second;
}
