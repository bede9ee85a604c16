/*
 * Holds a connection's registrations in a HashMap, which accepts the null key the test uses.
 */
package app.tasks;

import java.util.HashMap;
import java.util.Map;

public class ApiConnection {
    public final Map<Object, Object> registrations = new HashMap<>();
}
