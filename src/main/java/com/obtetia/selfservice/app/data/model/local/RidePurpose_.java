/*
 * Describes the RidePurpose entity to ObjectBox: its name, class, entity id 19, three properties
 * with id as the key, and the cursor factory and id getter. Every interface method returns a
 * static constant. RidePurposeCursor reads __ID_GETTER and the property ids straight from this
 * class, so changing a property id here changes which column that cursor writes.
 */
package com.obtetia.selfservice.app.data.model.local;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "RidePurpose". Can be used for QueryBuilder and for referencing DB names.
 * Note: Currently, Java properties have the same name/case as the respective DB properties.
 */
public final class RidePurpose_ implements EntityInfo<RidePurpose> {

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<RidePurpose> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<RidePurpose>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<RidePurpose> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public io.objectbox.internal.IdGetter<RidePurpose> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<RidePurpose> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    public static final String __ENTITY_NAME = "RidePurpose";

    public static final String __DB_NAME = "RidePurpose";

    public static final int __ENTITY_ID = 19;

    public static final Class<RidePurpose> __ENTITY_CLASS = RidePurpose.class;

    public static final CursorFactory<RidePurpose> __CURSOR_FACTORY =
            new RidePurposeCursor.Factory();

    /**
     * Kept package-visible with its concrete type, because RidePurposeCursor reads it directly as
     * a RidePurposeIdGetter.
     */
    static final RidePurposeIdGetter __ID_GETTER = new RidePurposeIdGetter();

    /**
     * Must stay above the Property constants, which receive it as their owning entity during
     * static initialization.
     */
    public final static RidePurpose_ __INSTANCE = new RidePurpose_();

    /** Tied to "id". */
    public final static Property<RidePurpose> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /** Tied to "idOnServer". */
    public final static Property<RidePurpose> idOnServer = new Property<>(__INSTANCE, 1, 2, String.class, "idOnServer");

    /** Tied to "value". */
    public final static Property<RidePurpose> value = new Property<>(__INSTANCE, 2, 3, String.class, "value");

    @SuppressWarnings("unchecked")
    public final static Property<RidePurpose>[] __ALL_PROPERTIES = new Property[]{
            id,
            idOnServer,
            value
    };

    public static final Property<RidePurpose> __ID_PROPERTY = id;

    static final class RidePurposeIdGetter implements IdGetter<RidePurpose> {
        /**
         * Reads the id straight from the entity. An id of 0 marks an object the store has not yet
         * assigned an id to.
         */
        @Override
        public long getId(RidePurpose object) {
            return object.getId();
        }
    }

}
