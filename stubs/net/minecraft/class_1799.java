// Stand-in: Minecraft's ItemStack.
package net.minecraft;

public class class_1799 {
    private final class_1792 item;
    public int damage;

    public class_1799(class_1935 item) { this.item = (class_1792) item; }

    public class_1792 method_7909() { return item; }

    public boolean method_7960() { return item == null || item.maxDamage > 0 && damage >= item.maxDamage; }

    /**
     * This stub only adds the amount and counts a fully worn stack as empty; Minecraft's ItemStack
     * lets enchantments cut wear and breaks the stack.
     */
    public void method_7970(int amount, class_1309 entity, class_1304 slot) { damage += amount; }

    public boolean method_7951(class_2680 state) { return item != null && item.mineable != null && state.method_26164(item.mineable); }
}
