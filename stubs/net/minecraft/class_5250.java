// Stand-in: Minecraft's MutableText.
package net.minecraft;

public class class_5250 implements class_2561 {
    private final String key;

    public class_5250(String key) { this.key = key; }

    /**
     * Gives the bare translation key; Minecraft's MutableText prints a longer description around
     * it.
     */
    public String toString() { return key; }
}
