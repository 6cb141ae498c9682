// Stand-in: Minecraft's Block.
package net.minecraft;

import java.util.Set;

public class class_2248 {
    public final class_1792 item;
    public final Set<class_6862<class_2248>> tags;

    public class_2248(class_1792 item, class_6862<class_2248>... tags) { this.item = item; this.tags = Set.of(tags); }

    /**
     * This stub adds one stack of the block's own item to a list; Minecraft's Block rolls the loot
     * table with the tool and spawns item entities.
     */
    public static void method_9511(class_2680 state, class_1937 world, class_2338 pos, class_2586 blockEntity, class_1297 entity, class_1799 tool) {
        if (state.method_26204().item != null) method_9577(world, pos, new class_1799(state.method_26204().item));
    }

    public static void method_9577(class_1937 world, class_2338 pos, class_1799 stack) { world.drops.add(stack); }
}
