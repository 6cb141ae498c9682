// Stand-in: Cloth Config's AbstractConfigListEntry.
package me.shedaniel.clothconfig2.api;

import java.util.function.Consumer;
import net.minecraft.class_2561;

public abstract class AbstractConfigListEntry<T> {
    public final class_2561 name;
    public class_2561[] tooltip;
    public T value, defaultValue;
    public Consumer<T> saveConsumer;

    protected AbstractConfigListEntry(class_2561 name, T value) { this.name = name; this.value = value; }

    public void set(T value) { this.value = value; }

    public void reset() { set(defaultValue); }

    public void save() { saveConsumer.accept(value); }
}
