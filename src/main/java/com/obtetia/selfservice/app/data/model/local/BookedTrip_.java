/*
 * Describes the BookedTrip entity to the ObjectBox store: its names, entity id 15, the cursor
 * factory that writes it, the getter that reads its key, and one Property for each stored field.
 * The store reaches this data through the EntityInfo methods. The static Property fields are
 * public, so query code can also use them to name a field. Each Property links a field name to its
 * Java type, its position in __ALL_PROPERTIES and its property id in the store model. Fields held
 * through a converter also name the converter and the in-memory type it maps to. The static fields
 * rely on declaration order, as noted below.
 */
package com.obtetia.selfservice.app.data.model.local;

public final class BookedTrip_ implements io.objectbox.EntityInfo<BookedTrip> {

    public static final java.lang.String __DB_NAME = "BookedTrip";

    /**
     * Must match the literal that getEntityId returns; the two are kept separately, so an edit to
     * one has to be copied to the other.
     */
    public static final int __ENTITY_ID = 15;

    public static final java.lang.String __ENTITY_NAME = "BookedTrip";

    public static final java.lang.Class<BookedTrip> __ENTITY_CLASS = BookedTrip.class;

    /**
     * Created before __INSTANCE; getCursorFactory hands this factory out, and the cursors it makes
     * are what write BookedTrip objects within a transaction.
     */
    public static final io.objectbox.internal.CursorFactory<com.obtetia.selfservice.app.data.model.local.BookedTrip> __CURSOR_FACTORY = new BookedTripCursor.Factory();
    static final BookedTripIdGetter __ID_GETTER = new BookedTripIdGetter();

    /**
     * Declared ahead of every Property field because Java runs static initializers in text order:
     * each Property below receives this instance, and moving this line after them would hand them
     * null.
     */
    public final static BookedTrip_ __INSTANCE = new BookedTrip_();

    @Override
    public java.lang.String getEntityName() {
        // Returns a literal rather than __ENTITY_NAME, so it must be kept equal to that constant
        // and to __DB_NAME by hand.
        return "BookedTrip";
    }

    @Override
    public java.lang.Class<BookedTrip> getEntityClass() {
        return BookedTrip.class;
    }

    @Override
    public java.lang.String getDbName() {
        return "BookedTrip";
    }

    @Override
    public int getEntityId() {
        // Same value as __ENTITY_ID, written as its own literal.
        return 15;
    }

    @Override
    public io.objectbox.internal.CursorFactory<BookedTrip> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public io.objectbox.internal.IdGetter<BookedTrip> getIdGetter() {
        return __ID_GETTER;
    }

    /**
     * Arguments are the owning entity info, the ordinal (the index in __ALL_PROPERTIES, here 0),
     * the property id in the store model (here 21), the Java type, the field name, the key flag
     * and the database name. The ordinals of all 35 properties run 0 to 34 in array order, while
     * the property ids follow no such order, so neither may be renumbered to match the other.
     */
    public static final io.objectbox.Property<com.obtetia.selfservice.app.data.model.local.BookedTrip> id = new io.objectbox.Property<>(__INSTANCE, 0, 21, long.class, "id", true, "id");

    /**
     * Only the key flag is omitted for ordinary properties like this one; type is a plain int, so
     * it always holds a value on the entity.
     */
    public static final io.objectbox.Property<com.obtetia.selfservice.app.data.model.local.BookedTrip> type = new io.objectbox.Property<>(__INSTANCE, 1, 29, int.class, "type");

    /**
     * Boolean.class, unlike the boolean.class of isNextTrip, marks a wrapper-typed field whose
     * value on the entity may be null.
     */
    public static final io.objectbox.Property<com.obtetia.selfservice.app.data.model.local.BookedTrip> extendedWindow = new io.objectbox.Property<>(__INSTANCE, 2, 1, Boolean.class, "extendedWindow");

    public static final io.objectbox.Property<com.obtetia.selfservice.app.data.model.local.BookedTrip> cancellable = new io.objectbox.Property<>(__INSTANCE, 3, 2, Boolean.class, "cancellable");

    /**
     * Stored as an int column; VehicleStatusEnumConverter translates between that int and
     * VehicleStatusEnum, so the column holds the converter's int form rather than the enum.
     * willcallStatus and status follow the same pattern with their own converters, and rating, the
     * two locations, costAmount, funding and paymentMethod do the same with String as the stored
     * type.
     */
    public static final io.objectbox.Property<com.obtetia.selfservice.app.data.model.local.BookedTrip> vehicleStatus = new io.objectbox.Property<>(__INSTANCE, 4, 3, int.class, "vehicleStatus", false, "vehicleStatus", com.obtetia.selfservice.app.data.model.local.VehicleStatusEnumConverter.class, com.obtetia.selfservice.app.data.model.local.VehicleStatusEnum.class);

    public static final io.objectbox.Property<com.obtetia.selfservice.app.data.model.local.BookedTrip> willcallStatus = new io.objectbox.Property<>(__INSTANCE, 5, 4, int.class, "willcallStatus", false, "willcallStatus", com.obtetia.selfservice.app.data.model.local.WillcallStatusEnumConverter.class, com.obtetia.selfservice.app.data.model.local.WillcallStatusEnum.class);

    public static final io.objectbox.Property<com.obtetia.selfservice.app.data.model.local.BookedTrip> rating = new io.objectbox.Property<>(__INSTANCE, 6, 5, java.lang.String.class, "rating", false, "rating", com.obtetia.selfservice.app.data.model.local.TripRatingConverter.class, com.obtetia.selfservice.app.data.model.local.TripRating.class);

    public static final io.objectbox.Property<com.obtetia.selfservice.app.data.model.local.BookedTrip> tripId = new io.objectbox.Property<>(__INSTANCE, 7, 6, java.lang.String.class, "tripId");

    /**
     * pickupLocation and dropoffLocation share AddressConverter, so each Address is held as a
     * single String column.
     */
    public static final io.objectbox.Property<com.obtetia.selfservice.app.data.model.local.BookedTrip> pickupLocation = new io.objectbox.Property<>(__INSTANCE, 8, 22, java.lang.String.class, "pickupLocation", false, "pickupLocation", com.obtetia.selfservice.app.data.model.local.AddressConverter.class, com.obtetia.selfservice.app.data.model.local.Address.class);

    public static final io.objectbox.Property<com.obtetia.selfservice.app.data.model.local.BookedTrip> dropoffLocation = new io.objectbox.Property<>(__INSTANCE, 9, 23, java.lang.String.class, "dropoffLocation", false, "dropoffLocation", com.obtetia.selfservice.app.data.model.local.AddressConverter.class, com.obtetia.selfservice.app.data.model.local.Address.class);

    public static final io.objectbox.Property<com.obtetia.selfservice.app.data.model.local.BookedTrip> pickupRequested = new io.objectbox.Property<>(__INSTANCE, 10, 7, Boolean.class, "pickupRequested");

    /**
     * The four pickup and dropoff window bounds are kept as raw strings; nothing in this class
     * parses or checks them.
     */
    public static final io.objectbox.Property<com.obtetia.selfservice.app.data.model.local.BookedTrip> earliestPickupTimeIso8601 = new io.objectbox.Property<>(__INSTANCE, 11, 8, java.lang.String.class, "earliestPickupTimeIso8601");

    public static final io.objectbox.Property<com.obtetia.selfservice.app.data.model.local.BookedTrip> latestPickupTimeIso8601 = new io.objectbox.Property<>(__INSTANCE, 12, 9, java.lang.String.class, "latestPickupTimeIso8601");

    public static final io.objectbox.Property<com.obtetia.selfservice.app.data.model.local.BookedTrip> earliestDropoffTimeIso8601 = new io.objectbox.Property<>(__INSTANCE, 13, 10, java.lang.String.class, "earliestDropoffTimeIso8601");

    public static final io.objectbox.Property<com.obtetia.selfservice.app.data.model.local.BookedTrip> latestDropoffTimeIso8601 = new io.objectbox.Property<>(__INSTANCE, 14, 11, java.lang.String.class, "latestDropoffTimeIso8601");

    public static final io.objectbox.Property<com.obtetia.selfservice.app.data.model.local.BookedTrip> status = new io.objectbox.Property<>(__INSTANCE, 15, 12, int.class, "status", false, "status", com.obtetia.selfservice.app.data.model.local.TripStatusEnumConverter.class, com.obtetia.selfservice.app.data.model.local.TripStatusEnum.class);

    public static final io.objectbox.Property<com.obtetia.selfservice.app.data.model.local.BookedTrip> costAmount = new io.objectbox.Property<>(__INSTANCE, 16, 24, java.lang.String.class, "costAmount", false, "costAmount", com.obtetia.selfservice.app.data.model.local.TripCostAmountConverter.class, com.obtetia.selfservice.app.data.model.local.TripCostAmount.class);

    /**
     * Plain String columns with no converter, separate from the four window bounds above.
     */
    public static final io.objectbox.Property<com.obtetia.selfservice.app.data.model.local.BookedTrip> pickupTime = new io.objectbox.Property<>(__INSTANCE, 17, 13, java.lang.String.class, "pickupTime");

    public static final io.objectbox.Property<com.obtetia.selfservice.app.data.model.local.BookedTrip> dropoffTime = new io.objectbox.Property<>(__INSTANCE, 18, 14, java.lang.String.class, "dropoffTime");

    public static final io.objectbox.Property<com.obtetia.selfservice.app.data.model.local.BookedTrip> funding = new io.objectbox.Property<>(__INSTANCE, 19, 25, java.lang.String.class, "funding", false, "funding", com.obtetia.selfservice.app.data.model.local.TripFundingConverter.class, com.obtetia.selfservice.app.data.model.local.TripFunding.class);

    public static final io.objectbox.Property<com.obtetia.selfservice.app.data.model.local.BookedTrip> personalAssistant = new io.objectbox.Property<>(__INSTANCE, 20, 15, Boolean.class, "personalAssistant");

    /**
     * Integer.class lets companions, children and otherPassengers be null on the entity, which is
     * distinct from a count of zero.
     */
    public static final io.objectbox.Property<com.obtetia.selfservice.app.data.model.local.BookedTrip> companions = new io.objectbox.Property<>(__INSTANCE, 21, 16, Integer.class, "companions");

    public static final io.objectbox.Property<com.obtetia.selfservice.app.data.model.local.BookedTrip> children = new io.objectbox.Property<>(__INSTANCE, 22, 17, Integer.class, "children");

    public static final io.objectbox.Property<com.obtetia.selfservice.app.data.model.local.BookedTrip> otherPassengers = new io.objectbox.Property<>(__INSTANCE, 23, 18, Integer.class, "otherPassengers");

    public static final io.objectbox.Property<com.obtetia.selfservice.app.data.model.local.BookedTrip> pickupNote = new io.objectbox.Property<>(__INSTANCE, 24, 19, java.lang.String.class, "pickupNote");

    public static final io.objectbox.Property<com.obtetia.selfservice.app.data.model.local.BookedTrip> dropoffNote = new io.objectbox.Property<>(__INSTANCE, 25, 20, java.lang.String.class, "dropoffNote");

    public static final io.objectbox.Property<com.obtetia.selfservice.app.data.model.local.BookedTrip> mobilityAidLabel = new io.objectbox.Property<>(__INSTANCE, 26, 26, java.lang.String.class, "mobilityAidLabel");

    public static final io.objectbox.Property<com.obtetia.selfservice.app.data.model.local.BookedTrip> mobilityAidCode = new io.objectbox.Property<>(__INSTANCE, 27, 28, java.lang.String.class, "mobilityAidCode");

    public static final io.objectbox.Property<com.obtetia.selfservice.app.data.model.local.BookedTrip> paymentMethod = new io.objectbox.Property<>(__INSTANCE, 28, 27, java.lang.String.class, "paymentMethod", false, "paymentMethod", com.obtetia.selfservice.app.data.model.local.TripPaymentMethodsConverter.class, com.obtetia.selfservice.app.data.model.local.TripPaymentMethod.class);

    /**
     * Primitive boolean, so this field always has a value; an unset Java boolean field defaults to
     * false.
     */
    public static final io.objectbox.Property<com.obtetia.selfservice.app.data.model.local.BookedTrip> isNextTrip = new io.objectbox.Property<>(__INSTANCE, 29, 30, boolean.class, "isNextTrip");

    /**
     * A Long wrapper, so the entity may hold null here instead of a millisecond count.
     */
    public static final io.objectbox.Property<com.obtetia.selfservice.app.data.model.local.BookedTrip> updatedTimeMillis = new io.objectbox.Property<>(__INSTANCE, 30, 31, Long.class, "updatedTimeMillis");

    public static final io.objectbox.Property<com.obtetia.selfservice.app.data.model.local.BookedTrip> isSyncedWithServer = new io.objectbox.Property<>(__INSTANCE, 31, 33, Boolean.class, "isSyncedWithServer");

    public static final io.objectbox.Property<com.obtetia.selfservice.app.data.model.local.BookedTrip> transportationProvider = new io.objectbox.Property<>(__INSTANCE, 32, 34, java.lang.String.class, "transportationProvider");

    public static final io.objectbox.Property<com.obtetia.selfservice.app.data.model.local.BookedTrip> vehiclePublicId = new io.objectbox.Property<>(__INSTANCE, 33, 35, java.lang.String.class, "vehiclePublicId");

    public static final io.objectbox.Property<com.obtetia.selfservice.app.data.model.local.BookedTrip> driverName = new io.objectbox.Property<>(__INSTANCE, 34, 36, java.lang.String.class, "driverName");

    /**
     * Declared after every Property so that no slot is filled with null. Entries are listed in
     * ordinal order, so __ALL_PROPERTIES[n] is the property with ordinal n; for example, index 4
     * is vehicleStatus. A new field needs an entry here at its ordinal as well as its own Property
     * line.
     */
    @SuppressWarnings("unchecked")
    public static final io.objectbox.Property<com.obtetia.selfservice.app.data.model.local.BookedTrip>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
        id,
        type,
        extendedWindow,
        cancellable,
        vehicleStatus,
        willcallStatus,
        rating,
        tripId,
        pickupLocation,
        dropoffLocation,
        pickupRequested,
        earliestPickupTimeIso8601,
        latestPickupTimeIso8601,
        earliestDropoffTimeIso8601,
        latestDropoffTimeIso8601,
        status,
        costAmount,
        pickupTime,
        dropoffTime,
        funding,
        personalAssistant,
        companions,
        children,
        otherPassengers,
        pickupNote,
        dropoffNote,
        mobilityAidLabel,
        mobilityAidCode,
        paymentMethod,
        isNextTrip,
        updatedTimeMillis,
        isSyncedWithServer,
        transportationProvider,
        vehiclePublicId,
        driverName
    };

    /**
     * Points at id, the only Property built with the key flag set to true; getIdProperty returns
     * it.
     */
    @SuppressWarnings("unchecked")
    public static final io.objectbox.Property<com.obtetia.selfservice.app.data.model.local.BookedTrip> __ID_PROPERTY = id;

    @Override
    public io.objectbox.Property<com.obtetia.selfservice.app.data.model.local.BookedTrip>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public io.objectbox.Property<com.obtetia.selfservice.app.data.model.local.BookedTrip> getIdProperty() {
        return __ID_PROPERTY;
    }

    /**
     * Gives the store an object's key by returning the long from getId, the field that the id
     * Property describes as the key.
     */
    static final class BookedTripIdGetter implements io.objectbox.internal.IdGetter<BookedTrip> {
        @Override
        public long getId(com.obtetia.selfservice.app.data.model.local.BookedTrip object) {
            return object.getId();
        }
    }

}
