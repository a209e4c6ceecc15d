/*
 * Gson type token keeping the generic string-to-Boolean map type.
 */
package app.util;

import java.util.Map;

public final class StringBooleanMapType extends com.google.gson.reflect.TypeToken<Map<String, ? extends Boolean>> {
}
