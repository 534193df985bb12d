package com.dornemex.jdy.star;

import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;
import com.google.gson.f_2;
import com.google.gson.g_2;
import com.google.gson.s;
import com.google.gson.stream.a_2;
import com.google.gson.stream.b_2;
import com.google.gson.stream.c_2;

import java.io.IOException;
import java.math.BigDecimal;

/**
 * GSON工具类 <br>
 */
public class GsonUtils {

    private static f_2 gson;

    /**
     * Built once on first call; synchronized so concurrent first calls share a single instance.
     */
    public synchronized static f_2 getGson() {
        if (gson == null) {
            g_2 gsonBuilder = new g_2();
            gsonBuilder.b();
            gsonBuilder.a(BigDecimal.class, decimalAdapter);
            gsonBuilder.a(String.class, stringAdapter);
            gson = gsonBuilder.a();
        }
        return gson;
    }

    /**
     * 格式化String，null读为空字符串
     */
    public static final s<String> stringAdapter =
            new s<String>() {
                @Override
                public void a(c_2 reader, String value) throws IOException {
                    // Null and empty strings are both written as "", so a String field never comes
                    // out as JSON null.
                    if (TextUtils.isEmpty(value)) {
                        reader.g("");
                        return;
                    }
                    reader.g(value);
                }

                @Override
                public String a(a_2 reader) throws IOException {
                    // The null token must be consumed before returning, or the reader stays on it
                    // and the next read fails.
                    if (reader.G() == b_2.NULL) {
                        reader.E();
                        return "";
                    }
                    return reader.F();
                }
            };

    /**
     * 格式化BigDecimal
     */
    private static final s<BigDecimal> decimalAdapter =
            new s<BigDecimal>() {
                @Override
                public void a(c_2 reader, BigDecimal value) throws IOException {
                    if (value == null) {
                        // A null decimal is written as the string "0", not as JSON null.
                        reader.g("0");
                        return;
                    }
                    reader.g(String.valueOf(value));
                }

                @Override
                public BigDecimal a(a_2 reader) throws IOException {
                    if (reader.G() == b_2.NULL) {
                        reader.E();
                        return new BigDecimal("0");
                    }
                    try {
                        String write = reader.F();
                        // An empty string reads as zero. Other non-numeric text, e.g. "abc", is
                        // rethrown as JsonSyntaxException.
                        if (TextUtils.isEmpty(write)) {
                            write = "0";
                        }
                        return new BigDecimal(write);
                    } catch (NumberFormatException e) {
                        throw new JsonSyntaxException(e);
                    }
                }
            };

}
