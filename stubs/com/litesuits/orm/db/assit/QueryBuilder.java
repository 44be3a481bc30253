// Stand-in for the LiteOrm library (com.litesuits.orm): only the members this app calls.
package com.litesuits.orm.db.assit;

/**
 * A query over all rows of one entity class.
 */
public class QueryBuilder<T> {

    private final Class<T> queryClass;

    public QueryBuilder(Class<T> queryClass) {
        this.queryClass = queryClass;
    }

    public Class<T> getQueryClass() {
        return queryClass;
    }
}
