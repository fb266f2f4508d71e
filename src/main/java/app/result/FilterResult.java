package app.result;

/**
 * What a Transformer gives back for the result it was handed.
 */
public class FilterResult {
}
