/*
 * Runs one database job when called. Mode 0 inserts the perks in ids through
 * PerkDao.perkInsertHelper and returns what that call returns. Any other mode deletes every
 * perks_table row whose merchant is in ids and returns Unit.
 */
package app.cache.dao;

import com.jalbenia.tech.cache.room.PlacesDb;

import java.util.List;
import java.util.concurrent.Callable;

import strings.ToStringHelper;
import app.ui5.AppUiUtils;
import core.Unit;

public final class PerkTransactionCallable implements Callable {
    public final int mode;
    public final PerkDao dao;
    public final List ids;

    public PerkTransactionCallable(PerkDao perkDao, List list, int i) {
        this.mode = i;
        this.dao = perkDao;
        this.ids = list;
    }

    @Override
    public final Object call() {
        switch (this.mode) {
            case 0:
                PerkDao perkDao = this.dao;
                PlacesDb appDb = perkDao.db;
                appDb.beginTransaction();
                // setTransactionSuccessful is reached only if E returns normally; on an exception,
                // endTransaction rolls the inserts back and the exception propagates.
                try {
                    Object result = perkDao.perkInsertHelper.E(this.ids);
                    appDb.setTransactionSuccessful();
                    return result;
                } finally {
                    appDb.endTransaction();
                }
            default:
                // For two ids this builds "... IN (?,?)". The statement is compiled and bound
                // before the transaction starts and is only executed inside it.
                StringBuilder builder = ToStringHelper.newBuilder("DELETE FROM perks_table WHERE merchant IN (");
                List list = this.ids;
                AppUiUtils.appendPlaceholders(list.size(), builder);
                String sql = builder.append(")").toString();
                PerkDao perkDao2 = this.dao;
                androidx.sqlite.db.SupportSQLiteStatement statement = perkDao2.db.compileStatement(sql);
                // ids must hold strings; they bind at 1-based positions in list order.
                int i = 1;
                for (String id : (List<String>) list) {
                    statement.bindString(i, id);
                    i++;
                }
                PlacesDb eligibilityDb = perkDao2.db;
                eligibilityDb.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    eligibilityDb.setTransactionSuccessful();
                } finally {
                    eligibilityDb.endTransaction();
                }
                return Unit.INSTANCE;
        }
    }
}
