/*
 * Sets up the shared configuration and the commands at startup. It then keeps each player's base
 * max health in line with the configured mode by reapplying the limit on join, after respawn (to
 * the new player entity) and from the server tick.
 */
package com.torrorex;

import com.torrorex.command.TorroRexCommands;
import com.torrorex.config.ModConfig;
import com.torrorex.health.HealthLimiter;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class TorroRex implements ModInitializer {
    public static final String MOD_ID = "torrorex";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /**
     * This is mutable state shared by the screen, the commands and the limiter, and it is null
     * until onInitialize assigns it.
     */
    public static ModConfig CONFIG;

    @Override
    public void onInitialize() {
        CONFIG = ModConfig.load();
        TorroRexCommands.register();

        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> HealthLimiter.apply(handler.getPlayer()));
        ServerPlayerEvents.AFTER_RESPAWN.register((oldPlayer, newPlayer, alive) -> HealthLimiter.apply(newPlayer));
        ServerTickEvents.END_SERVER_TICK.register(HealthLimiter::tick);
        LOGGER.info("Only One Heart initialized.");
    }

    /**
     * Called after a mode change and by the periodic check, so every online player picks up the
     * current mode at once.
     */
    public static void applyToAll(MinecraftServer server) {
        for (ServerPlayer player : server.getPlayerList().getPlayers()) {
            HealthLimiter.apply(player);
        }
    }
}
