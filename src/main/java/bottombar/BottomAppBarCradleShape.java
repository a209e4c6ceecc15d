/*
 * Edge treatment holding five public float measurements of a cradle cut, with no behavior of its
 * own.
 */
package bottombar;

import com.google.android.material.shape.EdgeTreatment;

public final class BottomAppBarCradleShape extends EdgeTreatment implements Cloneable {


    public float horizontalOffset;

    public float verticalOffset;

    public float cradleWidth;

    public float cradleHeight;

    public float cornerRadius;

}
