/*
 * Guard checks that throw IllegalStateException or NullPointerException with a message, either
 * converted with String.valueOf or built by formatMessage from a template. The null checks return
 * the checked reference so they can be used inline.
 */
package com.ixterio.sgj.libbese.utils;

import android.support.annotation.Nullable;

public final class Preconditions {

    public static void checkState(boolean expression, @Nullable Object errorMessage) {
        if (!expression) {
            // A null message becomes the text "null".
            throw new IllegalStateException(String.valueOf(errorMessage));
        }
    }

    public static void checkStateFormat(boolean expression,@Nullable String errorMessageTemplate, @Nullable Object... errorMessageArgs) {
        if (!expression) {
            throw new IllegalStateException(formatMessage(errorMessageTemplate, errorMessageArgs));
        }
    }

    public static <T> T checkNotNull(T reference, @Nullable Object errorMessage) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }

    public static <T> T checkNotNullFormat(T reference,
                                           @Nullable String errorMessageTemplate,
                                           @Nullable Object... errorMessageArgs) {
        if (reference == null) {
            throw new NullPointerException(formatMessage(errorMessageTemplate, errorMessageArgs));
        }
        return reference;
    }

    /**
     * Replaces each %s in order with the next argument; extra arguments go in brackets after the
     * text, and extra placeholders stay as written. "%s cannot be null" with Context gives
     * "Context cannot be null", "a %s" with 1, 2 gives "a 1 [2]", and "%s and %s" with 1 gives "1
     * and %s". A null template is treated as the text "null".
     */
    static String formatMessage(String template, @Nullable Object... args) {
        String s = String.valueOf(template);
        // The 16 characters reserved per argument only set the starting capacity; the builder
        // grows as needed.
        StringBuilder builder = new StringBuilder(s.length() + (args.length * 16));
        int templateStart = 0;
        int i = 0;
        while (i < args.length) {
            int placeholderStart = s.indexOf("%s", templateStart);
            if (placeholderStart == -1) {
                break;
            }
            builder.append(s.substring(templateStart, placeholderStart));
            builder.append(args[i++]);
            templateStart = placeholderStart + 2;
        }
        builder.append(s.substring(templateStart));
        if (i < args.length) {
            builder.append(" [");
            builder.append(args[i++]);
            while (i < args.length) {
                builder.append(", ");
                builder.append(args[i++]);
            }
            builder.append(']');
        }
        return builder.toString();
    }
}
