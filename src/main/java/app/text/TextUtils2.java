package app.text;

import java.util.Locale;

/**
 * Утилиты для нормализации текста.
 *
 */
public abstract class TextUtils2 {

    /**
     * Приводит строку к нижнему регистру.
     *
     * @param value значение
     * @return приведенное значение
     */
    public static String lowerCase(String value) {
        // Null becomes an empty string, never null. Locale.ENGLISH keeps the case mapping the same
        // on every device locale.
        return value != null ? value.toLowerCase(Locale.ENGLISH) : "";
    }

    /**
     * Нормализует строку.
     *
     * @param value значение
     * @return нормализованное значение
     */
    public static String normalize(String value) {
        // Trimming runs after lower-casing, so null yields an empty string and only surrounding
        // whitespace is removed.
        return lowerCase(value).trim();
    }

    /**
     * Нормализует строку с параметром.
     *
     * @param value значение
     * @param lowerCaseOnly true для нижнего регистра
     * @return нормализованное значение
     */
    public static String normalizeMode(String value, boolean lowerCaseOnly) {
        return lowerCaseOnly ? lowerCase(value) : normalize(value);
    }
}
