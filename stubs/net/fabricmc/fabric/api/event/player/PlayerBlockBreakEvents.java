// Stand-in: Fabric API's PlayerBlockBreakEvents.
package net.fabricmc.fabric.api.event.player;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.*;

public final class PlayerBlockBreakEvents {
    public static final Event<After> AFTER = new Event<>() {
        public After invoker() { return (world, player, pos, state, blockEntity) -> listeners.forEach(listener -> listener.afterBlockBreak(world, player, pos, state, blockEntity)); }
    };

    public interface After {
        void afterBlockBreak(class_1937 world, class_1657 player, class_2338 pos, class_2680 state, class_2586 blockEntity);
    }
}
