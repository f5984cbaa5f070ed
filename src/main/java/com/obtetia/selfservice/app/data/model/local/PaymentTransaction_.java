/*
 * Describes the PaymentTransaction entity to ObjectBox: its name, class, entity id, five
 * properties and which of them is the id, plus the cursor factory and id getter the store uses to
 * read and write objects. Every interface method just returns a static constant, so repeated calls
 * hand back the same shared objects. The Property constants can also be passed to query builders
 * to name columns.
 */
package com.obtetia.selfservice.app.data.model.local;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "PaymentTransaction". Can be used for QueryBuilder and for referencing DB names.
 * Note: Currently, Java properties have the same name/case as the respective DB properties.
 */
public final class PaymentTransaction_ implements EntityInfo<PaymentTransaction> {

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<PaymentTransaction> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<PaymentTransaction>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<PaymentTransaction> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public io.objectbox.internal.IdGetter<PaymentTransaction> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<PaymentTransaction> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    public static final String __ENTITY_NAME = "PaymentTransaction";

    public static final String __DB_NAME = "PaymentTransaction";

    public static final int __ENTITY_ID = 9;

    public static final Class<PaymentTransaction> __ENTITY_CLASS = PaymentTransaction.class;

    public static final CursorFactory<PaymentTransaction> __CURSOR_FACTORY =
            new PaymentTransactionCursor.Factory();

    static final PaymentTransactionIdGetter __ID_GETTER = new PaymentTransactionIdGetter();

    /**
     * Declared before the Property constants because each of them takes it as its owning entity.
     * Static fields initialize in textual order, so moving this line below them would hand them
     * null.
     */
    public final static PaymentTransaction_ __INSTANCE = new PaymentTransaction_();

    /** Tied to "id". */
    public final static Property<PaymentTransaction> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /** Tied to "referenceName". */
    public final static Property<PaymentTransaction> referenceName = new Property<>(__INSTANCE, 1, 2, String.class, "referenceName");

    /** Tied to "timestamp". */
    public final static Property<PaymentTransaction> timestamp = new Property<>(__INSTANCE, 2, 3, String.class, "timestamp");

    /** Tied to "currency". */
    public final static Property<PaymentTransaction> currency = new Property<>(__INSTANCE, 3, 4, String.class, "currency");

    /** Tied to "amount". */
    public final static Property<PaymentTransaction> amount = new Property<>(__INSTANCE, 4, 5, Integer.class, "amount");

    @SuppressWarnings("unchecked")
    public final static Property<PaymentTransaction>[] __ALL_PROPERTIES = new Property[]{
            id,
            referenceName,
            timestamp,
            currency,
            amount
    };

    public static final Property<PaymentTransaction> __ID_PROPERTY = id;

    static final class PaymentTransactionIdGetter implements IdGetter<PaymentTransaction> {
        @Override
        public long getId(PaymentTransaction object) {
            return object.getId();
        }
    }

}
