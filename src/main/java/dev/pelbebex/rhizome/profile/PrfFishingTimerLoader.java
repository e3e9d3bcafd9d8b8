/*
 * Copies the fishing timer's 41 per-tick entries between the shared ModConfig and a CSV profile
 * file under the client's config directory. Import parses every row into TimerTick holders before
 * touching the config, so a rejected file leaves it unchanged, and export writes the same four
 * columns in the order import reads them.
 */
package dev.pelbebex.rhizome.profile;

import dev.pelbebex.rhizome.config.CfgFishingTimer;
import dev.pelbebex.rhizome.config.ModConfig;
import dev.pelbebex.rhizome.module.event.ClientContext;
import dev.pelbebex.rhizome.text.RhiTexts;
import dev.pelbebex.rhizome.util.ToastUtil;
import dev.pelbebex.rhizome.util.io.CsvLoader;
import dev.pelbebex.rhizome.util.string.StringUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PrfFishingTimerLoader {
    public static void importProfile(ClientContext ctx) {
        String path = ctx.client.field_1697.getPath() + "/config/rhizome/profile/fishing_timer/timer.csv";
        List<String[]> profile = CsvLoader.readCsv(new File(path));

        // A null result or fewer than 41 rows aborts with a toast; rows after the 41st are
        // ignored.
        if (profile == null || profile.size() < 41) {
            ToastUtil.addToast(RhiTexts.toast.fishing_timer.failed_to_import, "");
            return;
        }

        TimerTick[] ticks = new TimerTick[41];
        // Each slot starts as a default tick (empty bar and sound, volume 1.0, pitch 12), so a row
        // with fewer than four columns keeps these defaults.
        Arrays.fill(ticks, new TimerTick());

        for (int i = 0; i < 41; i++) {
            String[] tick = profile.get(i);
            if (tick == null || tick.length < 4) continue;

            // Columns are bar, sound id, volume, pitch; 1.0 and 12 are handed to the parsers,
            // matching the default constructor.
            ticks[i] = new TimerTick(tick[0], tick[1], StringUtil.getDouble(tick[2], 1.0), StringUtil.getInt(tick[3], 12));
        }

        CfgFishingTimer config = ModConfig.getInstance().cfgFishingTimer;

        // The config arrays must hold at least 41 entries; only the in-memory config is changed
        // here.
        for (int i = 0; i < 41; i++) {
            config.timerBar[i] = ticks[i].bar;
            config.soundEffects[i].id = ticks[i].soundId;
            config.soundEffects[i].volume = ticks[i].volume;
            config.soundEffects[i].pitch = ticks[i].pitch;
        }
    }

    public static boolean exportProfile(ClientContext ctx) {
        String path = ctx.client.field_1697.getPath() + "/config/rhizome/profile/fishing_timer/timer.csv";
        List<String[]> profile = new ArrayList<>();
        CfgFishingTimer config = ModConfig.getInstance().cfgFishingTimer;

        for (int i = 0; i < 41; i++) {
            profile.add(new String[] {
                    config.timerBar[i],
                    config.soundEffects[i].id,
                    String.valueOf(config.soundEffects[i].volume),
                    String.valueOf(config.soundEffects[i].pitch)
            });
        }

        // The result is whatever writeCsv reports.
        return CsvLoader.writeCsv(new File(path), profile);
    }

    public static class TimerTick {
        public String bar;
        public String soundId;
        public double volume;
        public int pitch;

        public TimerTick() {
            this("", "", 1.0, 12);
        }

        public TimerTick(String bar, String soundId, double volume, int pitch) {
            this.bar = bar;
            this.soundId = soundId;
            this.volume = volume;
            this.pitch = pitch;
        }
    }
}
