/*
 * Converts objects to and from JSON in two ways: Gson does parsing and plain serialization, while
 * beanToJson and listToJson build JSON by hand through reflection. beanToJson sorts a class's
 * declared field names with sortNames and isMoreThan, then writes each field by its declared type,
 * calling listToJson for lists and arrays and itself for nested objects. listToJson leaves a comma
 * after every element, and beanToJson overwrites that last comma with the closing bracket. getJSON
 * separately reads an asset file into one string.
 */
package com.garvora.k9charge.utils;

import android.content.Context;
import android.content.res.AssetManager;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GsonUtils {
    /**
     * Shared by beanToString and beanToString1; json2Bean and bean2Json build a new Gson on each
     * call instead. It is set when the class loads and not reassigned in this class, so their null
     * checks always pass.
     */
    private static Gson gson = new Gson();

    public GsonUtils() {
    }

    /**
     * The asset's text, or null when it is missing or cannot be read.
     */
    public String getJSON(Context context, String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = context.getAssets();
        // The reader, and with it the asset stream, is closed when the read ends or fails.
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(assetManager.open(fileName), "UTF-8"))) {
            String line;
            while ((line = bf.readLine()) != null) {
                // Lines are appended without their line breaks, so the result is the file joined
                // into one line.
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return stringBuilder.toString();
    }

    public static <T> T json2Bean(String jsonStr, Class<T> cl) {
        Gson gson = new Gson();
        return gson.fromJson(jsonStr, cl);
    }

    public static <T> String bean2Json(Object object) {
        Gson gson = new Gson();
        return gson.toJson(object);
    }

    public static String beanToString1(Object obj) {
        String str = null;
        if (gson != null) {
            str = gson.toJson(obj);
        }
        return str;
    }

    public static String beanToString(Object obj) {
        String str = null;
        if (gson != null) {
            str = gson.toJson(obj);
        }
        return str;
    }

    /**
     * Writes each element followed by a comma, the last one included, with no surrounding
     * brackets, so an empty list gives an empty string. Strings are escaped, boxed booleans and
     * numbers are written through toString, and any other element goes through beanToJson. For
     * example, the list ("a", 1) gives the text "a",1, with the trailing comma.
     */
    public static <T> String listToJson(List<T> t) {
        StringBuilder builder = new StringBuilder();
        for (Object obj : t) {
            if (obj instanceof String) {
                builder.append(stringToJson((String) obj));
                builder.append(",");
            } else if (obj instanceof Boolean || obj instanceof Integer
                    || obj instanceof Float || obj instanceof Double || obj instanceof Long) {
                builder.append(obj);
                builder.append(",");
            } else {
                builder.append(beanToJson(obj));
                builder.append(",");
            }
        }
        return builder.toString();
    }

    public static <T> String beanToJson(T t) {
        // getDeclaredFields covers only the object's own class, so inherited fields are not
        // written.
        Field[] clazzField = t.getClass().getDeclaredFields();
        // 获取对象的所有field属性
        String[] fields = new String[clazzField.length];
        for (int i = 0; i < clazzField.length; i++) {
            fields[i] = clazzField[i].getName();
        }
        // The output follows character-code order of the names, not declaration order.
        String[] properties = sortNames(fields);
        StringBuilder jsonStr = new StringBuilder();
        jsonStr.append("{");
        // Maps each sorted name back to its Field; names are unique within one class, so each
        // entry is set once.
        Map<String, Field> map = new HashMap<>();
        for (int i = 0; i < properties.length; i++) {
            for (Field f : clazzField) {
                if (f.getName().equals(properties[i])) {
                    map.put(properties[i], f);
                }
            }
        }
        Object fieldGetVal;
        for (String fieldName : properties) {
            Field f_ = map.get(fieldName);
            // Lets get read private fields.
            f_.setAccessible(true);
            Class<?> type = f_.getType();
            // 获取字段的类型
            try {
                // This value is used only for the null and array checks below; the typed branches
                // read the field again.
                fieldGetVal = f_.get(t);
            } catch (IllegalAccessException e) {
                fieldGetVal = null;
                e.printStackTrace();
            }
            // Names containing this$, such as the enclosing-instance reference an inner class
            // carries, are skipped, so the outer object is not serialized.
            if (!fieldName.contains("this$")) {
                String typeName = type.getName();
                // A null String field is written as an empty string by stringToJson, not as null.
                if (typeName.equals("java.lang.String")) {
                    try {
                        jsonStr.append("\"").append(fieldName).append("\":");
                        jsonStr.append(stringToJson((String) f_.get(t)));
                        jsonStr.append(",");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (typeName.equals("boolean") || typeName.equals("java.lang.Boolean")
                        || typeName.equals("int") || typeName.equals("java.lang.Integer")
                        || typeName.equals("float") || typeName.equals("java.lang.Float")
                        || typeName.equals("double") || typeName.equals("java.lang.Double")
                        || typeName.equals("long") || typeName.equals("java.lang.Long")) {
                    // Booleans and numbers are written bare; a null wrapper such as Integer
                    // appends the text null through StringBuilder.
                    try {
                        jsonStr.append("\"").append(fieldName).append("\":");
                        jsonStr.append(f_.get(t));
                        jsonStr.append(",");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (typeName.equals("java.util.List") || typeName.equals("java.util.ArrayList")) {
                    try {
                        List aListField = (List) f_.get(t);
                        if (aListField != null && aListField.size() > 0) {
                            jsonStr.append("\"").append(fieldName).append("\":");
                            jsonStr.append("[");
                            jsonStr.append(listToJson((List) f_.get(t)));
                            jsonStr.setCharAt(jsonStr.length() - 1, ']');
                            jsonStr.append(",");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (fieldGetVal == null) {
                    // Null objects and arrays are omitted, as null lists are.
                } else if (fieldGetVal.getClass().isArray()) {
                    // Element by element, so arrays of primitives are listed as well.
                    List recordItems = new ArrayList();
                    // Array.get boxes primitive elements, so an int[] holding 1 and 2 reaches
                    // listToJson as Integers and is written [1,2].
                    for (int i = 0; i < Array.getLength(fieldGetVal); i++) {
                        recordItems.add(Array.get(fieldGetVal, i));
                    }
                    if (recordItems != null) {
                        try {
                            if (recordItems.size() > 0) {
                                jsonStr.append("\"").append(fieldName).append("\":");
                                jsonStr.append("[");
                                jsonStr.append(listToJson(recordItems));
                                jsonStr.setCharAt(jsonStr.length() - 1, ']');
                                jsonStr.append(",");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    try {
                        jsonStr.append("\"").append(fieldName).append("\":");
                        // The nested result brings its own braces.
                        jsonStr.append(beanToJson(f_.get(t)));
                        jsonStr.setCharAt(jsonStr.length() - 1, '}');
                        jsonStr.append(",");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // With no field written, the text is only the opening brace, so a brace is added to make
        // {}; the next line then rewrites that same brace.
        if (jsonStr.length() == 1) {
            jsonStr.append("}");
        }
        // Otherwise the last character is the trailing comma of the final field: {"a":"x","b":1,
        // becomes {"a":"x","b":1}.
        jsonStr.setCharAt(jsonStr.length() - 1, '}');
        return jsonStr.toString();
    }

    /**
     * Bubble sort in place, ordered by isMoreThan; the caller's array itself is reordered and
     * returned.
     */
    private static String[] sortNames(String[] fields) {
        for (int i = 0; i < fields.length - 1; i++) {
            for (int j = 0; j < fields.length - i - 1; j++) {
                String s = fields[j];
                String s1 = fields[j + 1];
                if (isMoreThan(s, s1)) {
                    fields[j] = s1;
                    fields[j + 1] = s;

                }
            }
        }
        return fields;
    }

    /**
     * Compares char codes position by position, so upper case sorts before lower case ("Name"
     * before "age"); on a shared prefix the longer string is greater, so "id" comes before "idx".
     * Null or empty input returns false, so such names are never swapped.
     */
    private static boolean isMoreThan(String pre, String next) {
        if (pre == null || next == null || "".equals(pre) || "".equals(next)) {
            return false;
        }
        char[] pre_chars = pre.toCharArray();
        char[] next_chars = next.toCharArray();
        int len = Math.min(pre_chars.length, next_chars.length);
        for (int i = 0; i < len; i++) {
            if (pre_chars[i] > next_chars[i]) {
                return true;
            } else if (pre_chars[i] < next_chars[i]) {
                return false;
            }
        }
        if (pre_chars.length > next_chars.length) {
            return true;
        }
        return false;
    }

    /**
     * Escapes quotes, backslashes and control characters. Null and empty both become "".
     */
    private static String stringToJson(final String str) {
        if (str == null || str.length() == 0) return "\"\"";
        StringBuilder sb = new StringBuilder();
        sb.append('"');
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            switch (c) {
                case '"':
                    sb.append("\\\"");
                    break;
                case '\\':
                    sb.append("\\\\");
                    break;
                case '\n':
                    sb.append("\\n");
                    break;
                case '\r':
                    sb.append("\\r");
                    break;
                case '\t':
                    sb.append("\\t");
                    break;
                default:
                    if (c < ' ') {
                        sb.append(String.format("\\u%04x", (int) c));
                    } else {
                        sb.append(c);
                    }
                    break;

            }
        }
        sb.append('"');
        return sb.toString();
    }

    /**
     * Null gives an empty JSON string, a List gives listToJson's unbracketed, comma-terminated
     * text, and any other object gives an empty string.
     */
    public static String objectToJson(Object object) {
        StringBuilder sb = new StringBuilder();
        if (object == null) {
            sb.append("\"\"");
        } else if (object instanceof List) {
            sb.append(listToJson((List) object));
        }
        return sb.toString();
    }
}
