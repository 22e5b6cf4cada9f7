package shape;

/** Something drawn with a shape appearance that can be replaced. */
public interface ShapeAppearanceHolder {
    void setShapeAppearanceModel(ShapeAppearance shapeAppearance);
}
