/*
 * Describes the "User" entity to ObjectBox. Each persisted field has a Property with an ordinal, a
 * model property id and a Java type. UserCursor reads those ids to write records. The class also
 * supplies the cursor factory, the id getter and the full property list that ObjectBox reads
 * through EntityInfo. mobilityAid is declared with a String database type and a converter, so User
 * keeps a MobilityAid while the store holds text.
 */
package com.obtetia.selfservice.app.data.model.local;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "User". Can be used for QueryBuilder and for referencing DB names.
 */
public final class User_ implements EntityInfo<User> {

// @formatter:off
    public static final String __DB_NAME = "User";
    /**
     * Model id of the entity. getEntityId repeats it as a literal.
     */
    public static final int __ENTITY_ID = 1;
    public static final String __ENTITY_NAME = "User";
    public static final Class<User> __ENTITY_CLASS = User.class;
    /**
     * Created when this class is initialized. ObjectBox uses it to build UserCursor instances.
     */
    public static final CursorFactory<User> __CURSOR_FACTORY = new UserCursor.Factory();
    static final UserIdGetter __ID_GETTER = new UserIdGetter();
    /**
     * __INSTANCE has to be initialized before the Property fields, which take it as their owner.
     * Static initialization runs top to bottom.
     */
    public static final User_ __INSTANCE = new User_();

    public static final Property<User> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    /**
     * A boxed Integer, so it can be null. When it is null, UserCursor passes id 0 and nothing is
     * stored.
     */
    public static final Property<User> idOnServer = new Property<>(__INSTANCE, 1, 2, Integer.class, "idOnServer");
    /**
     * Ordinal 2 but property id 13. The ordinals follow __ALL_PROPERTIES, and the ids are the
     * values UserCursor passes to collect.
     */
    public static final Property<User> fullName = new Property<>(__INSTANCE, 2, 13, String.class, "fullName");
    public static final Property<User> loginName = new Property<>(__INSTANCE, 3, 14, String.class, "loginName");
    public static final Property<User> email = new Property<>(__INSTANCE, 4, 4, String.class, "email");
    public static final Property<User> phoneNumber = new Property<>(__INSTANCE, 5, 5, String.class, "phoneNumber");
    public static final Property<User> phoneNumberFormatted = new Property<>(__INSTANCE, 6, 16, String.class, "phoneNumberFormatted");
    /**
     * These three flags are primitive booleans. The cursor always writes them as 1 or 0.
     */
    public static final Property<User> addressesAllowed = new Property<>(__INSTANCE, 7, 6, boolean.class, "addressesAllowed");
    public static final Property<User> cancelsAllowed = new Property<>(__INSTANCE, 8, 7, boolean.class, "cancelsAllowed");
    public static final Property<User> bookingsAllowed = new Property<>(__INSTANCE, 9, 8, boolean.class, "bookingsAllowed");
    public static final Property<User> currencyName = new Property<>(__INSTANCE, 10, 17, String.class, "currencyName");
    /**
     * A nullable Double. A null value is left unwritten by UserCursor.
     */
    public static final Property<User> balance = new Property<>(__INSTANCE, 11, 18, Double.class, "balance");
    /**
     * The database type is String. MobilityAidConverter maps it to and from the MobilityAid type,
     * and UserCursor holds its own instance of that converter for writing.
     */
    public static final Property<User> mobilityAid = new Property<>(__INSTANCE, 12, 19, String.class, "mobilityAid", false, "mobilityAid", MobilityAidConverter.class, MobilityAid.class);

    /**
     * There are 13 entries, ordered by ordinal from 0 to 12.
     */
    @SuppressWarnings("unchecked")
    public static final Property<User>[] __ALL_PROPERTIES = new Property[] {
        id,
        idOnServer,
        fullName,
        loginName,
        email,
        phoneNumber,
        phoneNumberFormatted,
        addressesAllowed,
        cancelsAllowed,
        bookingsAllowed,
        currencyName,
        balance,
        mobilityAid
    };

    public static final Property<User> __ID_PROPERTY = id;

    @Override
    public String getEntityName() { return "User"; }

    @Override
    public Class<User> getEntityClass() { return __ENTITY_CLASS; }

    @Override
    public String getDbName() { return "User"; }

    @Override
    @SuppressWarnings("unchecked")
    public Property<User>[] getAllProperties() { return __ALL_PROPERTIES; }

    @Override
    public Property<User> getIdProperty() { return __ID_PROPERTY; }

    @Override
    public IdGetter<User> getIdGetter() { return __ID_GETTER; }

    @Override
    public CursorFactory<User> getCursorFactory() { return __CURSOR_FACTORY; }

    /**
     * Must match __ENTITY_ID.
     */
    @Override
    public int getEntityId() { return 1; }

    /**
     * Returns User.getId unchanged. UserCursor holds this object as its ID_GETTER.
     */
    static final class UserIdGetter implements IdGetter<User> {
        @Override
        public long getId(User object) {
            return object.getId();
        }
    }
}
