// Stand-in: the screen Cloth Config builds.
package me.shedaniel.clothconfig2.impl;

import java.util.*;
import me.shedaniel.clothconfig2.api.*;
import me.shedaniel.clothconfig2.impl.builders.*;
import net.minecraft.*;

public class ConfigScreen extends class_437 implements ConfigBuilder, ConfigEntryBuilder {
    public final Map<String, Category> categories = new LinkedHashMap<>();
    public class_437 parent;
    private Runnable savingRunnable;

    public ConfigBuilder setParentScreen(class_437 parent) { this.parent = parent; return this; }

    public ConfigBuilder setTitle(class_2561 title) { this.title = title; return this; }

    public ConfigBuilder setSavingRunnable(Runnable savingRunnable) { this.savingRunnable = savingRunnable; return this; }

    public ConfigEntryBuilder entryBuilder() { return this; }

    public ConfigCategory getOrCreateCategory(class_2561 name) { return categories.computeIfAbsent(name.toString(), key -> new Category(name, new ArrayList<>())); }

    /**
     * In this stub one object serves as builder, entry builder and screen, and build returns it;
     * Cloth Config's build makes a separate screen.
     */
    public class_437 build() { return this; }

    public BooleanToggleBuilder startBooleanToggle(class_2561 name, boolean value) { return new BooleanToggleBuilder(name, value); }

    public IntSliderBuilder startIntSlider(class_2561 name, int value, int min, int max) { return new IntSliderBuilder(name, value, min, max); }

    public void save() {
        categories.values().forEach(category -> category.entries.forEach(AbstractConfigListEntry::save));
        savingRunnable.run();
    }

    public record Category(class_2561 name, List<AbstractConfigListEntry> entries) implements ConfigCategory {
        public ConfigCategory addEntry(AbstractConfigListEntry entry) { entries.add(entry); return this; }
    }
}
