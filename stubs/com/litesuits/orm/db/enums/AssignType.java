// Stand-in for the LiteOrm library (com.litesuits.orm): only the members this app calls.
package com.litesuits.orm.db.enums;

/**
 * How a primary key gets its value.
 */
public enum AssignType {
    /** The object carries the key value. */
    BY_MYSELF,
    /** SQLite assigns the key on insert; it is written back to the object. */
    AUTO_INCREMENT
}
