/*
 * Writes PaymentTransaction objects into the store. put() gathers the three strings and the boxed
 * amount, and gives each null field property number 0 so it is dropped. It then sends all fields
 * in one collect313311 call and stores the returned key back on the object. Factory creates this
 * cursor on request.
 */
package com.obtetia.selfservice.app.data.model.local;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Generated {@link Cursor} implementation for {@link PaymentTransaction} so that ObjectBox can
 * interface with objects of this class.
 */
public final class PaymentTransactionCursor extends Cursor<PaymentTransaction> {
  private static final PaymentTransaction_.PaymentTransactionIdGetter ID_GETTER = PaymentTransaction_.__ID_GETTER;
  private static final int __ID_referenceName = PaymentTransaction_.referenceName.id;
  private static final int __ID_timestamp = PaymentTransaction_.timestamp.id;
  private static final int __ID_currency = PaymentTransaction_.currency.id;
  private static final int __ID_amount = PaymentTransaction_.amount.id;

  @SuppressWarnings("unchecked")
  public PaymentTransactionCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, PaymentTransaction_.__INSTANCE, boxStore);
  }

  @Override
  public long getId(PaymentTransaction entity) {
    return ID_GETTER.getId(entity);
  }

  @Override
  public long put(PaymentTransaction entity) {
    String referenceName = entity.getReferenceName();
    int __id1 = referenceName != null ? __ID_referenceName : 0;
    String timestamp = entity.getTimestamp();
    int __id2 = timestamp != null ? __ID_timestamp : 0;
    String currency = entity.getCurrency();
    int __id3 = currency != null ? __ID_currency : 0;
    // amount is a boxed Integer and can be null, so its property number is chosen by the same null
    // test as the strings.
    Integer amount = entity.getAmount();
    // The amount value is read only when __id4 is nonzero, so a null amount yields 0L instead of
    // unboxing null, which would throw NullPointerException. A present amount such as 250 goes
    // into the first long slot as 250.
    int __id4 = amount != null ? __ID_amount : 0;

    // A property id of 0 tells ObjectBox to skip that slot.
    long __assignedKey = collect313311(cursor, entity.getId(), 3, __id1, referenceName, __id2, timestamp, __id3, currency, 0, null, __id4, __id4 != 0 ? amount.intValue() : 0L, 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
    // Same write-back as in PaymentMethodCursor: the object keeps the key the store returned, and
    // the caller gets the same value.
    entity.setId(__assignedKey);
    return __assignedKey;
  }

  static final class Factory implements CursorFactory<PaymentTransaction> {
    @Override
    public Cursor<PaymentTransaction> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
      return new PaymentTransactionCursor(tx, cursor, boxStore);
    }
  }
}
