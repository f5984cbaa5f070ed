/*
 * Writes UserDefaultPaymentMethod objects through ObjectBox. put sends the user email and the
 * default payment method id in a single collect call, which both opens and completes the record.
 * It then stores the returned id in the entity.
 */
package com.obtetia.selfservice.app.data.model.local;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for entity "UserDefaultPaymentMethod". Do not use directly.
 */
@SuppressWarnings("unused")
public final class UserDefaultPaymentMethodCursor extends Cursor<UserDefaultPaymentMethod> {
    private static final UserDefaultPaymentMethod_.UserDefaultPaymentMethodIdGetter ID_GETTER = UserDefaultPaymentMethod_.__ID_GETTER;


    private static final int __ID_userEmail = UserDefaultPaymentMethod_.userEmail.id;
    private static final int __ID_defaultPaymentMethodID = UserDefaultPaymentMethod_.defaultPaymentMethodID.id;

    public UserDefaultPaymentMethodCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, UserDefaultPaymentMethod_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(UserDefaultPaymentMethod entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(UserDefaultPaymentMethod entity) {
        String userEmail = entity.getUserEmail();
        int __id2 = userEmail != null ? __ID_userEmail : 0;

        // Both flags are set, so one call writes the whole record. A null userEmail is skipped
        // because its id is 0. defaultPaymentMethodID is a primitive int, so it is written every
        // time, even when it is 0.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id2, userEmail, 0, null, 0, null, 0, null,
                __ID_defaultPaymentMethodID, entity.getDefaultPaymentMethodID(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                0, 0f, 0, 0);
        // The assigned key is written back into the entity so that later puts update the same
        // record.
        entity.setId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<UserDefaultPaymentMethod> {
        @Override
        public Cursor<UserDefaultPaymentMethod> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new UserDefaultPaymentMethodCursor(tx, cursor, boxStore);
        }
    }
}
