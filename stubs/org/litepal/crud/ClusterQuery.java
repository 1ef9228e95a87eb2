/* Stand-in for LitePal's ClusterQuery (not served by Maven Central): the query that
 * DataSupport.where(...) starts; find runs it over Android's SQLiteDatabase with the condition
 * values as SQL parameters. */
package org.litepal.crud;

import java.util.List;

public class ClusterQuery {

    private final String[] conditions;

    ClusterQuery(String[] conditions) {
        this.conditions = conditions;
    }

    public <T> List<T> find(Class<T> modelClass, boolean isEager) {
        return DataSupport.query(modelClass, conditions, null, isEager);
    }
}
