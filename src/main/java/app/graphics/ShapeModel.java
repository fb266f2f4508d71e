package app.graphics;

/**
 * The model of a drawn shape, shared by the drawables made from one VectorState.
 */
public final class ShapeModel {
}
