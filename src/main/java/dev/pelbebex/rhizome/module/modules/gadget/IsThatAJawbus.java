/*
 * Highlights configured rare mobs in armor-stand name text. The constructor registers a listener
 * for armor-stand text updates. The listener checks the mob string against each configured entry,
 * flags matching stands as rare, and recolours the matching parts of the name before applying it.
 */
package dev.pelbebex.rhizome.module.modules.gadget;

import dev.pelbebex.rhizome.config.CfgRareMob;
import dev.pelbebex.rhizome.config.ModConfig;
import dev.pelbebex.rhizome.module.ModModule;
import dev.pelbebex.rhizome.module.event.ClientContext;
import dev.pelbebex.rhizome.module.event.SimpleEvents;
import dev.pelbebex.rhizome.util.mixin.IMixinArmorStandEntity;

import net.minecraft.class_1531;
import net.minecraft.class_2561;
import net.minecraft.class_5250;

public class IsThatAJawbus implements ModModule {
  private void onArmorStandText(ClientContext ctx, class_1531 armorStand, class_2561 name,
                                String mob) {

    for (CfgRareMob rareMob : ModConfig.getInstance().cfgRareMobs) {
      // Entries with an empty name or type are skipped, so a blank field never matches every mob.
      if (rareMob.name.isEmpty() || rareMob.type.isEmpty()) continue;
      // Both name and type must appear as substrings; every matching entry is applied, not just
      // the first.
      if (mob.contains(rareMob.name) && mob.contains(rareMob.type)) {
        ((IMixinArmorStandEntity) armorStand).rhizome$setRare(true);

        // Only the name's sibling components are searched, not the root component itself.
        for (class_2561 text : name.method_10855()) {
          if (!text.getString().contains(rareMob.name))
            continue;
          // Only mutable parts can be restyled in place; other parts containing the name keep
          // their colour.
          if (text instanceof class_5250 mutableText) {
            mutableText.method_10862(mutableText.method_10866()
                .method_36139(ModConfig.getInstance().rareMobColor));
          }
        }
      }
    }

    // The name is set whether or not any entry matched.
    armorStand.method_5665(name);
  }

  public static void mixinArmorStandEntityRenderer$updateRenderState() {
  }

  public static void mixinEntityRenderer$renderLabelIfPresent() {
  }

  public IsThatAJawbus() {
    SimpleEvents.ARMOR_STAND_TEXT_UPDATE.register(this::onArmorStandText);
  }
}
