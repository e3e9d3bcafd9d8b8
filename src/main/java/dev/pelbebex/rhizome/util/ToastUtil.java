/*
 * Shows a toast on the client. The ModText and component overloads flatten their title to a plain
 * string, so any component styling is lost, and the string version wraps title and description as
 * literal texts.
 */
package dev.pelbebex.rhizome.util;

import dev.pelbebex.rhizome.text.ModText;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_370;

public class ToastUtil {
    public static void addToast(ModText title, String description) {
        addToast(title.getString(), description);
    }

    public static void addToast(class_2561 title, String description) {
        addToast(title.getString(), description);
    }

    public static void addToast(String title, String description) {
        // Reaches the toast manager through the client singleton instead of a ClientContext, so
        // callers need no context.
        class_310.method_1551().method_1566().method_1999(new class_370(
                class_370.class_9037.field_47588,
                class_2561.method_43470(title),
                class_2561.method_43470(description)
        ));
    }
}
