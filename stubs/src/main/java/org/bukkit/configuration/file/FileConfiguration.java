// Stand-in for the Minecraft server: a YAML file read by dotted paths such as "settings.webs-cooldown".
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {

    private final Object root;

    /**
     * Reads file, or holds nothing if it is missing.
     */
    public FileConfiguration(File file) {
        if (!file.exists()) {
            root = null;
            return;
        }
        try (Reader reader = Files.newBufferedReader(file.toPath())) {
            root = new Yaml().load(reader);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private Object get(String path) {
        Object value = root;
        for (String key : path.split("\\.")) value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
        return value;
    }

    public String getString(String path) {
        Object value = get(path);
        return value == null ? null : String.valueOf(value);
    }

    public List<String> getStringList(String path) {
        Object value = get(path);
        if (!(value instanceof List)) return Collections.emptyList();
        List<String> strings = new ArrayList<>();
        for (Object item : (List<?>) value) strings.add(String.valueOf(item));
        return strings;
    }

    public int getInt(String path) {
        Object value = get(path);
        // A missing or non-numeric value gives 0 here; Bukkit would fall back to the
        // configuration's defaults when they are set.
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    public double getDouble(String path) {
        Object value = get(path);
        return value instanceof Number ? ((Number) value).doubleValue() : 0;
    }

    public boolean getBoolean(String path) {
        return Boolean.TRUE.equals(get(path));
    }
}
