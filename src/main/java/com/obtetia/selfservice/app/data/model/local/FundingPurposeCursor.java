/*
 * Writes FundingPurpose objects into an ObjectBox transaction. put sends the fields to the native
 * cursor in two collect calls: the first carries the four strings and opens the put, and the
 * second carries the key and the numeric fields and closes it. The second call returns the key,
 * which is then stored back on the object.
 */
package com.obtetia.selfservice.app.data.model.local;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class FundingPurposeCursor extends Cursor<FundingPurpose> {

  private final static FundingPurpose_.FundingPurposeIdGetter ID_GETTER = FundingPurpose_.__ID_GETTER;

  /**
   * Property ids are read from FundingPurpose_ when the class loads, so changing an id there
   * changes the slot that this cursor writes.
   */
  private final static int __ID_id = FundingPurpose_.id.id;
  private final static int __ID_fundingSourceName = FundingPurpose_.fundingSourceName.id;
  private final static int __ID_timFundingSource18 = FundingPurpose_.timFundingSource18.id;
  private final static int __ID_validFrom = FundingPurpose_.validFrom.id;
  private final static int __ID_validUntil = FundingPurpose_.validUntil.id;
  private final static int __ID_minimumAdvanceBookingMinutes = FundingPurpose_.minimumAdvanceBookingMinutes.id;

  public FundingPurposeCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, FundingPurpose_.__INSTANCE, boxStore);
  }

  @Override
  public long getId(FundingPurpose entity) {
    return ID_GETTER.getId(entity);
  }

  @Override
  public long put(FundingPurpose entity) {
    String fundingSourceName = entity.getFundingSourceName();
    // A slot id of 0 tells collect to skip that slot, so a null string is left out of the record
    // rather than written.
    int __id1 = fundingSourceName != null ? __ID_fundingSourceName : 0;
    String timFundingSource18 = entity.getTimFundingSource18();
    int __id2 = timFundingSource18 != null ? __ID_timFundingSource18 : 0;
    String validFrom = entity.getValidFrom();
    int __id3 = validFrom != null ? __ID_validFrom : 0;
    String validUntil = entity.getValidUntil();
    int __id4 = validUntil != null ? __ID_validUntil : 0;
    // Key argument 0 and flag 1 open the put without a key; the strings are only gathered at this
    // point.
    collect400000(cursor, 0, 1,
            __id1, fundingSourceName,
            __id2, timFundingSource18,
            __id3, validFrom,
            __id4, validUntil);

    Integer minimumAdvanceBookingMinutes = entity.getMinimumAdvanceBookingMinutes();
    int __id5 = minimumAdvanceBookingMinutes != null ? __ID_minimumAdvanceBookingMinutes : 0;

    // Flag 2 completes the put opened above, so this call must come second. The existing mainId is
    // passed as the key, and the returned key is the one the record is stored under. The int id is
    // always written, while a null minimumAdvanceBookingMinutes gets slot id 0 and a dummy value
    // of 0.
    long mainId = collect004000(cursor, entity.getMainId(), 2,
            __ID_id, entity.getId(),
            __id5, __id5 != 0 ? minimumAdvanceBookingMinutes : 0,
            0, 0, 0, 0);
    // Writing the key back means a later put of the same object updates this record instead of
    // adding another.
    entity.setMainId(mainId);

    return mainId;
  }

  static final class Factory implements CursorFactory<FundingPurpose> {
    @Override
    public Cursor<FundingPurpose> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
      return new FundingPurposeCursor(tx, cursor, boxStore);
    }
  }
}
