package unnamed;

import io.nekohasekai.sagernet.database.SagerDatabase;

public final class ClearProxyEntitiesQuery extends SharedStatement {
    public ClearProxyEntitiesQuery(SagerDatabase sagerDatabase) {
        super(sagerDatabase);
    }

    @Override
    public final String createQuery() {
        // Deletes every row of proxy_entities with no condition.
        return "DELETE FROM proxy_entities";
    }
}
