/*
 * Holds the entity info for PaymentMethod: the property descriptors, the names, the entity number,
 * and the cursor factory and id getter the store uses. The static block fills the property fields
 * once __INSTANCE exists, because each Property takes that instance as its owner. The getters
 * return these static values unchanged.
 */
package com.obtetia.selfservice.app.data.model.local;

import io.objectbox.EntityInfo;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class PaymentMethod_ implements EntityInfo<PaymentMethod> {
  // @formatter:off
  public static final io.objectbox.Property<PaymentMethod> id;
  public static final io.objectbox.Property<PaymentMethod> name;
  public static final io.objectbox.Property<PaymentMethod> provider;
  public static final io.objectbox.Property<PaymentMethod> idFromServer;
  public static final io.objectbox.Property<PaymentMethod> valid;
  // @formatter:on

  public static final io.objectbox.Property<PaymentMethod>[] __ALL_PROPERTIES;

  public static final io.objectbox.Property<PaymentMethod> __ID_PROPERTY;
  /**
   * Static initializers run in source order, so this instance exists before the static block below
   * hands it to each Property.
   */
  public static final PaymentMethod_ __INSTANCE = new PaymentMethod_();

  public static final Class<PaymentMethod> __ENTITY_CLASS = PaymentMethod.class;
  public static final String __DB_NAME = "PaymentMethod";
  public static final String __ENTITY_NAME = "PaymentMethod";
  /**
   * Must equal the entity number given to PaymentMethod in MyObjectBox, which is 10.
   */
  public static final int __ENTITY_ID = 10;
  public static final CursorFactory<PaymentMethod> __CURSOR_FACTORY = new PaymentMethodCursor.Factory();
  static final PaymentMethodIdGetter __ID_GETTER = new PaymentMethodIdGetter();

  @Override
  public String getEntityName() {
    return __ENTITY_NAME;
  }

  @Override
  public Class<PaymentMethod> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public String getDbName() {
    return __DB_NAME;
  }

  @Override
  public io.objectbox.Property<PaymentMethod>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public io.objectbox.Property<PaymentMethod> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public IdGetter<PaymentMethod> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<PaymentMethod> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  @Override
  public int getEntityId() {
    return __ENTITY_ID;
  }

  static {
    // Arguments are the owner, the position in __ALL_PROPERTIES (0 to 4), the property number from
    // the model (1, 2, 3, 7, 9), the Java type and the name. Only id passes the extra true
    // argument and a database name, and it becomes __ID_PROPERTY.
    id = new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    name = new io.objectbox.Property<>(__INSTANCE, 1, 2, String.class, "name");
    provider = new io.objectbox.Property<>(__INSTANCE, 2, 3, String.class, "provider");
    idFromServer = new io.objectbox.Property<>(__INSTANCE, 3, 7, int.class, "idFromServer");
    valid = new io.objectbox.Property<>(__INSTANCE, 4, 9, boolean.class, "valid");
    __ALL_PROPERTIES = new io.objectbox.Property[]{id, name, provider, idFromServer, valid
    };
    __ID_PROPERTY = id;
  }

  /**
   * Reads the key through the entity's own getter; PaymentMethodCursor.getId delegates here.
   */
  static final class PaymentMethodIdGetter implements IdGetter<PaymentMethod> {

    @Override
    public long getId(PaymentMethod object) {
      return object.getId();
    }
  }
}
