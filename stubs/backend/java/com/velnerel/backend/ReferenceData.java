/*
 * Stand-in for the app's server (https://backend.example): the reference data it serves, read from
 * the data file beside these sources (stubs/backend/data.json). Lists are kept as JSON in the shape
 * of the app's entity classes and handed out as copies.
 */
package com.velnerel.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class ReferenceData {

    /** Path used when the system property autoparts.backend.data is not set (relative to the working directory). */
    public static final String DEFAULT_PATH = "stubs/backend/data.json";

    private final JsonObject root;
    private final Path dir;

    private ReferenceData(JsonObject root, Path dir) {
        this.root = root;
        this.dir = dir;
    }

    /**
     * Reads the file named by the system property autoparts.backend.data, else
     * stubs/backend/data.json under the working directory (the project's root).
     */
    public static ReferenceData load() throws IOException {
        Path file = Paths.get(System.getProperty("autoparts.backend.data", DEFAULT_PATH));
        if (!Files.isRegularFile(file)) {
            throw new IOException("backend data file not found: " + file.toAbsolutePath());
        }
        return load(file);
    }

    public static ReferenceData load(Path file) throws IOException {
        try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            return new ReferenceData(new JsonParser().parse(reader).getAsJsonObject(), file.toAbsolutePath().getParent());
        }
    }

    /** A copy of the named top-level list; an empty list when the file has none. */
    public JsonArray list(String name) {
        JsonElement e = root.get(name);
        return e != null && e.isJsonArray() ? e.getAsJsonArray().deepCopy() : new JsonArray();
    }

    /**
     * The bytes of a file under files/ beside the data file (pictures, downloads), or null when
     * there is none.
     */
    public byte[] file(String name) {
        Path file = dir.resolve("files").resolve(name);
        try {
            return Files.isRegularFile(file) ? Files.readAllBytes(file) : null;
        } catch (IOException e) {
            return null;
        }
    }

    /** A copy of the named top-level object; an empty object when the file has none. */
    public JsonObject object(String name) {
        JsonElement e = root.get(name);
        return e != null && e.isJsonObject() ? e.getAsJsonObject().deepCopy() : new JsonObject();
    }

    /** True when memberTypeId names one of the member types. */
    public boolean isMemberType(int memberTypeId) {
        for (JsonElement e : list("memberTypes")) {
            if (e.getAsJsonObject().get("memberTypeId").getAsInt() == memberTypeId) return true;
        }
        return false;
    }

    /** True when province, city and area name one path down the area tree. */
    public boolean isArea(String province, String city, String area) {
        JsonObject p = child(list("areas"), province);
        JsonObject c = p == null ? null : child(p.getAsJsonArray("children"), city);
        return c != null && child(c.getAsJsonArray("children"), area) != null;
    }

    private static JsonObject child(JsonArray nodes, String name) {
        if (nodes == null || name == null) return null;
        for (JsonElement e : nodes) {
            JsonObject o = e.getAsJsonObject();
            if (name.equals(o.get("name").getAsString())) return o;
        }
        return null;
    }
}
