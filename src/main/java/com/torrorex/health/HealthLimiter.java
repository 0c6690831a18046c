/*
 * Enforces the configured base max health. apply sets or restores the MAX_HEALTH base value and
 * clamps current health, and tick runs apply for all online players once every twenty server ticks
 * while a limiting mode is active.
 */
package com.torrorex.health;

import com.torrorex.TorroRex;
import com.torrorex.config.HealthMode;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;

public final class HealthLimiter {
    private static final double VANILLA_MAX_HEALTH = 20.0D;
    private static final int CHECK_INTERVAL = 20;
    /**
     * The countdown is shared across ticks; it pauses while the mode is OFF and resumes from where
     * it stopped.
     */
    private static int ticksUntilCheck = CHECK_INTERVAL;

    private HealthLimiter() {
    }

    public static void tick(MinecraftServer server) {
        if (!TorroRex.CONFIG.healthMode.limitsHealth()) {
            return;
        }
        // Starting from 20, the pre-decrement reaches 0 on the 20th call, which runs the check and
        // resets the counter.
        if (--ticksUntilCheck > 0) {
            return;
        }

        ticksUntilCheck = CHECK_INTERVAL;
        TorroRex.applyToAll(server);
    }

    public static void apply(ServerPlayer player) {
        AttributeInstance maxHealth = player.getAttribute(Attributes.MAX_HEALTH);
        if (maxHealth == null) {
            return;
        }

        HealthMode mode = TorroRex.CONFIG.healthMode;
        double currentBase = maxHealth.getBaseValue();
        if (mode.limitsHealth()) {
            double target = mode.maxHealth();
            if (Double.compare(currentBase, target) != 0) {
                maxHealth.setBaseValue(target);
            }
        } else if (currentBase <= HealthMode.ONE_HEART.maxHealth()) {
            // Restore players left at one heart or less to vanilla base health.
            maxHealth.setBaseValue(VANILLA_MAX_HEALTH);
        }

        // getMaxHealth includes modifiers, so this clamps to the effective maximum; for example,
        // 20 health with a new max of 2 drops to 2.
        if (player.getHealth() > player.getMaxHealth()) {
            player.setHealth(player.getMaxHealth());
        }
    }
}
