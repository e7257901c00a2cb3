/*
 * A mutable red, green and blue triple, compared by exact class and by all three components.
 */
package app.review.crop;

public final class CropColor {

    public int red;
    public int green;
    public int blue;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || CropColor.class != o.getClass()) {
            return false;
        }
        CropColor color = (CropColor) o;
        return red == color.red && green == color.green && blue == color.blue;
    }

    @Override
    public int hashCode() {
        // Combines the components with multiplier 31. For example, red=1, green=2, blue=3 gives
        // (31+2)*31+3 = 1026.
        return (((red * 31) + green) * 31) + blue;
    }
}
