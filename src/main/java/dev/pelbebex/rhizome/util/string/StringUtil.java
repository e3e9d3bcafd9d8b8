/*
 * Static helpers that turn text into numbers, coordinates and identifiers, measure text through
 * the client context, build unique ids and padded chat text, and match search words. Parsing
 * shares one rule: getInt and getDouble check the string with isInteger or isDouble first and fall
 * back to a default, so bad input gives a value rather than an exception. parseWaypointCoord and
 * getIntWithLimit build on getInt, and the width helpers all go through getTextWidth. No state is
 * kept between calls.
 */
package dev.pelbebex.rhizome.util.string;

import dev.pelbebex.rhizome.config.string.StringHolder;
import dev.pelbebex.rhizome.module.event.ClientContext;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.Random;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.class_151;
import net.minecraft.class_2382;
import net.minecraft.class_2960;

import org.jetbrains.annotations.Nullable;

public class StringUtil {
    public static final Pattern DOUBLE_PATTERN = Pattern.compile("[-+]?\\d+(\\.\\d+)?");
    /**
     * Matches one separator: a comma, a fullwidth comma, whitespace, or a narrow no-break space,
     * with either comma optionally followed by whitespace or a narrow no-break space.
     */
    public static final String WAYPOINT_COORD_DELIMITER = "(,|\uff0c|\\s|,\\s|\uff0c\\s|\u202f|,\u202f|\uff0c\u202f)";
    /**
     * Anchored at the start: three signed integers joined by single separators, with only
     * whitespace allowed after the third, so "10, -5 3" matches but "10,,5,3" does not.
     */
    public static final Pattern WAYPOINT_COORD_PATTERN = Pattern.compile("^[-+]?\\d+" + WAYPOINT_COORD_DELIMITER + "[-+]?\\d+" + WAYPOINT_COORD_DELIMITER + "[-+]?\\d+\\s*$");

    public static List<String> getIdsFromStringHolders(List<StringHolder> stringHolders) {
        return stringHolders.stream()
                .map(s -> s.str)
                .toList()
                ;
    }

    public static int getExtendedTextWidth(ClientContext ctx, String text) {
        // Adds the width of one "0" to the width of the text.
        return getTextWidth(ctx, text) + getOneCharTextWidth(ctx);
    }

    public static int getOneCharTextWidth(ClientContext ctx) {
        return getTextWidth(ctx, "0");
    }

    public static int getTextWidth(ClientContext ctx, String text) {
        return ctx.client.field_1772.method_1727(text);
    }

    public static Optional<class_2382> parseWaypointCoord(String str) {
        Matcher matcher = WAYPOINT_COORD_PATTERN.matcher(str);
        if (matcher.find()) {
            // The comma alternative is tried before the comma-plus-space one, so "10, -5 3"
            // becomes "10  -5 3". The next step collapses the double space, and split then drops
            // any trailing empty piece.
            str = str.replaceAll(WAYPOINT_COORD_DELIMITER, " ");
            str = str.replaceAll("\\s+", " ");
            String[] split = str.split(" ");
            return Optional.of(new class_2382(getInt(split[0]), getInt(split[1]), getInt(split[2])));
        }
        return Optional.empty();
    }

    public static List<Double> getDoublesFromString(String str) {
        List<Double> doubles = new ArrayList<>();
        Matcher matcher = DOUBLE_PATTERN.matcher(str);
        // Each match is parsed on its own, so "x=1.5,y=-2" gives [1.5, -2.0]. A bare "1." yields
        // only 1.0.
        while (matcher.find()) {
            doubles.add(Double.parseDouble(matcher.group()));
        }
        return doubles;
    }

    public static String getFileNameWithoutSuffix(String fileName) {
        // The last dot is used, so "a.tar.gz" gives "a.tar" and ".cfg" gives "". A name with no
        // dot is returned unchanged.
        int lastIndexOfDot = fileName.lastIndexOf('.');
        if (lastIndexOfDot != -1) {
            fileName = fileName.substring(0, lastIndexOfDot);
        }
        return fileName;
    }

    // 在文本周围随机添加符号
    public static String getAltChatText(String text, List<String> symbols, int maxLength) {
        // 没有符号就不打乱
        if (symbols.isEmpty()) {
            return text;
        }

        Random random = new Random();

        // 长度
        int length = random.nextInt(maxLength + 1);
        if (length == 0) {
            length = 1;
        }
        StringBuilder altChat = new StringBuilder();
        for (int i = 0; i < length; i++) {
            // 在符号表里取随机
            altChat.append(symbols.get(random.nextInt(symbols.size())));
        }

        // pos is a character index drawn below the symbol count, not below the builder's full
        // length.
        int pos = random.nextInt(length);
        // 在随机位置插入原文本
        altChat.insert(pos, text);
        return altChat.toString();
    }

    public static int getIntWithLimit(String str, Predicate<Integer> range, int defaultValue) {
        int value = getInt(str);
        // Unparseable text becomes 0 and is tested like any value, so "abc" passes a range that
        // accepts 0.
        if (range.test(value)) {
            return value;
        }
        return defaultValue;
    }

    public static int getInt(String str) {
        return getInt(str, 0);
    }

    public static int getInt(String str, int defaultValue) {
        // Integer.parseInt rejects values outside the int range, so those return the default as
        // well.
        if (isInteger(str)) {
            return Integer.parseInt(str);
        }
        return defaultValue;
    }

    public static double getDouble(String str) {
        return getDouble(str, 0);
    }

    public static double getDouble(String str, double defaultValue) {
        if (isDouble(str)) {
            return Double.parseDouble(str);
        }
        return defaultValue;
    }

    @Nullable
    public static class_2960 getIdByString(String id) {
        // A missing or empty namespace is "minecraft": "foo:bar" gives foo:bar, ":bar" gives
        // minecraft:bar, "a:" gives minecraft:a, and "" or "a:b:c" give null.
        String[] parts = id.split(":");
        try {
            if (parts.length == 1 && !parts[0].isEmpty()) {
                return class_2960.method_60655("minecraft", parts[0]);
            } else if (parts.length == 2 && !parts[1].isEmpty()) {
                return class_2960.method_60655(parts[0].isEmpty() ? "minecraft" : parts[0], parts[1]);
            }
        } catch (class_151 exception){
            return null;
        }
        return null;
    }

    public static String getUniqueId(String id, List<String> existingIds) {
        int suffix = 1;
        String uniqueId = id;
        // Tries id, then id_1, id_2 and so on until a candidate is absent. For example, with [a,
        // a_1] already taken the result is a_2.
        while (true) {
            boolean contained = false;
            for (String s : existingIds) {
                if (s.equals(uniqueId)) {
                    contained = true;
                    break;
                }
            }
            if (!contained) {
                return uniqueId;
            }
            uniqueId = id + "_" + suffix;
            suffix++;
        }
    }

    /**
     * Each lowercased search word must be a substring of some candidate word, so "red ore" matches
     * "Redstone Ore". An empty search splits to [""], which every candidate contains, so it
     * returns true.
     */
    public static boolean matchString(String strSearch, String strCandidate) {
        String[] words1 = strSearch.toLowerCase().split(" ");
        String[] words2 = strCandidate.toLowerCase().split(" ");
        for (String s1 : words1) {
            boolean contained = false;
            for (String s2 : words2) {
                if (s2.contains(s1)) {
                    contained = true;
                    break;
                }
            }
            if (!contained) {
                return false;
            }
        }
        return true;
    }

    public static boolean isDouble(String str) {
        try {
            // Double.parseDouble also accepts forms such as "1e3" and "NaN", and it ignores
            // surrounding whitespace, so these count as doubles.
            Double.parseDouble(str);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static boolean isInteger(String str) {
        try {
            Integer.parseInt(str);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
