/*
 * Writes Address entities into ObjectBox. put reads each field and marks which ones are set. It
 * then streams the values to the native cursor in batches, and the final batch assigns the id. The
 * property ids come from Address_, so the two classes must describe the same properties. Address_
 * exposes the nested Factory as __CURSOR_FACTORY to create instances.
 */
package com.obtetia.selfservice.app.data.model.local;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for entity "Address". Do not use directly.
 */
public final class AddressCursor extends Cursor<Address> {
    /**
     * The same getter Address_ hands to ObjectBox through getIdGetter.
     */
    private static final Address_.AddressIdGetter ID_GETTER = Address_.__ID_GETTER;

    /**
     * Property ids are read once from Address_; put passes them to tell the store which property
     * each value belongs to.
     */
    private static final int __ID_name = Address_.name.id;
    private static final int __ID_label = Address_.label.id;
    private static final int __ID_note = Address_.note.id;
    private static final int __ID_code = Address_.code.id;
    private static final int __ID_streetNumber = Address_.streetNumber.id;
    private static final int __ID_street = Address_.street.id;
    private static final int __ID_city = Address_.city.id;
    private static final int __ID_postalCode = Address_.postalCode.id;
    private static final int __ID_county = Address_.county.id;
    private static final int __ID_state = Address_.state.id;
    private static final int __ID_country = Address_.country.id;
    private static final int __ID_addressLine = Address_.addressLine.id;
    private static final int __ID_fullAddress = Address_.fullAddress.id;
    private static final int __ID_googlePlaceId = Address_.googlePlaceId.id;
    private static final int __ID_contentDescription = Address_.contentDescription.id;
    private static final int __ID_type = Address_.type.id;
    private static final int __ID_idOnServer = Address_.idOnServer.id;
    private static final int __ID_latitude = Address_.latitude.id;
    private static final int __ID_longitude = Address_.longitude.id;

    /**
     * tx and cursor are the transaction and native cursor handle that ObjectBox supplies, e.g.
     * through Factory.createCursor.
     */
    public AddressCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Address_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(Address entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(Address entity) {
        String name = entity.getName();
        // A null field is sent with property id 0, which makes the collect call skip it, so null
        // stays absent instead of becoming some stored value.
        int __name = name != null ? __ID_name : 0;
        String label = entity.getLabel();
        int __label = label != null ? __ID_label : 0;
        String note = entity.getNote();
        int __note = note != null ? __ID_note : 0;
        String code = entity.getCode();
        int __code = code != null ? __ID_code : 0;
        String streetNumber = entity.getStreetNumber();
        int __streetNumber = streetNumber != null ? __ID_streetNumber : 0;
        String street = entity.getStreet();
        int __street = street != null ? __ID_street : 0;
        String city = entity.getCity();
        int __city = city != null ? __ID_city : 0;
        String postalCode = entity.getPostalCode();
        int __postalCode = postalCode != null ? __ID_postalCode : 0;
        String county = entity.getCounty();
        int __county = county != null ? __ID_county : 0;
        String state = entity.getState();
        int __state = state != null ? __ID_state : 0;
        String country = entity.getCountry();
        int __country = country != null ? __ID_country : 0;
        String addressLine = entity.getAddressLine();
        int __addressLine = addressLine != null ? __ID_addressLine : 0;
        String fullAddress = entity.getFullAddress();
        int __fullAddress = fullAddress != null ? __ID_fullAddress : 0;
        String googlePlaceId = entity.getGooglePlaceId();
        int __googlePlaceId = googlePlaceId != null ? __ID_googlePlaceId : 0;
        String contentDescription = entity.getContentDescription();
        int __contentDescription = contentDescription != null ? __ID_contentDescription : 0;
        Integer idOnServer = entity.getIdOnServer();
        // Boxed numbers follow the same rule: a null Integer or Double goes with id 0 and a
        // placeholder 0.
        int __idOnServer = idOnServer != null ? __ID_idOnServer : 0;
        Double latitude = entity.getLatitude();
        int __latitude = latitude != null ? __ID_latitude : 0;
        Double longitude = entity.getLongitude();
        int __longitude = longitude != null ? __ID_longitude : 0;

        // Four strings a call; the first call opens the put, the last one (numbers) completes it.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __name, name,
                __label, label,
                __note, note,
                __code, code);
        collect400000(cursor, 0, 0,
                __streetNumber, streetNumber,
                __street, street,
                __city, city,
                __postalCode, postalCode);
        collect400000(cursor, 0, 0,
                __county, county,
                __state, state,
                __country, country,
                __addressLine, addressLine);
        // Only three strings remain, so the fourth slot is padded with id 0 and null.
        collect400000(cursor, 0, 0,
                __fullAddress, fullAddress,
                __googlePlaceId, googlePlaceId,
                __contentDescription, contentDescription,
                0, null);
        // type is a plain int, so it is always sent with its own id; an entity id of 0 means a new
        // object, for which the store assigns an id.
        long __assignedId = collect002033(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                __ID_type, entity.getType(),
                __idOnServer, __idOnServer != 0 ? idOnServer : 0,
                0, 0, 0, 0, 0, 0,
                __latitude, __latitude != 0 ? latitude : 0,
                __longitude, __longitude != 0 ? longitude : 0,
                0, 0);
        // The assigned id is written back so a later put of the same object updates it rather than
        // inserting a copy.
        entity.setId(__assignedId);
        return __assignedId;
    }

    /**
     * Lets ObjectBox create this cursor for a given transaction; Address_ exposes it as
     * __CURSOR_FACTORY.
     */
    static final class Factory implements CursorFactory<Address> {
        @Override
        public Cursor<Address> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new AddressCursor(tx, cursor, boxStore);
        }
    }
}
