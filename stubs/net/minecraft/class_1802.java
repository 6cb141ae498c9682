// Stand-in: Minecraft's Items.
package net.minecraft;

public class class_1802 {
    /**
     * None of these has a mineable tag, so method_7951 is false for each; Minecraft's axes count
     * as suitable for axe-mineable blocks such as logs.
     */
    public static final class_1792 field_8406 = new class_1792("wooden_axe", 59, null), field_8062 = new class_1792("stone_axe", 131, null),
            field_8475 = new class_1792("iron_axe", 250, null), field_8825 = new class_1792("golden_axe", 32, null),
            field_8556 = new class_1792("diamond_axe", 1561, null), field_22025 = new class_1792("netherite_axe", 2031, null),
            field_8279 = new class_1792("apple", 0, null), field_8600 = new class_1792("stick", 0, null);
}
