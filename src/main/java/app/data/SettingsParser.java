/*
 * Groups unrelated helpers in one class: a main-thread check, a validator that tells whether a
 * byte range is well-formed UTF-8, and a parser that turns a settings JSON object into a Settings
 * value. The parser requires the "fabric", "app" and "features" objects. It takes its expiry time
 * from expires_at or, failing that, from cache_duration. As an analytics logger it records nothing
 * and only writes a debug log line.
 */
package app.data;

import analytics.AnalyticsEventLogger;

import android.os.Bundle;
import android.os.Looper;
import android.util.Log;

import com.onesignal.j1_2;

import java.util.Locale;

import modules.ContextModule;

import org.json.JSONException;
import org.json.JSONObject;

import protoutil.ProtoDefaults;
import protoutil.Utf8Support;

import session.SessionData;

import settings.AppSettings;
import settings.FeatureFlags;
import settings.Settings;

import settingsjson.SettingsJsonParser;

public final class SettingsParser implements SettingsJsonParser, AnalyticsEventLogger {
    public static SettingsParser instance = null;

    public SettingsParser() {
    }

    public SettingsParser(j1_2 owner) {
    }

    public SettingsParser(Object source) {
    }

    public SettingsParser(int value) {
        Object defaults = ProtoDefaults.DEFAULT;
    }

    public static final boolean isMainThread() {
        // myLooper() is null on a thread without a Looper, so such threads yield false.
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * Returns whether bytes[index, limit) is complete, well-formed UTF-8.
     */
    public static boolean isValidUtf8(byte[] bytes, int index, int limit) {
        // Skip the leading ASCII bytes
        for (; index < limit && bytes[index] >= 0; index++) {
        }
        // Stays -1 when a malformed sequence breaks out of the scan. Only running off the end of
        // the range sets it to 0, so an empty or all-ASCII range returns true.
        int state = -1;
        scan:
        {
            if (index < limit) {
                while (index < limit) {
                    int next = index + 1;
                    int lead = bytes[index];
                    sequence:
                    {
                        if (lead < 0) {
                            // In signed form, leads below -32 (up to 0xDF) start two-byte
                            // sequences, -32 to -17 (0xE0 to 0xEF) three-byte ones, and -16 and up
                            // (0xF0 and above) four-byte ones. Continuation bytes are -128 to -65.
                            if (lead < -32) {
                                if (next < limit) {
                                    // Rejects a continuation byte standing as a lead, and the
                                    // overlong leads 0xC0 and 0xC1, which sit below -62.
                                    if (lead >= -62) {
                                        index = next + 1;
                                        if (bytes[next] <= -65) {
                                            continue;
                                        }
                                    }
                                    break scan;
                                }
                            } else {
                                if (lead < -16) {
                                    if (next < limit - 1) {
                                        int last = next + 1;
                                        byte second = bytes[next];
                                        // After 0xE0 the second byte must be at least 0xA0, which
                                        // rules out overlong forms. After 0xED it must be below
                                        // 0xA0, which rules out surrogate code points.
                                        if (second <= -65 && (lead != -32 || second >= -96) && (lead != -19 || second < -96)) {
                                            index = last + 1;
                                            if (bytes[last] <= -65) {
                                                continue;
                                            }
                                        }
                                        break scan;
                                    }
                                } else if (next < limit - 2) {
                                    int third = next + 1;
                                    int second = bytes[next];
                                    if (second <= -65) {
                                        second += 112;
                                        // Tests the lead's low nibble and the second byte in one
                                        // sum that must lie in 0 to 2^30-1. For example, lead 0xF4
                                        // with second 0x90 gives (4 << 28) + 0 = 2^30, which
                                        // shifts to 1 and is rejected. Lead 0xF0 with second 0x8F
                                        // gives -1 and fails, and leads from 0xF5 up fail as well.
                                        if (second + (lead << 28) >> 30 == 0) {
                                            int fourth = third + 1;
                                            if (bytes[third] <= -65) {
                                                next = fourth + 1;
                                                if (bytes[fourth] <= -65) {
                                                    break sequence;
                                                }
                                            }
                                        }
                                    }
                                    break scan;
                                }
                                // Sequence cut off at the end of the range
                                SettingsParser processor = Utf8Support.PROCESSOR;
                                // Reached when a three- or four-byte sequence runs past limit;
                                // next - 1 is the lead's index, and remaining counts the bytes
                                // that follow it.
                                lead = bytes[next - 1];
                                int remaining = limit - next;
                                if (remaining != 0) {
                                    int tail;
                                    if (remaining != 1) {
                                        if (remaining != 2) {
                                            throw new AssertionError();
                                        }
                                        byte second = bytes[next];
                                        byte third = bytes[next + 1];
                                        if (lead > -12 || second > -65 || third > -65) {
                                            break scan;
                                        }
                                        lead ^= second << 8;
                                        tail = third << 16;
                                    } else {
                                        byte second = bytes[next];
                                        if (lead > -12 || second > -65) {
                                            break scan;
                                        }
                                        tail = second << 8;
                                    }
                                    // The lead byte stays in the low eight bits of state, so state
                                    // is never zero here and a truncated sequence always yields
                                    // false.
                                    state = lead ^ tail;
                                    break scan;
                                }
                                if (lead > -12) {
                                    break scan;
                                }
                            }
                            // Reached by a two-byte lead that is the last byte, or by a lone
                            // three- or four-byte lead at the end. The negative lead makes state
                            // nonzero, so the result is false.
                            state = lead;
                            break scan;
                        }
                    }
                    // Moves past an ASCII byte, or past a complete four-byte sequence whose end
                    // was left in next by break sequence.
                    index = next;
                }
            }
            state = 0;
        }
        return state == 0;
    }

    @Override
    public final Settings parseSettings(ContextModule provider, JSONObject json) throws
            JSONException {
        int settingsVersion = json.optInt("settings_version", 0);
        // In seconds; the 3600 default means the settings expire one hour after parsing.
        int cacheDuration = json.optInt("cache_duration", 3600);
        // getJSONObject throws JSONException when the key is missing, so fabric, app and features
        // are all required.
        JSONObject fabric = json.getJSONObject("fabric");
        JSONObject app = json.getJSONObject("app");
        boolean newStatus = "new".equals(app.getString("status"));
        String bundleId = fabric.getString("bundle_id"), orgId = fabric.getString("org_id");

        if (!newStatus) {
            String.format(Locale.US, "https://update.crashlytics.com/spi/v1/platforms/android/apps/%s", bundleId);
        }
        Locale locale = Locale.US;
        String.format(locale, "https://reports.crashlytics.com/spi/v1/platforms/android/apps/%s/reports", bundleId);
        String.format(locale, "https://reports.crashlytics.com/sdk-api/v1/platforms/android/apps/%s/minidumps", bundleId);
        long expiresAt;
        boolean is_update_required = app.optBoolean("update_required", false);
        int report_upload_variant = app.optInt("report_upload_variant", 0);
        int native_report_upload_variant = app.optInt("native_report_upload_variant", 0);
        AppSettings appSettings = new AppSettings();
        SessionData session = new SessionData(8);
        JSONObject features = json.getJSONObject("features");
        boolean collectReports = features.optBoolean("collect_reports", true);
        boolean collectAnrs = features.optBoolean("collect_anrs", false);
        FeatureFlags feature = new FeatureFlags(collectReports, collectAnrs);

        if (json.has("expires_at")) {
            // optLong gives 0 if the value is present but not a number.
            expiresAt = json.optLong("expires_at");
        } else {
            // Casting before the multiply keeps the arithmetic in long. With the 3600 default at
            // time T ms, expiry is T + 3,600,000.
            expiresAt = (long) cacheDuration * 1000L + System.currentTimeMillis();
        }



        // Of the parsed values, only the expiry and the two feature flags reach the result;
        // AppSettings and SessionData are newly built.
        return new Settings(expiresAt, appSettings, session, feature);

    }

    @Override
    public final void logAnalyticsEvent(Bundle bundle) {
        // 3 is Log.DEBUG, so the line appears only when debug logging is enabled for this tag; the
        // bundle is never read.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", (Throwable) null);
        }
    }
}
