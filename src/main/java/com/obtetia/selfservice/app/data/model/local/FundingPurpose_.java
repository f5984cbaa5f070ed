/*
 * Describes the FundingPurpose entity (entity id 21) to the ObjectBox store: its names, its cursor
 * factory, its key getter and seven Property fields whose ids FundingPurposeCursor reads to label
 * its write slots. The store key is mainId, a long; the separate id property is an ordinary int
 * column.
 */
package com.obtetia.selfservice.app.data.model.local;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class FundingPurpose_ implements EntityInfo<FundingPurpose> {

  public static final String __DB_NAME = "FundingPurpose";

  public static final int __ENTITY_ID = 21;

  public static final String __ENTITY_NAME = "FundingPurpose";

  public static final Class<FundingPurpose> __ENTITY_CLASS = FundingPurpose.class;

  public static final CursorFactory<FundingPurpose> __CURSOR_FACTORY = new FundingPurposeCursor.Factory();

  static final FundingPurposeIdGetter __ID_GETTER = new FundingPurposeIdGetter();

  /**
   * Must stay above the Property fields, because static initializers run in text order and each
   * Property receives this instance.
   */
  public final static FundingPurpose_ __INSTANCE = new FundingPurpose_();

  /**
   * The only Property built with the key flag set to true; __ID_PROPERTY and the id getter both
   * refer to this field, not to id.
   */
  public static final Property<FundingPurpose> mainId = new Property<>(__INSTANCE, 0, 1, long.class, "mainId", true, "mainId");

  /**
   * FundingPurposeCursor writes this int on every put without a null check.
   */
  public static final Property<FundingPurpose> id = new Property<>(__INSTANCE, 1, 2, int.class, "id");

  public static final Property<FundingPurpose> fundingSourceName = new Property<>(__INSTANCE, 2, 3, String.class, "fundingSourceName");
  public static final Property<FundingPurpose> timFundingSource18 = new Property<>(__INSTANCE,3, 4, String.class, "timFundingSource18");
  public static final Property<FundingPurpose> validFrom = new Property<>(__INSTANCE,4, 5, String.class, "validFrom");
  public static final Property<FundingPurpose> validUntil = new Property<>(__INSTANCE,5, 6, String.class, "validUntil");
  public static final Property<FundingPurpose> minimumAdvanceBookingMinutes = new Property<>(__INSTANCE, 6, 7, Integer.class, "minimumAdvanceBookingMinutes");

  /**
   * Listed in ordinal order, 0 to 6, so index n holds the Property with ordinal n; property ids
   * here run 1 to 7.
   */
  @SuppressWarnings("unchecked")
  public static final Property<FundingPurpose>[] __ALL_PROPERTIES = new Property[]{
          mainId, id, fundingSourceName, timFundingSource18, validFrom, validUntil, minimumAdvanceBookingMinutes
  };

  @SuppressWarnings("unchecked")
  public static final Property<FundingPurpose> __ID_PROPERTY = mainId;

  @Override
  public String getDbName() {
    return __DB_NAME;
  }

  @Override
  public String getEntityName() {
    return __ENTITY_NAME;
  }

  @Override
  public Class<FundingPurpose> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public int getEntityId() {
    return __ENTITY_ID;
  }

  @Override
  public Property<FundingPurpose>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public Property<FundingPurpose> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public IdGetter<FundingPurpose> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<FundingPurpose> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  static final class FundingPurposeIdGetter implements IdGetter<FundingPurpose> {
    @Override
    public long getId(FundingPurpose object) {
      // Returns mainId to match __ID_PROPERTY; returning getId would give the store the int field
      // instead of the key.
      return object.getMainId();
    }
  }
}
