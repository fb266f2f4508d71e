/*
 * Callers depend only on get, so any supplier of the resource can stand behind it.
 */
package app.resource;

/**
 * Hands out the resource it stands for on each get().
 */
public interface ResourceHandler {

    Object get();
}
