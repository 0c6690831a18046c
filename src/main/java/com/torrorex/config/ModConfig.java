/*
 * Holds the mod's health mode and saves it as the single key healthMode in torrorex.properties in
 * the loader's config folder. load returns a new instance that stays at ONE_HEART, with a logged
 * warning, when the file is missing or unreadable or the stored text names no HealthMode constant.
 * save writes the constant's name back and logs, rather than throws, on failure.
 */
package com.torrorex.config;

import com.torrorex.TorroRex;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import net.fabricmc.loader.api.FabricLoader;

public final class ModConfig {
    private static final Path FILE = FabricLoader.getInstance().getConfigDir().resolve("torrorex.properties");

    public HealthMode healthMode = HealthMode.ONE_HEART;

    public static ModConfig load() {
        ModConfig config = new ModConfig();
        Properties properties = new Properties();
        try (var reader = Files.newBufferedReader(FILE)) {
            properties.load(reader);
            config.healthMode = HealthMode.valueOf(properties.getProperty("healthMode", ""));
        } catch (IOException | IllegalArgumentException e) {
            TorroRex.LOGGER.warn("Could not read {}, using One Heart: {}", FILE, e.toString());
        }
        return config;
    }

    public void save() {
        Properties properties = new Properties();
        properties.setProperty("healthMode", this.healthMode.name());
        try {
            // Files.newBufferedWriter does not create missing folders, so the first save needs
            // this.
            Files.createDirectories(FILE.getParent());
            try (var writer = Files.newBufferedWriter(FILE)) {
                properties.store(writer, null);
            }
        } catch (IOException e) {
            TorroRex.LOGGER.error("Could not save {}", FILE, e);
        }
    }
}
