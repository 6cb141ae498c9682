// Stand-in: Cloth Config's IntSliderBuilder.
package me.shedaniel.clothconfig2.impl.builders;

import java.util.function.Consumer;
import me.shedaniel.clothconfig2.gui.entries.IntegerSliderEntry;
import net.minecraft.class_2561;

public class IntSliderBuilder {
    private final IntegerSliderEntry entry;

    public IntSliderBuilder(class_2561 name, int value, int min, int max) { entry = new IntegerSliderEntry(name, value, min, max); }

    public IntSliderBuilder setTooltip(class_2561... tooltip) { entry.tooltip = tooltip; return this; }

    public IntSliderBuilder setDefaultValue(int defaultValue) { entry.defaultValue = defaultValue; return this; }

    public IntSliderBuilder setSaveConsumer(Consumer<Integer> saveConsumer) { entry.saveConsumer = saveConsumer; return this; }

    /**
     * Returns the same entry each call; Cloth Config builds a new one.
     */
    public IntegerSliderEntry build() { return entry; }
}
