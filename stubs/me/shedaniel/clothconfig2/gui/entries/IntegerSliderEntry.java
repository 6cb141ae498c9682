// Stand-in: Cloth Config's IntegerSliderEntry.
package me.shedaniel.clothconfig2.gui.entries;

import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;
import net.minecraft.class_2561;

public class IntegerSliderEntry extends AbstractConfigListEntry<Integer> {
    private final int min, max;

    public IntegerSliderEntry(class_2561 name, int value, int min, int max) { super(name, value); this.min = min; this.max = max; }

    public void set(Integer value) { super.set(Math.max(min, Math.min(max, value))); }
}
