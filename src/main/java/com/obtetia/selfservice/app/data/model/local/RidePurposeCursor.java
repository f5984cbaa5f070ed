/*
 * Writes RidePurpose objects into the ObjectBox store. The nested Factory builds a new cursor for
 * each transaction and native cursor handle. put sends both string properties in one native
 * collect call that both starts and completes the record, then copies the store's id back onto the
 * entity.
 */
package com.obtetia.selfservice.app.data.model.local;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor implementation for "RidePurpose".
 */
public final class RidePurposeCursor extends Cursor<RidePurpose> {

    static final class Factory implements CursorFactory<RidePurpose> {
        @Override
        public Cursor<RidePurpose> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new RidePurposeCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    private static final RidePurpose_.RidePurposeIdGetter ID_GETTER = RidePurpose_.__ID_GETTER;

    /**
     * Property ids read once from RidePurpose_: 2 for idOnServer and 3 for value, the third
     * constructor argument of each.
     */
    private final static int __ID_idOnServer = RidePurpose_.idOnServer.id;
    private final static int __ID_value = RidePurpose_.value.id;


    public RidePurposeCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, RidePurpose_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(RidePurpose entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public long put(RidePurpose entity) {
        String idOnServer = entity.getIdOnServer();
        // An id of 0 tells the store to skip that slot, so a null idOnServer is left out rather
        // than written.
        int __idOnServer = idOnServer != null ? __ID_idOnServer : 0;
        String value = entity.getValue();
        int __value = value != null ? __ID_value : 0;

        // The first two of three string slots are used. A byte-array slot and eight numeric slots
        // follow, all unused. Passing the entity's id with both flags makes this single call
        // finish the record.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __idOnServer, idOnServer,
                __value, value,
                0, null,
                0, null,
                0, 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0);
        // Storing the returned id means a later put of this object updates the same record.
        entity.setId(__assignedId);
        return __assignedId;
    }
}
