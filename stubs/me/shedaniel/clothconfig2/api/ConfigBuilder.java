// Stand-in: Cloth Config's ConfigBuilder.
package me.shedaniel.clothconfig2.api;

import me.shedaniel.clothconfig2.impl.ConfigScreen;
import net.minecraft.*;

public interface ConfigBuilder {
    static ConfigBuilder create() { return new ConfigScreen(); }

    ConfigBuilder setParentScreen(class_437 parent);

    ConfigBuilder setTitle(class_2561 title);

    ConfigBuilder setSavingRunnable(Runnable savingRunnable);

    ConfigEntryBuilder entryBuilder();

    ConfigCategory getOrCreateCategory(class_2561 name);

    class_437 build();
}
