/*
 * Holds six mutable float values: one for each corner, plus one each for the top and bottom edges.
 */
package app.anim;

public class ShapeCornerState extends k5.f_2 implements Cloneable {
    public float topLeftCorner;
    public float topRightCorner;
    public float bottomRightCorner;
    public float bottomLeftCorner;
    public float topEdge;
    public float bottomEdge;
}
