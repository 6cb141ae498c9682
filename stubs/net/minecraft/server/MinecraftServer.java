// Stand-in: Minecraft's server.
package net.minecraft.server;

import java.util.concurrent.*;

public class MinecraftServer {
    public final ExecutorService thread = Executors.newSingleThreadExecutor();

    public void execute(Runnable task) { thread.execute(task); }
}
