// Stand-in: Minecraft's BlockState.
package net.minecraft;

import java.util.Map;

public record class_2680(class_2248 method_26204, Map<?, ?> properties) {
    public boolean method_26164(class_6862<class_2248> tag) { return method_26204.tags.contains(tag); }

    public boolean method_28498(class_2769<?> property) { return properties.containsKey(property); }

    /**
     * Gives null for a property the state lacks; Minecraft's BlockState throws
     * IllegalArgumentException.
     */
    public <T extends Comparable<T>> T method_11654(class_2769<T> property) { return (T) properties.get(property); }
}
