/*
 * Breaks the rest of an ore vein after one of its blocks is broken. onBlockBreak, whose parameters
 * match the PlayerBlockBreakEvents.After callback, returns early unless the KanConfig settings,
 * the world checks, the ore tag, sneaking and the tool allow it. It then breaks each position from
 * findConnectedOres that still holds the same block, with one wear point per block.
 */
package com.misatec.kanessentials.features;

import com.misatec.kanessentials.config.KanConfig;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.Set;

import net.fabricmc.fabric.api.tag.convention.v2.ConventionalBlockTags;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3218;

public class VeinMiner {

    public static void onBlockBreak(class_1937 world, class_1657 player, class_2338 pos, class_2680 state, class_2586 blockEntity) {
        KanConfig cfg = KanConfig.get();
        if (!cfg.veinMinerEnabled) return;
        // Only a class_3218 with field_9236 unset goes on; the pattern also binds serverWorld for
        // the rest of the method.
        if (world.field_9236) return;
        if (!(world instanceof class_3218 serverWorld)) return;

        if (!state.method_26164(ConventionalBlockTags.ORES)) return;

        if (cfg.veinMinerRequireSneak && !player.method_5715()) return;

        class_1799 tool = player.method_6047();
        if (cfg.veinMinerRequireCorrectTool && !tool.method_7951(state)) return;

        class_2248 block = state.method_26204();
        // The start position takes the first of the veinMinerMaxBlocks slots, so a cap of 2 breaks
        // just one more block.
        for (class_2338 orePos : findConnectedOres(serverWorld, pos, block, cfg.veinMinerMaxBlocks)) {
            class_2680 oreState = serverWorld.method_8320(orePos);
            // This skips the start, which Example.breakBlock removes before firing the callback.
            if (oreState.method_26204() != block) continue;

            class_2248.method_9511(oreState, serverWorld, orePos, null, player, tool);
            // Items were made from the state read first, so the removal passes false.
            serverWorld.method_8651(orePos, false, player);

            if (cfg.veinMinerUseDurability && !tool.method_7960() && !player.method_7337()) {
                tool.method_7970(1, player, class_1657.method_56079(player.method_6058()));
            }
        }
    }

    private static List<class_2338> findConnectedOres(class_3218 world, class_2338 start, class_2248 block, int maxBlocks) {
        List<class_2338> result = new ArrayList<>();
        Queue<class_2338> queue = new LinkedList<>();
        Set<class_2338> visited = new HashSet<>();

        queue.add(start);
        visited.add(start);

        while (!queue.isEmpty() && result.size() < maxBlocks) {
            class_2338 current = queue.poll();
            result.add(current);
            for (int dx = -1; dx <= 1; dx++) {
                for (int dy = -1; dy <= 1; dy++) {
                    for (int dz = -1; dz <= 1; dz++) {
                        if (dx == 0 && dy == 0 && dz == 0) continue;
                        class_2338 neighbor = current.method_10069(dx, dy, dz);
                        // visited.add is false for seen positions, so none is queued twice;
                        // corners count, which links 1,0,0 to 2,1,1 in the test vein.
                        if (world.method_8320(neighbor).method_26204() == block && visited.add(neighbor)) queue.add(neighbor);
                    }
                }
            }
        }
        return result;
    }
}
