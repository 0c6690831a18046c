// Stand-in for the game's commands and Brigadier's nodes: the root is the dispatcher and the environment.
package net.minecraft.commands;

import com.mojang.brigadier.context.CommandContext;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Predicate;
import java.util.function.ToIntFunction;

public final class Commands {
    public final boolean includeDedicated;
    private final String name;
    private final Map<String, Commands> children = new HashMap<>();
    private ToIntFunction<CommandContext<CommandSourceStack>> command;
    private Predicate<CommandSourceStack> requirement = source -> true;

    public Commands(String name, boolean includeDedicated) {
        this.name = name;
        this.includeDedicated = includeDedicated;
    }

    public static Commands literal(String name) {
        return new Commands(name, false);
    }

    public void register(Commands root) {
        this.then(root);
    }

    public Commands then(Commands child) {
        this.children.put(child.name, child);
        return this;
    }

    public Commands executes(ToIntFunction<CommandContext<CommandSourceStack>> command) {
        this.command = command;
        return this;
    }

    public Commands requires(Predicate<CommandSourceStack> requirement) {
        this.requirement = requirement;
        return this;
    }

    public void performPrefixedCommand(CommandSourceStack source, String line) {
        Commands node = this;
        // Reads only space-split literals, unlike Brigadier, which also parses argument nodes.
        for (String word : line.replaceFirst("^/", "").split(" ")) {
            Commands child = node.children.get(word);
            // An unknown or forbidden word leads to an empty node.
            node = child == null || !child.requirement.test(source) ? literal(word) : child;
        }
        if (node.command == null) {
            source.output().accept("Unknown or incomplete command: " + line);
        } else {
            node.command.applyAsInt(new CommandContext<>(source));
        }
    }
}
