/*
 * Writes a BookedTrip into the ObjectBox store property by property. Each property's id is read
 * once from the BookedTrip_ metadata into a static field. put reads every entity field and
 * converts the composite and enum values with this cursor's converters. It then sends the values
 * in groups of four (property id, value) pairs through a chain of collect calls, which must start
 * with PUT_FLAG_FIRST and end with PUT_FLAG_COMPLETE. The last call returns the stored id, and put
 * writes it back into the entity; Factory lets the store build this cursor for a transaction.
 */
package com.obtetia.selfservice.app.data.model.local;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for entity "BookedTrip". Do not use directly.
 */
public final class BookedTripCursor extends Cursor<BookedTrip> {
    /**
     * Reads the id from an entity for getId, so the store can tell whether an object already has
     * one.
     */
    private static final BookedTrip_.BookedTripIdGetter ID_GETTER = BookedTrip_.__ID_GETTER;

    /**
     * Property ids are taken from BookedTrip_ once, when the class loads, and put reuses them on
     * every call.
     */
    private static final int __ID_rating = BookedTrip_.rating.id;
    private static final int __ID_tripId = BookedTrip_.tripId.id;
    private static final int __ID_pickupLocation = BookedTrip_.pickupLocation.id;
    private static final int __ID_dropoffLocation = BookedTrip_.dropoffLocation.id;
    private static final int __ID_earliestPickupTimeIso8601 = BookedTrip_.earliestPickupTimeIso8601.id;
    private static final int __ID_latestPickupTimeIso8601 = BookedTrip_.latestPickupTimeIso8601.id;
    private static final int __ID_earliestDropoffTimeIso8601 = BookedTrip_.earliestDropoffTimeIso8601.id;
    private static final int __ID_latestDropoffTimeIso8601 = BookedTrip_.latestDropoffTimeIso8601.id;
    private static final int __ID_costAmount = BookedTrip_.costAmount.id;
    private static final int __ID_pickupTime = BookedTrip_.pickupTime.id;
    private static final int __ID_dropoffTime = BookedTrip_.dropoffTime.id;
    private static final int __ID_funding = BookedTrip_.funding.id;
    private static final int __ID_pickupNote = BookedTrip_.pickupNote.id;
    private static final int __ID_dropoffNote = BookedTrip_.dropoffNote.id;
    private static final int __ID_mobilityAidLabel = BookedTrip_.mobilityAidLabel.id;
    private static final int __ID_mobilityAidCode = BookedTrip_.mobilityAidCode.id;
    private static final int __ID_paymentMethod = BookedTrip_.paymentMethod.id;
    private static final int __ID_transportationProvider = BookedTrip_.transportationProvider.id;
    private static final int __ID_vehiclePublicId = BookedTrip_.vehiclePublicId.id;
    private static final int __ID_driverName = BookedTrip_.driverName.id;
    private static final int __ID_type = BookedTrip_.type.id;
    private static final int __ID_vehicleStatus = BookedTrip_.vehicleStatus.id;
    private static final int __ID_willcallStatus = BookedTrip_.willcallStatus.id;
    private static final int __ID_status = BookedTrip_.status.id;
    private static final int __ID_companions = BookedTrip_.companions.id;
    private static final int __ID_children = BookedTrip_.children.id;
    private static final int __ID_otherPassengers = BookedTrip_.otherPassengers.id;
    private static final int __ID_extendedWindow = BookedTrip_.extendedWindow.id;
    private static final int __ID_cancellable = BookedTrip_.cancellable.id;
    private static final int __ID_pickupRequested = BookedTrip_.pickupRequested.id;
    private static final int __ID_personalAssistant = BookedTrip_.personalAssistant.id;
    private static final int __ID_isSyncedWithServer = BookedTrip_.isSyncedWithServer.id;
    private static final int __ID_isNextTrip = BookedTrip_.isNextTrip.id;
    private static final int __ID_updatedTimeMillis = BookedTrip_.updatedTimeMillis.id;

    /**
     * One converter of each kind per cursor, for the properties BookedTrip_ stores converted.
     */
    private final TripRatingConverter tripRatingConverter = new TripRatingConverter();
    /**
     * One instance serves both pickupLocation and dropoffLocation.
     */
    private final AddressConverter addressConverter = new AddressConverter();
    private final TripCostAmountConverter tripCostAmountConverter = new TripCostAmountConverter();
    private final TripFundingConverter tripFundingConverter = new TripFundingConverter();
    private final TripPaymentMethodsConverter tripPaymentMethodsConverter = new TripPaymentMethodsConverter();
    /**
     * The enum converters turn a status into its Integer id; put uses that Integer, not the enum,
     * to decide whether the property is set.
     */
    private final VehicleStatusEnumConverter vehicleStatusConverter = new VehicleStatusEnumConverter();
    private final WillcallStatusEnumConverter willcallStatusConverter = new WillcallStatusEnumConverter();
    private final TripStatusEnumConverter tripStatusConverter = new TripStatusEnumConverter();

    /**
     * Binds the cursor to BookedTrip_.__INSTANCE, the entity metadata that describes this entity's
     * properties to the store.
     */
    public BookedTripCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, BookedTrip_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(BookedTrip entity) {
        // Delegates to the static id getter instead of reading the field here.
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(BookedTrip entity) {
        // A property id of 0 leaves that property unset, so a null reads back as null.
        TripRating rating = entity.getRating();
        // Example: with rating null, __rating is 0, and the first collect call gets 0 and a null
        // value in that slot, so the converter is never called with null.
        int __rating = rating != null ? __ID_rating : 0;
        String tripId = entity.getTripId();
        int __tripId = tripId != null ? __ID_tripId : 0;
        Address pickupLocation = entity.getPickupLocation();
        int __pickupLocation = pickupLocation != null ? __ID_pickupLocation : 0;
        Address dropoffLocation = entity.getDropoffLocation();
        int __dropoffLocation = dropoffLocation != null ? __ID_dropoffLocation : 0;
        String earliestPickupTimeIso8601 = entity.getEarliestPickupTimeIso8601();
        int __earliestPickupTimeIso8601 = earliestPickupTimeIso8601 != null ? __ID_earliestPickupTimeIso8601 : 0;
        String latestPickupTimeIso8601 = entity.getLatestPickupTimeIso8601();
        int __latestPickupTimeIso8601 = latestPickupTimeIso8601 != null ? __ID_latestPickupTimeIso8601 : 0;
        String earliestDropoffTimeIso8601 = entity.getEarliestDropoffTimeIso8601();
        int __earliestDropoffTimeIso8601 = earliestDropoffTimeIso8601 != null ? __ID_earliestDropoffTimeIso8601 : 0;
        String latestDropoffTimeIso8601 = entity.getLatestDropoffTimeIso8601();
        int __latestDropoffTimeIso8601 = latestDropoffTimeIso8601 != null ? __ID_latestDropoffTimeIso8601 : 0;
        TripCostAmount costAmount = entity.getCostAmount();
        int __costAmount = costAmount != null ? __ID_costAmount : 0;
        String pickupTime = entity.getPickupTime();
        int __pickupTime = pickupTime != null ? __ID_pickupTime : 0;
        String dropoffTime = entity.getDropoffTime();
        int __dropoffTime = dropoffTime != null ? __ID_dropoffTime : 0;
        TripFunding funding = entity.getFunding();
        int __funding = funding != null ? __ID_funding : 0;
        String pickupNote = entity.getPickupNote();
        int __pickupNote = pickupNote != null ? __ID_pickupNote : 0;
        String dropoffNote = entity.getDropoffNote();
        int __dropoffNote = dropoffNote != null ? __ID_dropoffNote : 0;
        String mobilityAidLabel = entity.getMobilityAidLabel();
        int __mobilityAidLabel = mobilityAidLabel != null ? __ID_mobilityAidLabel : 0;
        String mobilityAidCode = entity.getMobilityAidCode();
        int __mobilityAidCode = mobilityAidCode != null ? __ID_mobilityAidCode : 0;
        TripPaymentMethod paymentMethod = entity.getPaymentMethod();
        int __paymentMethod = paymentMethod != null ? __ID_paymentMethod : 0;
        String transportationProvider = entity.getTransportationProvider();
        int __transportationProvider = transportationProvider != null ? __ID_transportationProvider : 0;
        String vehiclePublicId = entity.getVehiclePublicId();
        int __vehiclePublicId = vehiclePublicId != null ? __ID_vehiclePublicId : 0;
        String driverName = entity.getDriverName();
        int __driverName = driverName != null ? __ID_driverName : 0;
        // Enum statuses are converted before the collect calls, because the null check is made on
        // the converted Integer; a null status gives a null Integer and so an unset property.
        Integer vehicleStatus = vehicleStatusConverter.convertToDatabaseValue(entity.getVehicleStatus());
        int __vehicleStatus = vehicleStatus != null ? __ID_vehicleStatus : 0;
        Integer willcallStatus = willcallStatusConverter.convertToDatabaseValue(entity.getWillcallStatus());
        int __willcallStatus = willcallStatus != null ? __ID_willcallStatus : 0;
        Integer status = tripStatusConverter.convertToDatabaseValue(entity.getStatus());
        int __status = status != null ? __ID_status : 0;
        // Boxed counts are unboxed later only when their id is non-zero, so a null count never
        // throws.
        Integer companions = entity.getCompanions();
        int __companions = companions != null ? __ID_companions : 0;
        Integer children = entity.getChildren();
        int __children = children != null ? __ID_children : 0;
        Integer otherPassengers = entity.getOtherPassengers();
        int __otherPassengers = otherPassengers != null ? __ID_otherPassengers : 0;
        // For Booleans the later check `__x != 0 && x` short-circuits before unboxing: null leaves
        // the property unset, false writes 0 and true writes 1.
        Boolean extendedWindow = entity.getExtendedWindow();
        int __extendedWindow = extendedWindow != null ? __ID_extendedWindow : 0;
        Boolean cancellable = entity.getCancellable();
        int __cancellable = cancellable != null ? __ID_cancellable : 0;
        Boolean pickupRequested = entity.getPickupRequested();
        int __pickupRequested = pickupRequested != null ? __ID_pickupRequested : 0;
        Boolean personalAssistant = entity.getPersonalAssistant();
        int __personalAssistant = personalAssistant != null ? __ID_personalAssistant : 0;
        Boolean isSyncedWithServer = entity.isSyncedWithServer();
        int __isSyncedWithServer = isSyncedWithServer != null ? __ID_isSyncedWithServer : 0;
        Long updatedTimeMillis = entity.getUpdatedTimeMillis();
        int __updatedTimeMillis = updatedTimeMillis != null ? __ID_updatedTimeMillis : 0;

        // Strings four a call, then the numbers and flags four a call; the first call opens the
        // put and the last one completes it with the entity id.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __rating, __rating != 0 ? tripRatingConverter.convertToDatabaseValue(rating) : null,
                __tripId, tripId,
                __pickupLocation, __pickupLocation != 0 ? addressConverter.convertToDatabaseValue(pickupLocation) : null,
                __dropoffLocation, __dropoffLocation != 0 ? addressConverter.convertToDatabaseValue(dropoffLocation) : null);
        // The calls between the first and the last pass id 0 and flag 0, so they only add values
        // to the put that is already open.
        collect400000(cursor, 0, 0,
                __earliestPickupTimeIso8601, earliestPickupTimeIso8601,
                __latestPickupTimeIso8601, latestPickupTimeIso8601,
                __earliestDropoffTimeIso8601, earliestDropoffTimeIso8601,
                __latestDropoffTimeIso8601, latestDropoffTimeIso8601);
        // costAmount and funding are converted to strings only when present; pickupTime and
        // dropoffTime are stored as they are.
        collect400000(cursor, 0, 0,
                __costAmount, __costAmount != 0 ? tripCostAmountConverter.convertToDatabaseValue(costAmount) : null,
                __pickupTime, pickupTime,
                __dropoffTime, dropoffTime,
                __funding, __funding != 0 ? tripFundingConverter.convertToDatabaseValue(funding) : null);
        collect400000(cursor, 0, 0,
                __pickupNote, pickupNote,
                __dropoffNote, dropoffNote,
                __mobilityAidLabel, mobilityAidLabel,
                __mobilityAidCode, mobilityAidCode);
        // The payment method is converted the same way, only when non-null.
        collect400000(cursor, 0, 0,
                __paymentMethod, __paymentMethod != 0 ? tripPaymentMethodsConverter.convertToDatabaseValue(paymentMethod) : null,
                __transportationProvider, transportationProvider,
                __vehiclePublicId, vehiclePublicId,
                __driverName, driverName);
        // type is a non-null Int, so its id is passed unconditionally and it is written on every
        // put; the three status Integers go in only when present.
        collect004000(cursor, 0, 0,
                __ID_type, entity.getType(),
                __vehicleStatus, __vehicleStatus != 0 ? vehicleStatus : 0,
                __willcallStatus, __willcallStatus != 0 ? willcallStatus : 0,
                __status, __status != 0 ? status : 0);
        // Example: companions 2 writes 2; companions null passes id 0 and value 0, so the 0 is not
        // stored.
        collect004000(cursor, 0, 0,
                __companions, __companions != 0 ? companions : 0,
                __children, __children != 0 ? children : 0,
                __otherPassengers, __otherPassengers != 0 ? otherPassengers : 0,
                __extendedWindow, __extendedWindow != 0 && extendedWindow ? 1 : 0);
        // Example: cancellable false passes its id with value 0 and reads back as false;
        // cancellable null passes id 0 and reads back as null.
        collect004000(cursor, 0, 0,
                __cancellable, __cancellable != 0 && cancellable ? 1 : 0,
                __pickupRequested, __pickupRequested != 0 && pickupRequested ? 1 : 0,
                __personalAssistant, __personalAssistant != 0 && personalAssistant ? 1 : 0,
                __isSyncedWithServer, __isSyncedWithServer != 0 && isSyncedWithServer ? 1 : 0);
        // This call carries the entity's current id and PUT_FLAG_COMPLETE, and it returns the id
        // the object was stored under. isNextTrip is a non-null Boolean, so it is written every
        // time. The two trailing 0, 0 pairs are slots with no property and are free for further
        // numeric properties.
        long __assignedId = collect004000(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                __ID_isNextTrip, entity.isNextTrip() ? 1 : 0,
                __updatedTimeMillis, __updatedTimeMillis != 0 ? updatedTimeMillis : 0,
                0, 0,
                0, 0);
        // Writing the id back lets the caller's object carry it; a new trip put with id 0 comes
        // back holding the id the store assigned.
        entity.setId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<BookedTrip> {
        @Override
        public Cursor<BookedTrip> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            // Each cursor gets its own set of converters, created with the cursor.
            return new BookedTripCursor(tx, cursor, boxStore);
        }
    }
}
