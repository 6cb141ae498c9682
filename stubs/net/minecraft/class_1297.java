// Stand-in: Minecraft's Entity.
package net.minecraft;

import java.util.UUID;

public class class_1297 {
    private final UUID uuid = UUID.randomUUID();
    public boolean sneaking;

    public UUID method_5667() { return uuid; }

    public boolean method_5715() { return sneaking; }
}
