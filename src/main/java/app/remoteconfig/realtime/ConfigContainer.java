package app.remoteconfig.realtime;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

/** One set of config values (key to string value) and when it was fetched. */
public final class ConfigContainer {
    /** The fetch time the in-app defaults carry. */
    public static final Date DEFAULTS_FETCH_TIME = new Date(0L);

    public final JSONObject configs;
    public final Date fetchTime;
    public final JSONArray abt;
    public final JSONObject personalization;
    public final long version;

    public ConfigContainer(JSONObject configs, Date fetchTime, JSONArray abt, JSONObject personalization, long version) {
        this.configs = configs;
        this.fetchTime = fetchTime;
        this.abt = abt;
        this.personalization = personalization;
        this.version = version;
    }
}
