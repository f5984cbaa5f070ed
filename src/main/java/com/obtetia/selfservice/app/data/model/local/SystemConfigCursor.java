/*
 * Writes a SystemConfig object into the ObjectBox store by spreading its 32 non-id properties over
 * six native collect calls, because each call carries only a fixed set of text, numeric and flag
 * slots. The first call carries PUT_FLAG_FIRST, and the last carries PUT_FLAG_COMPLETE together
 * with the entity's id. Only that last call's return value is used, and it becomes the id written
 * back to the entity. Property ids are cached once from SystemConfig_, and a null field is sent
 * with id 0 so the store leaves it out.
 */
package com.obtetia.selfservice.app.data.model.local;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.List;

/**
 * Cursor implementation for "SystemConfig".
 */
public final class SystemConfigCursor extends Cursor<SystemConfig> {

    /**
     * The store calls this with a transaction and a native cursor handle. Each call builds a new
     * cursor, so every cursor gets its own converter instance.
     */
    static final class Factory implements CursorFactory<SystemConfig> {
        @Override
        public Cursor<SystemConfig> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new SystemConfigCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    private static final SystemConfig_.SystemConfigIdGetter ID_GETTER = SystemConfig_.__ID_GETTER;

    /**
     * Each property's id is copied from SystemConfig_ when the class loads. put sends these ids to
     * tell the store which column each slot fills.
     */
    private final static int __ID_supportMobilityAids = SystemConfig_.supportMobilityAids.id;
    private final static int __ID_vehicleStatusCutoffMinutes = SystemConfig_.vehicleStatusCutoffMinutes.id;
    private final static int __ID_braintreeEnvironment = SystemConfig_.braintreeEnvironment.id;
    private final static int __ID_braintreePublicKey = SystemConfig_.braintreePublicKey.id;
    private final static int __ID_braintreeTokenizationKey = SystemConfig_.braintreeTokenizationKey.id;
    private final static int __ID_agencyPhoneNumber = SystemConfig_.agencyPhoneNumber.id;
    private final static int __ID_agencyName = SystemConfig_.agencyName.id;
    private final static int __ID_orderTimeBufferMinutes = SystemConfig_.orderTimeBufferMinutes.id;
    private final static int __ID_orderLimitDays = SystemConfig_.orderLimitDays.id;
    private final static int __ID_operationalHistoryDays = SystemConfig_.operationalHistoryDays.id;
    private final static int __ID_cancelDenyMinutes = SystemConfig_.cancelDenyMinutes.id;
    private final static int __ID_pickupRequiresValidation = SystemConfig_.pickupRequiresValidation.id;
    private final static int __ID_dropoffRequiresValidation = SystemConfig_.dropoffRequiresValidation.id;
    private final static int __ID_enabledPaymentProviders = SystemConfig_.enabledPaymentProviders.id;
    private final static int __ID_maxCompanions = SystemConfig_.maxCompanions.id;
    private final static int __ID_maxChildren = SystemConfig_.maxChildren.id;
    private final static int __ID_maxOtherPassengers = SystemConfig_.maxOtherPassengers.id;
    private final static int __ID_maxPersonalAssistants = SystemConfig_.maxPersonalAssistants.id;
    private final static int __ID_externalGeocodingAllowed = SystemConfig_.externalGeocodingAllowed.id;
    private final static int __ID_bookNowEnabled = SystemConfig_.bookNowEnabled.id;
    private final static int __ID_extendedWindowMessageVersion = SystemConfig_.extendedWindowMessageVersion.id;
    private final static int __ID_tripRatingEnabled = SystemConfig_.tripRatingEnabled.id;
    private final static int __ID_tripRatingMinValue = SystemConfig_.tripRatingMinValue.id;
    private final static int __ID_tripRatingMaxValue = SystemConfig_.tripRatingMaxValue.id;
    private final static int __ID_googlePlacesSessionToken = SystemConfig_.googlePlacesSessionToken.id;
    private final static int __ID_googlePlacesSearchStringOffset = SystemConfig_.googlePlacesSearchStringOffset.id;
    private final static int __ID_googlePlacesRadius = SystemConfig_.googlePlacesRadius.id;
    private final static int __ID_googlePlacesApiKey = SystemConfig_.googlePlacesApiKey.id;
    private final static int __ID_googlePlacesCenterLatitude = SystemConfig_.googlePlacesCenterLatitude.id;
    private final static int __ID_googlePlacesCenterLongitude = SystemConfig_.googlePlacesCenterLongitude.id;
    private final static int __ID_showDriverName = SystemConfig_.showDriverName.id;
    private final static int __ID_isGoogleAddressSearchEnabled = SystemConfig_.isGoogleAddressSearchEnabled.id;

    /**
     * One converter per cursor, created with the cursor and reused for every put on it.
     */
    private final StringListConverter enabledPaymentProvidersConverter = new StringListConverter();

    /**
     * Binds the cursor to SystemConfig_.__INSTANCE, which supplies the entity's property metadata
     * to the base class.
     */
    public SystemConfigCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, SystemConfig_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(SystemConfig entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public long put(SystemConfig entity) {
        // Four nullable strings for the first call. Each id drops to 0 when its value is null; for
        // example, a null agencyPhoneNumber sends id 0 and the store skips that slot.
        String braintreeEnvironment = entity.getBraintreeEnvironment();
        int __braintreeEnvironment = braintreeEnvironment != null ? __ID_braintreeEnvironment : 0;
        String braintreePublicKey = entity.getBraintreePublicKey();
        int __braintreePublicKey = braintreePublicKey != null ? __ID_braintreePublicKey : 0;
        String braintreeTokenizationKey = entity.getBraintreeTokenizationKey();
        int __braintreeTokenizationKey = braintreeTokenizationKey != null ? __ID_braintreeTokenizationKey : 0;
        String agencyPhoneNumber = entity.getAgencyPhoneNumber();
        int __agencyPhoneNumber = agencyPhoneNumber != null ? __ID_agencyPhoneNumber : 0;
        // Opens the record with PUT_FLAG_FIRST. The key is 0 here because the entity's id is sent
        // only on the completing call, and the return value of this call and each middle call is
        // ignored.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __braintreeEnvironment, braintreeEnvironment,
                __braintreePublicKey, braintreePublicKey,
                __braintreeTokenizationKey, braintreeTokenizationKey,
                __agencyPhoneNumber, agencyPhoneNumber);
        String agencyName = entity.getAgencyName();
        int __agencyName = agencyName != null ? __ID_agencyName : 0;
        List<String> enabledPaymentProviders = entity.getEnabledPaymentProviders();
        int __enabledPaymentProviders = enabledPaymentProviders != null ? __ID_enabledPaymentProviders : 0;
        String extendedWindowMessageVersion = entity.getExtendedWindowMessageVersion();
        int __extendedWindowMessageVersion = extendedWindowMessageVersion != null ? __ID_extendedWindowMessageVersion : 0;
        String googlePlacesSessionToken = entity.getGooglePlacesSessionToken();
        int __googlePlacesSessionToken = googlePlacesSessionToken != null ? __ID_googlePlacesSessionToken : 0;
        // A middle call with flags 0 that adds four more text values. The provider list is
        // converted only when its id is non-zero, so a null list goes out as (0, null) without
        // touching the converter.
        collect400000(cursor, 0, 0,
                __agencyName, agencyName,
                __enabledPaymentProviders, __enabledPaymentProviders != 0 ? enabledPaymentProvidersConverter.convertToDatabaseValue(enabledPaymentProviders) : null,
                __extendedWindowMessageVersion, extendedWindowMessageVersion,
                __googlePlacesSessionToken, googlePlacesSessionToken);
        String googlePlacesApiKey = entity.getGooglePlacesApiKey();
        int __googlePlacesApiKey = googlePlacesApiKey != null ? __ID_googlePlacesApiKey : 0;
        // Boxed numbers are tracked the same way: a null Integer or Double gets id 0.
        Integer vehicleStatusCutoffMinutes = entity.getVehicleStatusCutoffMinutes();
        int __vehicleStatusCutoffMinutes = vehicleStatusCutoffMinutes != null ? __ID_vehicleStatusCutoffMinutes : 0;
        Integer orderTimeBufferMinutes = entity.getOrderTimeBufferMinutes();
        int __orderTimeBufferMinutes = orderTimeBufferMinutes != null ? __ID_orderTimeBufferMinutes : 0;
        Integer orderLimitDays = entity.getOrderLimitDays();
        int __orderLimitDays = orderLimitDays != null ? __ID_orderLimitDays : 0;
        Integer operationalHistoryDays = entity.getOperationalHistoryDays();
        int __operationalHistoryDays = operationalHistoryDays != null ? __ID_operationalHistoryDays : 0;
        Integer cancelDenyMinutes = entity.getCancelDenyMinutes();
        int __cancelDenyMinutes = cancelDenyMinutes != null ? __ID_cancelDenyMinutes : 0;
        Integer maxCompanions = entity.getMaxCompanions();
        int __maxCompanions = maxCompanions != null ? __ID_maxCompanions : 0;
        Double googlePlacesCenterLatitude = entity.getGooglePlacesCenterLatitude();
        int __googlePlacesCenterLatitude = googlePlacesCenterLatitude != null ? __ID_googlePlacesCenterLatitude : 0;
        // One text slot is used and the other three text or byte slots stay empty. The numeric
        // slots then take six Integers, one unused slot, and the latitude Double in the last slot.
        // Each value checks its id before unboxing, so a null Integer yields 0 instead of a
        // NullPointerException. For example, orderLimitDays of null sends id 0 and value 0, while
        // 14 sends its id and 14.
        collect313311(cursor, 0, 0,
                __googlePlacesApiKey, googlePlacesApiKey,
                0, null,
                0, null,
                0, null,
                __vehicleStatusCutoffMinutes, __vehicleStatusCutoffMinutes != 0 ? vehicleStatusCutoffMinutes : 0,
                __orderTimeBufferMinutes, __orderTimeBufferMinutes != 0 ? orderTimeBufferMinutes : 0,
                __orderLimitDays, __orderLimitDays != 0 ? orderLimitDays : 0,
                __operationalHistoryDays, __operationalHistoryDays != 0 ? operationalHistoryDays : 0,
                __cancelDenyMinutes, __cancelDenyMinutes != 0 ? cancelDenyMinutes : 0,
                __maxCompanions, __maxCompanions != 0 ? maxCompanions : 0,
                0, 0,
                __googlePlacesCenterLatitude, __googlePlacesCenterLatitude != 0 ? googlePlacesCenterLatitude : 0);
        Integer maxChildren = entity.getMaxChildren();
        int __maxChildren = maxChildren != null ? __ID_maxChildren : 0;
        Integer maxOtherPassengers = entity.getMaxOtherPassengers();
        int __maxOtherPassengers = maxOtherPassengers != null ? __ID_maxOtherPassengers : 0;
        Integer maxPersonalAssistants = entity.getMaxPersonalAssistants();
        int __maxPersonalAssistants = maxPersonalAssistants != null ? __ID_maxPersonalAssistants : 0;
        Integer tripRatingMinValue = entity.getTripRatingMinValue();
        int __tripRatingMinValue = tripRatingMinValue != null ? __ID_tripRatingMinValue : 0;
        Integer tripRatingMaxValue = entity.getTripRatingMaxValue();
        int __tripRatingMaxValue = tripRatingMaxValue != null ? __ID_tripRatingMaxValue : 0;
        Integer googlePlacesSearchStringOffset = entity.getGooglePlacesSearchStringOffset();
        int __googlePlacesSearchStringOffset = googlePlacesSearchStringOffset != null ? __ID_googlePlacesSearchStringOffset : 0;
        Double googlePlacesCenterLongitude = entity.getGooglePlacesCenterLongitude();
        int __googlePlacesCenterLongitude = googlePlacesCenterLongitude != null ? __ID_googlePlacesCenterLongitude : 0;
        // Same layout as the previous call, but every text slot is empty. It carries six more
        // Integers, one unused slot, and the longitude Double last.
        collect313311(cursor, 0, 0,
                0, null,
                0, null,
                0, null,
                0, null,
                __maxChildren, __maxChildren != 0 ? maxChildren : 0,
                __maxOtherPassengers, __maxOtherPassengers != 0 ? maxOtherPassengers : 0,
                __maxPersonalAssistants, __maxPersonalAssistants != 0 ? maxPersonalAssistants : 0,
                __tripRatingMinValue, __tripRatingMinValue != 0 ? tripRatingMinValue : 0,
                __tripRatingMaxValue, __tripRatingMaxValue != 0 ? tripRatingMaxValue : 0,
                __googlePlacesSearchStringOffset, __googlePlacesSearchStringOffset != 0 ? googlePlacesSearchStringOffset : 0,
                0, 0,
                __googlePlacesCenterLongitude, __googlePlacesCenterLongitude != 0 ? googlePlacesCenterLongitude : 0);
        Integer googlePlacesRadius = entity.getGooglePlacesRadius();
        int __googlePlacesRadius = googlePlacesRadius != null ? __ID_googlePlacesRadius : 0;
        Boolean pickupRequiresValidation = entity.getPickupRequiresValidation();
        int __pickupRequiresValidation = pickupRequiresValidation != null ? __ID_pickupRequiresValidation : 0;
        Boolean dropoffRequiresValidation = entity.getDropoffRequiresValidation();
        int __dropoffRequiresValidation = dropoffRequiresValidation != null ? __ID_dropoffRequiresValidation : 0;
        Boolean externalGeocodingAllowed = entity.getExternalGeocodingAllowed();
        int __externalGeocodingAllowed = externalGeocodingAllowed != null ? __ID_externalGeocodingAllowed : 0;
        Boolean bookNowEnabled = entity.getBookNowEnabled();
        int __bookNowEnabled = bookNowEnabled != null ? __ID_bookNowEnabled : 0;
        // supportMobilityAids is a primitive, so it is always written.
        int __supportMobilityAids = __ID_supportMobilityAids;
        // Flags are sent as 1 or 0 in numeric slots, after the radius. For a nullable flag the id
        // test comes first in the &&, so a null Boolean is never unboxed. A null flag sends id 0
        // and value 0, false sends its id and 0, and true sends its id and 1.
        collect313311(cursor, 0, 0,
                0, null,
                0, null,
                0, null,
                0, null,
                __googlePlacesRadius, __googlePlacesRadius != 0 ? googlePlacesRadius : 0,
                __supportMobilityAids, entity.getSupportMobilityAids() ? 1 : 0,
                __pickupRequiresValidation, __pickupRequiresValidation != 0 && pickupRequiresValidation ? 1 : 0,
                __dropoffRequiresValidation, __dropoffRequiresValidation != 0 && dropoffRequiresValidation ? 1 : 0,
                __externalGeocodingAllowed, __externalGeocodingAllowed != 0 && externalGeocodingAllowed ? 1 : 0,
                __bookNowEnabled, __bookNowEnabled != 0 && bookNowEnabled ? 1 : 0,
                0, 0,
                0, 0);
        Boolean tripRatingEnabled = entity.getTripRatingEnabled();
        int __tripRatingEnabled = tripRatingEnabled != null ? __ID_tripRatingEnabled : 0;
        Boolean showDriverName = entity.getShowDriverName();
        int __showDriverName = showDriverName != null ? __ID_showDriverName : 0;
        // Unlike the two flags above, this id is always sent, so the column is written on every
        // put. Its value comes straight from the entity's is-accessor as 1 or 0.
        int __isGoogleAddressSearchEnabled = __ID_isGoogleAddressSearchEnabled;
        // The completing call passes the entity's own id as the key along with PUT_FLAG_COMPLETE.
        // The store returns a newly assigned id when that key is 0, and otherwise the existing id.
        // Every earlier collect call must come before this one.
        long __assignedId = collect004000(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                __tripRatingEnabled, __tripRatingEnabled != 0 && tripRatingEnabled ? 1 : 0,
                __showDriverName, __showDriverName != 0 && showDriverName ? 1 : 0,
                __isGoogleAddressSearchEnabled, entity.isGoogleAddressSearchEnabled() ? 1 : 0,
                0, 0);
        // Writing the id back means a second put of the same object updates this record instead of
        // creating another.
        entity.setId(__assignedId);
        return __assignedId;
    }
}
