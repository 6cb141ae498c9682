// Stand-in: Fabric API's ConventionalBlockTags.
package net.fabricmc.fabric.api.tag.convention.v2;

import net.minecraft.*;

public final class ConventionalBlockTags {
    /**
     * Carries no identifier.
     */
    public static final class_6862<class_2248> ORES = new class_6862<>();
}
