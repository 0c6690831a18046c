/*
 * Registers the /ooh command tree. With no argument or "status" it reports the current mode, and
 * "help" lists the options. "mode one|half|off" stores the chosen mode, saves it and reapplies it
 * to every online player.
 */
package com.torrorex.command;

import com.mojang.brigadier.context.CommandContext;
import com.torrorex.TorroRex;
import com.torrorex.config.HealthMode;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.permissions.Permissions;

public final class TorroRexCommands {
    private TorroRexCommands() {
    }

    public static void register() {
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
            var root = Commands.literal("ooh")
                    .executes(TorroRexCommands::showStatus)
                    .then(Commands.literal("status").executes(TorroRexCommands::showStatus))
                    .then(Commands.literal("help").executes(TorroRexCommands::showHelp))
                    .then(Commands.literal("mode")
                            .then(Commands.literal("one").executes(context -> setMode(context, HealthMode.ONE_HEART)))
                            .then(Commands.literal("half").executes(context -> setMode(context, HealthMode.HALF_HEART)))
                            .then(Commands.literal("off").executes(context -> setMode(context, HealthMode.OFF))));

            // When the registration selection includes dedicated servers, the whole tree needs
            // moderator permission; for an integrated-only selection, any source can run it.
            // requires must be set before dispatcher.register builds the node.
            if (environment.includeDedicated) {
                root.requires(source -> source.permissions().hasPermission(Permissions.COMMANDS_MODERATOR));
            }
            dispatcher.register(root);
        });
    }

    private static int showStatus(CommandContext<CommandSourceStack> context) {
        HealthMode mode = TorroRex.CONFIG.healthMode;
        context.getSource().sendSuccess(() -> Component.literal("Only One Heart mode: " + mode.displayName()), false);
        // Brigadier reads the returned 1 as a successful execution.
        return 1;
    }

    private static int showHelp(CommandContext<CommandSourceStack> context) {
        context.getSource().sendSuccess(() -> Component.literal("Use /ooh mode one, /ooh mode half, or /ooh mode off."), false);
        return 1;
    }

    private static int setMode(CommandContext<CommandSourceStack> context, HealthMode mode) {
        TorroRex.CONFIG.healthMode = mode;
        TorroRex.CONFIG.save();
        // The config must be updated first, because HealthLimiter.apply reads the mode from
        // TorroRex.CONFIG rather than taking it as an argument.
        TorroRex.applyToAll(context.getSource().getServer());
        context.getSource().sendSuccess(() -> Component.literal("Only One Heart mode set to " + mode.displayName() + "."), false);
        return 1;
    }
}
