/*
 * Fells a whole tree on the server after a player breaks one log. onBlockBreak checks config,
 * world type, block and held item, collects connected logs breadth-first, and treats nearby
 * natural leaves as proof of a tree. It then breaks the logs in sorted order, either in the same
 * call or after per-log delays, and can remove those leaves over time. Delayed work sleeps on
 * separate threads and hands every world change back to the server executor. A static set of
 * player IDs keeps a second felling from starting for a player while onBlockBreak is still running
 * for them.
 */
package com.misatec.kanessentials.features;

import com.misatec.kanessentials.config.KanConfig;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2382;
import net.minecraft.class_2397;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3481;

public class TreeFeller {

    /**
     * Holds the IDs of players whose onBlockBreak call is in progress; the finally block removes
     * each ID as soon as that call returns, before any delayed log break runs.
     */
    private static final Set<UUID> activeFellers = new HashSet<>();

    public static void onBlockBreak(class_1937 world, class_1657 player, class_2338 pos, class_2680 state, class_2586 blockEntity) {
        KanConfig cfg = KanConfig.get();
        if (!cfg.treeFellerEnabled) return;
        if (world.field_9236) return;
        if (!(world instanceof class_3218 serverWorld)) return;

        if (!isLog(state)) return;

        // With the axe requirement off, any held item, or none, can trigger felling.
        if (cfg.treeFellerRequireAxe && !isAxe(player.method_6047())) return;

        UUID playerId = player.method_5667();
        // Returns at once if a felling for this player is already under way, so a nested call
        // cannot start a second one.
        if (activeFellers.contains(playerId)) return;
        activeFellers.add(playerId);

        try {
            // The broken block is already gone, so pos enters the list unchecked and
            // breakBlockWithDrops later skips it because it is no longer a log.
            List<class_2338> logs = findConnectedLogs(serverWorld, pos, cfg.treeFellerMaxLogs);
            Set<class_2338> leaves = findNearbyLeaves(serverWorld, logs);
            // No natural leaves around: not a tree, leave the logs alone
            if (leaves.isEmpty()) return;
            breakLogsAnimated(serverWorld, player, logs, cfg);
            if (cfg.treeFellerLeafDecay) {
                decayLeaves(serverWorld, leaves, cfg.treeFellerDropApples);
            }
        } finally {
            activeFellers.remove(playerId);
        }
    }

    /**
     * Breadth-first search over the 17 neighbours in the same layer and the layer above each
     * position. Positions are counted when polled, so maxLogs 1 returns only start and maxLogs 0
     * or less returns an empty list.
     */
    private static List<class_2338> findConnectedLogs(class_3218 world, class_2338 start, int maxLogs) {
        List<class_2338> result = new ArrayList<>();
        Queue<class_2338> queue = new LinkedList<>();
        Set<class_2338> visited = new HashSet<>();

        queue.add(start);
        visited.add(start);

        while (!queue.isEmpty() && result.size() < maxLogs) {
            class_2338 current = queue.poll();
            result.add(current);
            // Only the same layer and the one above are searched
            for (int dx = -1; dx <= 1; dx++) {
                for (int dy = 0; dy <= 1; dy++) {
                    for (int dz = -1; dz <= 1; dz++) {
                        if (dx == 0 && dy == 0 && dz == 0) continue;
                        class_2338 neighbor = current.method_10069(dx, dy, dz);
                        // Marking a position visited when it is queued keeps it in the queue at
                        // most once, even when several logs share it as a neighbour.
                        if (!visited.contains(neighbor) && isLog(world.method_8320(neighbor))) {
                            visited.add(neighbor);
                            queue.add(neighbor);
                        }
                    }
                }
            }
        }
        return result;
    }

    /**
     * Scans a 7×6×7 box around every log (dx and dz from −3 to 3, dy from −1 to 4), which is 294
     * lookups per log, or 37,632 for 128 logs. The set merges duplicates where the boxes overlap.
     */
    private static Set<class_2338> findNearbyLeaves(class_3218 world, List<class_2338> logs) {
        Set<class_2338> leaves = new HashSet<>();
        for (class_2338 log : logs) {
            for (int dx = -3; dx <= 3; dx++) {
                for (int dy = -1; dy <= 4; dy++) {
                    for (int dz = -3; dz <= 3; dz++) {
                        class_2338 pos = log.method_10069(dx, dy, dz);
                        class_2680 state = world.method_8320(pos);
                        if (isNaturalLeaf(state)) {
                            leaves.add(pos);
                        }
                    }
                }
            }
        }
        return leaves;
    }

    /**
     * Sorts the list in place by method_10264, then gives log i a delay of i×tickDelay ticks. For
     * example, speed 3 breaks the first log at once and the tenth after 27 ticks (1.35 s).
     */
    private static void breakLogsAnimated(class_3218 world, class_1657 player, List<class_2338> logs, KanConfig cfg) {
        logs.sort(Comparator.comparingInt(class_2382::method_10264));
        // Every delayed break charges durability to this same stack object, whichever item the
        // player holds by then.
        class_1799 tool = player.method_6047();
        int tickDelay = Math.max(0, cfg.treeFellerAnimationSpeed);

        for (int i = 0; i < logs.size(); i++) {
            final class_2338 logPos = logs.get(i);
            final int finalDelay = i * tickDelay;
            if (finalDelay == 0) {
                breakBlockWithDrops(world, player, logPos, tool, cfg.treeFellerUseDurability);
            } else {
                // Wait off the server thread, then break the log back on it
                world.method_8503().execute(() -> new Thread(() -> {
                    // Each tick counts as 50 ms; an interrupted sleep still goes on to break the
                    // log.
                    try { Thread.sleep(finalDelay * 50L); } catch (InterruptedException ignored) {}
                    world.method_8503().execute(() -> breakBlockWithDrops(world, player, logPos, tool, cfg.treeFellerUseDurability));
                }).start());
            }
        }
    }

    /**
     * Rechecks the block first, because the position may no longer hold a log by the time a
     * delayed break runs.
     */
    private static void breakBlockWithDrops(class_3218 world, class_1657 player, class_2338 pos, class_1799 tool, boolean useDurability) {
        class_2680 state = world.method_8320(pos);
        if (!isLog(state)) return;

        class_2248.method_9511(state, world, pos, null, player, tool);
        world.method_8651(pos, false, player);

        // Charges one point per log actually broken, so a 40-log tree costs 40 points.
        if (useDurability && !tool.method_7960() && !player.method_7337()) {
            tool.method_7970(1, player, class_1657.method_56079(player.method_6058()));
        }
    }

    /**
     * Starts one thread per leaf: leaf i waits 500 ms plus i×100 ms, so the 20th leaf goes after
     * 2,400 ms. The order follows HashSet iteration, not distance from the tree.
     */
    private static void decayLeaves(class_3218 world, Set<class_2338> leaves, boolean dropApples) {
        Random random = new Random();
        int i = 0;
        for (class_2338 leafPos : leaves) {
            final int delay = i++ * 2;

            new Thread(() -> {
                try { Thread.sleep(delay * 50L + 500L); } catch (InterruptedException ignored) {}
                world.method_8503().execute(() -> {
                    class_2680 leafState = world.method_8320(leafPos);
                    // Leaves that were removed or changed during the wait are skipped.
                    if (!isNaturalLeaf(leafState)) return;
                    // Two independent rolls: 5% for the first item when dropApples is set, and 2%
                    // for the second regardless of it, so one leaf can yield both.
                    if (dropApples && random.nextFloat() < 0.05f) {
                        class_2248.method_9577(world, leafPos, new class_1799(class_1802.field_8279));
                    }
                    if (random.nextFloat() < 0.02f) {
                        class_2248.method_9577(world, leafPos, new class_1799(class_1802.field_8600));
                    }
                    world.method_22352(leafPos, false);
                });
            }).start();
        }
    }

    /**
     * A block counts as a log if it carries either of the two tags; both the search and the
     * recheck before breaking rely on this.
     */
    private static boolean isLog(class_2680 state) {
        return state.method_26164(class_3481.field_15475) || state.method_26164(class_3481.field_23210);
    }

    /**
     * Blocks of type class_2397 count when they lack property field_11200 or have it set to false;
     * any other block counts only if it carries tag field_15503.
     */
    private static boolean isNaturalLeaf(class_2680 state) {
        if (state.method_26204() instanceof class_2397) {
            if (!state.method_28498(class_2397.field_11200)) return true;
            return !state.method_11654(class_2397.field_11200);
        }
        return state.method_26164(class_3481.field_15503);
    }

    /**
     * Compares the held item by identity against six fixed items, and any other item fails.
     */
    private static boolean isAxe(class_1799 stack) {
        return stack.method_7909() == class_1802.field_8406
                || stack.method_7909() == class_1802.field_8062
                || stack.method_7909() == class_1802.field_8475
                || stack.method_7909() == class_1802.field_8825
                || stack.method_7909() == class_1802.field_8556
                || stack.method_7909() == class_1802.field_22025;
    }
}
