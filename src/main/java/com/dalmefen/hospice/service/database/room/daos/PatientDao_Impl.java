/*
 * Stores and reads patient records, plus their allergy, diagnosis, tag and medication rows, in a
 * SQLite database through the Room library, with every operation exposed as a Kotlin coroutine
 * call. The constructor builds one statement adapter per table and write style. The insert, upsert
 * and clear methods give those adapters to CoroutinesRoom, which runs them on Room's executors
 * inside an explicit transaction. The patient readers run a main query and collect the patient ids
 * it returns. Three private relation loaders then fill diagnosis, tag and allergy lists keyed by
 * those ids before the PatientDetailsDB objects are built. One shared Converters instance writes
 * list and map fields as column strings through its save/from methods and reads them back through
 * the matching get/to methods.
 */
package com.dalmefen.hospice.service.database.room.daos;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dalmefen.hospice.service.database.room.Converters;
import com.dalmefen.hospice.service.database.room.entities.AllergyDB;
import com.dalmefen.hospice.service.database.room.entities.DiagnosisDB;
import com.dalmefen.hospice.service.database.room.entities.MedicationDB;
import com.dalmefen.hospice.service.database.room.entities.PatientDB;
import com.dalmefen.hospice.service.database.room.entities.PatientDetailsDB;
import com.dalmefen.hospice.service.database.room.entities.PatientTagsDB;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements PatientDao over one RoomDatabase. The constructor sets every field and none is
 * reassigned afterwards. Each read method acquires its own pooled RoomSQLiteQuery per call, so the
 * only state shared between calls is the set of adapters, the clear statement and the converter.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PatientDao_Impl implements PatientDao {
  // Every adapter, shared statement and query in this class compiles and runs against this handle.
  // CoroutinesRoom also uses it to choose the executor that runs each callable and to manage the
  // transactions opened in the method bodies.
  private final RoomDatabase database;

  // A single converter instance serves all bind methods and all row readers. A list or map written
  // with saveIntList, saveStringList or fromHashMap is read back with getIntList, getStringList or
  // toHashMap on the same object.
  private final Converters converters = new Converters();

  // Used only by insertPatients. Its SQL carries OR IGNORE, so a patient whose row conflicts with
  // an existing one is skipped and the stored row keeps its old values.
  private final EntityInsertionAdapter<PatientDB> patientInsertionAdapter;

  // Writes allergy rows with OR REPLACE, so a row that conflicts on a unique or primary key
  // replaces the stored one instead of failing the batch.
  private final EntityInsertionAdapter<AllergyDB> allergyInsertionAdapter;

  // Writes diagnosis rows with OR REPLACE. A conflicting row is deleted and the new one inserted
  // in its place.
  private final EntityInsertionAdapter<DiagnosisDB> diagnosisInsertionAdapter;

  // Writes rows of the Tags table. Each PatientTagsDB supplies three columns, and conflicts
  // resolve by replacement.
  private final EntityInsertionAdapter<PatientTagsDB> patientTagsInsertionAdapter;

  // Writes medication rows across 39 columns with OR REPLACE. Several columns pass through the
  // converter before binding.
  private final EntityInsertionAdapter<MedicationDB> medicationInsertionAdapter;

  // Pairs a plain INSERT with an UPDATE keyed on id. Room's upsert runs the insert and, when it
  // fails on a unique or primary key constraint, runs the update instead, so one call either
  // creates or overwrites a patient.
  private final EntityUpsertionAdapter<PatientDB> patientUpsertionAdapter;

  // A reusable compiled DELETE for the whole Patient table. It is acquired and released around
  // each clearPatients call so that the one compiled statement can be used again.
  private final SharedSQLiteStatement clearPatientsStatement;

  // Only builds the adapter objects; no SQL runs here. The adapters compile their statements when
  // first acquired, during a later insert, upsert or clear.
  public PatientDao_Impl(@NonNull final RoomDatabase database) {
    this.database = database;
    // The bind method below fills placeholders in the column order of the SQL string. Index 1 is
    // id and index 29 is codeStatus, so adding or reordering a column means changing the string
    // and every bind index together.
    this.patientInsertionAdapter = new EntityInsertionAdapter<PatientDB>(database) {
      @Override
      @NonNull
      public String createQuery() {
        // OR IGNORE makes a conflicting insert a silent no-op for that row. The other rows in the
        // same batch still go in, which is why insertPatients cannot be used to refresh existing
        // patients.
        return "INSERT OR IGNORE INTO `Patient` (`id`,`firstName`,`lastName`,`medicalRecordNumber`,`gender`,`genderText`,`dateOfBirth`,`addressLine1`,`city`,`state`,`zipCode`,`preferredPhone`,`medicareNumber`,`medicaidNumber`,`benefitPeriodStartDate`,`benefitPeriodEndDate`,`funeralHomeName`,`funeralHomePhoneNumber`,`primaryPayorName`,`levelOfCare`,`isDoNotResuscitate`,`status`,`assetId`,`isHospitalized`,`referralDate`,`numberOfMedicationToReconcile`,`isMedispan`,`medispanReconciliationDeadline`,`codeStatus`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Each nullable reference field is bound as SQL NULL when absent, because bindString would
      // reject a null argument. Primitive fields are bound directly as longs.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          final PatientDB entity) {
        // A null id is stored as NULL. Later relation lookups key on this value, so a patient
        // saved without an id gets no diagnoses, tags or allergies attached when read back.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getFirstName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getFirstName());
        }
        if (entity.getLastName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getLastName());
        }
        if (entity.getMedicalRecordNumber() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getMedicalRecordNumber());
        }
        // Gender is a primitive int, so it is always bound and never NULL. A reader that finds
        // NULL here would get 0 from getInt.
        statement.bindLong(5, entity.getGender());
        if (entity.getGenderText() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getGenderText());
        }
        if (entity.getDateOfBirth() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getDateOfBirth());
        }
        if (entity.getAddressLine1() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getAddressLine1());
        }
        if (entity.getCity() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getCity());
        }
        if (entity.getState() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getState());
        }
        if (entity.getZipCode() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getZipCode());
        }
        if (entity.getPreferredPhone() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getPreferredPhone());
        }
        if (entity.getMedicareNumber() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getMedicareNumber());
        }
        if (entity.getMedicaidNumber() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getMedicaidNumber());
        }
        if (entity.getBenefitPeriodStartDate() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getBenefitPeriodStartDate());
        }
        if (entity.getBenefitPeriodEndDate() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getBenefitPeriodEndDate());
        }
        if (entity.getFuneralHomeName() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getFuneralHomeName());
        }
        if (entity.getFuneralHomePhoneNumber() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getFuneralHomePhoneNumber());
        }
        if (entity.getPrimaryPayorName() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getPrimaryPayorName());
        }
        statement.bindLong(20, entity.getLevelOfCare());
        // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false. The
        // readers turn any nonzero value back into true.
        final int _tmp = entity.isDoNotResuscitate() ? 1 : 0;
        statement.bindLong(21, _tmp);
        statement.bindLong(22, entity.getStatus());
        if (entity.getAssetId() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.getAssetId());
        }
        // This field is a nullable Boolean, so it keeps three states. null binds as NULL, true as
        // 1 and false as 0, and the readers restore null only when the column is NULL.
        final Integer _tmp_1;
        if (entity.isHospitalized() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = entity.isHospitalized() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          statement.bindNull(24);
        } else {
          statement.bindLong(24, _tmp_1);
        }
        if (entity.getReferralDate() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, entity.getReferralDate());
        }
        // A nullable Integer count. null is kept as NULL instead of being turned into 0, so
        // "unknown" and "zero" remain distinct in storage.
        if (entity.getNumberOfMedicationToReconcile() == null) {
          statement.bindNull(26);
        } else {
          statement.bindLong(26, entity.getNumberOfMedicationToReconcile());
        }
        // A primitive boolean stored as 1 or 0. It can never be NULL, unlike the three-state flag
        // bound at index 24.
        final int _tmp_2 = entity.isMedispan() ? 1 : 0;
        statement.bindLong(27, _tmp_2);
        if (entity.getMedispanReconciliationDeadline() == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, entity.getMedispanReconciliationDeadline());
        }
        // The integer list is turned into one string by the converter. If the converter returns
        // null, the column is stored as NULL; the readers hand the stored value, NULL included,
        // back to getIntList.
        final String _tmp_3 = converters.saveIntList(entity.getCodeStatus());
        if (_tmp_3 == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, _tmp_3);
        }
      }
    };
    // The allergy adapter binds 17 columns in the order listed in its SQL string. Indexes 5 and 7
    // take primitive ints and every other index takes a nullable string.
    this.allergyInsertionAdapter = new EntityInsertionAdapter<AllergyDB>(database) {
      @Override
      @NonNull
      public String createQuery() {
        // With OR REPLACE, re-sending an allergy that conflicts with a stored row overwrites it.
        // insertPatientAllergies therefore also serves to refresh allergies already on the device.
        return "INSERT OR REPLACE INTO `Allergy` (`allergyId`,`patientId`,`allergy`,`reaction`,`type`,`otherTypeDescription`,`severity`,`comments`,`informationSource`,`discontinuedById`,`startDate`,`endDate`,`lexDrugId`,`synonymId`,`customMedicationId`,`displayTypeName`,`displayAllergySeverity`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binding order follows the column list above: allergyId at 1 through displayAllergySeverity
      // at 17.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          final AllergyDB entity) {
        if (entity.getAllergyId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getAllergyId());
        }
        if (entity.getPatientId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getPatientId());
        }
        if (entity.getAllergy() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getAllergy());
        }
        if (entity.getReaction() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getReaction());
        }
        // type and severity are primitive ints and are always bound. The relation reader likewise
        // reads them with getInt, so a NULL would come back as 0.
        statement.bindLong(5, entity.getType());
        if (entity.getOtherTypeDescription() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getOtherTypeDescription());
        }
        statement.bindLong(7, entity.getSeverity());
        if (entity.getComments() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getComments());
        }
        if (entity.getInformationSource() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getInformationSource());
        }
        if (entity.getDiscontinuedById() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getDiscontinuedById());
        }
        if (entity.getStartDate() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getStartDate());
        }
        if (entity.getEndDate() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getEndDate());
        }
        if (entity.getLexDrugId() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getLexDrugId());
        }
        if (entity.getSynonymId() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getSynonymId());
        }
        if (entity.getCustomMedicationId() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getCustomMedicationId());
        }
        if (entity.getDisplayTypeName() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getDisplayTypeName());
        }
        if (entity.getDisplayAllergySeverity() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getDisplayAllergySeverity());
        }
      }
    };
    // The diagnosis adapter binds 12 columns. The nullable Boolean and Integer fields keep NULL
    // distinct from false and 0.
    this.diagnosisInsertionAdapter = new EntityInsertionAdapter<DiagnosisDB>(database) {
      @Override
      @NonNull
      public String createQuery() {
        // The column named order is backquoted because ORDER is an SQL keyword; without the quotes
        // the statement would fail to compile.
        return "INSERT OR REPLACE INTO `Diagnosis` (`id`,`diagnosisId`,`patientId`,`description`,`code`,`associatedTaskId`,`billable`,`startDate`,`resolvedDate`,`order`,`related`,`notRelatedComments`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          final DiagnosisDB entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getDiagnosisId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getDiagnosisId());
        }
        if (entity.getPatientId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getPatientId());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getDescription());
        }
        if (entity.getCode() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getCode());
        }
        if (entity.getAssociatedTaskId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getAssociatedTaskId());
        }
        // billable uses the same three-state mapping as isHospitalized: null to NULL, true to 1,
        // false to 0.
        final Integer _tmp;
        if (entity.getBillable() == null) {
          _tmp = null;
        } else {
          _tmp = entity.getBillable() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, _tmp);
        }
        if (entity.getStartDate() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getStartDate());
        }
        if (entity.getResolvedDate() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getResolvedDate());
        }
        // order is a nullable Integer, bound with bindLong when present and NULL otherwise.
        if (entity.getOrder() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getOrder());
        }
        // related follows the same null/1/0 mapping. notRelatedComments is then stored as a plain
        // nullable string.
        final Integer _tmp_1;
        if (entity.getRelated() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = entity.getRelated() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, _tmp_1);
        }
        if (entity.getNotRelatedComments() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getNotRelatedComments());
        }
      }
    };
    // The tag adapter is the smallest writer. Each PatientTagsDB has three nullable string
    // columns, and patientId is the column the tag relation loader later filters on.
    this.patientTagsInsertionAdapter = new EntityInsertionAdapter<PatientTagsDB>(database) {
      @Override
      @NonNull
      public String createQuery() {
        // OR REPLACE lets repeated tag syncs overwrite tags that conflict with stored rows instead
        // of aborting the whole list.
        return "INSERT OR REPLACE INTO `Tags` (`tagId`,`name`,`patientId`) VALUES (?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          final PatientTagsDB entity) {
        if (entity.getTagId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getTagId());
        }
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        if (entity.getPatientId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getPatientId());
        }
      }
    };
    // The medication adapter covers 39 columns. Five of them go through the converter (three lists
    // and two maps), and the primitive booleans are always stored as 1 or 0.
    this.medicationInsertionAdapter = new EntityInsertionAdapter<MedicationDB>(database) {
      @Override
      @NonNull
      public String createQuery() {
        // The 39 placeholders match the 39 backquoted columns one for one. getPatientMedications
        // reads the same columns back by name, so renaming one means changing the SQL, the bind
        // indexes and the reader's index lookups.
        return "INSERT OR REPLACE INTO `Medication` (`id`,`patientId`,`lexiDrugId`,`mediSpanDrugDescriptorId`,`isMedispan`,`startDate`,`medicationName`,`frequency`,`dosage`,`route`,`classification`,`medicationType`,`discontinueDate`,`physicianId`,`physicianFirstName`,`physicianLastName`,`administeredBy`,`indication`,`isCovered`,`initialOrderId`,`discontinueOrderId`,`createdBy`,`discontinuedBy`,`customMedicationId`,`code`,`isPrn`,`synonymId`,`instructions`,`addedByPhysician`,`notCoveredReason`,`isBowelRegimenInPlace`,`nonHospiceProvider`,`times`,`days`,`maxTimesPerDay`,`hasUnlimitedTimesPerDay`,`isHighRisk`,`canRestart`,`isValid`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          final MedicationDB entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getPatientId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getPatientId());
        }
        if (entity.getLexiDrugId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getLexiDrugId());
        }
        // This descriptor id is a nullable Integer, so absence is kept as NULL. Any present value,
        // 0 included, is written with bindLong.
        if (entity.getMediSpanDrugDescriptorId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getMediSpanDrugDescriptorId());
        }
        // A primitive boolean bound as 1 or 0, read back as true for any nonzero value.
        final int _tmp = entity.isMedispan() ? 1 : 0;
        statement.bindLong(5, _tmp);
        if (entity.getStartDate() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getStartDate());
        }
        if (entity.getMedicationName() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getMedicationName());
        }
        if (entity.getFrequency() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getFrequency());
        }
        if (entity.getDosage() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getDosage());
        }
        if (entity.getRoute() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getRoute());
        }
        if (entity.getClassification() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getClassification());
        }
        // medicationType is a nullable Integer. null becomes NULL, and getPatientMedications
        // restores it as null instead of 0.
        if (entity.getMedicationType() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, entity.getMedicationType());
        }
        if (entity.getDiscontinueDate() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getDiscontinueDate());
        }
        if (entity.getPhysicianId() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getPhysicianId());
        }
        if (entity.getPhysicianFirstName() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getPhysicianFirstName());
        }
        if (entity.getPhysicianLastName() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getPhysicianLastName());
        }
        // The administeredBy integer list is serialised by the same saveIntList used for
        // codeStatus, and read back with getIntList.
        final String _tmp_1 = converters.saveIntList(entity.getAdministeredBy());
        if (_tmp_1 == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, _tmp_1);
        }
        if (entity.getIndication() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getIndication());
        }
        // isCovered is a primitive flag; a medication always stores 1 or 0 here.
        final int _tmp_2 = entity.isCovered() ? 1 : 0;
        statement.bindLong(19, _tmp_2);
        if (entity.getInitialOrderId() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getInitialOrderId());
        }
        if (entity.getDiscontinueOrderId() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getDiscontinueOrderId());
        }
        // The createdBy map is turned into one string with fromHashMap and read back with
        // toHashMap. A null converter result is stored as NULL.
        final String _tmp_3 = converters.fromHashMap(entity.getCreatedBy());
        if (_tmp_3 == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, _tmp_3);
        }
        // discontinuedBy uses the same map conversion as createdBy and lands at index 23.
        final String _tmp_4 = converters.fromHashMap(entity.getDiscontinuedBy());
        if (_tmp_4 == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, _tmp_4);
        }
        if (entity.getCustomMedicationId() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, entity.getCustomMedicationId());
        }
        if (entity.getCode() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, entity.getCode());
        }
        // isPrn is stored as 1 or 0. The next bind writes synonymId, a primitive int, so it is
        // never NULL for medications.
        final int _tmp_5 = entity.isPrn() ? 1 : 0;
        statement.bindLong(26, _tmp_5);
        statement.bindLong(27, entity.getSynonymId());
        if (entity.getInstructions() == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, entity.getInstructions());
        }
        if (entity.getAddedByPhysician() == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, entity.getAddedByPhysician());
        }
        if (entity.getNotCoveredReason() == null) {
          statement.bindNull(30);
        } else {
          statement.bindString(30, entity.getNotCoveredReason());
        }
        final int _tmp_6 = entity.isBowelRegimenInPlace() ? 1 : 0;
        statement.bindLong(31, _tmp_6);
        if (entity.getNonHospiceProvider() == null) {
          statement.bindNull(32);
        } else {
          statement.bindString(32, entity.getNonHospiceProvider());
        }
        // The times string list uses saveStringList, the only use of the string-list converter in
        // this file; getStringList is its reading counterpart.
        final String _tmp_7 = converters.saveStringList(entity.getTimes());
        if (_tmp_7 == null) {
          statement.bindNull(33);
        } else {
          statement.bindString(33, _tmp_7);
        }
        // days is an integer list and shares saveIntList with administeredBy and codeStatus.
        final String _tmp_8 = converters.saveIntList(entity.getDays());
        if (_tmp_8 == null) {
          statement.bindNull(34);
        } else {
          statement.bindString(34, _tmp_8);
        }
        // maxTimesPerDay is nullable. hasUnlimitedTimesPerDay, bound next, is a separate primitive
        // flag, so both can be stored at once.
        if (entity.getMaxTimesPerDay() == null) {
          statement.bindNull(35);
        } else {
          statement.bindLong(35, entity.getMaxTimesPerDay());
        }
        // The last four columns are primitive booleans, each written as 1 or 0 in the order
        // hasUnlimitedTimesPerDay, isHighRisk, canRestart, isValid.
        final int _tmp_9 = entity.getHasUnlimitedTimesPerDay() ? 1 : 0;
        statement.bindLong(36, _tmp_9);
        final int _tmp_10 = entity.isHighRisk() ? 1 : 0;
        statement.bindLong(37, _tmp_10);
        final int _tmp_11 = entity.getCanRestart() ? 1 : 0;
        statement.bindLong(38, _tmp_11);
        final int _tmp_12 = entity.isValid() ? 1 : 0;
        statement.bindLong(39, _tmp_12);
      }
    };
    // Removes every row of the Patient table. The statement names no other table, and what happens
    // to rows in Allergy, Diagnosis, Tags or Medication depends on schema rules outside this file.
    this.clearPatientsStatement = new SharedSQLiteStatement(database) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE from Patient";
        return _query;
      }
    };
    // The upsertion adapter wraps two adapters. The first tries a plain insert. The second updates
    // by id and is used only when the insert fails with a unique or primary key conflict.
    this.patientUpsertionAdapter = new EntityUpsertionAdapter<PatientDB>(
        new EntityInsertionAdapter<PatientDB>(database) {
      @Override
      @NonNull
      public String createQuery() {
        // This insert has no conflict clause. That is required: a conflict has to raise an
        // exception for the upsert to switch to the UPDATE. With OR IGNORE or OR REPLACE here, the
        // update path would never run.
        return "INSERT INTO `Patient` (`id`,`firstName`,`lastName`,`medicalRecordNumber`,`gender`,`genderText`,`dateOfBirth`,`addressLine1`,`city`,`state`,`zipCode`,`preferredPhone`,`medicareNumber`,`medicaidNumber`,`benefitPeriodStartDate`,`benefitPeriodEndDate`,`funeralHomeName`,`funeralHomePhoneNumber`,`primaryPayorName`,`levelOfCare`,`isDoNotResuscitate`,`status`,`assetId`,`isHospitalized`,`referralDate`,`numberOfMedicationToReconcile`,`isMedispan`,`medispanReconciliationDeadline`,`codeStatus`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds the same 29 values at the same indexes as the OR IGNORE adapter's bind. Changes to
      // the Patient columns must be copied into both methods and into the update binder below.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          final PatientDB entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getFirstName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getFirstName());
        }
        if (entity.getLastName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getLastName());
        }
        if (entity.getMedicalRecordNumber() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getMedicalRecordNumber());
        }
        statement.bindLong(5, entity.getGender());
        if (entity.getGenderText() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getGenderText());
        }
        if (entity.getDateOfBirth() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getDateOfBirth());
        }
        if (entity.getAddressLine1() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getAddressLine1());
        }
        if (entity.getCity() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getCity());
        }
        if (entity.getState() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getState());
        }
        if (entity.getZipCode() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getZipCode());
        }
        if (entity.getPreferredPhone() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getPreferredPhone());
        }
        if (entity.getMedicareNumber() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getMedicareNumber());
        }
        if (entity.getMedicaidNumber() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getMedicaidNumber());
        }
        if (entity.getBenefitPeriodStartDate() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getBenefitPeriodStartDate());
        }
        if (entity.getBenefitPeriodEndDate() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getBenefitPeriodEndDate());
        }
        if (entity.getFuneralHomeName() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getFuneralHomeName());
        }
        if (entity.getFuneralHomePhoneNumber() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getFuneralHomePhoneNumber());
        }
        if (entity.getPrimaryPayorName() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getPrimaryPayorName());
        }
        statement.bindLong(20, entity.getLevelOfCare());
        final int _tmp = entity.isDoNotResuscitate() ? 1 : 0;
        statement.bindLong(21, _tmp);
        statement.bindLong(22, entity.getStatus());
        if (entity.getAssetId() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.getAssetId());
        }
        final Integer _tmp_1;
        if (entity.isHospitalized() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = entity.isHospitalized() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          statement.bindNull(24);
        } else {
          statement.bindLong(24, _tmp_1);
        }
        if (entity.getReferralDate() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, entity.getReferralDate());
        }
        if (entity.getNumberOfMedicationToReconcile() == null) {
          statement.bindNull(26);
        } else {
          statement.bindLong(26, entity.getNumberOfMedicationToReconcile());
        }
        final int _tmp_2 = entity.isMedispan() ? 1 : 0;
        statement.bindLong(27, _tmp_2);
        if (entity.getMedispanReconciliationDeadline() == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, entity.getMedispanReconciliationDeadline());
        }
        // Same codeStatus serialisation as in the other patient binders, so inserted and updated
        // rows store the list identically.
        final String _tmp_3 = converters.saveIntList(entity.getCodeStatus());
        if (_tmp_3 == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, _tmp_3);
        }
      }
    }, new EntityDeletionOrUpdateAdapter<PatientDB>(database) {
      // The update half of the upsert. It runs only for a patient whose insert conflicted, and it
      // rewrites all 29 columns of the row whose id matches.
      @Override
      @NonNull
      public String createQuery() {
        // id appears twice: once in SET, where it is rewritten to the same value, and once in
        // WHERE. The binder fills 30 placeholders in total, one more than the insert.
        return "UPDATE `Patient` SET `id` = ?,`firstName` = ?,`lastName` = ?,`medicalRecordNumber` = ?,`gender` = ?,`genderText` = ?,`dateOfBirth` = ?,`addressLine1` = ?,`city` = ?,`state` = ?,`zipCode` = ?,`preferredPhone` = ?,`medicareNumber` = ?,`medicaidNumber` = ?,`benefitPeriodStartDate` = ?,`benefitPeriodEndDate` = ?,`funeralHomeName` = ?,`funeralHomePhoneNumber` = ?,`primaryPayorName` = ?,`levelOfCare` = ?,`isDoNotResuscitate` = ?,`status` = ?,`assetId` = ?,`isHospitalized` = ?,`referralDate` = ?,`numberOfMedicationToReconcile` = ?,`isMedispan` = ?,`medispanReconciliationDeadline` = ?,`codeStatus` = ? WHERE `id` = ?";
      }

      // Indexes 1 to 29 mirror the insert binder. The extra index 30 carries the WHERE key.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          final PatientDB entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getFirstName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getFirstName());
        }
        if (entity.getLastName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getLastName());
        }
        if (entity.getMedicalRecordNumber() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getMedicalRecordNumber());
        }
        statement.bindLong(5, entity.getGender());
        if (entity.getGenderText() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getGenderText());
        }
        if (entity.getDateOfBirth() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getDateOfBirth());
        }
        if (entity.getAddressLine1() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getAddressLine1());
        }
        if (entity.getCity() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getCity());
        }
        if (entity.getState() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getState());
        }
        if (entity.getZipCode() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getZipCode());
        }
        if (entity.getPreferredPhone() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getPreferredPhone());
        }
        if (entity.getMedicareNumber() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getMedicareNumber());
        }
        if (entity.getMedicaidNumber() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getMedicaidNumber());
        }
        if (entity.getBenefitPeriodStartDate() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getBenefitPeriodStartDate());
        }
        if (entity.getBenefitPeriodEndDate() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getBenefitPeriodEndDate());
        }
        if (entity.getFuneralHomeName() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getFuneralHomeName());
        }
        if (entity.getFuneralHomePhoneNumber() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getFuneralHomePhoneNumber());
        }
        if (entity.getPrimaryPayorName() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getPrimaryPayorName());
        }
        statement.bindLong(20, entity.getLevelOfCare());
        final int _tmp = entity.isDoNotResuscitate() ? 1 : 0;
        statement.bindLong(21, _tmp);
        statement.bindLong(22, entity.getStatus());
        if (entity.getAssetId() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.getAssetId());
        }
        final Integer _tmp_1;
        if (entity.isHospitalized() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = entity.isHospitalized() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          statement.bindNull(24);
        } else {
          statement.bindLong(24, _tmp_1);
        }
        if (entity.getReferralDate() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, entity.getReferralDate());
        }
        if (entity.getNumberOfMedicationToReconcile() == null) {
          statement.bindNull(26);
        } else {
          statement.bindLong(26, entity.getNumberOfMedicationToReconcile());
        }
        final int _tmp_2 = entity.isMedispan() ? 1 : 0;
        statement.bindLong(27, _tmp_2);
        if (entity.getMedispanReconciliationDeadline() == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, entity.getMedispanReconciliationDeadline());
        }
        final String _tmp_3 = converters.saveIntList(entity.getCodeStatus());
        if (_tmp_3 == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, _tmp_3);
        }
        // The id is bound again for the WHERE clause. If it is null, WHERE id = NULL matches no
        // row and the update changes nothing.
        if (entity.getId() == null) {
          statement.bindNull(30);
        } else {
          statement.bindString(30, entity.getId());
        }
      }
    });
  }

  // Bulk insert of patients. Rows that conflict are skipped because of the OR IGNORE adapter, so
  // this call never overwrites existing patients; upsertPatient is the path that does.
  @Override
  public Object insertPatients(final List<PatientDB> patients,
      final Continuation<? super Unit> $completion) {
    // Passing true runs the callable on the database's transaction executor. $completion resumes
    // the caller with Unit after the callable returns, or with its exception.
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // One explicit transaction around the whole list. Either every accepted row is committed
        // together, or an exception part-way rolls all of them back.
        database.beginTransaction();
        try {
          // The adapter reuses one compiled statement and binds and executes it once per list
          // element; an empty list executes nothing and still commits an empty transaction.
          patientInsertionAdapter.insert(patients);
          // Must come before endTransaction. If an exception skips this line, endTransaction rolls
          // the work back instead of committing it.
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Runs on both success and failure so the transaction never stays open on the
          // connection.
          database.endTransaction();
        }
      }
    }, $completion);
  }

  // Bulk insert of allergies with replace-on-conflict, so the same call both adds new allergies
  // and refreshes conflicting ones.
  @Override
  public Object insertPatientAllergies(final List<AllergyDB> allergies,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // All allergies in the list share the one transaction opened above; a failure on any row
          // rolls back the earlier rows too.
          allergyInsertionAdapter.insert(allergies);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  // Bulk insert of diagnoses, replacing any row that conflicts on a unique or primary key.
  @Override
  public Object insertPatientDiagnosis(final List<DiagnosisDB> diagnosis,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // Each DiagnosisDB is bound through the diagnosis adapter, which keeps NULL distinct
          // from false for billable and related.
          diagnosisInsertionAdapter.insert(diagnosis);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  // Bulk insert of patient tags with replace-on-conflict, inside one transaction.
  @Override
  public Object insertPatientTags(final List<PatientTagsDB> tags,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // Tags are written one row per list element. The tag relation loader later groups them
          // by their patientId value.
          patientTagsInsertionAdapter.insert(tags);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  // Bulk insert of medications with replace-on-conflict. Each row is converted field by field,
  // converter columns included, as it is bound.
  @Override
  public Object insertPatientMedications(final List<MedicationDB> medications,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // If a converter call throws while a row is being bound, the exception leaves the try
          // block and every row inserted so far in this call is rolled back.
          medicationInsertionAdapter.insert(medications);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  // Deletes every patient row in one transaction and resumes the caller with Unit.
  @Override
  public Object clearPatients(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The shared statement is acquired before the transaction opens and released only after it
        // closes. The finally block hands it back even when the delete throws, so later calls can
        // reuse it.
        final SupportSQLiteStatement _stmt = clearPatientsStatement.acquire();
        database.beginTransaction();
        try {
          // The returned count of deleted rows is discarded; callers learn only that the call
          // finished.
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
          // Release must follow endTransaction so the statement is not handed to another caller
          // while this transaction is still open.
          clearPatientsStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  // Inserts the patient or, on a key conflict, updates the row with the same id, all in one
  // transaction.
  @Override
  public Object upsertPatient(final PatientDB patient,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // A failure other than a unique or primary key conflict is not caught by the upsert; it
          // reaches the finally block, the transaction rolls back and the coroutine fails.
          patientUpsertionAdapter.upsert(patient);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  // Returns every medication row whose patientId matches the argument, as an empty list when none
  // match. It runs a single query, so no transaction is opened.
  @Override
  public Object getPatientMedications(final String patientId,
      final Continuation<? super List<MedicationDB>> $completion) {
    // The argument has no wildcards added, but SQLite LIKE still treats % and _ inside it as
    // wildcards and compares ASCII letters without regard to case. An id of ab_1 would match both
    // ab_1 and abX1.
    final String _sql = "SELECT * from Medication where patientId LIKE ?";
    // Acquires a pooled query with room for one argument. The finally block inside the callable
    // releases it back to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binding NULL makes the LIKE test evaluate to NULL for every row, so a null patientId yields
    // an empty list.
    if (patientId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, patientId);
    }
    // Lets the running SQLite query be interrupted when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false selects the non-transaction query executor, which fits a single SELECT with no related
    // loads.
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<MedicationDB>>() {
      @Override
      @NonNull
      public List<MedicationDB> call() throws Exception {
        // false means the cursor is not copied; the rows are read once, in a single forward pass.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Column positions are looked up once by name before the loop. A missing column throws
          // here instead of producing wrong fields, which keeps SELECT * working even if the
          // table's column order differs from the entity.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPatientId = CursorUtil.getColumnIndexOrThrow(_cursor, "patientId");
          final int _cursorIndexOfLexiDrugId = CursorUtil.getColumnIndexOrThrow(_cursor, "lexiDrugId");
          final int _cursorIndexOfMediSpanDrugDescriptorId = CursorUtil.getColumnIndexOrThrow(_cursor, "mediSpanDrugDescriptorId");
          final int _cursorIndexOfIsMedispan = CursorUtil.getColumnIndexOrThrow(_cursor, "isMedispan");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
          final int _cursorIndexOfMedicationName = CursorUtil.getColumnIndexOrThrow(_cursor, "medicationName");
          final int _cursorIndexOfFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "frequency");
          final int _cursorIndexOfDosage = CursorUtil.getColumnIndexOrThrow(_cursor, "dosage");
          final int _cursorIndexOfRoute = CursorUtil.getColumnIndexOrThrow(_cursor, "route");
          final int _cursorIndexOfClassification = CursorUtil.getColumnIndexOrThrow(_cursor, "classification");
          final int _cursorIndexOfMedicationType = CursorUtil.getColumnIndexOrThrow(_cursor, "medicationType");
          final int _cursorIndexOfDiscontinueDate = CursorUtil.getColumnIndexOrThrow(_cursor, "discontinueDate");
          final int _cursorIndexOfPhysicianId = CursorUtil.getColumnIndexOrThrow(_cursor, "physicianId");
          final int _cursorIndexOfPhysicianFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "physicianFirstName");
          final int _cursorIndexOfPhysicianLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "physicianLastName");
          final int _cursorIndexOfAdministeredBy = CursorUtil.getColumnIndexOrThrow(_cursor, "administeredBy");
          final int _cursorIndexOfIndication = CursorUtil.getColumnIndexOrThrow(_cursor, "indication");
          final int _cursorIndexOfIsCovered = CursorUtil.getColumnIndexOrThrow(_cursor, "isCovered");
          final int _cursorIndexOfInitialOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "initialOrderId");
          final int _cursorIndexOfDiscontinueOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "discontinueOrderId");
          final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
          final int _cursorIndexOfDiscontinuedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "discontinuedBy");
          final int _cursorIndexOfCustomMedicationId = CursorUtil.getColumnIndexOrThrow(_cursor, "customMedicationId");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfIsPrn = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrn");
          final int _cursorIndexOfSynonymId = CursorUtil.getColumnIndexOrThrow(_cursor, "synonymId");
          final int _cursorIndexOfInstructions = CursorUtil.getColumnIndexOrThrow(_cursor, "instructions");
          final int _cursorIndexOfAddedByPhysician = CursorUtil.getColumnIndexOrThrow(_cursor, "addedByPhysician");
          final int _cursorIndexOfNotCoveredReason = CursorUtil.getColumnIndexOrThrow(_cursor, "notCoveredReason");
          final int _cursorIndexOfIsBowelRegimenInPlace = CursorUtil.getColumnIndexOrThrow(_cursor, "isBowelRegimenInPlace");
          final int _cursorIndexOfNonHospiceProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "nonHospiceProvider");
          final int _cursorIndexOfTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "times");
          final int _cursorIndexOfDays = CursorUtil.getColumnIndexOrThrow(_cursor, "days");
          final int _cursorIndexOfMaxTimesPerDay = CursorUtil.getColumnIndexOrThrow(_cursor, "maxTimesPerDay");
          final int _cursorIndexOfHasUnlimitedTimesPerDay = CursorUtil.getColumnIndexOrThrow(_cursor, "hasUnlimitedTimesPerDay");
          final int _cursorIndexOfIsHighRisk = CursorUtil.getColumnIndexOrThrow(_cursor, "isHighRisk");
          final int _cursorIndexOfCanRestart = CursorUtil.getColumnIndexOrThrow(_cursor, "canRestart");
          final int _cursorIndexOfIsValid = CursorUtil.getColumnIndexOrThrow(_cursor, "isValid");
          // The list is sized to the row count up front. An empty result gives an empty list,
          // never null.
          final List<MedicationDB> _result = new ArrayList<MedicationDB>(_cursor.getCount());
          // One MedicationDB per row. Every nullable column is checked with isNull first, because
          // getString and getInt cannot express absence.
          while(_cursor.moveToNext()) {
            final MedicationDB _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpPatientId;
            if (_cursor.isNull(_cursorIndexOfPatientId)) {
              _tmpPatientId = null;
            } else {
              _tmpPatientId = _cursor.getString(_cursorIndexOfPatientId);
            }
            final String _tmpLexiDrugId;
            if (_cursor.isNull(_cursorIndexOfLexiDrugId)) {
              _tmpLexiDrugId = null;
            } else {
              _tmpLexiDrugId = _cursor.getString(_cursorIndexOfLexiDrugId);
            }
            // Read as a nullable Integer so that NULL comes back as null, matching how the adapter
            // wrote an absent value.
            final Integer _tmpMediSpanDrugDescriptorId;
            if (_cursor.isNull(_cursorIndexOfMediSpanDrugDescriptorId)) {
              _tmpMediSpanDrugDescriptorId = null;
            } else {
              _tmpMediSpanDrugDescriptorId = _cursor.getInt(_cursorIndexOfMediSpanDrugDescriptorId);
            }
            // Primitive flags skip the isNull check. A NULL column reads as 0 through getInt and
            // so becomes false; a stored 2 would become true.
            final boolean _tmpIsMedispan;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsMedispan);
            _tmpIsMedispan = _tmp != 0;
            final String _tmpStartDate;
            if (_cursor.isNull(_cursorIndexOfStartDate)) {
              _tmpStartDate = null;
            } else {
              _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
            }
            final String _tmpMedicationName;
            if (_cursor.isNull(_cursorIndexOfMedicationName)) {
              _tmpMedicationName = null;
            } else {
              _tmpMedicationName = _cursor.getString(_cursorIndexOfMedicationName);
            }
            final String _tmpFrequency;
            if (_cursor.isNull(_cursorIndexOfFrequency)) {
              _tmpFrequency = null;
            } else {
              _tmpFrequency = _cursor.getString(_cursorIndexOfFrequency);
            }
            final String _tmpDosage;
            if (_cursor.isNull(_cursorIndexOfDosage)) {
              _tmpDosage = null;
            } else {
              _tmpDosage = _cursor.getString(_cursorIndexOfDosage);
            }
            final String _tmpRoute;
            if (_cursor.isNull(_cursorIndexOfRoute)) {
              _tmpRoute = null;
            } else {
              _tmpRoute = _cursor.getString(_cursorIndexOfRoute);
            }
            final String _tmpClassification;
            if (_cursor.isNull(_cursorIndexOfClassification)) {
              _tmpClassification = null;
            } else {
              _tmpClassification = _cursor.getString(_cursorIndexOfClassification);
            }
            final Integer _tmpMedicationType;
            if (_cursor.isNull(_cursorIndexOfMedicationType)) {
              _tmpMedicationType = null;
            } else {
              _tmpMedicationType = _cursor.getInt(_cursorIndexOfMedicationType);
            }
            final String _tmpDiscontinueDate;
            if (_cursor.isNull(_cursorIndexOfDiscontinueDate)) {
              _tmpDiscontinueDate = null;
            } else {
              _tmpDiscontinueDate = _cursor.getString(_cursorIndexOfDiscontinueDate);
            }
            final String _tmpPhysicianId;
            if (_cursor.isNull(_cursorIndexOfPhysicianId)) {
              _tmpPhysicianId = null;
            } else {
              _tmpPhysicianId = _cursor.getString(_cursorIndexOfPhysicianId);
            }
            final String _tmpPhysicianFirstName;
            if (_cursor.isNull(_cursorIndexOfPhysicianFirstName)) {
              _tmpPhysicianFirstName = null;
            } else {
              _tmpPhysicianFirstName = _cursor.getString(_cursorIndexOfPhysicianFirstName);
            }
            final String _tmpPhysicianLastName;
            if (_cursor.isNull(_cursorIndexOfPhysicianLastName)) {
              _tmpPhysicianLastName = null;
            } else {
              _tmpPhysicianLastName = _cursor.getString(_cursorIndexOfPhysicianLastName);
            }
            // The raw administeredBy string, null when the column is NULL, is passed to getIntList
            // as is; how null is converted is up to the converter.
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfAdministeredBy)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfAdministeredBy);
            }
            final List<Integer> _tmpAdministeredBy = converters.getIntList(_tmp_1);
            final String _tmpIndication;
            if (_cursor.isNull(_cursorIndexOfIndication)) {
              _tmpIndication = null;
            } else {
              _tmpIndication = _cursor.getString(_cursorIndexOfIndication);
            }
            final boolean _tmpIsCovered;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsCovered);
            _tmpIsCovered = _tmp_2 != 0;
            final String _tmpInitialOrderId;
            if (_cursor.isNull(_cursorIndexOfInitialOrderId)) {
              _tmpInitialOrderId = null;
            } else {
              _tmpInitialOrderId = _cursor.getString(_cursorIndexOfInitialOrderId);
            }
            final String _tmpDiscontinueOrderId;
            if (_cursor.isNull(_cursorIndexOfDiscontinueOrderId)) {
              _tmpDiscontinueOrderId = null;
            } else {
              _tmpDiscontinueOrderId = _cursor.getString(_cursorIndexOfDiscontinueOrderId);
            }
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfCreatedBy);
            }
            // createdBy and discontinuedBy are rebuilt as maps through toHashMap, the counterpart
            // of fromHashMap used when writing.
            final Map<String, String> _tmpCreatedBy = converters.toHashMap(_tmp_3);
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfDiscontinuedBy)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfDiscontinuedBy);
            }
            final Map<String, String> _tmpDiscontinuedBy = converters.toHashMap(_tmp_4);
            final String _tmpCustomMedicationId;
            if (_cursor.isNull(_cursorIndexOfCustomMedicationId)) {
              _tmpCustomMedicationId = null;
            } else {
              _tmpCustomMedicationId = _cursor.getString(_cursorIndexOfCustomMedicationId);
            }
            final String _tmpCode;
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmpCode = null;
            } else {
              _tmpCode = _cursor.getString(_cursorIndexOfCode);
            }
            final boolean _tmpIsPrn;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsPrn);
            _tmpIsPrn = _tmp_5 != 0;
            // synonymId is a primitive int here, so a NULL column would be read as 0.
            final int _tmpSynonymId;
            _tmpSynonymId = _cursor.getInt(_cursorIndexOfSynonymId);
            final String _tmpInstructions;
            if (_cursor.isNull(_cursorIndexOfInstructions)) {
              _tmpInstructions = null;
            } else {
              _tmpInstructions = _cursor.getString(_cursorIndexOfInstructions);
            }
            final String _tmpAddedByPhysician;
            if (_cursor.isNull(_cursorIndexOfAddedByPhysician)) {
              _tmpAddedByPhysician = null;
            } else {
              _tmpAddedByPhysician = _cursor.getString(_cursorIndexOfAddedByPhysician);
            }
            final String _tmpNotCoveredReason;
            if (_cursor.isNull(_cursorIndexOfNotCoveredReason)) {
              _tmpNotCoveredReason = null;
            } else {
              _tmpNotCoveredReason = _cursor.getString(_cursorIndexOfNotCoveredReason);
            }
            final boolean _tmpIsBowelRegimenInPlace;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsBowelRegimenInPlace);
            _tmpIsBowelRegimenInPlace = _tmp_6 != 0;
            final String _tmpNonHospiceProvider;
            if (_cursor.isNull(_cursorIndexOfNonHospiceProvider)) {
              _tmpNonHospiceProvider = null;
            } else {
              _tmpNonHospiceProvider = _cursor.getString(_cursorIndexOfNonHospiceProvider);
            }
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfTimes)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfTimes);
            }
            // times comes back through getStringList, and days, two steps below, through
            // getIntList.
            final List<String> _tmpTimes = converters.getStringList(_tmp_7);
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfDays)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfDays);
            }
            final List<Integer> _tmpDays = converters.getIntList(_tmp_8);
            final Integer _tmpMaxTimesPerDay;
            if (_cursor.isNull(_cursorIndexOfMaxTimesPerDay)) {
              _tmpMaxTimesPerDay = null;
            } else {
              _tmpMaxTimesPerDay = _cursor.getInt(_cursorIndexOfMaxTimesPerDay);
            }
            final boolean _tmpHasUnlimitedTimesPerDay;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfHasUnlimitedTimesPerDay);
            _tmpHasUnlimitedTimesPerDay = _tmp_9 != 0;
            final boolean _tmpIsHighRisk;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfIsHighRisk);
            _tmpIsHighRisk = _tmp_10 != 0;
            final boolean _tmpCanRestart;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfCanRestart);
            _tmpCanRestart = _tmp_11 != 0;
            final boolean _tmpIsValid;
            final int _tmp_12;
            _tmp_12 = _cursor.getInt(_cursorIndexOfIsValid);
            _tmpIsValid = _tmp_12 != 0;
            // Constructor arguments are positional. Their order must match MedicationDB's
            // constructor exactly, or values of the same type, such as the many strings, would
            // silently land in the wrong fields.
            _item = new MedicationDB(_tmpId,_tmpPatientId,_tmpLexiDrugId,_tmpMediSpanDrugDescriptorId,_tmpIsMedispan,_tmpStartDate,_tmpMedicationName,_tmpFrequency,_tmpDosage,_tmpRoute,_tmpClassification,_tmpMedicationType,_tmpDiscontinueDate,_tmpPhysicianId,_tmpPhysicianFirstName,_tmpPhysicianLastName,_tmpAdministeredBy,_tmpIndication,_tmpIsCovered,_tmpInitialOrderId,_tmpDiscontinueOrderId,_tmpCreatedBy,_tmpDiscontinuedBy,_tmpCustomMedicationId,_tmpCode,_tmpIsPrn,_tmpSynonymId,_tmpInstructions,_tmpAddedByPhysician,_tmpNotCoveredReason,_tmpIsBowelRegimenInPlace,_tmpNonHospiceProvider,_tmpTimes,_tmpDays,_tmpMaxTimesPerDay,_tmpHasUnlimitedTimesPerDay,_tmpIsHighRisk,_tmpCanRestart,_tmpIsValid);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the pooled query released on every exit, including when a
          // converter or column lookup throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Loads every patient together with their diagnoses, tags and allergies. One main query plus
  // three relation queries run inside one transaction, so all four reads see the same state of the
  // database.
  @Override
  public Object getAllPatients(final Continuation<? super List<PatientDetailsDB>> $completion) {
    final String _sql = "SELECT * FROM Patient";
    // SELECT * FROM Patient has no placeholders, hence zero arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // true routes the callable to the transaction executor, which the explicit transaction opened
    // below relies on.
    return CoroutinesRoom.execute(database, true, _cancellationSignal, new Callable<List<PatientDetailsDB>>() {
      @Override
      @NonNull
      public List<PatientDetailsDB> call() throws Exception {
        // The transaction spans the main query and the three relation loads, so a write between
        // them cannot mix old and new data in one result.
        database.beginTransaction();
        try {
          // true lets DBUtil copy the cursor into memory where it can. The rows are walked twice:
          // first to gather keys, then to build objects.
          final Cursor _cursor = DBUtil.query(database, _statement, true, null);
          try {
            // Indices for all 29 patient columns are resolved once, by name. A missing column
            // throws before any object is built.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
            final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
            final int _cursorIndexOfMedicalRecordNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "medicalRecordNumber");
            final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
            final int _cursorIndexOfGenderText = CursorUtil.getColumnIndexOrThrow(_cursor, "genderText");
            final int _cursorIndexOfDateOfBirth = CursorUtil.getColumnIndexOrThrow(_cursor, "dateOfBirth");
            final int _cursorIndexOfAddressLine1 = CursorUtil.getColumnIndexOrThrow(_cursor, "addressLine1");
            final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
            final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
            final int _cursorIndexOfZipCode = CursorUtil.getColumnIndexOrThrow(_cursor, "zipCode");
            final int _cursorIndexOfPreferredPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "preferredPhone");
            final int _cursorIndexOfMedicareNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "medicareNumber");
            final int _cursorIndexOfMedicaidNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "medicaidNumber");
            final int _cursorIndexOfBenefitPeriodStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "benefitPeriodStartDate");
            final int _cursorIndexOfBenefitPeriodEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "benefitPeriodEndDate");
            final int _cursorIndexOfFuneralHomeName = CursorUtil.getColumnIndexOrThrow(_cursor, "funeralHomeName");
            final int _cursorIndexOfFuneralHomePhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "funeralHomePhoneNumber");
            final int _cursorIndexOfPrimaryPayorName = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryPayorName");
            final int _cursorIndexOfLevelOfCare = CursorUtil.getColumnIndexOrThrow(_cursor, "levelOfCare");
            final int _cursorIndexOfIsDoNotResuscitate = CursorUtil.getColumnIndexOrThrow(_cursor, "isDoNotResuscitate");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, "assetId");
            final int _cursorIndexOfIsHospitalized = CursorUtil.getColumnIndexOrThrow(_cursor, "isHospitalized");
            final int _cursorIndexOfReferralDate = CursorUtil.getColumnIndexOrThrow(_cursor, "referralDate");
            final int _cursorIndexOfNumberOfMedicationToReconcile = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfMedicationToReconcile");
            final int _cursorIndexOfIsMedispan = CursorUtil.getColumnIndexOrThrow(_cursor, "isMedispan");
            final int _cursorIndexOfMedispanReconciliationDeadline = CursorUtil.getColumnIndexOrThrow(_cursor, "medispanReconciliationDeadline");
            final int _cursorIndexOfCodeStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "codeStatus");
            // Each map goes from patient id to a list that the relation loaders fill in. Three
            // maps are kept because each relation type has its own list type.
            final ArrayMap<String, ArrayList<DiagnosisDB>> _collectionDiagnosis = new ArrayMap<String, ArrayList<DiagnosisDB>>();
            final ArrayMap<String, ArrayList<PatientTagsDB>> _collectionTags = new ArrayMap<String, ArrayList<PatientTagsDB>>();
            final ArrayMap<String, ArrayList<AllergyDB>> _collectionAllergy = new ArrayMap<String, ArrayList<AllergyDB>>();
            // First pass: registers every patient id in all three maps with an empty list, so the
            // loaders know which ids to query and have lists to add to.
            while (_cursor.moveToNext()) {
              // getString returns null for a NULL id, so a patient without an id is registered
              // under a null key.
              final String _tmpKey = _cursor.getString(_cursorIndexOfId);
              if (_collectionDiagnosis.get(_tmpKey) == null) {
                _collectionDiagnosis.put(_tmpKey, new ArrayList<DiagnosisDB>());
              }
              final String _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
              if (_collectionTags.get(_tmpKey_1) == null) {
                _collectionTags.put(_tmpKey_1, new ArrayList<PatientTagsDB>());
              }
              final String _tmpKey_2 = _cursor.getString(_cursorIndexOfId);
              if (_collectionAllergy.get(_tmpKey_2) == null) {
                _collectionAllergy.put(_tmpKey_2, new ArrayList<AllergyDB>());
              }
            }
            // Moves the cursor back to before the first row. The second pass's first moveToNext
            // then lands on row one again.
            _cursor.moveToPosition(-1);
            // Fills the lists already in the maps. Because the maps hold references to those
            // lists, the objects built below see the loaded rows without another lookup step.
            __fetchRelationshipDiagnosisAscomDalmefenHospiceServiceDatabaseRoomEntitiesDiagnosisDB(_collectionDiagnosis);
            __fetchRelationshipTagsAscomDalmefenHospiceServiceDatabaseRoomEntitiesPatientTagsDB(_collectionTags);
            __fetchRelationshipAllergyAscomDalmefenHospiceServiceDatabaseRoomEntitiesAllergyDB(_collectionAllergy);
            // Sized to the patient count; with no patients the loaders return at once and this
            // list stays empty.
            final List<PatientDetailsDB> _result = new ArrayList<PatientDetailsDB>(_cursor.getCount());
            // Second pass: builds one PatientDB per row and pairs it with its three filled lists.
            while(_cursor.moveToNext()) {
              final PatientDetailsDB _item;
              final PatientDB _tmpPatient;
              final String _tmpId;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getString(_cursorIndexOfId);
              }
              final String _tmpFirstName;
              if (_cursor.isNull(_cursorIndexOfFirstName)) {
                _tmpFirstName = null;
              } else {
                _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
              }
              final String _tmpLastName;
              if (_cursor.isNull(_cursorIndexOfLastName)) {
                _tmpLastName = null;
              } else {
                _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
              }
              final String _tmpMedicalRecordNumber;
              if (_cursor.isNull(_cursorIndexOfMedicalRecordNumber)) {
                _tmpMedicalRecordNumber = null;
              } else {
                _tmpMedicalRecordNumber = _cursor.getString(_cursorIndexOfMedicalRecordNumber);
              }
              // Gender, levelOfCare and status are primitive ints read without a null check, so a
              // NULL column would become 0.
              final int _tmpGender;
              _tmpGender = _cursor.getInt(_cursorIndexOfGender);
              final String _tmpGenderText;
              if (_cursor.isNull(_cursorIndexOfGenderText)) {
                _tmpGenderText = null;
              } else {
                _tmpGenderText = _cursor.getString(_cursorIndexOfGenderText);
              }
              final String _tmpDateOfBirth;
              if (_cursor.isNull(_cursorIndexOfDateOfBirth)) {
                _tmpDateOfBirth = null;
              } else {
                _tmpDateOfBirth = _cursor.getString(_cursorIndexOfDateOfBirth);
              }
              final String _tmpAddressLine1;
              if (_cursor.isNull(_cursorIndexOfAddressLine1)) {
                _tmpAddressLine1 = null;
              } else {
                _tmpAddressLine1 = _cursor.getString(_cursorIndexOfAddressLine1);
              }
              final String _tmpCity;
              if (_cursor.isNull(_cursorIndexOfCity)) {
                _tmpCity = null;
              } else {
                _tmpCity = _cursor.getString(_cursorIndexOfCity);
              }
              final String _tmpState;
              if (_cursor.isNull(_cursorIndexOfState)) {
                _tmpState = null;
              } else {
                _tmpState = _cursor.getString(_cursorIndexOfState);
              }
              final String _tmpZipCode;
              if (_cursor.isNull(_cursorIndexOfZipCode)) {
                _tmpZipCode = null;
              } else {
                _tmpZipCode = _cursor.getString(_cursorIndexOfZipCode);
              }
              final String _tmpPreferredPhone;
              if (_cursor.isNull(_cursorIndexOfPreferredPhone)) {
                _tmpPreferredPhone = null;
              } else {
                _tmpPreferredPhone = _cursor.getString(_cursorIndexOfPreferredPhone);
              }
              final String _tmpMedicareNumber;
              if (_cursor.isNull(_cursorIndexOfMedicareNumber)) {
                _tmpMedicareNumber = null;
              } else {
                _tmpMedicareNumber = _cursor.getString(_cursorIndexOfMedicareNumber);
              }
              final String _tmpMedicaidNumber;
              if (_cursor.isNull(_cursorIndexOfMedicaidNumber)) {
                _tmpMedicaidNumber = null;
              } else {
                _tmpMedicaidNumber = _cursor.getString(_cursorIndexOfMedicaidNumber);
              }
              final String _tmpBenefitPeriodStartDate;
              if (_cursor.isNull(_cursorIndexOfBenefitPeriodStartDate)) {
                _tmpBenefitPeriodStartDate = null;
              } else {
                _tmpBenefitPeriodStartDate = _cursor.getString(_cursorIndexOfBenefitPeriodStartDate);
              }
              final String _tmpBenefitPeriodEndDate;
              if (_cursor.isNull(_cursorIndexOfBenefitPeriodEndDate)) {
                _tmpBenefitPeriodEndDate = null;
              } else {
                _tmpBenefitPeriodEndDate = _cursor.getString(_cursorIndexOfBenefitPeriodEndDate);
              }
              final String _tmpFuneralHomeName;
              if (_cursor.isNull(_cursorIndexOfFuneralHomeName)) {
                _tmpFuneralHomeName = null;
              } else {
                _tmpFuneralHomeName = _cursor.getString(_cursorIndexOfFuneralHomeName);
              }
              final String _tmpFuneralHomePhoneNumber;
              if (_cursor.isNull(_cursorIndexOfFuneralHomePhoneNumber)) {
                _tmpFuneralHomePhoneNumber = null;
              } else {
                _tmpFuneralHomePhoneNumber = _cursor.getString(_cursorIndexOfFuneralHomePhoneNumber);
              }
              final String _tmpPrimaryPayorName;
              if (_cursor.isNull(_cursorIndexOfPrimaryPayorName)) {
                _tmpPrimaryPayorName = null;
              } else {
                _tmpPrimaryPayorName = _cursor.getString(_cursorIndexOfPrimaryPayorName);
              }
              final int _tmpLevelOfCare;
              _tmpLevelOfCare = _cursor.getInt(_cursorIndexOfLevelOfCare);
              final boolean _tmpIsDoNotResuscitate;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfIsDoNotResuscitate);
              _tmpIsDoNotResuscitate = _tmp != 0;
              final int _tmpStatus;
              _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
              final String _tmpAssetId;
              if (_cursor.isNull(_cursorIndexOfAssetId)) {
                _tmpAssetId = null;
              } else {
                _tmpAssetId = _cursor.getString(_cursorIndexOfAssetId);
              }
              // Restores the three-state flag: NULL to null, 0 to false, any other value to true.
              final Boolean _tmpIsHospitalized;
              final Integer _tmp_1;
              if (_cursor.isNull(_cursorIndexOfIsHospitalized)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsHospitalized);
              }
              if (_tmp_1 == null) {
                _tmpIsHospitalized = null;
              } else {
                _tmpIsHospitalized = _tmp_1 != 0;
              }
              final String _tmpReferralDate;
              if (_cursor.isNull(_cursorIndexOfReferralDate)) {
                _tmpReferralDate = null;
              } else {
                _tmpReferralDate = _cursor.getString(_cursorIndexOfReferralDate);
              }
              final Integer _tmpNumberOfMedicationToReconcile;
              if (_cursor.isNull(_cursorIndexOfNumberOfMedicationToReconcile)) {
                _tmpNumberOfMedicationToReconcile = null;
              } else {
                _tmpNumberOfMedicationToReconcile = _cursor.getInt(_cursorIndexOfNumberOfMedicationToReconcile);
              }
              final boolean _tmpIsMedispan;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsMedispan);
              _tmpIsMedispan = _tmp_2 != 0;
              final String _tmpMedispanReconciliationDeadline;
              if (_cursor.isNull(_cursorIndexOfMedispanReconciliationDeadline)) {
                _tmpMedispanReconciliationDeadline = null;
              } else {
                _tmpMedispanReconciliationDeadline = _cursor.getString(_cursorIndexOfMedispanReconciliationDeadline);
              }
              final String _tmp_3;
              if (_cursor.isNull(_cursorIndexOfCodeStatus)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getString(_cursorIndexOfCodeStatus);
              }
              // codeStatus is rebuilt from its stored string through the same converter that wrote
              // it.
              final List<Integer> _tmpCodeStatus = converters.getIntList(_tmp_3);
              // Positional arguments in the order of PatientDB's constructor. The 29 values follow
              // the column order of the adapters' SQL.
              _tmpPatient = new PatientDB(_tmpId,_tmpFirstName,_tmpLastName,_tmpMedicalRecordNumber,_tmpGender,_tmpGenderText,_tmpDateOfBirth,_tmpAddressLine1,_tmpCity,_tmpState,_tmpZipCode,_tmpPreferredPhone,_tmpMedicareNumber,_tmpMedicaidNumber,_tmpBenefitPeriodStartDate,_tmpBenefitPeriodEndDate,_tmpFuneralHomeName,_tmpFuneralHomePhoneNumber,_tmpPrimaryPayorName,_tmpLevelOfCare,_tmpIsDoNotResuscitate,_tmpStatus,_tmpAssetId,_tmpIsHospitalized,_tmpReferralDate,_tmpNumberOfMedicationToReconcile,_tmpIsMedispan,_tmpMedispanReconciliationDeadline,_tmpCodeStatus);
              // Looks the lists up again by the row's id. The empty-list fallback covers a key
              // that is not found, so every PatientDetailsDB gets non-null collections.
              final ArrayList<DiagnosisDB> _tmpDiagnosisCollection = _collectionDiagnosis.get(_cursor.getString(_cursorIndexOfId));
              final ArrayList<DiagnosisDB> _tmpDiagnosisCollection_1;
              if (_tmpDiagnosisCollection != null) {
                _tmpDiagnosisCollection_1 = _tmpDiagnosisCollection;
              } else {
                _tmpDiagnosisCollection_1 = new ArrayList<DiagnosisDB>();
              }
              final ArrayList<PatientTagsDB> _tmpTagsCollection = _collectionTags.get(_cursor.getString(_cursorIndexOfId));
              final ArrayList<PatientTagsDB> _tmpTagsCollection_1;
              if (_tmpTagsCollection != null) {
                _tmpTagsCollection_1 = _tmpTagsCollection;
              } else {
                _tmpTagsCollection_1 = new ArrayList<PatientTagsDB>();
              }
              final ArrayList<AllergyDB> _tmpAllergyCollection = _collectionAllergy.get(_cursor.getString(_cursorIndexOfId));
              final ArrayList<AllergyDB> _tmpAllergyCollection_1;
              if (_tmpAllergyCollection != null) {
                _tmpAllergyCollection_1 = _tmpAllergyCollection;
              } else {
                _tmpAllergyCollection_1 = new ArrayList<AllergyDB>();
              }
              // Combines the patient with its diagnosis, tag and allergy lists in that constructor
              // order.
              _item = new PatientDetailsDB(_tmpPatient,_tmpDiagnosisCollection_1,_tmpTagsCollection_1,_tmpAllergyCollection_1);
              _result.add(_item);
            }
            // Marked successful only after every row has been built, so any failure during
            // assembly rolls back the read transaction.
            database.setTransactionSuccessful();
            return _result;
          } finally {
            // Closing the cursor and releasing the query happen before the outer finally ends the
            // transaction.
            _cursor.close();
            _statement.release();
          }
        } finally {
          // Closes the transaction whether or not the reads succeeded.
          database.endTransaction();
        }
      }
    }, $completion);
  }

  // Loads one patient and its diagnoses, tags and allergies by exact id. Resumes with null when no
  // row matches.
  @Override
  public Object getPatient(final String patientId,
      final Continuation<? super PatientDetailsDB> $completion) {
    // An exact = match, unlike the LIKE used for medications, so wildcard characters in the
    // argument have no special meaning.
    final String _sql = "SELECT * FROM Patient WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL; id = NULL is never true, so the call returns null.
    if (patientId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, patientId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false runs this on the query executor without an explicit transaction. The main query and
    // the three relation loads are therefore separate reads.
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<PatientDetailsDB>() {
      @Override
      @Nullable
      public PatientDetailsDB call() throws Exception {
        // true allows a copied cursor because the rows are walked twice, as in getAllPatients.
        final Cursor _cursor = DBUtil.query(database, _statement, true, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
          final int _cursorIndexOfMedicalRecordNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "medicalRecordNumber");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfGenderText = CursorUtil.getColumnIndexOrThrow(_cursor, "genderText");
          final int _cursorIndexOfDateOfBirth = CursorUtil.getColumnIndexOrThrow(_cursor, "dateOfBirth");
          final int _cursorIndexOfAddressLine1 = CursorUtil.getColumnIndexOrThrow(_cursor, "addressLine1");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfZipCode = CursorUtil.getColumnIndexOrThrow(_cursor, "zipCode");
          final int _cursorIndexOfPreferredPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "preferredPhone");
          final int _cursorIndexOfMedicareNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "medicareNumber");
          final int _cursorIndexOfMedicaidNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "medicaidNumber");
          final int _cursorIndexOfBenefitPeriodStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "benefitPeriodStartDate");
          final int _cursorIndexOfBenefitPeriodEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "benefitPeriodEndDate");
          final int _cursorIndexOfFuneralHomeName = CursorUtil.getColumnIndexOrThrow(_cursor, "funeralHomeName");
          final int _cursorIndexOfFuneralHomePhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "funeralHomePhoneNumber");
          final int _cursorIndexOfPrimaryPayorName = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryPayorName");
          final int _cursorIndexOfLevelOfCare = CursorUtil.getColumnIndexOrThrow(_cursor, "levelOfCare");
          final int _cursorIndexOfIsDoNotResuscitate = CursorUtil.getColumnIndexOrThrow(_cursor, "isDoNotResuscitate");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, "assetId");
          final int _cursorIndexOfIsHospitalized = CursorUtil.getColumnIndexOrThrow(_cursor, "isHospitalized");
          final int _cursorIndexOfReferralDate = CursorUtil.getColumnIndexOrThrow(_cursor, "referralDate");
          final int _cursorIndexOfNumberOfMedicationToReconcile = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfMedicationToReconcile");
          final int _cursorIndexOfIsMedispan = CursorUtil.getColumnIndexOrThrow(_cursor, "isMedispan");
          final int _cursorIndexOfMedispanReconciliationDeadline = CursorUtil.getColumnIndexOrThrow(_cursor, "medispanReconciliationDeadline");
          final int _cursorIndexOfCodeStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "codeStatus");
          final ArrayMap<String, ArrayList<DiagnosisDB>> _collectionDiagnosis = new ArrayMap<String, ArrayList<DiagnosisDB>>();
          final ArrayMap<String, ArrayList<PatientTagsDB>> _collectionTags = new ArrayMap<String, ArrayList<PatientTagsDB>>();
          final ArrayMap<String, ArrayList<AllergyDB>> _collectionAllergy = new ArrayMap<String, ArrayList<AllergyDB>>();
          // Registers the id of each matching row. Every matched row has the searched id, so all
          // three maps end up with one entry.
          while (_cursor.moveToNext()) {
            final String _tmpKey = _cursor.getString(_cursorIndexOfId);
            if (_collectionDiagnosis.get(_tmpKey) == null) {
              _collectionDiagnosis.put(_tmpKey, new ArrayList<DiagnosisDB>());
            }
            final String _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
            if (_collectionTags.get(_tmpKey_1) == null) {
              _collectionTags.put(_tmpKey_1, new ArrayList<PatientTagsDB>());
            }
            final String _tmpKey_2 = _cursor.getString(_cursorIndexOfId);
            if (_collectionAllergy.get(_tmpKey_2) == null) {
              _collectionAllergy.put(_tmpKey_2, new ArrayList<AllergyDB>());
            }
          }
          // Rewinds before the relation loads. moveToFirst below then repositions on the first row
          // in any case.
          _cursor.moveToPosition(-1);
          // Loads the diagnoses, tags and allergies for the single registered id.
          __fetchRelationshipDiagnosisAscomDalmefenHospiceServiceDatabaseRoomEntitiesDiagnosisDB(_collectionDiagnosis);
          __fetchRelationshipTagsAscomDalmefenHospiceServiceDatabaseRoomEntitiesPatientTagsDB(_collectionTags);
          __fetchRelationshipAllergyAscomDalmefenHospiceServiceDatabaseRoomEntitiesAllergyDB(_collectionAllergy);
          final PatientDetailsDB _result;
          // Only the first row is turned into a result. Any further rows are ignored, and an empty
          // cursor leads to the null branch.
          if (_cursor.moveToFirst()) {
            final PatientDB _tmpPatient;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpFirstName;
            if (_cursor.isNull(_cursorIndexOfFirstName)) {
              _tmpFirstName = null;
            } else {
              _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            }
            final String _tmpLastName;
            if (_cursor.isNull(_cursorIndexOfLastName)) {
              _tmpLastName = null;
            } else {
              _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            }
            final String _tmpMedicalRecordNumber;
            if (_cursor.isNull(_cursorIndexOfMedicalRecordNumber)) {
              _tmpMedicalRecordNumber = null;
            } else {
              _tmpMedicalRecordNumber = _cursor.getString(_cursorIndexOfMedicalRecordNumber);
            }
            final int _tmpGender;
            _tmpGender = _cursor.getInt(_cursorIndexOfGender);
            final String _tmpGenderText;
            if (_cursor.isNull(_cursorIndexOfGenderText)) {
              _tmpGenderText = null;
            } else {
              _tmpGenderText = _cursor.getString(_cursorIndexOfGenderText);
            }
            final String _tmpDateOfBirth;
            if (_cursor.isNull(_cursorIndexOfDateOfBirth)) {
              _tmpDateOfBirth = null;
            } else {
              _tmpDateOfBirth = _cursor.getString(_cursorIndexOfDateOfBirth);
            }
            final String _tmpAddressLine1;
            if (_cursor.isNull(_cursorIndexOfAddressLine1)) {
              _tmpAddressLine1 = null;
            } else {
              _tmpAddressLine1 = _cursor.getString(_cursorIndexOfAddressLine1);
            }
            final String _tmpCity;
            if (_cursor.isNull(_cursorIndexOfCity)) {
              _tmpCity = null;
            } else {
              _tmpCity = _cursor.getString(_cursorIndexOfCity);
            }
            final String _tmpState;
            if (_cursor.isNull(_cursorIndexOfState)) {
              _tmpState = null;
            } else {
              _tmpState = _cursor.getString(_cursorIndexOfState);
            }
            final String _tmpZipCode;
            if (_cursor.isNull(_cursorIndexOfZipCode)) {
              _tmpZipCode = null;
            } else {
              _tmpZipCode = _cursor.getString(_cursorIndexOfZipCode);
            }
            final String _tmpPreferredPhone;
            if (_cursor.isNull(_cursorIndexOfPreferredPhone)) {
              _tmpPreferredPhone = null;
            } else {
              _tmpPreferredPhone = _cursor.getString(_cursorIndexOfPreferredPhone);
            }
            final String _tmpMedicareNumber;
            if (_cursor.isNull(_cursorIndexOfMedicareNumber)) {
              _tmpMedicareNumber = null;
            } else {
              _tmpMedicareNumber = _cursor.getString(_cursorIndexOfMedicareNumber);
            }
            final String _tmpMedicaidNumber;
            if (_cursor.isNull(_cursorIndexOfMedicaidNumber)) {
              _tmpMedicaidNumber = null;
            } else {
              _tmpMedicaidNumber = _cursor.getString(_cursorIndexOfMedicaidNumber);
            }
            final String _tmpBenefitPeriodStartDate;
            if (_cursor.isNull(_cursorIndexOfBenefitPeriodStartDate)) {
              _tmpBenefitPeriodStartDate = null;
            } else {
              _tmpBenefitPeriodStartDate = _cursor.getString(_cursorIndexOfBenefitPeriodStartDate);
            }
            final String _tmpBenefitPeriodEndDate;
            if (_cursor.isNull(_cursorIndexOfBenefitPeriodEndDate)) {
              _tmpBenefitPeriodEndDate = null;
            } else {
              _tmpBenefitPeriodEndDate = _cursor.getString(_cursorIndexOfBenefitPeriodEndDate);
            }
            final String _tmpFuneralHomeName;
            if (_cursor.isNull(_cursorIndexOfFuneralHomeName)) {
              _tmpFuneralHomeName = null;
            } else {
              _tmpFuneralHomeName = _cursor.getString(_cursorIndexOfFuneralHomeName);
            }
            final String _tmpFuneralHomePhoneNumber;
            if (_cursor.isNull(_cursorIndexOfFuneralHomePhoneNumber)) {
              _tmpFuneralHomePhoneNumber = null;
            } else {
              _tmpFuneralHomePhoneNumber = _cursor.getString(_cursorIndexOfFuneralHomePhoneNumber);
            }
            final String _tmpPrimaryPayorName;
            if (_cursor.isNull(_cursorIndexOfPrimaryPayorName)) {
              _tmpPrimaryPayorName = null;
            } else {
              _tmpPrimaryPayorName = _cursor.getString(_cursorIndexOfPrimaryPayorName);
            }
            final int _tmpLevelOfCare;
            _tmpLevelOfCare = _cursor.getInt(_cursorIndexOfLevelOfCare);
            final boolean _tmpIsDoNotResuscitate;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsDoNotResuscitate);
            _tmpIsDoNotResuscitate = _tmp != 0;
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final String _tmpAssetId;
            if (_cursor.isNull(_cursorIndexOfAssetId)) {
              _tmpAssetId = null;
            } else {
              _tmpAssetId = _cursor.getString(_cursorIndexOfAssetId);
            }
            final Boolean _tmpIsHospitalized;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsHospitalized)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsHospitalized);
            }
            if (_tmp_1 == null) {
              _tmpIsHospitalized = null;
            } else {
              _tmpIsHospitalized = _tmp_1 != 0;
            }
            final String _tmpReferralDate;
            if (_cursor.isNull(_cursorIndexOfReferralDate)) {
              _tmpReferralDate = null;
            } else {
              _tmpReferralDate = _cursor.getString(_cursorIndexOfReferralDate);
            }
            final Integer _tmpNumberOfMedicationToReconcile;
            if (_cursor.isNull(_cursorIndexOfNumberOfMedicationToReconcile)) {
              _tmpNumberOfMedicationToReconcile = null;
            } else {
              _tmpNumberOfMedicationToReconcile = _cursor.getInt(_cursorIndexOfNumberOfMedicationToReconcile);
            }
            final boolean _tmpIsMedispan;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsMedispan);
            _tmpIsMedispan = _tmp_2 != 0;
            final String _tmpMedispanReconciliationDeadline;
            if (_cursor.isNull(_cursorIndexOfMedispanReconciliationDeadline)) {
              _tmpMedispanReconciliationDeadline = null;
            } else {
              _tmpMedispanReconciliationDeadline = _cursor.getString(_cursorIndexOfMedispanReconciliationDeadline);
            }
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfCodeStatus)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfCodeStatus);
            }
            final List<Integer> _tmpCodeStatus = converters.getIntList(_tmp_3);
            _tmpPatient = new PatientDB(_tmpId,_tmpFirstName,_tmpLastName,_tmpMedicalRecordNumber,_tmpGender,_tmpGenderText,_tmpDateOfBirth,_tmpAddressLine1,_tmpCity,_tmpState,_tmpZipCode,_tmpPreferredPhone,_tmpMedicareNumber,_tmpMedicaidNumber,_tmpBenefitPeriodStartDate,_tmpBenefitPeriodEndDate,_tmpFuneralHomeName,_tmpFuneralHomePhoneNumber,_tmpPrimaryPayorName,_tmpLevelOfCare,_tmpIsDoNotResuscitate,_tmpStatus,_tmpAssetId,_tmpIsHospitalized,_tmpReferralDate,_tmpNumberOfMedicationToReconcile,_tmpIsMedispan,_tmpMedispanReconciliationDeadline,_tmpCodeStatus);
            // The id lookup falls back to an empty list, so a patient with no related rows still
            // gets empty, non-null collections.
            final ArrayList<DiagnosisDB> _tmpDiagnosisCollection = _collectionDiagnosis.get(_cursor.getString(_cursorIndexOfId));
            final ArrayList<DiagnosisDB> _tmpDiagnosisCollection_1;
            if (_tmpDiagnosisCollection != null) {
              _tmpDiagnosisCollection_1 = _tmpDiagnosisCollection;
            } else {
              _tmpDiagnosisCollection_1 = new ArrayList<DiagnosisDB>();
            }
            final ArrayList<PatientTagsDB> _tmpTagsCollection = _collectionTags.get(_cursor.getString(_cursorIndexOfId));
            final ArrayList<PatientTagsDB> _tmpTagsCollection_1;
            if (_tmpTagsCollection != null) {
              _tmpTagsCollection_1 = _tmpTagsCollection;
            } else {
              _tmpTagsCollection_1 = new ArrayList<PatientTagsDB>();
            }
            final ArrayList<AllergyDB> _tmpAllergyCollection = _collectionAllergy.get(_cursor.getString(_cursorIndexOfId));
            final ArrayList<AllergyDB> _tmpAllergyCollection_1;
            if (_tmpAllergyCollection != null) {
              _tmpAllergyCollection_1 = _tmpAllergyCollection;
            } else {
              _tmpAllergyCollection_1 = new ArrayList<AllergyDB>();
            }
            _result = new PatientDetailsDB(_tmpPatient,_tmpDiagnosisCollection_1,_tmpTagsCollection_1,_tmpAllergyCollection_1);
          } else {
            // No patient with this id: the coroutine resumes with null, which matches the
            // @Nullable return of call.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Pages through patients whose first name contains the query text, attaching diagnoses, tags and
  // allergies like getAllPatients does, inside one transaction.
  @Override
  public Object searchPatient(final String query, final int limit, final int offset,
      final Continuation<? super List<PatientDetailsDB>> $completion) {
    // The pattern is built in SQL as '%' || query || '%'. A query of ann matches first names such
    // as Anna and Joanne, since LIKE ignores ASCII case. No ORDER BY is given, so which rows fall
    // on each page follows SQLite's own row order.
    final String _sql = "SELECT * FROM Patient WHERE firstName LIKE '%' || ?  || '%' LIMIT ? OFFSET ?";
    // Three placeholders: the search text, then the limit, then the offset.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // With a null query the concatenation is NULL, LIKE yields NULL for every row, and the result
    // is an empty list.
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 2;
    // limit and offset bind as longs. With limit 20 and offset 40, the first 40 matches are
    // skipped and at most 20 are returned. A negative limit means no limit in SQLite.
    _statement.bindLong(_argIndex, limit);
    _argIndex = 3;
    _statement.bindLong(_argIndex, offset);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // true selects the transaction executor so that the page query and its three relation loads
    // share one transaction.
    return CoroutinesRoom.execute(database, true, _cancellationSignal, new Callable<List<PatientDetailsDB>>() {
      @Override
      @NonNull
      public List<PatientDetailsDB> call() throws Exception {
        database.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(database, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
            final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
            final int _cursorIndexOfMedicalRecordNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "medicalRecordNumber");
            final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
            final int _cursorIndexOfGenderText = CursorUtil.getColumnIndexOrThrow(_cursor, "genderText");
            final int _cursorIndexOfDateOfBirth = CursorUtil.getColumnIndexOrThrow(_cursor, "dateOfBirth");
            final int _cursorIndexOfAddressLine1 = CursorUtil.getColumnIndexOrThrow(_cursor, "addressLine1");
            final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
            final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
            final int _cursorIndexOfZipCode = CursorUtil.getColumnIndexOrThrow(_cursor, "zipCode");
            final int _cursorIndexOfPreferredPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "preferredPhone");
            final int _cursorIndexOfMedicareNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "medicareNumber");
            final int _cursorIndexOfMedicaidNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "medicaidNumber");
            final int _cursorIndexOfBenefitPeriodStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "benefitPeriodStartDate");
            final int _cursorIndexOfBenefitPeriodEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "benefitPeriodEndDate");
            final int _cursorIndexOfFuneralHomeName = CursorUtil.getColumnIndexOrThrow(_cursor, "funeralHomeName");
            final int _cursorIndexOfFuneralHomePhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "funeralHomePhoneNumber");
            final int _cursorIndexOfPrimaryPayorName = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryPayorName");
            final int _cursorIndexOfLevelOfCare = CursorUtil.getColumnIndexOrThrow(_cursor, "levelOfCare");
            final int _cursorIndexOfIsDoNotResuscitate = CursorUtil.getColumnIndexOrThrow(_cursor, "isDoNotResuscitate");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, "assetId");
            final int _cursorIndexOfIsHospitalized = CursorUtil.getColumnIndexOrThrow(_cursor, "isHospitalized");
            final int _cursorIndexOfReferralDate = CursorUtil.getColumnIndexOrThrow(_cursor, "referralDate");
            final int _cursorIndexOfNumberOfMedicationToReconcile = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfMedicationToReconcile");
            final int _cursorIndexOfIsMedispan = CursorUtil.getColumnIndexOrThrow(_cursor, "isMedispan");
            final int _cursorIndexOfMedispanReconciliationDeadline = CursorUtil.getColumnIndexOrThrow(_cursor, "medispanReconciliationDeadline");
            final int _cursorIndexOfCodeStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "codeStatus");
            final ArrayMap<String, ArrayList<DiagnosisDB>> _collectionDiagnosis = new ArrayMap<String, ArrayList<DiagnosisDB>>();
            final ArrayMap<String, ArrayList<PatientTagsDB>> _collectionTags = new ArrayMap<String, ArrayList<PatientTagsDB>>();
            final ArrayMap<String, ArrayList<AllergyDB>> _collectionAllergy = new ArrayMap<String, ArrayList<AllergyDB>>();
            // Registers only the ids on this page, so the relation loaders query related rows for
            // at most limit patients.
            while (_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfId);
              if (_collectionDiagnosis.get(_tmpKey) == null) {
                _collectionDiagnosis.put(_tmpKey, new ArrayList<DiagnosisDB>());
              }
              final String _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
              if (_collectionTags.get(_tmpKey_1) == null) {
                _collectionTags.put(_tmpKey_1, new ArrayList<PatientTagsDB>());
              }
              final String _tmpKey_2 = _cursor.getString(_cursorIndexOfId);
              if (_collectionAllergy.get(_tmpKey_2) == null) {
                _collectionAllergy.put(_tmpKey_2, new ArrayList<AllergyDB>());
              }
            }
            // Rewinds to before the first row for the object-building pass.
            _cursor.moveToPosition(-1);
            __fetchRelationshipDiagnosisAscomDalmefenHospiceServiceDatabaseRoomEntitiesDiagnosisDB(_collectionDiagnosis);
            __fetchRelationshipTagsAscomDalmefenHospiceServiceDatabaseRoomEntitiesPatientTagsDB(_collectionTags);
            __fetchRelationshipAllergyAscomDalmefenHospiceServiceDatabaseRoomEntitiesAllergyDB(_collectionAllergy);
            // Sized to the rows on this page, which can be fewer than limit on the last page.
            final List<PatientDetailsDB> _result = new ArrayList<PatientDetailsDB>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final PatientDetailsDB _item;
              final PatientDB _tmpPatient;
              final String _tmpId;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getString(_cursorIndexOfId);
              }
              final String _tmpFirstName;
              if (_cursor.isNull(_cursorIndexOfFirstName)) {
                _tmpFirstName = null;
              } else {
                _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
              }
              final String _tmpLastName;
              if (_cursor.isNull(_cursorIndexOfLastName)) {
                _tmpLastName = null;
              } else {
                _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
              }
              final String _tmpMedicalRecordNumber;
              if (_cursor.isNull(_cursorIndexOfMedicalRecordNumber)) {
                _tmpMedicalRecordNumber = null;
              } else {
                _tmpMedicalRecordNumber = _cursor.getString(_cursorIndexOfMedicalRecordNumber);
              }
              final int _tmpGender;
              _tmpGender = _cursor.getInt(_cursorIndexOfGender);
              final String _tmpGenderText;
              if (_cursor.isNull(_cursorIndexOfGenderText)) {
                _tmpGenderText = null;
              } else {
                _tmpGenderText = _cursor.getString(_cursorIndexOfGenderText);
              }
              final String _tmpDateOfBirth;
              if (_cursor.isNull(_cursorIndexOfDateOfBirth)) {
                _tmpDateOfBirth = null;
              } else {
                _tmpDateOfBirth = _cursor.getString(_cursorIndexOfDateOfBirth);
              }
              final String _tmpAddressLine1;
              if (_cursor.isNull(_cursorIndexOfAddressLine1)) {
                _tmpAddressLine1 = null;
              } else {
                _tmpAddressLine1 = _cursor.getString(_cursorIndexOfAddressLine1);
              }
              final String _tmpCity;
              if (_cursor.isNull(_cursorIndexOfCity)) {
                _tmpCity = null;
              } else {
                _tmpCity = _cursor.getString(_cursorIndexOfCity);
              }
              final String _tmpState;
              if (_cursor.isNull(_cursorIndexOfState)) {
                _tmpState = null;
              } else {
                _tmpState = _cursor.getString(_cursorIndexOfState);
              }
              final String _tmpZipCode;
              if (_cursor.isNull(_cursorIndexOfZipCode)) {
                _tmpZipCode = null;
              } else {
                _tmpZipCode = _cursor.getString(_cursorIndexOfZipCode);
              }
              final String _tmpPreferredPhone;
              if (_cursor.isNull(_cursorIndexOfPreferredPhone)) {
                _tmpPreferredPhone = null;
              } else {
                _tmpPreferredPhone = _cursor.getString(_cursorIndexOfPreferredPhone);
              }
              final String _tmpMedicareNumber;
              if (_cursor.isNull(_cursorIndexOfMedicareNumber)) {
                _tmpMedicareNumber = null;
              } else {
                _tmpMedicareNumber = _cursor.getString(_cursorIndexOfMedicareNumber);
              }
              final String _tmpMedicaidNumber;
              if (_cursor.isNull(_cursorIndexOfMedicaidNumber)) {
                _tmpMedicaidNumber = null;
              } else {
                _tmpMedicaidNumber = _cursor.getString(_cursorIndexOfMedicaidNumber);
              }
              final String _tmpBenefitPeriodStartDate;
              if (_cursor.isNull(_cursorIndexOfBenefitPeriodStartDate)) {
                _tmpBenefitPeriodStartDate = null;
              } else {
                _tmpBenefitPeriodStartDate = _cursor.getString(_cursorIndexOfBenefitPeriodStartDate);
              }
              final String _tmpBenefitPeriodEndDate;
              if (_cursor.isNull(_cursorIndexOfBenefitPeriodEndDate)) {
                _tmpBenefitPeriodEndDate = null;
              } else {
                _tmpBenefitPeriodEndDate = _cursor.getString(_cursorIndexOfBenefitPeriodEndDate);
              }
              final String _tmpFuneralHomeName;
              if (_cursor.isNull(_cursorIndexOfFuneralHomeName)) {
                _tmpFuneralHomeName = null;
              } else {
                _tmpFuneralHomeName = _cursor.getString(_cursorIndexOfFuneralHomeName);
              }
              final String _tmpFuneralHomePhoneNumber;
              if (_cursor.isNull(_cursorIndexOfFuneralHomePhoneNumber)) {
                _tmpFuneralHomePhoneNumber = null;
              } else {
                _tmpFuneralHomePhoneNumber = _cursor.getString(_cursorIndexOfFuneralHomePhoneNumber);
              }
              final String _tmpPrimaryPayorName;
              if (_cursor.isNull(_cursorIndexOfPrimaryPayorName)) {
                _tmpPrimaryPayorName = null;
              } else {
                _tmpPrimaryPayorName = _cursor.getString(_cursorIndexOfPrimaryPayorName);
              }
              final int _tmpLevelOfCare;
              _tmpLevelOfCare = _cursor.getInt(_cursorIndexOfLevelOfCare);
              final boolean _tmpIsDoNotResuscitate;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfIsDoNotResuscitate);
              _tmpIsDoNotResuscitate = _tmp != 0;
              final int _tmpStatus;
              _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
              final String _tmpAssetId;
              if (_cursor.isNull(_cursorIndexOfAssetId)) {
                _tmpAssetId = null;
              } else {
                _tmpAssetId = _cursor.getString(_cursorIndexOfAssetId);
              }
              final Boolean _tmpIsHospitalized;
              final Integer _tmp_1;
              if (_cursor.isNull(_cursorIndexOfIsHospitalized)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsHospitalized);
              }
              if (_tmp_1 == null) {
                _tmpIsHospitalized = null;
              } else {
                _tmpIsHospitalized = _tmp_1 != 0;
              }
              final String _tmpReferralDate;
              if (_cursor.isNull(_cursorIndexOfReferralDate)) {
                _tmpReferralDate = null;
              } else {
                _tmpReferralDate = _cursor.getString(_cursorIndexOfReferralDate);
              }
              final Integer _tmpNumberOfMedicationToReconcile;
              if (_cursor.isNull(_cursorIndexOfNumberOfMedicationToReconcile)) {
                _tmpNumberOfMedicationToReconcile = null;
              } else {
                _tmpNumberOfMedicationToReconcile = _cursor.getInt(_cursorIndexOfNumberOfMedicationToReconcile);
              }
              final boolean _tmpIsMedispan;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsMedispan);
              _tmpIsMedispan = _tmp_2 != 0;
              final String _tmpMedispanReconciliationDeadline;
              if (_cursor.isNull(_cursorIndexOfMedispanReconciliationDeadline)) {
                _tmpMedispanReconciliationDeadline = null;
              } else {
                _tmpMedispanReconciliationDeadline = _cursor.getString(_cursorIndexOfMedispanReconciliationDeadline);
              }
              final String _tmp_3;
              if (_cursor.isNull(_cursorIndexOfCodeStatus)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getString(_cursorIndexOfCodeStatus);
              }
              final List<Integer> _tmpCodeStatus = converters.getIntList(_tmp_3);
              _tmpPatient = new PatientDB(_tmpId,_tmpFirstName,_tmpLastName,_tmpMedicalRecordNumber,_tmpGender,_tmpGenderText,_tmpDateOfBirth,_tmpAddressLine1,_tmpCity,_tmpState,_tmpZipCode,_tmpPreferredPhone,_tmpMedicareNumber,_tmpMedicaidNumber,_tmpBenefitPeriodStartDate,_tmpBenefitPeriodEndDate,_tmpFuneralHomeName,_tmpFuneralHomePhoneNumber,_tmpPrimaryPayorName,_tmpLevelOfCare,_tmpIsDoNotResuscitate,_tmpStatus,_tmpAssetId,_tmpIsHospitalized,_tmpReferralDate,_tmpNumberOfMedicationToReconcile,_tmpIsMedispan,_tmpMedispanReconciliationDeadline,_tmpCodeStatus);
              final ArrayList<DiagnosisDB> _tmpDiagnosisCollection = _collectionDiagnosis.get(_cursor.getString(_cursorIndexOfId));
              final ArrayList<DiagnosisDB> _tmpDiagnosisCollection_1;
              if (_tmpDiagnosisCollection != null) {
                _tmpDiagnosisCollection_1 = _tmpDiagnosisCollection;
              } else {
                _tmpDiagnosisCollection_1 = new ArrayList<DiagnosisDB>();
              }
              final ArrayList<PatientTagsDB> _tmpTagsCollection = _collectionTags.get(_cursor.getString(_cursorIndexOfId));
              final ArrayList<PatientTagsDB> _tmpTagsCollection_1;
              if (_tmpTagsCollection != null) {
                _tmpTagsCollection_1 = _tmpTagsCollection;
              } else {
                _tmpTagsCollection_1 = new ArrayList<PatientTagsDB>();
              }
              final ArrayList<AllergyDB> _tmpAllergyCollection = _collectionAllergy.get(_cursor.getString(_cursorIndexOfId));
              final ArrayList<AllergyDB> _tmpAllergyCollection_1;
              if (_tmpAllergyCollection != null) {
                _tmpAllergyCollection_1 = _tmpAllergyCollection;
              } else {
                _tmpAllergyCollection_1 = new ArrayList<AllergyDB>();
              }
              // Each page entry carries its own lists, filled by the loaders through the shared
              // list references in the maps.
              _item = new PatientDetailsDB(_tmpPatient,_tmpDiagnosisCollection_1,_tmpTagsCollection_1,_tmpAllergyCollection_1);
              _result.add(_item);
            }
            // Marked successful after the whole page is built; a failure before this point rolls
            // the read transaction back.
            database.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  // Reports that this DAO needs no converters supplied from outside. Converters is built directly
  // in the field initialiser instead.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Fills the diagnosis lists in the map, keyed by patientId. It queries Diagnosis with an IN list
  // of the map's keys and appends each row to the list of its key. Large key sets are split into
  // batches first.
  private void __fetchRelationshipDiagnosisAscomDalmefenHospiceServiceDatabaseRoomEntitiesDiagnosisDB(
      @NonNull final ArrayMap<String, ArrayList<DiagnosisDB>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // With no patients there is nothing to query. Returning early also avoids building an empty IN
    // () clause.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // MAX_BIND_PARAMETER_CNT is 999, the SQLite default limit on bound parameters. With 2500 keys
    // the loop sends batches of 999 and 999, and the remaining 502 go through the call after the
    // loop.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      final ArrayMap<String, ArrayList<DiagnosisDB>> _tmpInnerMap = new ArrayMap<String, ArrayList<DiagnosisDB>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The inner map holds the same ArrayList objects as the outer map, so the rows a batch
        // adds land directly in the caller's lists.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // A full batch is sent through the recursive call. Its size never exceeds the limit, so
        // the recursion takes the direct query path.
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipDiagnosisAscomDalmefenHospiceServiceDatabaseRoomEntitiesDiagnosisDB(_tmpInnerMap);
          // Clearing drops only the inner map's entries; the lists themselves stay in the outer
          // map with their loaded rows.
          _tmpInnerMap.clear();
          _tmpIndex = 0;
        }
      }
      // Sends the final partial batch. With 2500 keys, the count left here is 502.
      if (_tmpIndex > 0) {
        __fetchRelationshipDiagnosisAscomDalmefenHospiceServiceDatabaseRoomEntitiesDiagnosisDB(_tmpInnerMap);
      }
      // Returns so that the full key set is not also sent as one oversized query below.
      return;
    }
    // Builds SELECT ... WHERE patientId IN (?, ?, ...) with one placeholder per key, because the
    // key count changes from call to call.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`diagnosisId`,`patientId`,`description`,`code`,`associatedTaskId`,`billable`,`startDate`,`resolvedDate`,`order`,`related`,`notRelatedComments` FROM `Diagnosis` WHERE `patientId` IN (");
    final int _inputSize = __mapKeySet.size();
    // For three keys this appends ?,?,? so the query takes exactly three arguments.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the key count, since the query has no other placeholders.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds keys in key-set order, one per placeholder. A null key binds NULL, which IN never
    // matches, so a patient without an id receives no diagnoses.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // This query is read in one forward pass, so no cursor copy is requested.
    final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
    try {
      // Finds the patientId column by name. If the result lacks it, no row can be matched to a
      // patient, so the method returns with the lists left empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "patientId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // The positions are fixed because the SELECT lists its columns explicitly, from id at 0
      // through notRelatedComments at 11.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfDiagnosisId = 1;
      final int _cursorIndexOfPatientId = 2;
      final int _cursorIndexOfDescription = 3;
      final int _cursorIndexOfCode = 4;
      final int _cursorIndexOfAssociatedTaskId = 5;
      final int _cursorIndexOfBillable = 6;
      final int _cursorIndexOfStartDate = 7;
      final int _cursorIndexOfResolvedDate = 8;
      final int _cursorIndexOfOrder = 9;
      final int _cursorIndexOfRelated = 10;
      final int _cursorIndexOfNotRelatedComments = 11;
      while (_cursor.moveToNext()) {
        // Looks up the list of the row's own patient id; a row whose key is not in the map is
        // skipped.
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        final ArrayList<DiagnosisDB> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final DiagnosisDB _item_1;
          final String _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getString(_cursorIndexOfId);
          }
          final String _tmpDiagnosisId;
          if (_cursor.isNull(_cursorIndexOfDiagnosisId)) {
            _tmpDiagnosisId = null;
          } else {
            _tmpDiagnosisId = _cursor.getString(_cursorIndexOfDiagnosisId);
          }
          final String _tmpPatientId;
          if (_cursor.isNull(_cursorIndexOfPatientId)) {
            _tmpPatientId = null;
          } else {
            _tmpPatientId = _cursor.getString(_cursorIndexOfPatientId);
          }
          final String _tmpDescription;
          if (_cursor.isNull(_cursorIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
          }
          final String _tmpCode;
          if (_cursor.isNull(_cursorIndexOfCode)) {
            _tmpCode = null;
          } else {
            _tmpCode = _cursor.getString(_cursorIndexOfCode);
          }
          final String _tmpAssociatedTaskId;
          if (_cursor.isNull(_cursorIndexOfAssociatedTaskId)) {
            _tmpAssociatedTaskId = null;
          } else {
            _tmpAssociatedTaskId = _cursor.getString(_cursorIndexOfAssociatedTaskId);
          }
          final Boolean _tmpBillable;
          final Integer _tmp;
          if (_cursor.isNull(_cursorIndexOfBillable)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getInt(_cursorIndexOfBillable);
          }
          // billable and, two fields later, related keep three states: NULL to null, 0 to false,
          // any other value to true.
          _tmpBillable = _tmp == null ? null : _tmp != 0;
          final String _tmpStartDate;
          if (_cursor.isNull(_cursorIndexOfStartDate)) {
            _tmpStartDate = null;
          } else {
            _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
          }
          final String _tmpResolvedDate;
          if (_cursor.isNull(_cursorIndexOfResolvedDate)) {
            _tmpResolvedDate = null;
          } else {
            _tmpResolvedDate = _cursor.getString(_cursorIndexOfResolvedDate);
          }
          final Integer _tmpOrder;
          if (_cursor.isNull(_cursorIndexOfOrder)) {
            _tmpOrder = null;
          } else {
            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
          }
          final Boolean _tmpRelated;
          final Integer _tmp_1;
          if (_cursor.isNull(_cursorIndexOfRelated)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getInt(_cursorIndexOfRelated);
          }
          _tmpRelated = _tmp_1 == null ? null : _tmp_1 != 0;
          final String _tmpNotRelatedComments;
          if (_cursor.isNull(_cursorIndexOfNotRelatedComments)) {
            _tmpNotRelatedComments = null;
          } else {
            _tmpNotRelatedComments = _cursor.getString(_cursorIndexOfNotRelatedComments);
          }
          _item_1 = new DiagnosisDB(_tmpId,_tmpDiagnosisId,_tmpPatientId,_tmpDescription,_tmpCode,_tmpAssociatedTaskId,_tmpBillable,_tmpStartDate,_tmpResolvedDate,_tmpOrder,_tmpRelated,_tmpNotRelatedComments);
          // Appending to the looked-up list fills the same object the caller placed in its map for
          // that patient.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // The cursor is closed on every exit, including the early return when patientId is missing.
      _cursor.close();
    }
  }

  // Same batching and IN-list scheme as the diagnosis loader, applied to the Tags table and
  // PatientTagsDB lists.
  private void __fetchRelationshipTagsAscomDalmefenHospiceServiceDatabaseRoomEntitiesPatientTagsDB(
      @NonNull final ArrayMap<String, ArrayList<PatientTagsDB>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Splits more than 999 keys into batches of at most 999 that share the caller's lists, exactly
    // as for diagnoses.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      final ArrayMap<String, ArrayList<PatientTagsDB>> _tmpInnerMap = new ArrayMap<String, ArrayList<PatientTagsDB>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipTagsAscomDalmefenHospiceServiceDatabaseRoomEntitiesPatientTagsDB(_tmpInnerMap);
          _tmpInnerMap.clear();
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipTagsAscomDalmefenHospiceServiceDatabaseRoomEntitiesPatientTagsDB(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Selects the three tag columns for every tag whose patientId is among this batch's keys.
    _stringBuilder.append("SELECT `tagId`,`name`,`patientId` FROM `Tags` WHERE `patientId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
    try {
      // If no patientId column is present, the method returns and the tag lists stay empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "patientId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed positions follow the SELECT order: tagId at 0, name at 1, patientId at 2.
      final int _cursorIndexOfTagId = 0;
      final int _cursorIndexOfName = 1;
      final int _cursorIndexOfPatientId = 2;
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        // Tags for ids outside this map are skipped; matched tags are added to the shared list for
        // that patient.
        final ArrayList<PatientTagsDB> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final PatientTagsDB _item_1;
          final String _tmpTagId;
          if (_cursor.isNull(_cursorIndexOfTagId)) {
            _tmpTagId = null;
          } else {
            _tmpTagId = _cursor.getString(_cursorIndexOfTagId);
          }
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final String _tmpPatientId;
          if (_cursor.isNull(_cursorIndexOfPatientId)) {
            _tmpPatientId = null;
          } else {
            _tmpPatientId = _cursor.getString(_cursorIndexOfPatientId);
          }
          // Arguments follow PatientTagsDB's constructor order, the same order as the columns
          // selected.
          _item_1 = new PatientTagsDB(_tmpTagId,_tmpName,_tmpPatientId);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Same batching and IN-list scheme as the other loaders, applied to the Allergy table and
  // AllergyDB lists.
  private void __fetchRelationshipAllergyAscomDalmefenHospiceServiceDatabaseRoomEntitiesAllergyDB(
      @NonNull final ArrayMap<String, ArrayList<AllergyDB>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Key sets larger than 999 are split into batches, and each batch fills the caller's lists
    // through shared references.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      final ArrayMap<String, ArrayList<AllergyDB>> _tmpInnerMap = new ArrayMap<String, ArrayList<AllergyDB>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipAllergyAscomDalmefenHospiceServiceDatabaseRoomEntitiesAllergyDB(_tmpInnerMap);
          _tmpInnerMap.clear();
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipAllergyAscomDalmefenHospiceServiceDatabaseRoomEntitiesAllergyDB(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Selects all 17 allergy columns in the same order the allergy adapter writes them.
    _stringBuilder.append("SELECT `allergyId`,`patientId`,`allergy`,`reaction`,`type`,`otherTypeDescription`,`severity`,`comments`,`informationSource`,`discontinuedById`,`startDate`,`endDate`,`lexDrugId`,`synonymId`,`customMedicationId`,`displayTypeName`,`displayAllergySeverity` FROM `Allergy` WHERE `patientId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
    try {
      // Returns with the allergy lists left empty if the result has no patientId column.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "patientId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Positions match the SELECT list, from allergyId at 0 through displayAllergySeverity at 16;
      // patientId sits at 1, not 0.
      final int _cursorIndexOfAllergyId = 0;
      final int _cursorIndexOfPatientId = 1;
      final int _cursorIndexOfAllergy = 2;
      final int _cursorIndexOfReaction = 3;
      final int _cursorIndexOfType = 4;
      final int _cursorIndexOfOtherTypeDescription = 5;
      final int _cursorIndexOfSeverity = 6;
      final int _cursorIndexOfComments = 7;
      final int _cursorIndexOfInformationSource = 8;
      final int _cursorIndexOfDiscontinuedById = 9;
      final int _cursorIndexOfStartDate = 10;
      final int _cursorIndexOfEndDate = 11;
      final int _cursorIndexOfLexDrugId = 12;
      final int _cursorIndexOfSynonymId = 13;
      final int _cursorIndexOfCustomMedicationId = 14;
      final int _cursorIndexOfDisplayTypeName = 15;
      final int _cursorIndexOfDisplayAllergySeverity = 16;
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        final ArrayList<AllergyDB> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final AllergyDB _item_1;
          final String _tmpAllergyId;
          if (_cursor.isNull(_cursorIndexOfAllergyId)) {
            _tmpAllergyId = null;
          } else {
            _tmpAllergyId = _cursor.getString(_cursorIndexOfAllergyId);
          }
          final String _tmpPatientId;
          if (_cursor.isNull(_cursorIndexOfPatientId)) {
            _tmpPatientId = null;
          } else {
            _tmpPatientId = _cursor.getString(_cursorIndexOfPatientId);
          }
          final String _tmpAllergy;
          if (_cursor.isNull(_cursorIndexOfAllergy)) {
            _tmpAllergy = null;
          } else {
            _tmpAllergy = _cursor.getString(_cursorIndexOfAllergy);
          }
          final String _tmpReaction;
          if (_cursor.isNull(_cursorIndexOfReaction)) {
            _tmpReaction = null;
          } else {
            _tmpReaction = _cursor.getString(_cursorIndexOfReaction);
          }
          // type and severity are read with getInt without a null check, matching the adapter,
          // which always binds them as primitives.
          final int _tmpType;
          _tmpType = _cursor.getInt(_cursorIndexOfType);
          final String _tmpOtherTypeDescription;
          if (_cursor.isNull(_cursorIndexOfOtherTypeDescription)) {
            _tmpOtherTypeDescription = null;
          } else {
            _tmpOtherTypeDescription = _cursor.getString(_cursorIndexOfOtherTypeDescription);
          }
          final int _tmpSeverity;
          _tmpSeverity = _cursor.getInt(_cursorIndexOfSeverity);
          final String _tmpComments;
          if (_cursor.isNull(_cursorIndexOfComments)) {
            _tmpComments = null;
          } else {
            _tmpComments = _cursor.getString(_cursorIndexOfComments);
          }
          final String _tmpInformationSource;
          if (_cursor.isNull(_cursorIndexOfInformationSource)) {
            _tmpInformationSource = null;
          } else {
            _tmpInformationSource = _cursor.getString(_cursorIndexOfInformationSource);
          }
          final String _tmpDiscontinuedById;
          if (_cursor.isNull(_cursorIndexOfDiscontinuedById)) {
            _tmpDiscontinuedById = null;
          } else {
            _tmpDiscontinuedById = _cursor.getString(_cursorIndexOfDiscontinuedById);
          }
          final String _tmpStartDate;
          if (_cursor.isNull(_cursorIndexOfStartDate)) {
            _tmpStartDate = null;
          } else {
            _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
          }
          final String _tmpEndDate;
          if (_cursor.isNull(_cursorIndexOfEndDate)) {
            _tmpEndDate = null;
          } else {
            _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
          }
          final String _tmpLexDrugId;
          if (_cursor.isNull(_cursorIndexOfLexDrugId)) {
            _tmpLexDrugId = null;
          } else {
            _tmpLexDrugId = _cursor.getString(_cursorIndexOfLexDrugId);
          }
          // In the Allergy table, synonymId is read as a nullable string, matching how the allergy
          // adapter binds it.
          final String _tmpSynonymId;
          if (_cursor.isNull(_cursorIndexOfSynonymId)) {
            _tmpSynonymId = null;
          } else {
            _tmpSynonymId = _cursor.getString(_cursorIndexOfSynonymId);
          }
          final String _tmpCustomMedicationId;
          if (_cursor.isNull(_cursorIndexOfCustomMedicationId)) {
            _tmpCustomMedicationId = null;
          } else {
            _tmpCustomMedicationId = _cursor.getString(_cursorIndexOfCustomMedicationId);
          }
          final String _tmpDisplayTypeName;
          if (_cursor.isNull(_cursorIndexOfDisplayTypeName)) {
            _tmpDisplayTypeName = null;
          } else {
            _tmpDisplayTypeName = _cursor.getString(_cursorIndexOfDisplayTypeName);
          }
          final String _tmpDisplayAllergySeverity;
          if (_cursor.isNull(_cursorIndexOfDisplayAllergySeverity)) {
            _tmpDisplayAllergySeverity = null;
          } else {
            _tmpDisplayAllergySeverity = _cursor.getString(_cursorIndexOfDisplayAllergySeverity);
          }
          // The 17 values are passed positionally in AllergyDB's constructor order and added to
          // the patient's shared allergy list.
          _item_1 = new AllergyDB(_tmpAllergyId,_tmpPatientId,_tmpAllergy,_tmpReaction,_tmpType,_tmpOtherTypeDescription,_tmpSeverity,_tmpComments,_tmpInformationSource,_tmpDiscontinuedById,_tmpStartDate,_tmpEndDate,_tmpLexDrugId,_tmpSynonymId,_tmpCustomMedicationId,_tmpDisplayTypeName,_tmpDisplayAllergySeverity);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // The cursor is closed whether the loop finished, returned early or threw.
      _cursor.close();
    }
  }
}
