/*
 * Checks the tree feller, vein miner, config file and config screen through Example's helpers. The
 * mod initializer runs once, in a static block, because PlayerBlockBreakEvents.AFTER keeps its
 * listeners in a static list and another run would add them again. Each test gets a new world and
 * player, and defaults() restores the default file first.
 */
package com.misatec.kanessentials;

import static com.misatec.kanessentials.Example.*;
import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonObject;
import com.misatec.kanessentials.config.KanConfig;
import java.nio.file.*;
import java.util.Set;
import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;
import me.shedaniel.clothconfig2.impl.ConfigScreen;
import net.minecraft.*;
import org.junit.jupiter.api.*;

class KanEssentialsTest {
    static final Path FILE = Path.of("config/kanessentials.json");
    final class_3218 world = new class_3218();
    final class_1657 player = new class_1657();

    static {
        new KanEssentials().onInitialize();
    }

    @BeforeEach
    void defaults() throws Exception {
        Files.deleteIfExists(FILE);
        // With the file gone, load saves the defaults, which
        // configWritesMissingDefaultsAndKeepsThemOnABadFile reads back.
        KanConfig.load();
    }

    @Test
    void treeFellerFellsTheLogsAboveAndDecaysNaturalLeaves() throws Exception {
        fell(world, player, true, class_1802.field_8406);
        settle(world);
        // Left standing are the log below the cut and the field_11200 leaves. There are four log
        // drops (the cut log plus the three above it) and three wear.
        assertEquals(Set.of(new class_2338(0, -1, 0), new class_2338(1, 3, 0)), world.blocks.keySet());
        assertEquals(4, world.drops.stream().filter(stack -> stack.method_7909() == LOG.item).count());
        assertEquals(3, player.mainHandStack.damage);
    }

    @Test
    void treeFellerNeedsNaturalLeavesAnAxeAndKeepsToTheCap() throws Exception {
        // Each fell refills the five logs on the uncleared world, so 4 means only the cut log
        // went.
        assertEquals(4, fell(world, player, false, class_1802.field_8406));
        assertEquals(4, fell(world, player, true, class_1802.field_8600));
        KanConfig.get().treeFellerMaxLogs = 2;
        KanConfig.get().treeFellerAnimationSpeed = 0;
        assertEquals(3, fell(world, player, true, class_1802.field_8406));
    }

    @Test
    void veinMinerMinesTheConnectedVein() throws Exception {
        player.sneaking = true;
        // Only the gold ore stays. The four drops are the broken block's own plus three from the
        // vein, with one wear each.
        assertEquals(1, mine(world, player, IRON_ORE, PICKAXE));
        assertEquals(4, world.drops.size());
        assertEquals(3, player.mainHandStack.damage);
    }

    @Test
    void veinMinerNeedsSneakASuitableToolAnOreAndKeepsToTheCap() throws Exception {
        assertEquals(4, mine(world, player, IRON_ORE, PICKAXE));
        player.sneaking = true;
        assertEquals(4, mine(world, player, IRON_ORE, class_1802.field_8406));
        assertEquals(4, mine(world, player, LOG, PICKAXE));
        KanConfig.get().veinMinerMaxBlocks = 2;
        // The start takes one of the two slots, so one more ore breaks: five blocks less two
        // leaves three.
        assertEquals(3, mine(world, player, IRON_ORE, PICKAXE));
    }

    @Test
    void configWritesMissingDefaultsAndKeepsThemOnABadFile() throws Exception {
        assertTrue(Files.readString(FILE).contains("\"treeFellerMaxLogs\":128"));
        // The missing closing brace makes Gson throw, so load keeps the defaults.
        Files.writeString(FILE, "{\"treeFellerMaxLogs\": 7");
        KanConfig.load();
        assertEquals(128, KanConfig.get().treeFellerMaxLogs);
    }

    static AbstractConfigListEntry<Object> entry(String key, ConfigScreen screen) {
        return screen.categories.values().stream().flatMap(category -> category.entries().stream())
                .filter(entry -> entry.name.toString().equals("kanessentials.config." + key)).findFirst().orElseThrow();
    }

    @Test
    void configScreenShowsAndSavesTheSettings() throws Exception {
        ConfigScreen screen = openScreen();
        entry("treefeller.max_logs", screen).set(600);
        entry("veinminer.require_sneak", screen).set(false);
        // The slider clamps 600 to its maximum, 512. A fresh screen still shows 128 because set
        // alone does not touch KanConfig.
        assertEquals(512, entry("treefeller.max_logs", screen).value);
        assertEquals(128, entry("treefeller.max_logs", openScreen()).value);
        screen.save();
        KanConfig.load();
        assertEquals(512, KanConfig.get().treeFellerMaxLogs);
        assertEquals(false, entry("veinminer.require_sneak", openScreen()).value);

        JsonObject lang = json("/assets/kanessentials/lang/en_us.json");
        // tooltip[0] requires each entry to carry at least one tooltip.
        screen.categories.values().forEach(category -> category.entries().forEach(entry -> assertTrue(lang.has(screen.title.toString())
                && lang.has(category.name().toString()) && lang.has(entry.name.toString()) && lang.has(entry.tooltip[0].toString()))));
    }
}
