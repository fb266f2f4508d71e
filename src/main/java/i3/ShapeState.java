package i3;

/**
 * The state of a shape's appearance, shared by the drawables made from one VectorState.
 */
public final class ShapeState {
}
