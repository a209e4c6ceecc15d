package converters;

import com.google.gson.Gson;

import java.util.Map;

/**
 * Room type converter for Manager.permissions: the map is stored as JSON text, which
 * ManagerQueryCallable parses back with Gson.
 */
public final class PermissionsConverter {

    public static String toJson(Map<String, Boolean> permissions) {
        return new Gson().toJson(permissions);
    }
}
