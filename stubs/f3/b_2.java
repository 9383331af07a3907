package f3;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Firebase Database's CustomClassMapper: a(object) turns a value into plain Java types
 * (strings, numbers, booleans, lists, maps); any other object becomes the map of its public
 * getters and fields.
 */
public final class b_2 {
    public static Object a(Object value) {
        return a(value, 0);
    }

    private static Object a(Object value, int depth) {
        if (depth > 500) {
            throw new W2.b_2("Exceeded maximum depth of 500, which likely indicates there's an object cycle");
        }
        if (value == null || value instanceof String || value instanceof Number || value instanceof Boolean) {
            return value;
        }
        // Characters become one-letter strings in this stub, unlike Firebase Database, which
        // refuses to serialize them.
        if (value instanceof Character) {
            return value.toString();
        }
        if (value instanceof Enum) {
            return ((Enum<?>) value).name();
        }
        if (value instanceof Map) {
            Map<String, Object> plain = new LinkedHashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                if (!(entry.getKey() instanceof String)) {
                    throw new W2.b_2("Maps with non-string keys are not supported");
                }
                plain.put((String) entry.getKey(), a(entry.getValue(), depth + 1));
            }
            return plain;
        }
        if (value instanceof Collection) {
            List<Object> plain = new ArrayList<>();
            for (Object item : (Collection<?>) value) {
                plain.add(a(item, depth + 1));
            }
            return plain;
        }
        Map<String, Object> properties = new LinkedHashMap<>();
        try {
            // Every public getter and field is read here with no annotation check, unlike Firebase
            // Database, which skips members marked @Exclude.
            for (Method method : value.getClass().getMethods()) {
                String name = method.getName();
                int prefix = name.startsWith("get") ? 3 : name.startsWith("is") ? 2 : 0;
                if (prefix == 0 || name.length() == prefix || method.getParameterCount() != 0
                        || Modifier.isStatic(method.getModifiers()) || method.getDeclaringClass() == Object.class) {
                    continue;
                }
                String property = Character.toLowerCase(name.charAt(prefix)) + name.substring(prefix + 1);
                properties.put(property, a(method.invoke(value), depth + 1));
            }
            for (Field field : value.getClass().getFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    properties.put(field.getName(), a(field.get(value), depth + 1));
                }
            }
        } catch (ReflectiveOperationException exception) {
            throw new W2.b_2("Could not serialize object: " + exception);
        }
        if (properties.isEmpty()) {
            throw new W2.b_2("No properties to serialize found on class " + value.getClass().getName());
        }
        return properties;
    }
}
