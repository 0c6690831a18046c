// Stand-in for the game's server: players, ticks, tasks and commands.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.commands.Commands;
import net.minecraft.server.level.ServerPlayer;

public final class MinecraftServer {
    public final Commands commands;
    private final List<ServerPlayer> players = new ArrayList<>();

    public MinecraftServer(boolean dedicated) {
        this.commands = new Commands("", dedicated);
        // Passes null where the game gives a registry context, and one root serves as both
        // dispatcher and environment.
        CommandRegistrationCallback.EVENT.listeners.forEach(listener -> listener.register(this.commands, null, this.commands));
    }

    // The server is its own player list here.
    public MinecraftServer getPlayerList() {
        return this;
    }

    public List<ServerPlayer> getPlayers() {
        return this.players;
    }

    // Runs at once: this server has one thread.
    public void execute(Runnable task) {
        task.run();
    }

    public ServerPlayer join(String name) {
        ServerPlayer player = new ServerPlayer(name);
        this.players.add(player);
        ServerPlayConnectionEvents.JOIN.listeners.forEach(listener -> listener.onPlayReady(() -> player, null, this));
        return player;
    }

    public ServerPlayer respawn(ServerPlayer oldPlayer) {
        ServerPlayer player = new ServerPlayer(oldPlayer.name);
        this.players.set(this.players.indexOf(oldPlayer), player);
        ServerPlayerEvents.AFTER_RESPAWN.listeners.forEach(listener -> listener.afterRespawn(oldPlayer, player, false));
        return player;
    }

    public void tick() {
        // Only fires the end-of-tick event, where the game also ticks its worlds.
        ServerTickEvents.END_SERVER_TICK.listeners.forEach(listener -> listener.accept(this));
    }
}
