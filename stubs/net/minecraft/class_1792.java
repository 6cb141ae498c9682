// Stand-in: Minecraft's Item.
package net.minecraft;

public class class_1792 implements class_1935 {
    public final String id;
    public final int maxDamage;
    public final class_6862<class_2248> mineable;

    public class_1792(String id, int maxDamage, class_6862<class_2248> mineable) { this.id = id; this.maxDamage = maxDamage; this.mineable = mineable; }

    public String toString() { return id; }
}
