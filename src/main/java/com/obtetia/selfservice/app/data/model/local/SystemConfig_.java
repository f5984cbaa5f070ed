/*
 * Describes how the "SystemConfig" entity is stored, for ObjectBox and for queries built with
 * QueryBuilder. Static fields hold the entity's name, its model id, one Property per persisted
 * field, a cursor factory and an id getter. Every getter returns one of those fields or the same
 * literal. ObjectBox takes this metadata through the EntityInfo interface. When it opens a cursor
 * it calls getCursorFactory, and SystemConfigCursor writes the fields through the property ids
 * held here. The Property objects can also be passed to queries to name a column.
 */
package com.obtetia.selfservice.app.data.model.local;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.List;

/**
 * Properties for entity "SystemConfig". Can be used for QueryBuilder and for referencing DB names.
 */
public final class SystemConfig_ implements EntityInfo<SystemConfig> {

// @formatter:off
    public static final String __DB_NAME = "SystemConfig";
    /**
     * Model id of the entity. getEntityId returns the literal 6 instead of reading this field, so
     * a change here must be repeated there.
     */
    public static final int __ENTITY_ID = 6;
    public static final String __ENTITY_NAME = "SystemConfig";
    public static final Class<SystemConfig> __ENTITY_CLASS = SystemConfig.class;
    /**
     * Each cursor ObjectBox opens on this entity is built by this factory's createCursor.
     */
    public static final CursorFactory<SystemConfig> __CURSOR_FACTORY = new SystemConfigCursor.Factory();
    static final SystemConfigIdGetter __ID_GETTER = new SystemConfigIdGetter();
    /**
     * This must stay above the Property declarations, because each Property is constructed with
     * __INSTANCE. Static fields initialize in textual order, so moving it below them would give
     * every Property a null entity.
     */
    public static final SystemConfig_ __INSTANCE = new SystemConfig_();

    /**
     * Property arguments are: owner, ordinal (the position in __ALL_PROPERTIES), property id in
     * the model, Java type and name. For id, the extra arguments mark it as the id property and
     * give it the database name "id".
     */
    public static final Property<SystemConfig> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    /**
     * A primitive boolean always has a value. Boxed types such as the Boolean and Integer fields
     * below can be null.
     */
    public static final Property<SystemConfig> supportMobilityAids = new Property<>(__INSTANCE, 1, 5, boolean.class, "supportMobilityAids");
    public static final Property<SystemConfig> vehicleStatusCutoffMinutes = new Property<>(__INSTANCE, 2, 4, Integer.class, "vehicleStatusCutoffMinutes");
    public static final Property<SystemConfig> braintreeEnvironment = new Property<>(__INSTANCE, 3, 6, String.class, "braintreeEnvironment");
    public static final Property<SystemConfig> braintreePublicKey = new Property<>(__INSTANCE, 4, 7, String.class, "braintreePublicKey");
    public static final Property<SystemConfig> braintreeTokenizationKey = new Property<>(__INSTANCE, 5, 8, String.class, "braintreeTokenizationKey");
    public static final Property<SystemConfig> agencyPhoneNumber = new Property<>(__INSTANCE, 6, 3, String.class, "agencyPhoneNumber");
    /**
     * Ordinals and property ids run separately. Here agencyName has ordinal 7 but property id 40,
     * so neither number can be changed to line up with the other.
     */
    public static final Property<SystemConfig> agencyName = new Property<>(__INSTANCE, 7, 40, String.class, "agencyName");
    public static final Property<SystemConfig> orderTimeBufferMinutes = new Property<>(__INSTANCE, 8, 9, Integer.class, "orderTimeBufferMinutes");
    public static final Property<SystemConfig> orderLimitDays = new Property<>(__INSTANCE, 9, 10, Integer.class, "orderLimitDays");
    public static final Property<SystemConfig> operationalHistoryDays = new Property<>(__INSTANCE, 10, 11, Integer.class, "operationalHistoryDays");
    public static final Property<SystemConfig> cancelDenyMinutes = new Property<>(__INSTANCE, 11, 12, Integer.class, "cancelDenyMinutes");
    public static final Property<SystemConfig> pickupRequiresValidation = new Property<>(__INSTANCE, 12, 13, Boolean.class, "pickupRequiresValidation");
    public static final Property<SystemConfig> dropoffRequiresValidation = new Property<>(__INSTANCE, 13, 14, Boolean.class, "dropoffRequiresValidation");
    /**
     * Stored as a String column. StringListConverter converts it to and from the entity's List
     * value, which is why both the converter class and List.class are passed after the database
     * name.
     */
    public static final Property<SystemConfig> enabledPaymentProviders = new Property<>(__INSTANCE, 14, 36, String.class, "enabledPaymentProviders", false, "enabledPaymentProviders", StringListConverter.class, List.class);
    public static final Property<SystemConfig> maxCompanions = new Property<>(__INSTANCE, 15, 15, Integer.class, "maxCompanions");
    public static final Property<SystemConfig> maxChildren = new Property<>(__INSTANCE, 16, 16, Integer.class, "maxChildren");
    public static final Property<SystemConfig> maxOtherPassengers = new Property<>(__INSTANCE, 17, 17, Integer.class, "maxOtherPassengers");
    public static final Property<SystemConfig> maxPersonalAssistants = new Property<>(__INSTANCE, 18, 18, Integer.class, "maxPersonalAssistants");
    public static final Property<SystemConfig> externalGeocodingAllowed = new Property<>(__INSTANCE, 19, 19, Boolean.class, "externalGeocodingAllowed");
    public static final Property<SystemConfig> bookNowEnabled = new Property<>(__INSTANCE, 20, 39, Boolean.class, "bookNowEnabled");
    public static final Property<SystemConfig> extendedWindowMessageVersion = new Property<>(__INSTANCE, 21, 23, String.class, "extendedWindowMessageVersion");
    public static final Property<SystemConfig> tripRatingEnabled = new Property<>(__INSTANCE, 22, 20, Boolean.class, "tripRatingEnabled");
    public static final Property<SystemConfig> tripRatingMinValue = new Property<>(__INSTANCE, 23, 21, Integer.class, "tripRatingMinValue");
    public static final Property<SystemConfig> tripRatingMaxValue = new Property<>(__INSTANCE, 24, 22, Integer.class, "tripRatingMaxValue");
    public static final Property<SystemConfig> googlePlacesSessionToken = new Property<>(__INSTANCE, 25, 30, String.class, "googlePlacesSessionToken");
    public static final Property<SystemConfig> googlePlacesSearchStringOffset = new Property<>(__INSTANCE, 26, 31, Integer.class, "googlePlacesSearchStringOffset");
    public static final Property<SystemConfig> googlePlacesRadius = new Property<>(__INSTANCE, 27, 32, Integer.class, "googlePlacesRadius");
    public static final Property<SystemConfig> googlePlacesApiKey = new Property<>(__INSTANCE, 28, 33, String.class, "googlePlacesApiKey");
    /**
     * Latitude and longitude are held as nullable Doubles.
     */
    public static final Property<SystemConfig> googlePlacesCenterLatitude = new Property<>(__INSTANCE, 29, 34, Double.class, "googlePlacesCenterLatitude");
    public static final Property<SystemConfig> googlePlacesCenterLongitude = new Property<>(__INSTANCE, 30, 35, Double.class, "googlePlacesCenterLongitude");
    public static final Property<SystemConfig> showDriverName = new Property<>(__INSTANCE, 31, 38, Boolean.class, "showDriverName");
    /**
     * Like supportMobilityAids, this is a primitive boolean, unlike the other flags, which are
     * boxed Booleans.
     */
    public static final Property<SystemConfig> isGoogleAddressSearchEnabled = new Property<>(__INSTANCE, 32, 37, boolean.class, "isGoogleAddressSearchEnabled");

    /**
     * There are 33 entries, in the same order as the ordinals 0 to 32 given to each Property, so
     * index i holds the property whose ordinal is i.
     */
    @SuppressWarnings("unchecked")
    public static final Property<SystemConfig>[] __ALL_PROPERTIES = new Property[] {
        id,
        supportMobilityAids,
        vehicleStatusCutoffMinutes,
        braintreeEnvironment,
        braintreePublicKey,
        braintreeTokenizationKey,
        agencyPhoneNumber,
        agencyName,
        orderTimeBufferMinutes,
        orderLimitDays,
        operationalHistoryDays,
        cancelDenyMinutes,
        pickupRequiresValidation,
        dropoffRequiresValidation,
        enabledPaymentProviders,
        maxCompanions,
        maxChildren,
        maxOtherPassengers,
        maxPersonalAssistants,
        externalGeocodingAllowed,
        bookNowEnabled,
        extendedWindowMessageVersion,
        tripRatingEnabled,
        tripRatingMinValue,
        tripRatingMaxValue,
        googlePlacesSessionToken,
        googlePlacesSearchStringOffset,
        googlePlacesRadius,
        googlePlacesApiKey,
        googlePlacesCenterLatitude,
        googlePlacesCenterLongitude,
        showDriverName,
        isGoogleAddressSearchEnabled
    };

    /**
     * The id property is the same object as id, so getIdProperty and queries on id refer to one
     * instance.
     */
    public static final Property<SystemConfig> __ID_PROPERTY = id;

    /**
     * This returns a literal rather than __ENTITY_NAME, so the two must be kept equal by hand. The
     * same applies to getDbName and __DB_NAME.
     */
    @Override
    public String getEntityName() { return "SystemConfig"; }

    @Override
    public Class<SystemConfig> getEntityClass() { return __ENTITY_CLASS; }

    @Override
    public String getDbName() { return "SystemConfig"; }

    @Override
    @SuppressWarnings("unchecked")
    public Property<SystemConfig>[] getAllProperties() { return __ALL_PROPERTIES; }

    @Override
    public Property<SystemConfig> getIdProperty() { return __ID_PROPERTY; }

    @Override
    public IdGetter<SystemConfig> getIdGetter() { return __ID_GETTER; }

    @Override
    public CursorFactory<SystemConfig> getCursorFactory() { return __CURSOR_FACTORY; }

    /**
     * This literal must match __ENTITY_ID.
     */
    @Override
    public int getEntityId() { return 6; }

    /**
     * Returns the entity's own id field unchanged. The entity's cursor calls it through
     * __ID_GETTER when ObjectBox needs an object's key.
     */
    static final class SystemConfigIdGetter implements IdGetter<SystemConfig> {
        @Override
        public long getId(SystemConfig object) {
            return object.getId();
        }
    }
}
