/*
 * Looks up sound events in the sound registry, defaulting to the minecraft namespace, and supplies
 * a fixed preview line of example ids separated by " | ".
 */
package dev.pelbebex.rhizome.util;

import java.util.Optional;

import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_7923;

public class SoundUtil {

    public static class_2561 getSoundNamePreview() {
        return class_2561.method_43470("entity.cat.ambient | entity.experience_orb.pickup | block.note_block.pling | block.anvil.place | block.large_amethyst_bud.place");
    }

    public static Optional<class_3414> getVanillaSound(String id) {
        return getSoundById("minecraft:" + id);
    }

    public static Optional<class_3414> getSoundById(String id) {
        // An id without a colon gets the namespace, so "block.anvil.place" becomes
        // "minecraft:block.anvil.place"; a null registry result yields an empty Optional.
        if (!id.contains(":")) id = "minecraft:" + id;
        class_3414 soundEvent = class_7923.field_41172.method_63535(class_2960.method_60654(id));
        if (soundEvent == null) {
            return Optional.empty();
        }
        return Optional.of(soundEvent);
    }
}
