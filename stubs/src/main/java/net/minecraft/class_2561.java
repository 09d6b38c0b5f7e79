/* Stand-in for Minecraft's Text: literal text, or a translation key shown through the
   assets/<namespace>/lang/en_us.json found on the class path. */
package net.minecraft;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public final class class_2561 {
    private static final Map<String, JsonObject> LANGUAGES = new HashMap<>();

    private final String literal;
    private final String key;

    private class_2561(String literal, String key) {
        this.literal = literal;
        this.key = key;
    }

    public static class_2561 method_43470(String text) {
        return new class_2561(text, null);
    }

    public static class_2561 method_43471(String key) {
        return new class_2561(null, key);
    }

    /** A key's namespace is one of its dot-separated parts; the first language file holding it wins. */
    public String method_10851() {
        if (literal != null) return literal;
        for (String namespace : key.split("\\.")) {
            JsonObject language = LANGUAGES.computeIfAbsent(namespace, class_2561::language);
            if (language.has(key)) return language.get(key).getAsString();
        }
        return key;
    }

    private static JsonObject language(String namespace) {
        var in = class_2561.class.getClassLoader().getResourceAsStream("assets/" + namespace + "/lang/en_us.json");
        if (in == null) return new JsonObject();
        return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    @Override
    public String toString() {
        return method_10851();
    }
}
