// Stand-in for the game's command source: server, permissions, replies.
package net.minecraft.commands;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.permissions.Permissions;

public record CommandSourceStack(MinecraftServer getServer, Permissions permissions, Consumer<String> output) {
    /**
     * Ignores broadcastToOps, which in the game notifies operators.
     */
    public void sendSuccess(Supplier<Component> message, boolean broadcastToOps) {
        this.output.accept(message.get().getString());
    }
}
