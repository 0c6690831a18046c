/*
 * Drives the mod end to end through the stubbed game. The mod starts once for the class, and each
 * test gets a fresh dedicated server with Steve joined and the shared mode reset. Tests act
 * through joins, respawns, ticks, typed commands and the settings screen. They check players as
 * max/health strings, replies and drawn text in out, and the mode as reloaded from
 * config/torrorex.properties, so all tests share that file.
 */
package com.torrorex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.torrorex.client.config.TorroRexModMenu;
import com.torrorex.config.HealthMode;
import com.torrorex.config.ModConfig;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.permissions.Permissions;
import net.minecraft.world.entity.ai.attributes.Attributes;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

// Fabric starts the mod once a game, so it starts once here.
class TorroRexTest {
    /**
     * Every reply and every drawn text lands here in order, from commands and from the screen's
     * extractor alike, so assertions can index into it.
     */
    private final List<String> out = new ArrayList<>();
    private MinecraftServer server;
    private ServerPlayer steve;

    @BeforeAll
    static void startLogs() throws Exception {
        new TorroRex().onInitialize();
        assertTrue(log().contains("Only One Heart initialized."));
    }

    @BeforeEach
    void join() {
        // CONFIG is static and outlives each test, so this undoes whatever mode an earlier test
        // left.
        TorroRex.CONFIG.healthMode = HealthMode.ONE_HEART;
        // true makes the server dedicated, where the command test shows level 0 cannot run /ooh.
        this.server = new MinecraftServer(true);
        this.steve = this.server.join("Steve");
    }

    @Test
    void joinAndRespawnAreLimited() {
        // One Heart is a max of 2 health, and joining also brings current health down from 20 to
        // 2.
        assertEquals("2.0/2.0", state(this.steve));
        // The respawned player is a new object at 20/20, so this checks that the limit is applied
        // again.
        assertEquals("2.0/2.0", state(this.server.respawn(this.steve)));
    }

    @Test
    void periodicPassOnEveryTwentiethTickOnlyWhileLimited() {
        // A pass moves a base of 1.5 to 2 under One Heart, to 20 under Off.
        List<Integer> passes = new ArrayList<>();
        for (int tick = 0; tick < 100; tick++) {
            TorroRex.CONFIG.healthMode = tick < 60 ? HealthMode.ONE_HEART : HealthMode.OFF;
            this.steve.getAttribute(Attributes.MAX_HEALTH).setBaseValue(1.5D);
            this.server.tick();
            if (!state(this.steve).startsWith("1.5")) {
                passes.add(tick);
            }
        }
        // If the first pass lands on tick 7, the rest must be exactly 27 and 47: a 20-tick period,
        // and nothing recorded from tick 60 on, once the mode is Off.
        assertEquals(List.of(passes.get(0) + 20, passes.get(0) + 40), passes.subList(1, passes.size()));
    }

    @Test
    void commandsReplyAndNeedModeratorOnlyOnDedicatedServer() {
        run(this.server, 0, "ooh");
        run(this.server, 2, "ooh mode", "/ooh status", "ooh help");
        run(new MinecraftServer(false), 0, "ooh");
        // Level 0 is refused on the dedicated server and bare mode has no action. The slash form
        // and bare ooh on the integrated server both report the mode, and help lists usage.
        assertEquals(List.of("Unknown or incomplete command: ooh", "Unknown or incomplete command: ooh mode",
                "Only One Heart mode: One Heart", "Use /ooh mode one, /ooh mode half, or /ooh mode off.",
                "Only One Heart mode: One Heart"), this.out);
    }

    @Test
    void modeSavesAndAppliesAndOffRestoresOnlyLimitedPlayers() {
        ServerPlayer alex = this.server.join("Alex");
        // Half Heart is a max of 1 health, applied at once to players already online.
        run(this.server, 4, "ooh mode half");
        assertEquals("1.0/1.0", state(this.steve));
        alex.getAttribute(Attributes.MAX_HEALTH).setBaseValue(10.0D);
        run(this.server, 4, "ooh mode off");
        // Reply 0 answers mode half, so index 1 is the answer to mode off.
        assertEquals("Only One Heart mode set to Off.", this.out.get(1));
        assertEquals(HealthMode.OFF, saved());
        // Off restored Steve's max from the limited 1 to 20 but kept Alex's changed base of 10,
        // and neither regained current health.
        assertEquals("20.0/1.0 10.0/1.0", state(this.steve) + " " + state(alex));
    }

    @Test
    void unknownOrMissingConfigGivesOneHeart() throws Exception {
        Path file = Path.of("config/torrorex.properties");
        Files.writeString(file, "healthMode=TWO");
        assertEquals(HealthMode.ONE_HEART, saved());
        // Enum.valueOf rejects TWO with a message naming HealthMode.TWO, which the fallback
        // warning writes to the log.
        assertTrue(log().contains("HealthMode.TWO"));
        Files.delete(file);
        assertEquals(HealthMode.ONE_HEART, saved());
    }

    @Test
    void settingsScreenCancelsOrSavesAndApplies() {
        // Saving first puts One Heart on disk, so the Cancel check below compares against a known
        // file.
        TorroRex.CONFIG.save();
        Screen screen = open();
        screen.extractRenderState(new GuiGraphicsExtractor(this.out::add), 0, 0, 0.0F);
        assertEquals(3, this.out.size());
        // Each press advances the mode shown on the button, from One Heart to Half Heart to Off
        // and round again. Four presses therefore leave Half Heart chosen, which Cancel must not
        // save.
        for (String label : List.of("One Heart", "Half Heart", "Off", "One Heart")) {
            screen.press("Health mode: " + label);
        }
        screen.press("Cancel");
        assertEquals(HealthMode.ONE_HEART, saved());
        screen = open();
        // The new screen starts from the saved One Heart, so one press picks Half Heart, and Done
        // both saves it and shrinks Steve to 1.
        screen.press("Health mode: One Heart");
        screen.press("Done");
        assertEquals(HealthMode.HALF_HEART, saved());
        assertEquals("1.0/1.0", state(this.steve));
    }

    private Screen open() {
        Screen screen = new TorroRexModMenu().getModConfigScreenFactory().create(null);
        // setScreen runs the screen's init, which adds its buttons, and the client carries this
        // server so that applying a mode reaches Steve.
        new Minecraft(this.server).gui.setScreen(screen);
        return screen;
    }

    private void run(MinecraftServer target, int level, String... lines) {
        for (String line : lines) {
            target.commands.performPrefixedCommand(new CommandSourceStack(target, new Permissions(level), this.out::add), line);
        }
    }

    private static String state(ServerPlayer player) {
        return player.getMaxHealth() + "/" + player.getHealth();
    }

    private static HealthMode saved() {
        // Reads back from disk rather than CONFIG, so it shows what was saved.
        return ModConfig.load().healthMode;
    }

    private static String log() throws Exception {
        return Files.readString(Path.of("torrorex.log"));
    }
}
