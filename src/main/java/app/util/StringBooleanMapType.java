package app.util;

import java.util.Map;

/**
 * A subclass keeps the Map type argument readable through reflection, despite erasure.
 */
public final class StringBooleanMapType extends o9.a_2<Map<String, ? extends Boolean>> {
}
