/*
 * Supplies one shared Gson instance that writes null fields and turns JSON nulls into defaults:
 * strings become empty and BigDecimal values become zero. getGson builds the instance on the first
 * call and caches it in a static field. The two TypeAdapters below are registered into it, and
 * stringAdapter is also public for direct use.
 */
package com.dornemex.jdy.star;

import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.math.BigDecimal;

/**
 * GSON工具类 <br>
 */
public class GsonUtils {

    private static Gson gson;

    /**
     * Synchronized so that concurrent first calls build only one instance; later calls return the
     * cached one.
     */
    public synchronized static Gson getGson() {
        if (gson == null) {
            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.serializeNulls();
            gsonBuilder.registerTypeAdapter(BigDecimal.class, decimalAdapter);
            gsonBuilder.registerTypeAdapter(String.class, stringAdapter);
            gson = gsonBuilder.create();
        }
        return gson;
    }

    /**
     * 格式化String，null读为空字符串
     */
    public static final TypeAdapter<String> stringAdapter =
            new TypeAdapter<String>() {
                @Override
                public void write(JsonWriter reader, String value) throws IOException {
                    // A null or empty value is written as an empty JSON string rather than as
                    // null.
                    if (TextUtils.isEmpty(value)) {
                        reader.value("");
                        return;
                    }
                    reader.value(value);
                }

                @Override
                public String read(JsonReader reader) throws IOException {
                    if (reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                        return "";
                    }
                    // nextString also accepts a numeric token and returns its text, e.g. 12 reads
                    // as "12".
                    return reader.nextString();
                }
            };

    /**
     * 格式化BigDecimal
     */
    private static final TypeAdapter<BigDecimal> decimalAdapter =
            new TypeAdapter<BigDecimal>() {
                @Override
                public void write(JsonWriter reader, BigDecimal value) throws IOException {
                    if (value == null) {
                        // A null decimal is written as the JSON string "0", not as a number.
                        reader.value("0");
                        return;
                    }
                    // Written as a string through toString, so e.g. a value parsed from "1E+3"
                    // comes out as "1E+3".
                    reader.value(String.valueOf(value));
                }

                @Override
                public BigDecimal read(JsonReader reader) throws IOException {
                    if (reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                        return new BigDecimal("0");
                    }
                    try {
                        String write = reader.nextString();
                        if (TextUtils.isEmpty(write)) {
                            // An empty string reads as zero; text like "abc" fails in the
                            // BigDecimal constructor and is rethrown below as JsonSyntaxException.
                            write = "0";
                        }
                        return new BigDecimal(write);
                    } catch (NumberFormatException e) {
                        throw new JsonSyntaxException(e);
                    }
                }
            };

}
