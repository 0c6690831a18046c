// Plays the game as a dedicated server's console: starts the mod, runs typed commands.
package example;

import com.torrorex.TorroRex;

import java.util.Scanner;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.permissions.Permissions;

public final class Example {
    private Example() {
    }

    public static void main(String[] args) {
        new TorroRex().onInitialize();
        MinecraftServer server = new MinecraftServer(true);
        for (String name : args) {
            server.join(name);
        }
        CommandSourceStack console = new CommandSourceStack(server, new Permissions(4), System.out::println);
        for (Scanner input = new Scanner(System.in); input.hasNextLine(); ) {
            server.commands.performPrefixedCommand(console, input.nextLine());
            for (int tick = 0; tick < 20; tick++) {
                server.tick();
            }
            for (var player : server.getPlayerList().getPlayers()) {
                System.out.println(player.name + ": base max health " + player.getMaxHealth() + ", health " + player.getHealth());
            }
        }
    }
}
