// Stand-in: Minecraft's World.
package net.minecraft;

import java.util.*;
import net.minecraft.server.MinecraftServer;

public class class_1937 {
    public static final class_2680 AIR = new class_2680(new class_2248(null), Map.of());
    public final Map<class_2338, class_2680> blocks = new HashMap<>();
    public final List<class_1799> drops = new ArrayList<>();
    public final MinecraftServer server = new MinecraftServer();
    public boolean field_9236;

    public class_2680 method_8320(class_2338 pos) { return blocks.getOrDefault(pos, AIR); }

    /**
     * This stub only removes the entry and maybe drops; Minecraft's World also plays break effects
     * and emits a game event.
     */
    public boolean method_8651(class_2338 pos, boolean drop, class_1297 breaker) {
        class_2680 state = blocks.remove(pos);
        if (state != null && drop) class_2248.method_9511(state, this, pos, null, breaker, null);
        return state != null;
    }

    public boolean method_22352(class_2338 pos, boolean drop) { return method_8651(pos, drop, null); }

    public MinecraftServer method_8503() { return server; }
}
