// Stand-in for the game's client: its singleplayer server and the gui that opens screens.
package net.minecraft.client;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.server.MinecraftServer;

public final class Minecraft {
    public final Minecraft gui = this;
    private final MinecraftServer singleplayerServer;

    public Minecraft(MinecraftServer singleplayerServer) {
        this.singleplayerServer = singleplayerServer;
    }

    public MinecraftServer getSingleplayerServer() {
        return this.singleplayerServer;
    }

    public void setScreen(Screen screen) {
        if (screen != null) {
            screen.init(this);
        }
    }
}
