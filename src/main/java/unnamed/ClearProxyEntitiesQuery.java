/*
 * Room shared statement that deletes every row of proxy_entities; Room compiles it once and reuses
 * it for each execution.
 */
package unnamed;

import androidx.room.SharedSQLiteStatement;

import io.nekohasekai.sagernet.database.SagerDatabase;

public final class ClearProxyEntitiesQuery extends SharedSQLiteStatement {
    public ClearProxyEntitiesQuery(SagerDatabase sagerDatabase) {
        super(sagerDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM proxy_entities";
    }
}
