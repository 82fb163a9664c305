/*
 * Mutable pair of horizontal and vertical scale factors that defaults to 1 on both axes, meaning
 * no scaling; set changes both in place.
 */
package app.animation;

public class ScaleXY {
    public float scaleX;
    public float scaleY;

    public ScaleXY() {
        this(1.0F, 1.0F);
    }

    public ScaleXY(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    public float getScaleX() {
        return scaleX;
    }

    public float getScaleY() {
        return scaleY;
    }

    public void set(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    /**
     * An overload rather than Object.equals, comparing both factors with exact float equality.
     */
    public boolean equals(float scaleX, float scaleY) {
        return (this.scaleX == scaleX && this.scaleY == scaleY);
    }

    @Override
    public String toString() {
        return getScaleX() + "x" + getScaleY();
    }
}
