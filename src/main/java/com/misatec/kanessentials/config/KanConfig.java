/*
 * Keeps the settings in one shared instance: get() returns it, load() replaces it from a JSON file
 * in the loader's config directory, and save() writes it back. Callers change the public fields on
 * that instance, and only save() puts them on disk. References taken before load() keep the old
 * object.
 */
package com.misatec.kanessentials.config;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.misatec.kanessentials.KanEssentials;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

public class KanConfig {
    private static final Gson GSON = new Gson();
    private static final Path FILE = FabricLoader.getInstance().getConfigDir().resolve("kanessentials.json");
    private static KanConfig instance = new KanConfig();

    public boolean treeFellerEnabled = true;
    public int treeFellerMaxLogs = 128;
    public boolean treeFellerLeafDecay = true;
    public boolean treeFellerDropApples = true;
    public boolean treeFellerRequireAxe = true;
    public boolean treeFellerUseDurability = true;
    public int treeFellerAnimationSpeed = 1;

    public boolean veinMinerEnabled = true;
    public int veinMinerMaxBlocks = 64;
    public boolean veinMinerRequireSneak = true;
    public boolean veinMinerUseDurability = true;
    public boolean veinMinerRequireCorrectTool = true;

    public static KanConfig get() {
        return instance;
    }

    public static void load() {
        // Resetting first means an empty or unreadable file yields defaults, not the earlier
        // settings.
        instance = new KanConfig();
        if (Files.notExists(FILE)) {
            save();
            return;
        }
        try {
            // Gson builds through the no-argument constructor, so keys absent from the file keep
            // their initial values.
            KanConfig loaded = GSON.fromJson(Files.readString(FILE), KanConfig.class);
            if (loaded != null) instance = loaded;
        } catch (IOException | JsonParseException e) {
            // The bad file is left untouched, and defaults stay until something calls save().
            KanEssentials.LOGGER.error("[KanEssentials] Could not read {}", FILE, e);
        }
    }

    public static void save() {
        try {
            Files.createDirectories(FILE.getParent());
            Files.writeString(FILE, GSON.toJson(instance));
        } catch (IOException e) {
            KanEssentials.LOGGER.error("[KanEssentials] Could not write {}", FILE, e);
        }
    }
}
