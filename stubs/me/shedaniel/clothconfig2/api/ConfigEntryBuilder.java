// Stand-in: Cloth Config's ConfigEntryBuilder.
package me.shedaniel.clothconfig2.api;

import me.shedaniel.clothconfig2.impl.builders.BooleanToggleBuilder;
import me.shedaniel.clothconfig2.impl.builders.IntSliderBuilder;
import net.minecraft.class_2561;

public interface ConfigEntryBuilder {
    BooleanToggleBuilder startBooleanToggle(class_2561 name, boolean value);

    IntSliderBuilder startIntSlider(class_2561 name, int value, int min, int max);
}
