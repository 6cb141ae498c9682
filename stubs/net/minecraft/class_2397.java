// Stand-in: Minecraft's LeavesBlock.
package net.minecraft;

public class class_2397 extends class_2248 {
    public static final class_2746 field_11200 = new class_2746();

    public class_2397(class_1792 item) { super(item); }
}
