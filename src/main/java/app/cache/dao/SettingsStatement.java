/*
 * Returns the SQL of one settings update or one preferences delete, chosen by an index fixed at
 * construction, with values left as positional placeholders.
 */
package app.cache.dao;

import app.callbacks.SqlStatementCache;

import com.jalbenia.tech.cache.room.PlacesDb;

public final class SettingsStatement extends SqlStatementCache {
    public final int caseIndex;

    public SettingsStatement(PlacesDb placesDb, int i) {
        super(placesDb);
        this.caseIndex = i;
    }

    @Override // app.callbacks.SqlStatementCache
    public final String createSql() {
        // Index 4 and any other value outside 0 to 3 reach the measurement_system update.
        switch (this.caseIndex) {
            case 0:
                // id < 0 limits the delete to rows with a negative id. Rows with id 0 or above for
                // the same user and type are kept.
                return "DELETE FROM selected_preferences WHERE user_id =? AND type =? AND id < 0";
            case 1:
                return "UPDATE settings SET is_onboarding_completed =? WHERE user_id =?";
            case 2:
                // Bound in order: latitude, longitude, the current-location flag, then user_id.
                return "UPDATE settings SET active_lat =?, active_lng =?,is_using_current_location =? WHERE user_id =?";
            case 3:
                return "UPDATE settings SET payment_country_code =? WHERE user_id =?";
            default:
                return "UPDATE settings SET measurement_system =? WHERE user_id =?";
        }
    }
}
