/*
 * Runs the mod as the loader, game and Mod Menu would. main starts the fabric.mod.json
 * entrypoints, breaks one block of a tree and one of an ore vein, prints what stays, drops and
 * wears, then lists the config screen's entries. KanEssentialsTest imports the static helpers.
 * Breaks run on the world's single server thread, and settle waits out the work queued there.
 */
package com.misatec.kanessentials;

import com.google.gson.*;
import com.terraformersmc.modmenu.api.ModMenuApi;
import java.io.InputStreamReader;
import java.util.Map;
import me.shedaniel.clothconfig2.impl.ConfigScreen;
import net.fabricmc.api.*;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.tag.convention.v2.ConventionalBlockTags;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.*;

/** Not a test: does what Fabric Loader, the game and Mod Menu do for the mod. */
public class Example {
    /**
     * A tag of its own: only the ores carry it and only PICKAXE names it, so method_7951 holds for
     * PICKAXE on ores and fails for the axes, whose mineable is null.
     */
    static final class_6862<class_2248> PICKAXE_MINEABLE = new class_6862<>();
    static final class_2248 LOG = block("oak_log", class_3481.field_15475), LEAVES = new class_2397(new class_1792("oak_leaves", 0, null)),
            IRON_ORE = block("iron_ore", ConventionalBlockTags.ORES, PICKAXE_MINEABLE), GOLD_ORE = block("gold_ore", ConventionalBlockTags.ORES, PICKAXE_MINEABLE);
    static final class_1792 PICKAXE = new class_1792("iron_pickaxe", 250, PICKAXE_MINEABLE);

    static class_2248 block(String id, class_6862<class_2248>... tags) {
        return new class_2248(new class_1792(id, 0, null), tags);
    }

    static void put(class_1937 world, class_2248 block, int x, int y, int z) {
        world.blocks.put(new class_2338(x, y, z), new class_2680(block, Map.of()));
    }

    /** As the game breaks the block at 0, 0, 0. */
    static void breakBlock(class_1937 world, class_1657 player, class_1792 tool) throws Exception {
        class_2338 pos = new class_2338(0, 0, 0);
        // A new stack each call, so wear starts from zero for every break.
        player.mainHandStack = new class_1799(tool);
        world.server.thread.submit(() -> {
            class_2680 state = world.method_8320(pos);
            // The block is removed with drops before AFTER fires, and the callback gets the state
            // read just before.
            world.method_8651(pos, true, player);
            PlayerBlockBreakEvents.AFTER.invoker().afterBlockBreak(world, player, pos, state, null);
        }).get();
    }

    static long fell(class_1937 world, class_1657 player, boolean leaves, class_1792 tool) throws Exception {
        // Five logs from y -1 to 3; the cut at y 0 leaves one below.
        for (int y = -1; y < 4; y++) put(world, LOG, 0, y, 0);
        world.blocks.put(new class_2338(1, 3, 0), new class_2680(LEAVES, Map.of(class_2397.field_11200, true)));
        for (int x = -1; leaves && x <= 1; x++) for (int z = -1; z <= 1; z++) put(world, LEAVES, x, 4, z);
        breakBlock(world, player, tool);
        // Counts logs across the whole map. Neither fell nor mine clears it, so repeat calls
        // overwrite the same positions and keep other blocks.
        return world.blocks.values().stream().filter(state -> state.method_26204() == LOG).count();
    }

    static int mine(class_1937 world, class_1657 player, class_2248 block, class_1792 tool) throws Exception {
        // i / 2 gives 0,0,0, 1,0,0, 2,1,1 and 3,1,1; the gold ore sits at 0,1,0.
        for (int i = 0; i < 4; i++) put(world, block, i, i / 2, i / 2);
        put(world, GOLD_ORE, 0, 1, 0);
        breakBlock(world, player, tool);
        return world.blocks.size();
    }

    static void settle(class_1937 world) throws Exception {
        // After the pause, an empty task is queued and awaited. The single-thread executor runs
        // tasks in order, so this returns once every earlier task is done.
        Thread.sleep(1800);
        world.server.thread.submit(() -> {}).get();
    }

    static JsonObject json(String resource) {
        return JsonParser.parseReader(new InputStreamReader(Example.class.getResourceAsStream(resource))).getAsJsonObject();
    }

    static Object entrypoint(String name) throws Exception {
        JsonObject entrypoints = json("/fabric.mod.json").getAsJsonObject("entrypoints");
        // Takes the first class listed under the key and makes a new instance, so each openScreen
        // builds a fresh screen from the current KanConfig.
        return Class.forName(entrypoints.getAsJsonArray(name).get(0).getAsString()).getDeclaredConstructor().newInstance();
    }

    static ConfigScreen openScreen() throws Exception {
        return (ConfigScreen) ((ModMenuApi) entrypoint("modmenu")).getModConfigScreenFactory().create(null);
    }

    static void report(class_1937 world, class_1657 player) {
        System.out.println("  standing: " + world.blocks.values().stream().map(state -> state.method_26204().item).toList()
                + "\n  dropped: " + world.drops.stream().map(class_1799::method_7909).toList()
                + "\n  " + player.mainHandStack.method_7909() + " wear: " + player.mainHandStack.damage);
        // Clearing lets the next scenario start from an empty world.
        world.blocks.clear();
        world.drops.clear();
    }

    public static void main(String[] args) throws Exception {
        ((ModInitializer) entrypoint("main")).onInitialize();
        ((ClientModInitializer) entrypoint("client")).onInitializeClient();

        // A class_3218, since VeinMiner returns early on any other world type.
        class_1937 world = new class_3218();
        class_1657 player = new class_1657();
        System.out.println("Tree: 5 logs, 9 natural leaves, 1 persistent; second log broken with an iron axe");
        fell(world, player, true, class_1802.field_8475);
        settle(world);
        report(world, player);

        player.sneaking = true;
        System.out.println("Vein: 4 iron ores by a gold ore; one broken sneaking with an iron pickaxe");
        mine(world, player, IRON_ORE, PICKAXE);
        report(world, player);
        // After this shutdown, breakBlock would throw RejectedExecutionException.
        world.server.thread.shutdown();

        ConfigScreen screen = openScreen();
        screen.categories.values().forEach(category -> System.out.println("  " + category.name() + ": "
                + category.entries().stream().map(entry -> entry.name + " = " + entry.value).toList()));
        System.out.println("Config file: " + FabricLoader.getInstance().getConfigDir().resolve("kanessentials.json"));
    }
}
