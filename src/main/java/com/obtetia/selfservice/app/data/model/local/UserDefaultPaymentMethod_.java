/*
 * Describes the "UserDefaultPaymentMethod" entity to ObjectBox. It has three properties: the id, a
 * user email and an int payment method id. It also supplies the cursor factory and the id getter
 * ObjectBox uses to read and write it. The getters return these static fields or literals that
 * must match them.
 */
package com.obtetia.selfservice.app.data.model.local;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "UserDefaultPaymentMethod". Can be used for QueryBuilder and for referencing DB names.
 */
public final class UserDefaultPaymentMethod_ implements EntityInfo<UserDefaultPaymentMethod> {

// @formatter:off
    public static final String __DB_NAME = "UserDefaultPaymentMethod";
    /**
     * Model id of the entity. getEntityId returns the literal 12, so the two have to change
     * together.
     */
    public static final int __ENTITY_ID = 12;
    public static final String __ENTITY_NAME = "UserDefaultPaymentMethod";
    public static final Class<UserDefaultPaymentMethod> __ENTITY_CLASS = UserDefaultPaymentMethod.class;
    public static final CursorFactory<UserDefaultPaymentMethod> __CURSOR_FACTORY = new UserDefaultPaymentMethodCursor.Factory();
    static final UserDefaultPaymentMethodIdGetter __ID_GETTER = new UserDefaultPaymentMethodIdGetter();
    /**
     * This is declared before the Property fields because they are built with __INSTANCE. Placed
     * later, it would still be null when they are initialized.
     */
    public static final UserDefaultPaymentMethod_ __INSTANCE = new UserDefaultPaymentMethod_();

    /**
     * The arguments are ordinal 0 and property id 1. The true flag marks the id property, and "id"
     * is its database name.
     */
    public static final Property<UserDefaultPaymentMethod> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final Property<UserDefaultPaymentMethod> userEmail = new Property<>(__INSTANCE, 1, 2, String.class, "userEmail");
    /**
     * Declared with a primitive int. The cursor writes it without a null check.
     */
    public static final Property<UserDefaultPaymentMethod> defaultPaymentMethodID = new Property<>(__INSTANCE, 2, 3, int.class, "defaultPaymentMethodID");

    /**
     * The array order follows the ordinals 0, 1 and 2.
     */
    @SuppressWarnings("unchecked")
    public static final Property<UserDefaultPaymentMethod>[] __ALL_PROPERTIES = new Property[] {
        id,
        userEmail,
        defaultPaymentMethodID
    };

    public static final Property<UserDefaultPaymentMethod> __ID_PROPERTY = id;

    @Override
    public String getEntityName() { return "UserDefaultPaymentMethod"; }

    @Override
    public Class<UserDefaultPaymentMethod> getEntityClass() { return __ENTITY_CLASS; }

    @Override
    public String getDbName() { return "UserDefaultPaymentMethod"; }

    @Override
    @SuppressWarnings("unchecked")
    public Property<UserDefaultPaymentMethod>[] getAllProperties() { return __ALL_PROPERTIES; }

    @Override
    public Property<UserDefaultPaymentMethod> getIdProperty() { return __ID_PROPERTY; }

    @Override
    public IdGetter<UserDefaultPaymentMethod> getIdGetter() { return __ID_GETTER; }

    @Override
    public CursorFactory<UserDefaultPaymentMethod> getCursorFactory() { return __CURSOR_FACTORY; }

    /**
     * This literal must equal __ENTITY_ID.
     */
    @Override
    public int getEntityId() { return 12; }

    /**
     * Reads the key from the entity's getId. UserDefaultPaymentMethodCursor.getId delegates here.
     */
    static final class UserDefaultPaymentMethodIdGetter implements IdGetter<UserDefaultPaymentMethod> {
        @Override
        public long getId(UserDefaultPaymentMethod object) {
            return object.getId();
        }
    }
}
