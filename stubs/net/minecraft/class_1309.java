// Stand-in: Minecraft's LivingEntity.
package net.minecraft;

public class class_1309 extends class_1297 {
    public class_1799 mainHandStack;

    public class_1799 method_6047() { return mainHandStack; }

    /**
     * Always main hand, unlike Minecraft.
     */
    public class_1268 method_6058() { return class_1268.MAIN_HAND; }

    public static class_1304 method_56079(class_1268 hand) { return hand == class_1268.MAIN_HAND ? class_1304.MAINHAND : class_1304.OFFHAND; }
}
