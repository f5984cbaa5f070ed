/*
 * Writes MobilityAid objects into an ObjectBox transaction with a single collect call that both
 * opens and completes the put. Only the two strings carry data. The key comes from the object, and
 * the returned key is written back to it.
 */
package com.obtetia.selfservice.app.data.model.local;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class MobilityAidCursor extends Cursor<MobilityAid> {

  private final static MobilityAid_.MobilityAidIdGetter ID_GETTER = MobilityAid_.__ID_GETTER;

  private final static int __ID_code = MobilityAid_.code.id;
  private final static int __ID_label = MobilityAid_.label.id;

  public MobilityAidCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, MobilityAid_.__INSTANCE, boxStore);
  }

  @Override
  public long getId(MobilityAid entity) {
    return ID_GETTER.getId(entity);
  }

  @Override
  public long put(MobilityAid entity) {
    String code = entity.getCode();
    // A null string gets slot id 0 and is skipped by collect.
    int __id1 = code != null ? __ID_code : 0;
    String label = entity.getLabel();
    int __id2 = label != null ? __ID_label : 0;
    // Flag 3 combines opening (1) and completing (2), so one call is enough. The unused slots are
    // given slot id 0 with a null or zero value.
    long id = collect313311(cursor, entity.getId(), 3,
            __id1, code,
            __id2, label,
            0, null,
            0, null,
            0, 0, 0, 0, 0, 0,
            0, 0, 0, 0, 0, 0,
            0, 0.0F, 0, 0.0);
    // Keeps the returned key on the object, so a later put updates the same record.
    entity.setId(id);

    return id;
  }

  static final class Factory implements CursorFactory<MobilityAid> {
    @Override
    public Cursor<MobilityAid> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
      return new MobilityAidCursor(tx, cursor, boxStore);
    }
  }
}
