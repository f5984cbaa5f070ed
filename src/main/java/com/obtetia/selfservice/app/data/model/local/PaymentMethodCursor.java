/*
 * Writes PaymentMethod objects into the store. put() reads each field, pairs it with its property
 * number from PaymentMethod_, and passes everything in one collect313311 call; the key that call
 * returns is written back into the object. Factory lets the store create this cursor for a
 * transaction.
 */
package com.obtetia.selfservice.app.data.model.local;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Generated {@link Cursor} implementation for {@link PaymentMethod} so that ObjectBox can
 * interface with objects of this class.
 */
public final class PaymentMethodCursor extends Cursor<PaymentMethod> {
  private static final PaymentMethod_.PaymentMethodIdGetter ID_GETTER = PaymentMethod_.__ID_GETTER;
  private static final int __ID_name = PaymentMethod_.name.id;
  private static final int __ID_provider = PaymentMethod_.provider.id;
  private static final int __ID_idFromServer = PaymentMethod_.idFromServer.id;
  private static final int __ID_valid = PaymentMethod_.valid.id;

  @SuppressWarnings("unchecked")
  public PaymentMethodCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, PaymentMethod_.__INSTANCE, boxStore);
  }

  @Override
  public long getId(PaymentMethod entity) {
    return ID_GETTER.getId(entity);
  }

  /**
   * Arguments fill fixed slots in order: three string pairs, one byte-array pair, three long
   * pairs, three int pairs, one float and one double. idFromServer and valid (as 1 or 0) travel in
   * long slots, and every unused slot is zero.
   */
  @Override
  public long put(PaymentMethod entity) {
    String name = entity.getName();
    // Example: name "x" with a null provider gives __id1 = 2 and __id2 = 0, so only name is
    // written.
    int __id1 = name != null ? __ID_name : 0;
    String provider = entity.getProvider();
    int __id2 = provider != null ? __ID_provider : 0;

    // A property id of 0 tells ObjectBox to skip that slot.
    long __assignedKey = collect313311(cursor, entity.getId(), 3, __id1, name, __id2, provider, 0, null, 0, null, __ID_idFromServer, entity.getIdFromServer(), __ID_valid, entity.getValid() ? 1L : 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
    // The returned key is both set on the entity and returned, so the caller's object carries the
    // key the store used.
    entity.setId(__assignedKey);
    return __assignedKey;
  }

  static final class Factory implements CursorFactory<PaymentMethod> {
    @Override
    public Cursor<PaymentMethod> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
      return new PaymentMethodCursor(tx, cursor, boxStore);
    }
  }
}
