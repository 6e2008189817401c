/*
 * Converts objects to flat string maps with fastjson, pretty-prints JSON text and decodes
 * backslash escapes. The three public methods are independent and share no state; formatJson
 * relies on appendIndent to write one tab per nesting level.
 */
package com.dravania.xycp.utils;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class JsonUtils {

    public static Map<String, String> toStringMap(Object object) {
        // The cast requires the object to serialize to a JSON object, such as a bean or a map;
        // anything else fails with ClassCastException.
        JSONObject json = (JSONObject) JSON.toJSON(object);
        Set<Map.Entry<String, Object>> entrySet = json.entrySet();

        Map<String, String> map = new HashMap<>();
        for (Map.Entry<String, Object> entry : entrySet) {
            // Null values, empty strings and the text "null" in any case all map to "", so callers
            // never get a null value; nested values are stored in their String.valueOf form.
            if (TextUtils.isEmpty(String.valueOf(entry.getValue())) || "null".equalsIgnoreCase(String.valueOf(entry.getValue()))) {
                map.put(entry.getKey(), "");
            } else {
                map.put(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        return map;
    }

    /**
     * Reformats character by character without parsing: each { or [ ends its line and indents one
     * tab deeper, each } or ] goes on its own line one tab shallower, and each comma ends a line.
     * E.g. {"a":1,"b":[2]} becomes the lines "{", tab "a":1,, tab "b":[, two tabs 2, tab ], and
     * "}". Existing whitespace is copied unchanged.
     */
    public static String formatJson(String jsonStr) {
        if (null == jsonStr || "".equals(jsonStr)) return "";
        StringBuilder sb = new StringBuilder();
        char last = '\0';
        char current = '\0';
        int indent = 0;
        for (int i = 0; i < jsonStr.length(); i++) {
            last = current;
            current = jsonStr.charAt(i);
            switch (current) {
                case '{':
                case '[':
                    sb.append(current);
                    sb.append('\n');
                    indent++;
                    appendIndent(sb, indent);
                    break;
                case '}':
                case ']':
                    sb.append('\n');
                    indent--;
                    appendIndent(sb, indent);
                    sb.append(current);
                    break;
                case ',':
                    sb.append(current);
                    // A comma right after a backslash gets no line break.
                    if (last != '\\') {
                        sb.append('\n');
                        appendIndent(sb, indent);
                    }
                    break;
                default:
                    sb.append(current);
            }
        }

        return sb.toString();
    }

    private static void appendIndent(StringBuilder sb, int indent) {
        // A negative indent from unbalanced closing brackets appends no tabs instead of failing.
        for (int i = 0; i < indent; i++) {
            sb.append('\t');
        }
    }

    public static String decodeUnicodeEscapes(String in) {
        int len = in.length();
        int i = 0;
        StringBuffer out = new StringBuffer(len);
        while (i < len) {

            char aChar = in.charAt(i++);
            if (aChar == '\\') {
                aChar = in.charAt(i++);
                if (aChar == 'u') {
                    int value = 0;
                    for (int j = 0; j < 4; j++) {
                        aChar = in.charAt(i++);
                        switch (aChar) {
                            case '0':
                            case '1':
                            case '2':
                            case '3':
                            case '4':
                            case '5':
                            case '6':
                            case '7':
                            case '8':
                            case '9':
                                value = (value << 4) + aChar - '0';
                                break;
                            case 'a':
                            case 'b':
                            case 'c':
                            case 'd':
                            case 'e':
                            case 'f':
                                value = (value << 4) + 10 + aChar - 'a';
                                break;
                            case 'A':
                            case 'B':
                            case 'C':
                            case 'D':
                            case 'E':
                            case 'F':
                                value = (value << 4) + 10 + aChar - 'A';
                                break;
                            default:
                                throw new IllegalArgumentException(
                                        "Malformed   \\uxxxx   encoding.");
                        }

                    }
                    out.append((char) value);
                } else {
                    if (aChar == 't') aChar = '\t';
                    else if (aChar == 'r') aChar = '\r';
                    else if (aChar == 'n') aChar = '\n';
                    else if (aChar == 'f') aChar = '\f';
                    out.append(aChar);
                }
            } else {
                out.append(aChar);
            }

        }
        return out.toString();
    }
}
