/*
 * Builds a Cloth Config settings screen over the shared KanConfig instance, with one category for
 * tree felling and one for vein mining. Each entry starts from the current field value and writes
 * back through its save consumer, and the saving runnable then calls KanConfig.save to persist the
 * result. The Mod Menu entry creates the screen on demand, passing the screen to return to when it
 * closes.
 */
package com.misatec.kanessentials.client;

import com.misatec.kanessentials.config.KanConfig;

import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntryBuilder;

import net.minecraft.class_2561;
import net.minecraft.class_437;

public class KanConfigScreen {

    /**
     * Builds a new screen on each call. The config fields are left alone while the user edits and
     * change only when the save consumers run on save.
     */
    public static class_437 create(class_437 parent) {
        // Every save consumer below mutates this one instance, and Cloth Config runs them before
        // the saving runnable, so KanConfig::save sees the new values.
        KanConfig cfg = KanConfig.get();

        ConfigBuilder builder = ConfigBuilder.create()
                .setParentScreen(parent)
                .setTitle(class_2561.method_43471("kanessentials.config.title"))
                .setSavingRunnable(KanConfig::save);

        ConfigEntryBuilder entries = builder.entryBuilder();

        ConfigCategory treeCat = builder.getOrCreateCategory(class_2561.method_43471("kanessentials.config.treefeller"));

        // Toggles start from the current field value, so reopening the screen shows what was last
        // loaded or saved; setDefaultValue only sets what the reset button restores.
        treeCat.addEntry(entries.startBooleanToggle(class_2561.method_43471("kanessentials.config.treefeller.enabled"), cfg.treeFellerEnabled)
                .setTooltip(class_2561.method_43471("kanessentials.config.treefeller.enabled.tooltip"))
                .setDefaultValue(true)
                .setSaveConsumer(v -> cfg.treeFellerEnabled = v)
                .build());

        // The slider keeps input within 1..512, so a value set here always lets TreeFeller collect
        // at least the broken block's own position.
        treeCat.addEntry(entries.startIntSlider(class_2561.method_43471("kanessentials.config.treefeller.max_logs"), cfg.treeFellerMaxLogs, 1, 512)
                .setTooltip(class_2561.method_43471("kanessentials.config.treefeller.max_logs.tooltip"))
                .setDefaultValue(128)
                .setSaveConsumer(v -> cfg.treeFellerMaxLogs = v)
                .build());

        // Turning this off only skips leaf removal; TreeFeller still requires nearby natural
        // leaves before it breaks any logs.
        treeCat.addEntry(entries.startBooleanToggle(class_2561.method_43471("kanessentials.config.treefeller.leaf_decay"), cfg.treeFellerLeafDecay)
                .setTooltip(class_2561.method_43471("kanessentials.config.treefeller.leaf_decay.tooltip"))
                .setDefaultValue(true)
                .setSaveConsumer(v -> cfg.treeFellerLeafDecay = v)
                .build());

        // Read only when leaf decay runs, and it gates the 5% roll there, not the 2% one.
        treeCat.addEntry(entries.startBooleanToggle(class_2561.method_43471("kanessentials.config.treefeller.drop_apples"), cfg.treeFellerDropApples)
                .setTooltip(class_2561.method_43471("kanessentials.config.treefeller.drop_apples.tooltip"))
                .setDefaultValue(true)
                .setSaveConsumer(v -> cfg.treeFellerDropApples = v)
                .build());

        // When on, felling starts only if the held item is one of the six items TreeFeller.isAxe
        // accepts.
        treeCat.addEntry(entries.startBooleanToggle(class_2561.method_43471("kanessentials.config.treefeller.require_axe"), cfg.treeFellerRequireAxe)
                .setTooltip(class_2561.method_43471("kanessentials.config.treefeller.require_axe.tooltip"))
                .setDefaultValue(true)
                .setSaveConsumer(v -> cfg.treeFellerRequireAxe = v)
                .build());

        // Controls TreeFeller's one-point charge per log broken; no charge is made for an empty
        // stack or when player.method_7337() is true.
        treeCat.addEntry(entries.startBooleanToggle(class_2561.method_43471("kanessentials.config.treefeller.use_durability"), cfg.treeFellerUseDurability)
                .setTooltip(class_2561.method_43471("kanessentials.config.treefeller.use_durability.tooltip"))
                .setDefaultValue(true)
                .setSaveConsumer(v -> cfg.treeFellerUseDurability = v)
                .build());

        // The value is the tick gap between consecutive logs: 0 breaks every log in the same call,
        // while 2 spaces ten logs over 18 ticks (900 ms at 50 ms per tick).
        treeCat.addEntry(entries.startIntSlider(class_2561.method_43471("kanessentials.config.treefeller.animation_speed"), cfg.treeFellerAnimationSpeed, 0, 10)
                .setTooltip(class_2561.method_43471("kanessentials.config.treefeller.animation_speed.tooltip"))
                .setDefaultValue(1)
                .setSaveConsumer(v -> cfg.treeFellerAnimationSpeed = v)
                .build());

        ConfigCategory veinCat = builder.getOrCreateCategory(class_2561.method_43471("kanessentials.config.veinminer"));

        veinCat.addEntry(entries.startBooleanToggle(class_2561.method_43471("kanessentials.config.veinminer.enabled"), cfg.veinMinerEnabled)
                .setTooltip(class_2561.method_43471("kanessentials.config.veinminer.enabled.tooltip"))
                .setDefaultValue(true)
                .setSaveConsumer(v -> cfg.veinMinerEnabled = v)
                .build());

        // Limits for the vein miner's block cap are 1..256, with 64 as the reset value.
        veinCat.addEntry(entries.startIntSlider(class_2561.method_43471("kanessentials.config.veinminer.max_blocks"), cfg.veinMinerMaxBlocks, 1, 256)
                .setTooltip(class_2561.method_43471("kanessentials.config.veinminer.max_blocks.tooltip"))
                .setDefaultValue(64)
                .setSaveConsumer(v -> cfg.veinMinerMaxBlocks = v)
                .build());

        veinCat.addEntry(entries.startBooleanToggle(class_2561.method_43471("kanessentials.config.veinminer.require_sneak"), cfg.veinMinerRequireSneak)
                .setTooltip(class_2561.method_43471("kanessentials.config.veinminer.require_sneak.tooltip"))
                .setDefaultValue(true)
                .setSaveConsumer(v -> cfg.veinMinerRequireSneak = v)
                .build());

        veinCat.addEntry(entries.startBooleanToggle(class_2561.method_43471("kanessentials.config.veinminer.use_durability"), cfg.veinMinerUseDurability)
                .setTooltip(class_2561.method_43471("kanessentials.config.veinminer.use_durability.tooltip"))
                .setDefaultValue(true)
                .setSaveConsumer(v -> cfg.veinMinerUseDurability = v)
                .build());

        veinCat.addEntry(entries.startBooleanToggle(class_2561.method_43471("kanessentials.config.veinminer.require_correct_tool"), cfg.veinMinerRequireCorrectTool)
                .setTooltip(class_2561.method_43471("kanessentials.config.veinminer.require_correct_tool.tooltip"))
                .setDefaultValue(true)
                .setSaveConsumer(v -> cfg.veinMinerRequireCorrectTool = v)
                .build());

        // Returns the assembled screen; nothing is written to cfg or saved until the user saves in
        // it.
        return builder.build();
    }
}
