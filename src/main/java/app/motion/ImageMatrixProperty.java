/*
 * An animatable property that exposes an ImageView's image matrix.
 */
package app.motion;

import android.graphics.Matrix;
import android.util.Property;
import android.widget.ImageView;

public final class ImageMatrixProperty extends Property {
    /**
     * One matrix is reused by every get, so each read overwrites the last returned value; callers
     * that keep it must copy it.
     */
    public final Matrix matrix;

    public ImageMatrixProperty() {
        super(Matrix.class, "imageMatrixProperty");
        this.matrix = new Matrix();
    }

    @Override
    public Object get(Object obj) {
        ImageView imageView = (ImageView) obj;
        Matrix matrix = this.matrix;
        matrix.set(imageView.getImageMatrix());
        return matrix;
    }

    @Override
    public void set(Object obj, Object value) {
        ((ImageView) obj).setImageMatrix((Matrix) value);
    }
}
