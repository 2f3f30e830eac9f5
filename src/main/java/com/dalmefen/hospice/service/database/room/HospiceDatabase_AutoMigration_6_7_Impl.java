/*
 * Moves the database schema from version 6 to 7 by adding four columns to the Patient table;
 * existing rows keep their data and take each column's default.
 */
package com.dalmefen.hospice.service.database.room;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class HospiceDatabase_AutoMigration_6_7_Impl extends Migration {
  public HospiceDatabase_AutoMigration_6_7_Impl() {
    super(6, 7);
  }

  @Override
  public void migrate(SupportSQLiteDatabase _db) {
    _db.execSQL("ALTER TABLE `Patient` ADD COLUMN `numberOfMedicationToReconcile` INTEGER DEFAULT NULL");
    // NOT NULL needs DEFAULT 0 here because SQLite will not add a non-null column without a
    // default to a table that may already hold rows.
    _db.execSQL("ALTER TABLE `Patient` ADD COLUMN `isMedispan` INTEGER NOT NULL DEFAULT 0");
    _db.execSQL("ALTER TABLE `Patient` ADD COLUMN `medispanReconciliationDeadline` TEXT DEFAULT NULL");
    _db.execSQL("ALTER TABLE `Patient` ADD COLUMN `codeStatus` TEXT DEFAULT NULL");
  }
}
