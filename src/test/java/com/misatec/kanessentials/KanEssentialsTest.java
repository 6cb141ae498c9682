package com.misatec.kanessentials;

import static com.misatec.kanessentials.Example.*;
import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonObject;
import com.misatec.kanessentials.client.KanModMenuEntry;
import com.misatec.kanessentials.config.KanConfig;
import java.nio.file.*;
import java.util.*;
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
        KanConfig.load();
    }

    long logsLeft(class_1792 tool) throws Exception {
        for (int y = -1; y < 4; y++) put(world, LOG, 0, y, 0);
        player.mainHandStack = new class_1799(tool);
        breakBlock(world, player, 0, 0, 0);
        return world.blocks.values().stream().filter(state -> state.method_26204() == LOG).count();
    }

    @Test
    void treeFellerFellsTheLogsAboveAndDecaysNaturalLeaves() throws Exception {
        put(world, LEAVES, 1, 3, 0);
        world.blocks.put(new class_2338(-1, 3, 0), new class_2680(LEAVES, Map.of(class_2397.field_11200, true)));
        logsLeft(class_1802.field_8406);
        settle(world, 1000);
        assertEquals(Set.of(new class_2338(0, -1, 0), new class_2338(-1, 3, 0)), world.blocks.keySet());
        assertEquals(4, world.drops.stream().filter(stack -> stack.method_7909() == LOG.item).count());
        assertEquals(3, player.mainHandStack.damage);
    }

    @Test
    void treeFellerNeedsLeavesAnAxeAndKeepsToTheCap() throws Exception {
        assertEquals(4, logsLeft(class_1802.field_8406));
        put(world, LEAVES, 1, 3, 0);
        assertEquals(4, logsLeft(class_1802.field_8600));
        KanConfig.get().treeFellerMaxLogs = 2;
        KanConfig.get().treeFellerAnimationSpeed = 0;
        assertEquals(3, logsLeft(class_1802.field_8406));
    }

    int blocksLeft(class_2248 block, class_1792 tool, boolean sneaking) throws Exception {
        vein(world, block);
        player.mainHandStack = new class_1799(tool);
        player.sneaking = sneaking;
        breakBlock(world, player, 0, 0, 0);
        return world.blocks.size();
    }

    @Test
    void veinMinerMinesTheConnectedVein() throws Exception {
        assertEquals(1, blocksLeft(IRON_ORE, PICKAXE, true));
        assertEquals(4, world.drops.size());
        assertEquals(3, player.mainHandStack.damage);
    }

    @Test
    void veinMinerNeedsSneakASuitableToolAnOreAndKeepsToTheCap() throws Exception {
        assertEquals(4, blocksLeft(IRON_ORE, PICKAXE, false));
        assertEquals(4, blocksLeft(IRON_ORE, class_1802.field_8406, true));
        assertEquals(4, blocksLeft(LOG, PICKAXE, true));
        KanConfig.get().veinMinerMaxBlocks = 2;
        assertEquals(3, blocksLeft(IRON_ORE, PICKAXE, true));
    }

    @Test
    void configWritesMissingDefaultsAndKeepsThemOnABadFile() throws Exception {
        assertTrue(Files.readString(FILE).contains("\"treeFellerMaxLogs\": 128"));
        Files.writeString(FILE, "{\"treeFellerMaxLogs\": 7");
        KanConfig.load();
        assertEquals(128, KanConfig.get().treeFellerMaxLogs);
    }

    static AbstractConfigListEntry<Object> entry(String key, ConfigScreen screen) {
        return screen.categories.values().stream().flatMap(category -> category.entries().stream())
                .filter(entry -> entry.name.toString().equals("kanessentials.config." + key)).findFirst().orElseThrow();
    }

    static ConfigScreen open() {
        return (ConfigScreen) new KanModMenuEntry().getModConfigScreenFactory().create(null);
    }

    @Test
    void configScreenShowsAndSavesTheSettings() throws Exception {
        KanConfig.get().veinMinerMaxBlocks = 9;
        ConfigScreen screen = open();
        assertEquals(9, entry("veinminer.max_blocks", screen).value);
        entry("treefeller.max_logs", screen).set(600);
        entry("veinminer.require_sneak", screen).set(false);
        assertEquals(512, entry("treefeller.max_logs", screen).value);
        assertEquals(128, entry("treefeller.max_logs", open()).value);
        screen.save();
        KanConfig.load();
        assertEquals(512, KanConfig.get().treeFellerMaxLogs);
        assertEquals(false, entry("veinminer.require_sneak", open()).value);

        JsonObject lang = json("/assets/kanessentials/lang/en_us.json");
        assertTrue(lang.has(screen.title.toString()));
        screen.categories.values().forEach(category -> {
            assertTrue(lang.has(category.name().toString()));
            category.entries().forEach(entry -> assertTrue(lang.has(entry.name.toString()) && lang.has(entry.tooltip[0].toString())));
        });
    }
}
