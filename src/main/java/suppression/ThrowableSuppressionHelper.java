/*
 * Adds a suppressed exception to a cause. It uses Throwable.addSuppressed unless the Android SDK
 * level, read once by reflection, is known to be below 19. Below that level it falls back to the
 * base implementation.
 */
package suppression;

import kotlin.jvm.internal.Intrinsics;

import kotlin.internal.PlatformImplementations;

public class ThrowableSuppressionHelper extends PlatformImplementations {
    
    @Override
    public final void addSuppressed(Throwable first, Throwable second) {
        Intrinsics.checkNotNullParameter(first, "cause");
        Intrinsics.checkNotNullParameter(second, "exception");

        Integer v = ThrowableSuppressionHelper.SdkVersion.sdkInt;
        int i = 1;

        // An unknown SDK (null) keeps the native call. For example, SDK 18 sets i to 0 and uses
        // the base class, while SDK 19 or higher keeps i at 1.
        if (v != null && v.intValue() < 19) {
            i = 0;
        }

        if (i != 0) {
            first.addSuppressed(second);
        }
        else {
            super.addSuppressed(first, second);
        }
    }
    
    public static final class SdkVersion {
        public static final Integer sdkInt;

        static {
            Integer num = null;
            try {
                // The field is read by reflection so the class loads outside Android too. There,
                // Class.forName fails and the value stays null.
                Object field = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
                if (field instanceof Integer) {
                    num = (Integer) field;
                }
            } catch (Throwable th) {
            }
            // A non-positive level is treated as unknown, like a failed lookup.
            if (num == null || num.intValue() <= 0) {
                num = null;
            }
            sdkInt = num;
        }
    }

}
