/*
 * Immutable-reference value object pairing a field name with a map of properties keyed by class.
 * Equality and hashing use both the name and the whole map, so two descriptors match only when
 * both agree. The constructor keeps the caller's map reference as given, and of(name) builds one
 * with an empty property map.
 */
package app.descriptor;

import java.util.Collections;
import java.util.Map;

public final class FieldDescriptor {

    public final String name;

    public final Map<Class<?>, Object> properties;

    public FieldDescriptor(String name, Map<Class<?>, Object> properties) {
        this.name = name;
        this.properties = properties;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof FieldDescriptor)) {
            return false;
        }
        FieldDescriptor descriptor = (FieldDescriptor) object;
        // Both fields are read without null checks, so a descriptor with a null name or null map
        // throws NullPointerException here.
        return name.equals(descriptor.name) && properties.equals(descriptor.properties);
    }

    @Override
    public int hashCode() {
        // The name hash is multiplied by 31 before the map hash is added; for example, 10 and 5
        // give 315.
        return name.hashCode() * 31 + properties.hashCode();
    }

    public static FieldDescriptor of(String name) {
        return new FieldDescriptor(name, Collections.<Class<?>, Object>emptyMap());
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        // Only the map values are printed, so two descriptors that differ only in their property
        // keys print the same.
        return "FieldDescriptor{name=" + name + ", properties=" + properties.values() + "}";
    }
}
