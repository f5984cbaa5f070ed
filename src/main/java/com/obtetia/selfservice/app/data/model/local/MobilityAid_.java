/*
 * Describes the MobilityAid entity (entity id 2) to the ObjectBox store: its names, the factory
 * for MobilityAidCursor, its key getter and three Property fields. MobilityAidCursor reads code.id
 * and label.id from here to know which slots to fill, and the store uses id, a long, as the key.
 */
package com.obtetia.selfservice.app.data.model.local;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class MobilityAid_ implements EntityInfo<MobilityAid> {

  public static final String __DB_NAME = "MobilityAid";

  public static final int __ENTITY_ID = 2;

  public static final String __ENTITY_NAME = "MobilityAid";

  public static final Class<MobilityAid> __ENTITY_CLASS = MobilityAid.class;

  public static final CursorFactory<MobilityAid> __CURSOR_FACTORY = new MobilityAidCursor.Factory();

  static final MobilityAidIdGetter __ID_GETTER = new MobilityAidIdGetter();

  /**
   * Must precede the Property fields, because static initializers run in text order and each
   * Property is given this instance.
   */
  public final static MobilityAid_ __INSTANCE = new MobilityAid_();

  /**
   * The key Property, with ordinal 0 and property id 1; code and label follow with ordinals 1 and
   * 2 and property ids 2 and 3.
   */
  public final static Property<MobilityAid> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
  public final static Property<MobilityAid> code = new Property<>(__INSTANCE, 1, 2, String.class, "code");
  public final static Property<MobilityAid> label = new Property<>(__INSTANCE, 2, 3, String.class, "label");

  /**
   * Order must match the ordinals above, so index n is the Property with ordinal n.
   */
  @SuppressWarnings("unchecked")
  public final static Property<MobilityAid>[] __ALL_PROPERTIES = new Property[] {
    id, code, label
  };

  @SuppressWarnings("unchecked")
  public final static Property<MobilityAid> __ID_PROPERTY = id;

  @Override
  public String getDbName() {
    return __DB_NAME;
  }

  @Override
  public String getEntityName() {
    return __ENTITY_NAME;
  }

  @Override
  public Class<MobilityAid> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public int getEntityId() {
    return __ENTITY_ID;
  }

  @Override
  public Property<MobilityAid>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public Property<MobilityAid> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public IdGetter<MobilityAid> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<MobilityAid> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  static final class MobilityAidIdGetter implements IdGetter<MobilityAid> {
    @Override
    public long getId(MobilityAid object) {
      // Returns the long that __ID_PROPERTY describes, so the store and the cursor agree on which
      // field is the key.
      return object.getId();
    }
  }
}
