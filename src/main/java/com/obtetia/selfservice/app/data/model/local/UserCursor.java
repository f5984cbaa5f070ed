/*
 * Writes User objects into an ObjectBox store for one transaction's native cursor. put reads each
 * field from the entity. It replaces the id of every null field with 0 so that field is left out,
 * converts mobilityAid to its stored String form, and passes the values in two collect calls. The
 * first call opens the record and the second completes it under the entity's id. The id this
 * returns is written back into the entity. Property ids come from User_, and the Factory below is
 * what User_ hands to ObjectBox for creating these cursors.
 */
package com.obtetia.selfservice.app.data.model.local;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for entity "User". Do not use directly.
 */
@SuppressWarnings("unused")
public final class UserCursor extends Cursor<User> {
    /**
     * Shares User_'s id getter, so getId returns whatever User.getId holds.
     */
    private static final User_.UserIdGetter ID_GETTER = User_.__ID_GETTER;



    /**
     * This is an instance field, so each cursor has its own converter. put uses it only when
     * mobilityAid is non-null.
     */
    private final MobilityAidConverter mobilityAidConverter = new MobilityAidConverter();


    /**
     * Property ids are copied once from User_ so that put can pass them to the collect calls
     * without looking them up again.
     */
    private static final int __ID_idOnServer = User_.idOnServer.id;
    private static final int __ID_fullName = User_.fullName.id;
    private static final int __ID_loginName = User_.loginName.id;
    private static final int __ID_email = User_.email.id;
    private static final int __ID_phoneNumber = User_.phoneNumber.id;
    private static final int __ID_phoneNumberFormatted = User_.phoneNumberFormatted.id;
    private static final int __ID_addressesAllowed = User_.addressesAllowed.id;
    private static final int __ID_cancelsAllowed = User_.cancelsAllowed.id;
    private static final int __ID_bookingsAllowed = User_.bookingsAllowed.id;
    private static final int __ID_currencyName = User_.currencyName.id;
    private static final int __ID_balance = User_.balance.id;
    private static final int __ID_mobilityAid = User_.mobilityAid.id;

    public UserCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, User_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(User entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(User entity) {
        String fullName = entity.getFullName();
        // An id of 0 tells collect to skip that slot. A null String is therefore not written, and
        // the value passed beside it is ignored.
        int __id2 = fullName != null ? __ID_fullName : 0;
        String loginName = entity.getLoginName();
        int __id3 = loginName != null ? __ID_loginName : 0;
        String email = entity.getEmail();
        int __id4 = email != null ? __ID_email : 0;
        String phoneNumber = entity.getPhoneNumber();
        int __id5 = phoneNumber != null ? __ID_phoneNumber : 0;
        String phoneNumberFormatted = entity.getPhoneNumberFormatted();
        int __id6 = phoneNumberFormatted != null ? __ID_phoneNumberFormatted : 0;
        String currencyName = entity.getCurrencyName();
        int __id11 = currencyName != null ? __ID_currencyName : 0;
        MobilityAid mobilityAid = entity.getMobilityAid();
        int __id12 = mobilityAid != null ? __ID_mobilityAid : 0;
        Integer idOnServer = entity.getIdOnServer();
        int __id1 = idOnServer != null ? __ID_idOnServer : 0;
        Double balance = entity.getBalance();
        int __id13 = balance != null ? __ID_balance : 0;

        // PUT_FLAG_FIRST starts a new record and the key passed is 0. This call carries four of
        // the Strings, and the rest go in the completing call below.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id2, fullName, __id3, loginName, __id4, email, __id5, phoneNumber);
        // PUT_FLAG_COMPLETE ends the record under entity.getId(). The booleans are always written
        // as 1 or 0. A null idOnServer or balance sends 0 with id 0, so no value is stored. A
        // value of 0 in an id slot marks an unused slot.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                __id6, phoneNumberFormatted, __id11, currencyName, __id12, __id12 != 0 ? mobilityAidConverter.convertToDatabaseValue(mobilityAid) : null, 0, null,
                __id1, __id1 != 0 ? idOnServer : 0, __ID_addressesAllowed, entity.getAddressesAllowed() ? 1 : 0, __ID_cancelsAllowed, entity.getCancelsAllowed() ? 1 : 0, __ID_bookingsAllowed, entity.getBookingsAllowed() ? 1 : 0,
                0, 0, 0, 0, 0, 0f,
                __id13, __id13 != 0 ? balance : 0);
        // The id assigned by the store is copied back into the entity, so saving the same object
        // again uses that key.
        entity.setId(__assignedId);
        return __assignedId;
    }

    /**
     * Returned by User_.__CURSOR_FACTORY. It wraps the native cursor handle in a UserCursor.
     */
    static final class Factory implements CursorFactory<User> {
        @Override
        public Cursor<User> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new UserCursor(tx, cursor, boxStore);
        }
    }
}
