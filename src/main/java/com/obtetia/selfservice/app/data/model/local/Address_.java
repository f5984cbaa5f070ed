/*
 * Describes the Address entity to ObjectBox: its names, class and entity id, and for each property
 * its index, id, Java type and name. It also supplies the id getter and the cursor factory.
 * AddressCursor copies the property ids from here to tag each value it writes. The Property fields
 * can also serve as typed conditions in queries. The ids here, the ones AddressCursor uses and the
 * model's must agree.
 */
package com.obtetia.selfservice.app.data.model.local;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "Address". Entity id 16 and the property ids follow MyObjectBox.
 */
public final class Address_ implements EntityInfo<Address> {

    /**
     * The entity name and the database name are both "Address".
     */
    public static final String __ENTITY_NAME = "Address";

    public static final String __DB_NAME = "Address";

    public static final int __ENTITY_ID = 16;

    public static final Class<Address> __ENTITY_CLASS = Address.class;

    /**
     * Created once; ObjectBox calls it whenever it needs an AddressCursor for a transaction.
     */
    public static final CursorFactory<Address> __CURSOR_FACTORY = new AddressCursor.Factory();

    static final AddressIdGetter __ID_GETTER = new AddressIdGetter();

    /**
     * Must stay above the Property fields, which receive it in their constructors.
     */
    public final static Address_ __INSTANCE = new Address_();

    /**
     * Arguments are the entity info, the index (0 to 19, matching __ALL_PROPERTIES), the property
     * id (index plus one), the Java type and the name; id also passes its id flag and database
     * name.
     */
    public final static Property<Address> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    /**
     * type is a plain int, so it always has a value, while idOnServer, latitude and longitude are
     * boxed and may be null.
     */
    public final static Property<Address> type = new Property<>(__INSTANCE, 1, 2, int.class, "type");
    public final static Property<Address> idOnServer = new Property<>(__INSTANCE, 2, 3, Integer.class, "idOnServer");
    public final static Property<Address> name = new Property<>(__INSTANCE, 3, 4, String.class, "name");
    public final static Property<Address> label = new Property<>(__INSTANCE, 4, 5, String.class, "label");
    public final static Property<Address> note = new Property<>(__INSTANCE, 5, 6, String.class, "note");
    public final static Property<Address> code = new Property<>(__INSTANCE, 6, 7, String.class, "code");
    public final static Property<Address> latitude = new Property<>(__INSTANCE, 7, 8, Double.class, "latitude");
    public final static Property<Address> longitude = new Property<>(__INSTANCE, 8, 9, Double.class, "longitude");
    public final static Property<Address> streetNumber = new Property<>(__INSTANCE, 9, 10, String.class, "streetNumber");
    public final static Property<Address> street = new Property<>(__INSTANCE, 10, 11, String.class, "street");
    public final static Property<Address> city = new Property<>(__INSTANCE, 11, 12, String.class, "city");
    public final static Property<Address> postalCode = new Property<>(__INSTANCE, 12, 13, String.class, "postalCode");
    public final static Property<Address> county = new Property<>(__INSTANCE, 13, 14, String.class, "county");
    public final static Property<Address> state = new Property<>(__INSTANCE, 14, 15, String.class, "state");
    public final static Property<Address> country = new Property<>(__INSTANCE, 15, 16, String.class, "country");
    public final static Property<Address> addressLine = new Property<>(__INSTANCE, 16, 17, String.class, "addressLine");
    public final static Property<Address> fullAddress = new Property<>(__INSTANCE, 17, 18, String.class, "fullAddress");
    public final static Property<Address> googlePlaceId = new Property<>(__INSTANCE, 18, 19, String.class, "googlePlaceId");
    public final static Property<Address> contentDescription = new Property<>(__INSTANCE, 19, 20, String.class, "contentDescription");

    @SuppressWarnings("unchecked")
    public final static Property<Address>[] __ALL_PROPERTIES = new Property[]{
            id,
            type,
            idOnServer,
            name,
            label,
            note,
            code,
            latitude,
            longitude,
            streetNumber,
            street,
            city,
            postalCode,
            county,
            state,
            country,
            addressLine,
            fullAddress,
            googlePlaceId,
            contentDescription
    };

    /**
     * The same Property as id, returned by getIdProperty.
     */
    public static final Property<Address> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<Address> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<Address>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<Address> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<Address> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<Address> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Reads the id that AddressCursor.put writes back onto the entity after storing it.
     */
    static final class AddressIdGetter implements IdGetter<Address> {
        @Override
        public long getId(Address object) {
            return object.getId();
        }
    }
}
